/*
 * Shows a paged list of visitor booking records in a RecyclerView, one row per record, and lets a
 * row be rescheduled or deleted. setBeanMvisitorloglist replaces the rows on page 1 and appends
 * them on later pages, and getItemCount stays 0 until it has run once. Binding fills each row's
 * date, time, name, avatar, gender icon, contacts and status. It also wires a tap on the update
 * text to open ModifyCustomerTimeActivity, and a long press to record the row index in
 * longViewPosition and show a tooltip. The tooltip's left action asks the presenter to delete that
 * record, and deleteBespeakInfoSetView then removes the same index from the list.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.NewBespeakImpP;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.NewBespeakActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanMvisitorloglist;
import com.brilalix.healthclub.ui.activity.ModifyCustomerTimeActivity;
import com.brilalix.healthclub.ui.weiget.GlideCircleTransform;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.ToolTips;

import java.util.ArrayList;
import java.util.List;

public class NewBespeakAdapter extends RecyclerView.Adapter implements ToolTips.ToolTipsLisListener{
    private List<BeanMvisitorloglist.VisitorlogListBean> list=new ArrayList<>();
    private BeanMvisitorloglist beanMvisitorloglist=null;
    private NewBespeakImpP newBespeakImpP;
    private NewBespeakActivity activity;
    private ToolTips toolTips;
    /**
     * Index of the last long-pressed row, shared by funcLeft and deleteBespeakInfoSetView; it must
     * still name the same row when the delete result comes back.
     */
    private int longViewPosition;

    public NewBespeakAdapter(NewBespeakActivity activity, NewBespeakImpP newBespeakImpP){
        this.activity=activity;
        this.newBespeakImpP=newBespeakImpP;
        toolTips = new ToolTips();
    }
    public List<BeanMvisitorloglist.VisitorlogListBean> getList() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_newbespeak_item, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder)holder;
        if(list==null||list.size()==0)return;
        if(list.get(position).getOrderdate()!=null) {
            // Converts the order time in milliseconds to text and splits on the space, so
            // timeTemp[0] is the date part and timeTemp[1] the clock part.
            String[] timeTemp = TimesUtil.timestampToStringL(String.valueOf(list.get(position).getOrderdate().getTime())).split(" ");
            viewHolder.dataTV_id.setText(timeTemp[0]);
            // Keeps only hours and minutes, so a clock part such as 09:30:15 is shown as 09:30.
            viewHolder.bespeaktimeTV_id.setText(timeTemp[1].split(":")[0]+":"+timeTemp[1].split(":")[1]);
            viewHolder.updateTV_id.setTag(list.get(position).getVisitid() + "," + list.get(position).getOrderdate().getTime());
        }else{
            viewHolder.dataTV_id.setText("");
            viewHolder.bespeaktimeTV_id.setText("");
            // The trailing comma keeps two fields, so split(",", -1) yields the id and an empty
            // string, and temp[1] is never out of range.
            viewHolder.updateTV_id.setTag(list.get(position).getVisitid() + ",");
        }
        viewHolder.newbespeak_nameTV_id.setText(list.get(position).getCustname());

        // Loads the record's image into the avatar with a default placeholder, cropped to a
        // circle.
        Glide.with(activity).load(list.get(position).getImgsfilename())
                .placeholder(R.mipmap.ic_person_default)
                .transform(new GlideCircleTransform(activity))
                .into(viewHolder.headIV_id);
        // Gender "1" selects the male icon and "0" the female icon; any other value, including
        // null, falls through to the generic icon.
        if("1".equals(list.get(position).getGender())){
            viewHolder.headStateIV_id.setImageResource(R.mipmap.custom_nan);
        }else if("0".equals(list.get(position).getGender())){
            viewHolder.headStateIV_id.setImageResource(R.mipmap.custom_women);
        }else{
            viewHolder.headStateIV_id.setImageResource(R.mipmap.img_null_customer);
        }
        viewHolder.newbespeak_stateTV_id.setText(list.get(position).getCusttypename());
        viewHolder.newbespeak_wxTV_id.setText(list.get(position).getWechatid());
        viewHolder.newbespeak_phTV_id.setText(list.get(position).getMobphone());
        viewHolder.bespeakStateTV_id.setText(list.get(position).getVisitorstatusname());
        // The position is stored as a string tag, so the long-click handler reads the row index
        // from the view rather than from the bind call.
        viewHolder.beapeakll_id.setTag(position+"");
        viewHolder.beapeakll_id.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                longViewPosition = Integer.parseInt((String) view.getTag());
                // All four tooltip texts are empty, and the adapter registers itself as listener,
                // so the user's choice comes back through funcLeft or funcRight.
                toolTips.showToolTips(activity, "", "", "", "", NewBespeakAdapter.this);
                // Returning false leaves the long press unconsumed, so other touch handling on the
                // row can still run.
                return false;
            }
        });
        viewHolder.updateTV_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tag holds "visitid,orderTimeMillis"; the time part may be empty
                String[] temp=((String)view.getTag()).split(",", -1);
                Intent intent=new Intent(activity, ModifyCustomerTimeActivity.class);
                intent.putExtra("PARA_FUN_TIME",temp[1]);
                intent.putExtra("PARA_FUN_VISITID",temp[0]);
                activity.startActivity(intent);
            }
        });

    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.dataTV_id)TextView dataTV_id;
        @Bind(R.id.updateTV_id)TextView updateTV_id;
        @Bind(R.id.newbespeak_nameTV_id)TextView newbespeak_nameTV_id;
        @Bind(R.id.newbespeak_stateTV_id)TextView newbespeak_stateTV_id;
        @Bind(R.id.headIV_id)ImageView headIV_id;
        @Bind(R.id.headStateIV_id)ImageView headStateIV_id;
        @Bind(R.id.newbespeak_wxTV_id)TextView newbespeak_wxTV_id;
        @Bind(R.id.newbespeak_phTV_id)TextView newbespeak_phTV_id;
        @Bind(R.id.bespeakStateTV_id)TextView bespeakStateTV_id;
        @Bind(R.id.bespeaktimeTV_id)TextView bespeaktimeTV_id;
        @Bind(R.id.beapeakll_id) LinearLayout beapeakll_id;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    @Override
    public int getItemCount() {
        // Returns 0 while no bean has been set, even if the list already holds rows.
        if (beanMvisitorloglist == null || list==null||list.size()<=0) return 0;
        return list.size();
    }
    public void setBeanMvisitorloglist(BeanMvisitorloglist beanMvisitorloglist, int PageIndex){
        this.beanMvisitorloglist = beanMvisitorloglist;
        if (PageIndex == 1) {
            // Clearing empties the previous list object before the field is pointed at the new
            // page's list.
            list.clear();
            list = beanMvisitorloglist.getVisitorlogList();
        } else {
            list.addAll(beanMvisitorloglist.getVisitorlogList());
        }
    }


    public void deleteBespeakInfoSetView() {
        // notifyDataSetChanged below rebinds every row after the removal, which rewrites the
        // position tags so later long presses map to the shifted indices.
        notifyItemRemoved(longViewPosition);
        list.remove(longViewPosition);
        if(list.size()==0){
            // When the last row is removed, the activity is told to show its empty state.
            activity.setNoDataView();
        }
        notifyDataSetChanged();
        ToastUtil.showToastLong("删除成功");
    }
    @Override
    public void funcLeft() {
        // Only sends the visit id and member id of the long-pressed row to the presenter; the list
        // is not changed until deleteBespeakInfoSetView runs.
        newBespeakImpP.deleteInfo(activity,list.get(longViewPosition).getVisitid(),list.get(longViewPosition).getMemid());

    }

    @Override
    public void funcRight() {

    }
}
