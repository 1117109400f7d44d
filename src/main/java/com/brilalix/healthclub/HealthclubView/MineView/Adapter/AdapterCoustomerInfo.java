/*
 * Feeds a RecyclerView that shows one customer. Row 0 is a head with the customer's details from
 * customerBean, and each later row shows one entry of dateList, either a follow-up or an
 * appointment. Row type comes from position alone, so the dateList index is always the position
 * minus one. The setters only swap the stored objects, so the owner must call a notify method
 * afterwards for the screen to change. Tapping the detail icon on a follow-up row opens a
 * ProcessDialogFragment on the host activity.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.CustomerBean;
import com.brilalix.healthclub.common.beangson.CustomerOrderdateBean;
import com.brilalix.healthclub.ui.weiget.dialog.ProcessDialogFragment;
import com.brilalix.healthclub.utils.HealthUtil;
import com.brilalix.healthclub.utils.TimesUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterCoustomerInfo extends RecyclerView.Adapter{

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_DATE = 2;

    /**
     * Activity used to inflate rows, resolve colours and reach the FragmentManager for the dialog.
     */
    private Activity mContext;
    private CustomerBean customerBean;
    private List<CustomerOrderdateBean> dateList;

    public List<CustomerOrderdateBean> getDateList() {
        return dateList;
    }

    public void setDateList(List<CustomerOrderdateBean> dateList) {
        this.dateList = dateList;
    }

    public CustomerBean getCustomerBean() {
        return customerBean;
    }

    public void setCustomerBean(CustomerBean customerBean) {
        this.customerBean = customerBean;
    }

    /**
     * Starts with a blank customer whose strings are empty and whose type is outer, so the head
     * row can bind before real data arrives. An empty sex shows the unknown label, and outer shows
     * the off-site resource label.
     */
    public AdapterCoustomerInfo(Activity activity) {
        mContext = activity;
        customerBean = new CustomerBean();
        customerBean.setName("");
        customerBean.setPhone("");
        customerBean.setWx("");
        customerBean.setSex("");
        customerBean.setType("outer");
        customerBean.setRemark("");
        dateList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the head; every other position maps to a date row.
        if (position == 0) {
            return TYPE_HEAD;
        } else {//中间数据
            return TYPE_DATE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            // attachToRoot is false because RecyclerView adds the item view itself; the parent is
            // still passed so the layout params are read correctly.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_customer_info_head, parent, false);
            holder = new ViewHolder(view);
        } else if (viewType == TYPE_DATE){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_add_customer_date, parent, false);
            holder = new DateViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_add_customer_foot, parent, false);
            holder = new AddViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rholder, int position) {
        if (rholder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder)rholder;
            HealthUtil.setAvator(mContext, holder.ivHead, customerBean.getImgsfilename(), true);

            holder.etName.setText(customerBean.getName());
            holder.etPhone.setText(customerBean.getPhone());
            holder.etWx.setText(customerBean.getWx());
            // A String switch throws NullPointerException on null, so a bean given to
            // setCustomerBean needs a non-null sex and type. A value that matches no case leaves
            // whatever text the recycled view last showed.
            switch (customerBean.getSex()) {
                case "1":
                    holder.tvSex.setText("男");
                    break;
                case "0":
                    holder.tvSex.setText("女");
                    break;
                case "":
                    holder.tvSex.setText("未知");
                    break;
            }

            switch (customerBean.getType()) {
                case "inner":
                    holder.tvType.setText("场内资源");
                    break;
                case "outer":
                    holder.tvType.setText("场外资源");
                    break;
                case "natural":
                    holder.tvType.setText("自然到店");
                    break;
            }
            holder.tvRemark.setText(customerBean.getRemark());
        } else if (rholder instanceof DateViewHolder) {
            final DateViewHolder holder = (DateViewHolder)rholder;
            // Row position 1 reads dateList index 0 because row 0 is the head; for example,
            // position 3 shows the entry at index 2.
            if (CustomerOrderdateBean.TYPE_PROCESS.equals(dateList.get(position - 1).getVisitType())) {
                holder.tvDate.setText(formatDate(dateList.get(position - 1).getProcessTime()));
                // Both branches set every view's visibility and colour because holders are reused
                // between follow-up and appointment rows.
                holder.tvProcessType.setTextColor(ContextCompat.getColor(mContext, R.color.textGreen));
                holder.tvProcessType.setText("(跟进)");
                holder.tvVisitStatus.setVisibility(View.GONE);

                holder.ivDetail.setVisibility(View.VISIBLE);
                // The listener keeps the position from this bind and reads that dateList entry
                // when clicked. The dialog gets the follow-up day as yyyy-MM-dd text, along with
                // its remark and image.
                holder.ivDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProcessDialogFragment processDialogFragment = ProcessDialogFragment.newInstance(
                                TimesUtil.timestampToStringS(dateList.get(position - 1).getProcessTime().getTime() + "", "yyyy-MM-dd"),
                                dateList.get(position - 1).getProcessRemark(),
                                dateList.get(position - 1).getProcessImage());
                        processDialogFragment.setCancelable(true);
                        processDialogFragment.show(mContext.getFragmentManager(), "blur_process");
                    }
                });
            } else {
                // Appointment rows use the booked date instead of the follow-up time, and show the
                // visit status text in place of the detail icon.
                holder.tvDate.setText(formatDate(dateList.get(position - 1).getDate()));
                holder.tvProcessType.setTextColor(ContextCompat.getColor(mContext, R.color.textOrange));
                holder.tvProcessType.setText("(预约)");
                holder.ivDetail.setVisibility(View.GONE);
                holder.tvVisitStatus.setText(dateList.get(position - 1).getVisitorstatusname());
                holder.tvVisitStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the head, so an empty dateList still shows the head.
        return dateList.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_image_head)
        RelativeLayout rlImageHead;
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.et_name)
        TextView etName;
        @Bind(R.id.tv_sex)
        TextView tvSex;
        @Bind(R.id.et_phone)
        TextView etPhone;
        @Bind(R.id.et_wx)
        TextView etWx;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_remark)
        TextView tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one dated row, reused for both follow-up and appointment entries.
     */
    static class DateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_process_type)
        TextView tvProcessType;
        @Bind(R.id.tv_visit_status)
        TextView tvVisitStatus;
        @Bind(R.id.iv_detail)
        ImageView ivDetail;

        public DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    static class AddViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_add)
        TextView tvAdd;

        public AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default time zone and locale. The
     * result is the day followed by hours and minutes.
     */
    private String formatDate(Date date){
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }
}
