/*
 * Supplies member rows to a RecyclerView. setList either replaces or extends the backing list,
 * onCreateViewHolder inflates a row, and onBindViewHolder fills in the avatar, nickname and
 * signature and adds a click handler. The click opens the club detail screen for club admins and
 * the personal page for everyone else, passing the member id as "tarid". setList does not notify
 * the adapter, so callers refresh it themselves.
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
import com.brilalix.healthclub.common.beangson.BeanMemeberList;
import com.brilalix.healthclub.ui.activity.ClubDetailActivity;
import com.brilalix.healthclub.ui.activity.PersionalActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterMemberList extends RecyclerView.Adapter {
    private Context mContext;
    private List<BeanMemeberList.MemberListBean> mList = new ArrayList<BeanMemeberList.MemberListBean>();

    public AdapterMemberList(Context context) {
        this.mContext = context;
    }

    /**
     * With pageindex 1 the current list is cleared and the caller's list object is then kept as
     * is, so later pages are appended into that same object. Any other page adds its items to the
     * end. If a null list arrives on page 1, mList becomes null, and the adapter then shows no
     * rows.
     */
    public void setList(List<BeanMemeberList.MemberListBean> mList, int pageindex) {
        if (pageindex == 1) {
            this.mList.clear();
            this.mList = mList;
        } else {
            this.mList.addAll(mList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.memberlist_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // This guard covers a null or empty list, so nothing is bound in that case.
        if (mList == null || mList.size() <= 0) {
            return;
        }
        Glide.with(mContext).load(mList.get(position).getImgsfilename()).placeholder(R.mipmap.ic_person_default).into(viewHolder.item_image);
        viewHolder.item_name.setText(mList.get(position).getNickname());
        viewHolder.item_single.setText(mList.get(position).getSignature());
        // The listener uses the position captured when the row was bound, so each click reads the
        // item at that index in the current list.
        viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role "clubadmin" sends only "tarid" to ClubDetailActivity. Any other role
                // also passes "memrole" to PersionalActivity.
                if (mList.get(position).getCurmemrole().equals("clubadmin")) {
                    //跳转到俱乐部详情
                    Intent intenta = new Intent(mContext, ClubDetailActivity.class);
                    intenta.putExtra("tarid", mList.get(position).getMemid());
                    mContext.startActivity(intenta);
                } else {
                    //跳转到用户个人主页

                    Intent intenta = new Intent(mContext, PersionalActivity.class);
                    intenta.putExtra("tarid", mList.get(position).getMemid());
                    intenta.putExtra("memrole", mList.get(position).getCurmemrole());
                    mContext.startActivity(intenta);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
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
            ButterKnife.bind(this, itemView);
        }
    }
}
