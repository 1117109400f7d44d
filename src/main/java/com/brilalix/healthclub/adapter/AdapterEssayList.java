/*
 * Feeds essay rows to a RecyclerView and opens a tapped essay in WebActivity. Each row shows a
 * title, a subhead, the creation date as yyyy-MM-dd and a Glide thumbnail. Row 0 also shows a top
 * banner taken from the essay passed to setMlist2. The banner URL is cached in topUrl, so later
 * binds can still show it after mlist2 becomes null. A click reads the row position stored as the
 * row's tag and loads a local asset page with that essay's eid as a query parameter.
 */
package com.brilalix.healthclub.adapter;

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
import com.brilalix.healthclub.common.beangson.BeanEssayContent;
import com.brilalix.healthclub.ui.activity.WebActivity;
import com.brilalix.healthclub.utils.TimesUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterEssayList extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor's list, which is held by reference and not copied.
     */
    private List<BeanEssayContent.EssayListBean> mList = new ArrayList<>();
    private RxAppCompatActivity aty;
    /**
     * Top essay for the row 0 banner. When null, row 0 falls back to the cached topUrl, if there
     * is one.
     */
    private BeanEssayContent.TopEssayBean mlist2 = null;
    private String tagid = "";
    private int pageIndex;

    private String eid = "";
    /**
     * Banner URL from the last non-null mlist2 seen while binding row 0. It stays empty until that
     * happens.
     */
    private String topUrl="";


    public AdapterEssayList(RxAppCompatActivity aty, List<BeanEssayContent.EssayListBean> mList,String tagid) {

        this.mList = mList;
        this.aty = aty;
        this.tagid = tagid;

    }

    /**
     * Does not notify the adapter, so the new banner only appears the next time row 0 is bound.
     */
    public void setMlist2(BeanEssayContent.TopEssayBean mlist2,int pageIndex) {
        this.mlist2 = mlist2;
        this.pageIndex=pageIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_essay_item, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(v);

        return viewHolder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder=(MyViewHolder)holder;

        // Only position 0 may show the banner. Every other row hides it, because a recycled holder
        // may still have it visible.
        if (position==0){
            if (mlist2==null){
                viewHolder.stickIV_id.setVisibility(View.GONE);
                // Example: row 0 was once bound with a top essay, so topUrl holds its image; a
                // later bind with mlist2 null still shows that banner.
                if (!topUrl.equals("")){
                    viewHolder.stickIV_id.setVisibility(View.VISIBLE);

                    Glide.with(aty)
                            .load(topUrl)
                            .centerCrop()
                            .error(R.mipmap.bg_club_gcourse)
                            .into(viewHolder.stickIV_id);
                }
            }else {
                topUrl = mlist2.getEimgpfilename();
                viewHolder.stickIV_id.setVisibility(View.VISIBLE);

                Glide.with(aty)
                        .load(topUrl)
                        .centerCrop()
                        .error(R.mipmap.bg_club_gcourse)
                        .into(viewHolder.stickIV_id);

            }


        }else {

            viewHolder.stickIV_id.setVisibility(View.GONE);

        }



        eid = mList.get(position).getEid();

        viewHolder.titleTV_id.setText(mList.get(position).getEtitle());
        viewHolder.tcontentTV_id.setText(mList.get(position).getEsubhead());

        viewHolder.timeTV_id.setText(TimesUtil.longToTime(mList.get(position).getCreatetime().getTime(), "yyyy-MM-dd"));

        // The position is stored as a tag so the click listener reads it at click time. For
        // example, tag 3 parses to index 3 and opens the essay at mList index 3.
        viewHolder.RL_id.setTag(position);
        viewHolder.RL_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String eid = "";

                // With an empty list, eid stays empty and the page opens with no eid value.
                if (mList != null && mList.size() > 0) {
                    String v = view.getTag().toString();
                    int index = Integer.parseInt(v);
                    eid = mList.get(index).getEid();
                }

                Intent intent = new Intent(aty, WebActivity.class);
                String url="file:///android_asset/essayReview.html?eid="+eid;
                intent.putExtra("url", url);
                aty.startActivity(intent);

            }
        });

        // Falls back to the club course image when the thumbnail fails to load.
        Glide.with(aty)
                .load(mList.get(position).getEimgpfilename())
                .error(R.mipmap.bg_club_gcourse)
                .into(viewHolder.img1_id);


    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList != null ? mList.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.stickIV_id)
        ImageView stickIV_id;
        @Bind(R.id.img1_id)
        ImageView img1_id;
        @Bind(R.id.titleTV_id)
        TextView titleTV_id;
        @Bind(R.id.tcontentTV_id)
        TextView tcontentTV_id;
        @Bind(R.id.timeTV_id)
        TextView timeTV_id;
        @Bind(R.id.RL_id)
        RelativeLayout RL_id;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
