/*
 * Lists a course's coaches with the choice held as a coach id, not a position, so a reordered list
 * keeps the right row checked. A tap stores that coach's id and rebinds every row to move the
 * check mark. It then tells the optional listener.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanPcourse;
import com.brilalix.healthclub.utils.HealthUtil;

import java.util.List;

/**
 * Coaches of a private course (SelectCoachActivity): photo, name and score, the chosen one checked.
 * A tap on a row reports its coach.
 */
public class AdapterSelectCoach extends RecyclerView.Adapter<AdapterSelectCoach.MyViewHolder> {

    private Activity mActivity;
    private List<BeanPcourse.CoachListBean> mData;
    /**
     * May be null or match no coach; then no row is checked.
     */
    private String selectedId;
    private OnItemClickListener mListener;

    public AdapterSelectCoach(Activity activity, List<BeanPcourse.CoachListBean> data, String selectedId) {
        mActivity = activity;
        mData = data;
        this.selectedId = selectedId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_select_coach, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BeanPcourse.CoachListBean item = mData.get(position);
        HealthUtil.setAvator(mActivity, holder.ivHead, item.getImgsfile(), true);
        holder.tvName.setText(item.getCoachname());
        // evascore is cast to float for the RatingBar.
        holder.rbScore.setRating((float) item.getEvascore());
        // A coach with a null id is never checked, even when selectedId is null too.
        holder.ivCheck.setImageResource(item.getCoachid() != null && item.getCoachid().equals(selectedId)
                ? R.mipmap.button_down : R.mipmap.button_up);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = item.getCoachid();
                // Rebinding every row clears the check on the coach chosen before.
                notifyDataSetChanged();
                // The listener is optional; without one the tap only moves the check mark.
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        RatingBar rbScore;
        ImageView ivCheck;

        MyViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rbScore = (RatingBar) itemView.findViewById(R.id.rb_score);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BeanPcourse.CoachListBean coachListBean);
    }
}
