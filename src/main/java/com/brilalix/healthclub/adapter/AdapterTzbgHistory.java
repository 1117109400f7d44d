/*
 * Binds each report from the caller's list. The click handlers are set again on every bind and
 * capture that row's bean, so they report the report shown at the time of the tap. Without a
 * listener a tap does nothing, and a long press is still consumed.
 */
package com.brilalix.healthclub.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanBBcadata;
import com.brilalix.healthclub.utils.StringUtils;

import java.util.List;

/**
 * Body-report history: one row per report (test time, score, weight). A tap hands the report's
 * date (yyyy-MM-dd) and id to the listener, a long press its id.
 */
public class AdapterTzbgHistory extends RecyclerView.Adapter<AdapterTzbgHistory.ViewHolder> {

    private final Activity mActivity;
    /**
     * The caller's list itself: it changes the list and then notifies this adapter.
     */
    private final List<BeanBBcadata> mList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(String date, String bcaid);

        void onLongClick(String bcaid);
    }

    public AdapterTzbgHistory(Activity activity, List<BeanBBcadata> list) {
        mActivity = activity;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_tzbg_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BeanBBcadata bean = mList.get(position);
        // A null test time becomes "", so the text and the click handler's length check always get
        // a string.
        final String testTime = bean.getTestdatestr() == null ? "" : bean.getTestdatestr();
        holder.tvTestDate.setText(testTime);
        // The score goes through String.valueOf and then StringUtils.subZeroAndDot, followed by
        // "分".
        holder.tvScore.setText(StringUtils.subZeroAndDot(String.valueOf(bean.getScore())) + "分");
        // The weight is concatenated as it is, followed by "kg".
        holder.tvWeight.setText(bean.getWeight() + "kg");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // PaaActivity asks the server for the report by day, as yyyy-MM-dd.
                    String date = testTime.length() > 10 ? testTime.substring(0, 10) : testTime;
                    // A 16-character time is cut to its first 10 characters; shorter strings, ""
                    // included, go through whole.
                    mListener.onItemClick(date, bean.getBcaid());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClick(bean.getBcaid());
                }
                // Returns true even without a listener, so a long press is consumed and no click
                // follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestDate;
        TextView tvScore;
        TextView tvWeight;

        ViewHolder(View itemView) {
            super(itemView);
            tvTestDate = (TextView) itemView.findViewById(R.id.tv_test_date);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvWeight = (TextView) itemView.findViewById(R.id.tv_weight);
        }
    }
}
