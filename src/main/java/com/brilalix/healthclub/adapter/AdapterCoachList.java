/*
 * Feeds a RecyclerView with coach entries. setList replaces the backing list for page 1 and
 * appends for any other page, but it does not notify the adapter, so the caller must trigger a
 * refresh afterwards. Each row is inflated from the coach-list layout, and its views are bound
 * through ButterKnife in the holder. onBindViewHolder loads the avatar, name and signature for the
 * row's position. It also wires a tap on the row that opens a club detail screen or a personal
 * screen, depending on the entry's role.
 */
package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanCoachList;
import com.brilalix.healthclub.common.beangson.BeanCoachList.CoachListBean;
import com.brilalix.healthclub.ui.activity.ClubDetailActivity;
import com.brilalix.healthclub.ui.activity.PersionalActivity;

import java.util.ArrayList;
import java.util.List;

//展示教练
public class AdapterCoachList extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Backing list for the rows. It starts empty and is swapped for the caller's list whenever
     * page 1 arrives.
     */
    private List<CoachListBean> mList=new ArrayList<>();

    //第一页替换列表，其余页追加
    public void setList(List<CoachListBean> list, int pageIndex) {

        // Example: page 1 with 10 items shows those 10, then page 2 with 10 more shows 20.
        if (pageIndex == 1) {
            mList.clear();
            // From here on the adapter holds the caller's own list object, so later pages are
            // appended into that same list.
            mList=list;
        } else {
            mList.addAll(list);
        }
    }
    public AdapterCoachList(Context context) {
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coachlist_item , parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // Binding only happens when the list is non-empty. The row's position indexes straight
        // into the list.
        if (mList!=null && mList.size()>0){
            // The default person image shows while the avatar loads, and stays if the load fails.
            Glide.with(mContext)
                    .load(mList.get(position).getImgsfilename())
                    .placeholder(R.mipmap.ic_person_default)
                    .into(viewHolder.item_image);
            viewHolder.item_name.setText(mList.get(position).getNickname());
            viewHolder.item_single.setText(mList.get(position).getSignature());

            // The listener uses the position passed at bind time to look up the entry when tapped.
            viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A "clubadmin" role opens the club detail screen with the member id as
                    // "tarid". Any other role opens the personal screen with that id and the role
                    // as "memrole".
                    if (mList.get(position).getCurmemrole().equals("clubadmin")){
                        Intent intenta = new Intent(mContext, ClubDetailActivity.class);
                        intenta.putExtra("tarid", mList.get(position).getMemid());
                        mContext.startActivity(intenta);
                    }else {
                        Intent intenta = new Intent(mContext, PersionalActivity.class);
                        intenta.putExtra("tarid", mList.get(position).getMemid());
                        intenta.putExtra("memrole", mList.get(position).getCurmemrole());
                        mContext.startActivity(intenta);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return mList!=null?mList.size():0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_image)
        ImageView item_image;
        @Bind(R.id.item_single)
        TextView item_single;
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.ll_layout)
        RelativeLayout ll_layout;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from the inflated row, so they are ready before the
            // first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
