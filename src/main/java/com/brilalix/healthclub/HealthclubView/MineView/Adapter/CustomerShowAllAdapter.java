/*
 * Lists a customer's visit records, one row per entry of list, each shown as either a follow-up or
 * an appointment. setBeanVisitorviewlist copies the rows into list and redraws everything. A long
 * press on a row stores its position in longViewPosition and opens a ToolTips popup with this
 * adapter as listener. Its left action sends that row's visit and member ids to the presenter for
 * deletion, and deleteInfoSetView drops the same position from list. The two must run with no
 * other change to list in between.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CustomerShowAllInfoImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanVisitorviewlist;
import com.brilalix.healthclub.common.beangson.CustomerRxbean;
import com.brilalix.healthclub.common.beangson.NativeVisitorviewsData;
import com.brilalix.healthclub.ui.weiget.dialog.ProcessDialogFragment;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.ToolTips;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerShowAllAdapter extends RecyclerView.Adapter implements ToolTips.ToolTipsLisListener
{

    private     Activity    activity;
    private     ToolTips    toolTips;
    private     CustomerShowAllInfoImpP customerShowAllInfoImpP;
    private     BeanVisitorviewlist beanVisitorviewlist;
    private     int                 longViewPosition;
    /**
     * typeflag value that marks a row as a follow-up; any other value is treated as an
     * appointment.
     */
    private     String              TRENDSSTATE ="followup";

    public NativeVisitorviewsData   nativeVisitorviewsData;
    private CustomerRxbean customerRxbean;

    /**
     * The adapter's own list of rows, so clearing it never touches the bean's list.
     */
    private List<BeanVisitorviewlist.RowsBean> list = new ArrayList<>();
    public CustomerShowAllAdapter(Activity activity, CustomerShowAllInfoImpP customerShowAllInfoImpP)
    {
        this.activity                           =       activity;
        this.customerShowAllInfoImpP            =       customerShowAllInfoImpP;
        toolTips                                =       new ToolTips();
    }

    public List<BeanVisitorviewlist.RowsBean> getList()
    {
        return list;
    }

    private void initData()
    {
        // A null bean or null rows leaves the list empty rather than failing.
        list.clear();
        if(beanVisitorviewlist!=null&&beanVisitorviewlist.getRows()!=null)
        {
            list.addAll(beanVisitorviewlist.getRows());
        }
        this.notifyDataSetChanged();
        Log.e("CustomerShowAllAdapter",list.size()+"");
    }

    public NativeVisitorviewsData getNativeVisitorviewsData()
    {
        return nativeVisitorviewsData;
    }

    public BeanVisitorviewlist getBeanVisitorviewlist()
    {
        return beanVisitorviewlist;
    }

    public void setBeanVisitorviewlist(BeanVisitorviewlist beanVisitorviewlist)
    {
        this.beanVisitorviewlist = beanVisitorviewlist;
        initData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_customer_showall_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        if(list!=null&&list.size()>0)
        {
            String[] ss = null;
            // typeflag must be non-null here, or equals throws.
            if(list.get(position).getTypeflag().equals(TRENDSSTATE))
            {
                myViewHolder.fuIV_id.setVisibility(View.VISIBLE);
                myViewHolder.type_stateTV_id.setTextColor(activity.getResources().getColor(R.color.textGreen));
                myViewHolder.stateTV1_id.setVisibility(View.GONE);
                myViewHolder.type_stateTV_id.setText("(跟进)");
                // The timestamp text is split on spaces, and its time part on colons, to keep only
                // hours and minutes; text of the form "d 09:30:15" shows as "d 09:30". Text
                // without a space or a colon throws ArrayIndexOutOfBoundsException.
                ss = TimesUtil.timestampToStringL(String.valueOf(list.get(position).getCreatetime().getTime())).split(" ");
                myViewHolder.timeTV1_id.setText(ss[0] + " " + ss[1].split(":")[0]
                        + ":" + ss[1].split(":")[1]);

            }
            else
            {

                ss = TimesUtil.timestampToStringL(String.valueOf(list.get(position).getOrderdate().getTime())).split(" ");
                myViewHolder.fuIV_id.setVisibility(View.GONE);
                myViewHolder.type_stateTV_id.setTextColor(activity.getResources().getColor(R.color.textOrange));
                myViewHolder.type_stateTV_id.setText("(预约)");
                myViewHolder.timeTV1_id.setText(ss[0] + " " + ss[1].split(":")[0]
                        + ":" + ss[1].split(":")[1]);
                myViewHolder.stateTV1_id.setVisibility(View.VISIBLE);
                myViewHolder.stateTV1_id.setText(list.get(position).getVisitorstatusname());
            }
            // The position is stored in the tag as text and parsed back on long press.
            myViewHolder.timeRL1_id.setTag(String.valueOf(position));
            myViewHolder.timeRL1_id.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v)
                {

                    // longViewPosition is shared state, read later by funcLeft and
                    // deleteInfoSetView.
                    longViewPosition =Integer.parseInt((String) v.getTag());
                    toolTips.showToolTips(activity,"","","",
                            "",CustomerShowAllAdapter.this);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
            // ss is assigned more than once, so it is copied to a final local that the anonymous
            // listener can capture.
            final String[] finalSs = ss;
            myViewHolder.fuIV_id.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The icon is only visible on follow-up rows, so this passes the follow-up
                    // remark, the image name, and the date and hh:mm parts shown in the row.
                    fuRemark(list.get(position).getRemark(),list.get(position).getImgpfilename(), finalSs[0], finalSs[1].split(":")[0] + ":" + finalSs[1].split(":")[1]);
                }
            });
        }

    }

    private void fuRemark(String remark, String imgurl, String dateTxt, String timeTxt)
    {

        // Date and time are joined with one space into the dialog's first argument; the fragment
        // is shown under the tag blur_process on the activity's FragmentManager.
        ProcessDialogFragment processDialogFragment = ProcessDialogFragment.newInstance(dateTxt + " " + timeTxt, remark,imgurl);
        processDialogFragment.setCancelable(true);
        processDialogFragment.show(activity.getFragmentManager(), "blur_process");
    }

    @Override
    public int getItemCount()
    {
        // All three nested tests are the same, so this is the list size, or zero when the list is
        // null or empty.
        return (list != null && list.size() > 0) ? (list != null && list.size() > 0) ? list != null && list.size() > 0 ?
                list.size() : 0 : 0 : 0;
    }

    @Override
    public void funcLeft()
    {
        if(list==null||list.size()==0)
            return;
            // The activity must be an RxAppCompatActivity, or the cast throws ClassCastException;
            // the row used is the one last long-pressed.
            customerShowAllInfoImpP.deleteInfo((RxAppCompatActivity) activity,list
                .get(longViewPosition)
                .getVisitid(), list.get(longViewPosition).getMemid());
    }

    /**
     * The right-hand ToolTips action does nothing.
     */
    @Override
    public void funcRight()
    {

    }

    public void deleteInfoSetView()
    {
        // Removes the last long-pressed row from both the view and the list; longViewPosition must
        // still be a valid index.
        this.notifyItemRemoved(longViewPosition);
        list.remove(longViewPosition);
        // The rows below moved up one place; rebinding them renews their position tags.
        this.notifyItemRangeChanged(longViewPosition, list.size() - longViewPosition);
    }

    /**
     * Holder for one visit row; ButterKnife.bind fills its fields through
     * CustomerShowAllAdapter$MyViewHolder$$ViewBinder.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.type_stateTV_id)
        TextView type_stateTV_id;
        @Bind(R.id.timeTV1_id)
        TextView timeTV1_id;
        @Bind(R.id.stateTV1_id)
        TextView      stateTV1_id;
        @Bind(R.id.timeRL1_id)
        RelativeLayout timeRL1_id;
        @Bind(R.id.fuIV_id)
        ImageView fuIV_id;

        public MyViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
