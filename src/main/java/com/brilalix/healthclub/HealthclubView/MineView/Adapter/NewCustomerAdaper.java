/*
 * Binds a customer list into rows and routes each row's taps to other screens or to presenter
 * calls. Each row shows an avatar, the name, a gender icon and contact fields, plus a trends block
 * holding either a booked visit or the latest follow-up note with an optional picture link.
 * refreshData replaces or extends the shared `list` one page at a time and hands it to the base
 * adapter, so the positions stored in row tags index into that list. Click handlers save the
 * chosen row in fields (`pos`, `item`, `longViewPosition`, `custid`). Later calls such as
 * localModificationData, funcLeft, funcRight and deleteCustomerSetView read those fields, so they
 * assume the matching click came first.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilalix.healthclub.BaseAdapter;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CustomerImp;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerActivity;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerInfoActivity;
import com.brilalix.healthclub.HealthclubView.MineView.Activity.CustomerShowAllActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanCustomer;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.brilalix.healthclub.ui.activity.AddCustomerActivity;
import com.brilalix.healthclub.ui.activity.ImagePreviewActivity;
import com.brilalix.healthclub.ui.activity.RemarkActivity;
import com.brilalix.healthclub.ui.weiget.CenterAlignImageSpan;
import com.brilalix.healthclub.ui.weiget.GlideCircleTransform;
import com.brilalix.healthclub.ui.weiget.dialog.AddDynamicDialog;
import com.brilalix.healthclub.ui.weiget.dialog.ProcessDialogFragment;
import com.brilalix.healthclub.utils.FileUtils;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.ToolTips;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

public class NewCustomerAdaper extends BaseAdapter<BeanCustomer.CustListBean, BaseViewHolder> implements ToolTips.ToolTipsLisListener {
    /**
     * While this is null, or its customer list is null, convert returns before binding anything.
     */
    private BeanCustomer beanCustomer = null;
    /**
     * Header map owned by the caller. It is cleared and then refilled through
     * customerImp.assembleData only when the list is sorted by customer name.
     */
    private LinkedHashMap<Integer, String> headerList;
    /**
     * Customers gathered across all loaded pages. Row tags hold positions into this list.
     */
    private List<BeanCustomer.CustListBean> list;
    private CustomerImp customerImp;
    private CustomerActivity activity;
    private ToolTips toolTips;
    /**
     * Row whose booking button was tapped last.
     */
    private BeanCustomer.CustListBean item;
    private AddDynamicDialog addDynamicDialog;
    /**
     * A visitor entry whose typeflag equals this value is drawn as a follow-up note, not as a
     * booking.
     */
    private String TRENDSSTATE = "followup";
    /**
     * Row position captured on long-press. funcRight and deleteCustomerSetView read it.
     */
    private int longViewPosition;
    /**
     * Row position captured by the booking button. localModificationData reads it.
     */
    private int pos;
    /**
     * Customer id captured on long-press. funcLeft reads it.
     */
    private String custid = "";

    public AddDynamicDialog getAddDynamicDialog() {
        return addDynamicDialog;
    }

    @Override
    public void updataView(List<BeanCustomer.CustListBean> data, int position) {
        // After the base update, the row at `position` is restyled. A position outside `data`
        // throws.
        super.updataView(data, position);
        setViewStyle(data.get(position), 0);
    }

    public List<BeanCustomer.CustListBean> getList() {
        return list;
    }


    /**
     * Registers a single item type (0) with the row layout, so every customer uses the same view.
     */
    public NewCustomerAdaper(List<BeanCustomer.CustListBean> data, CustomerActivity activity, CustomerImp customerImp) {
        super(data);
        this.activity = activity;
        this.customerImp = customerImp;
        toolTips = new ToolTips();
        addItemType(0, R.layout.activity_customer_item);
    }

    /**
     * Page 1 replaces the data and later pages append to it. For example, page 1 with 20 customers
     * sets `list` to those 20, and page 2 with 20 more makes it 40. The caller's header map is
     * adopted and, on a reload, cleared.
     */
    public void refreshData(BeanCustomer beanCustomer, LinkedHashMap<Integer, String> mHeaderList, String stateView, int pageIndex) {
        this.beanCustomer = beanCustomer;
        headerList = mHeaderList;
        if (pageIndex == 1) {
            // On the first load `list` is still null, so the clearing is skipped and the page's
            // list is simply adopted.
            if (list != null && getData() != null) {
                list.clear();
                getData().clear();
                headerList.clear();
            }
            list = beanCustomer.getCustList();
        } else {
            list.addAll(beanCustomer.getCustList());
        }
        // Only the name-sorted view needs section headers, so headerList is rebuilt just for
        // "custname". stateView must not be null.
        if (stateView.equals("custname"))
            customerImp.assembleData(list, headerList);

        setNewData(list);
        notifyDataSetChanged();
    }

    /**
     * Puts item n at the top edge with offset 0, then sets stack-from-end on the manager.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    public void showLoading() {
        // Needs the activity's `loading` dialog to exist already.
        activity.loading.show(activity.getSupportFragmentManager(), "Loading");
    }

    public void dismissLoading() {
        // Dismisses only when the dialog is visible, cancelable or resumed, so a call with no
        // spinner showing does nothing.
        if (activity.loading != null && (activity.loading.isVisible() || activity.loading.isCancelable() || activity.loading.isResumed())) {
            activity.loading.dismiss();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final BeanCustomer.CustListBean item) {
        // Rows are not bound until refreshData has stored a response with a customer list.
        if (beanCustomer == null || beanCustomer.getCustList() == null)
            return;
        // Loads the avatar as a circle, showing the default person image until the load finishes.
        Glide.with(activity).load(item.getImgsfilename()).placeholder(R.mipmap.ic_person_default).transform(new GlideCircleTransform(activity)).into((ImageView) helper.getView(R.id.headIV_id));
        helper.setOnClickListener(R.id.remarksLL_id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RemarkActivity.class);
                intent.putExtra("HEADSCULPTURE_KEY", item.getImgsfilename());
                intent.putExtra("NAME_KEY", item.getCustname());
                intent.putExtra("SEXKEY", item.getGender());
                intent.putExtra("PHONE_KEY", item.getMobphone());
                intent.putExtra("WX_KEY", item.getWechatid());
                intent.putExtra("PARA_CUSTTYPE", item.getCusttype());
                intent.putExtra("PARA_REMARK", item.getRemark());
                intent.putExtra("PARA_CUSTID", item.getCustid());
                intent.putExtra("PARA_FROM", "FROM_CUSTOMERACTIVITY");
                activity.startActivity(intent);
            }
        });

        helper.setText(R.id.customer_nameTV_id, item.getCustname());
        // Gender "1" shows the male icon and "0" the female icon. Any other value shows the
        // empty-customer image.
        if (item.getGender().equals("1")) {
            helper.setImageResource(R.id.headStateIV_id, R.mipmap.custom_nan);
        } else if (item.getGender().equals("0")) {
            helper.setImageResource(R.id.headStateIV_id, R.mipmap.custom_women);
        } else {
            helper.setImageResource(R.id.headStateIV_id, R.mipmap.img_null_customer);
        }
        helper.setText(R.id.customer_phTV_id, item.getMobphone());
        helper.setText(R.id.customer_wxTV_id, item.getWechatid());
        helper.setText(R.id.customer_stateTV_id, item.getCusttypename());
        helper.setText(R.id.customer_reTV_id, item.getRemark());

        // Picks the trends mode. No visitor entry gives 2 (block hidden), a typeflag of "followup"
        // gives 1 (follow-up note), and anything else gives 0 (booking time and status).
        if (item.getVisitorview() == null) {
            setTrendsView(helper, item, 2);
        } else if (item.getVisitorview().getTypeflag() != null && item.getVisitorview().getTypeflag().equals(TRENDSSTATE)) {
            setTrendsView(helper, item, 1);
        } else {
            setTrendsView(helper, item, 0);
        }
        helper.setTag(R.id.showAllLL_id, String.valueOf(helper.getLayoutPosition()));
        //展开
        helper.setOnClickListener(R.id.showAllLL_id, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CustomerShowAllActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("custid", item.getCustid());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        //编辑
        helper.setTag(R.id.updateTV_id, item.getCustid());
        // Reads the customer id from the tag set just above, not from the captured item.
        helper.setOnClickListener(R.id.updateTV_id, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CustomerInfoActivity.class);
                intent.putExtra("PARA_CUSTID", (String)view.getTag());
                activity.startActivity(intent);
            }
        });

        // Stores "position,custid" on the row container. The long-press and click handlers below
        // split this tag, taking index 0 as the position and index 1 as the id. For example,
        // "3,abc" gives longViewPosition 3 and custid "abc".
        savedeleteConditionInfo(helper.getLayoutPosition(), helper);
        helper.setOnLongClickListener(R.id.customerll_id, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String[] vals = String.valueOf(view.getTag()).split(",");
                longViewPosition = Integer.parseInt(vals[0]);
                custid = vals[1];
                // Passes the adapter as the listener, so its funcLeft and funcRight receive the
                // modify or delete choice.
                toolTips.showToolTips(activity, "", "修改", "删除", "", R.layout.tool_tips_view2, NewCustomerAdaper.this);
                // Returning true consumes the long press, so the plain click handler on the same
                // view does not also fire.
                return true;
            }
        });
        //跳转到客户信息
        helper.setOnClickListener(R.id.customerll_id, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] vals = String.valueOf(view.getTag()).split(",");
                Intent intent = new Intent(activity, CustomerInfoActivity.class);
                intent.putExtra("PARA_CUSTID",vals[1]);
                activity.startActivity(intent);

            }
        });

        // This tag is "custid,position", the reverse of the row container's tag. addBespeakTime
        // reads index 0 as the id, and the handler below reads index 1 as the position.
        helper.setTag(R.id.addbespeakTimeTV_id, item.getCustid() + "," + String.valueOf(helper.getLayoutPosition()));
        //预约时间
        helper.setOnClickListener(R.id.addbespeakTimeTV_id, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap and replaces the field, so getAddDynamicDialog
                // and endDialog always reach the latest one.
                addDynamicDialog = new AddDynamicDialog(activity);
                addDynamicDialog.setDataView(view);
                addDynamicDialog.setNewCustomerAdaper(NewCustomerAdaper.this);
                addDynamicDialog.openDialog();
                // Saves the tapped row so localModificationData can later update the right entry.
                NewCustomerAdaper.this.item = item;
                String[] vals = String.valueOf(view.getTag()).split(",");
                pos = Integer.parseInt(vals[1]);
            }
        });
    }

    public void localModificationData(BeanUploadfollowUpInfo baseBean) {
        dismissLoading();
        // Replaces only the visitor entry of the row saved in `pos` and redraws that single row.
        // This assumes no rows have shifted since the booking tap.
        getData().get(pos).setVisitorview(baseBean.getBCustomer().getVisitorview());
        notifyItemChanged(pos);
    }

    //动态赋值，TRENDSSTATE标志位是动态显示的状态展示效果
    private void setTrendsView(BaseViewHolder helper, BeanCustomer.CustListBean item, int state) {
        // These four views are looked up on every bind because the holder is recycled. Each mode
        // must set visibility explicitly, or a row would keep another customer's layout.
        LinearLayout trendsInfoLL_id = helper.getView(R.id.trendsInfoLL_id);
        LinearLayout timeRL1_id = helper.getView(R.id.timeRL1_id);
        RelativeLayout gjRL_id = helper.getView(R.id.gjRL_id);
        LinearLayout genjin_remarkLL_id = helper.getView(R.id.genjin_remarkLL_id);
        switch (state) {
            case 0:
                trendsInfoLL_id.setVisibility(View.VISIBLE);
                gjRL_id.setVisibility(View.GONE);
                genjin_remarkLL_id.setVisibility(View.GONE);
                timeRL1_id.setVisibility(View.VISIBLE);
                setBespokeTimeStateInfo(item, helper);
                break;
            case 1:
                trendsInfoLL_id.setVisibility(View.VISIBLE);
                gjRL_id.setVisibility(View.VISIBLE);
                timeRL1_id.setVisibility(View.GONE);
                genjin_remarkLL_id.setVisibility(View.VISIBLE);
                setFollowUpTimeInfo(item, helper);
                break;
            case 2:
                // Mode 2 hides only the outer container. The inner views keep their old
                // visibility, but that is not seen while the parent is gone.
                trendsInfoLL_id.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fits the remark into about three lines of the view's width. For example, width 300 with
     * padding 10+10 allows 280×3 = 840 px. With a picture and a 14 px text size, 14×6 = 84 px is
     * reserved, which leaves 756 px. getWidth is 0 before layout, which is why callers run this
     * through post.
     */
    private void setRichText(final TextView vh, final String tempstr, String imgUrl) {
        int paddingLeft = vh.getPaddingLeft();
        int paddingRight = vh.getPaddingRight();
        int availableTextWidth;
        if (TextUtils.isEmpty(imgUrl)) {
            availableTextWidth = (vh.getWidth() - paddingLeft - paddingRight) * 3;
        } else {
            int bufferWidth = (int) vh.getPaint().getTextSize() * 6;
            availableTextWidth = (vh.getWidth() - paddingLeft - paddingRight) * 3 - bufferWidth;
        }
        // Cuts the text with an ending ellipsis so the appended picture link still fits inside the
        // budget.
        String ellipsizeStr = (String) TextUtils.ellipsize(tempstr, vh.getPaint(), availableTextWidth, TextUtils.TruncateAt.END);
        if (TextUtils.isEmpty(imgUrl)) {
            vh.setText(ellipsizeStr);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outHeight = 10;
            options.outWidth = 10;
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.img_gj);
            // Sets a 50×50 drawing box shifted 10 px right, independent of the bitmap's own size.
            drawable.setBounds(10, 0, 60, 50);
            //添加图片
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
            // The first two appended characters are covered by the image span. The next four
            // become the orange, clickable link, and the trailing space ends the link range.
            SpannableString spannableString = new SpannableString(ellipsizeStr + "图片查看图片 ");
            spannableString.setSpan(imageSpan, ellipsizeStr.length(), ellipsizeStr.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //添加字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.textOrange));
            spannableString.setSpan(colorSpan, ellipsizeStr.length() + 2, ellipsizeStr.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //添加字体点击事件
            MyClickableSpan clickableSpan = new MyClickableSpan(imgUrl);
            spannableString.setSpan(clickableSpan, ellipsizeStr.length() + 2, ellipsizeStr.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            vh.setText(spannableString);
        }
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        vh.setMovementMethod(LinkMovementMethod.getInstance());
        vh.setHighlightColor(ContextCompat.getColor(mContext, R.color.textOrange));
    }

    /**
     * Opens the follow-up picture in the preview screen as a one-item list starting at index 0.
     */
    class MyClickableSpan extends ClickableSpan {
        private String path;

        public MyClickableSpan(String path) {
            this.path = path;
        }

        /**
         * 去掉超链接的下划线
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            mContext.startActivity(ImagePreviewActivity.newIntent(mContext, FileUtils.getCachePicDir(), list, 0));
        }
    }

    public void addBespeakTime(Calendar c, View view) {
        // A missing calendar or view means nothing was picked, so nothing is sent and the spinner
        // the dialog showed is closed.
        if (c == null || view == null) {
            dismissLoading();
            return;
        }
        // Formats the picked moment as "yyyy-MM-dd HH:mm:ss" in the default time zone before
        // sending it.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = formatter.format(c.getTime());
        // The tag comes from the booking button, so index 0 is the customer id and index 1 is not
        // needed here.
        String[] infos = String.valueOf(view.getTag()).split(",");//infos[0]是客户id
        customerImp.addBespeakTime(activity, infos[0], SPUtils.getString("memid"), timeStr, "");
    }

    public void addFollowUpInfo(String custid, String addInfo, String imgUrl) {
        // Adds the signed-in member id from shared preferences and passes everything else
        // unchanged to the presenter.
        customerImp.addFollowUpInfo(activity, custid, SPUtils.getString("memid"), addInfo, imgUrl);
    }

    private void savedeleteConditionInfo(int position, BaseViewHolder helper) {
        // `position` must lie inside `list`, or list.get throws.
        helper.setTag(R.id.customerll_id, String.valueOf(position) + "," + list.get(position).getCustid());
    }

    public void deleteCustomerSetView() {
        // Announces the removal at the long-pressed row, removes it from the list and rebuilds
        // headers for the name-sorted view. A full refresh follows because every row's stored
        // position has changed.
        notifyItemRemoved(longViewPosition);
        list.remove(longViewPosition);
        headerList.clear();
        if (CustomerActivity.STATEVIEW.equals("custname")) {
            customerImp.assembleData(list, headerList);
        }
        notifyDataSetChanged();
        // When the last customer is deleted, the activity's empty-state view is shown.
        if (list.size() == 0) {
            activity.setNoDataView();
        }
        ToastUtil.showToastLong("删除成功");
    }

    public void setBespokeTimeStateInfo(BeanCustomer.CustListBean item, BaseViewHolder helper) {
        // Rows without a visitor entry or booking date keep their current texts.
        if (item.getVisitorview() == null || item.getVisitorview().getOrderdate() == null) {
            return;
        }
        // The formatted timestamp is split at the space into date and time. The time is then
        // shortened to hours:minutes by keeping its first two colon-separated parts.
        final String[] timeVals = TimesUtil.timestampToStringL(String.valueOf(item.getVisitorview().getOrderdate().getTime())).split(" ");
        helper.setText(R.id.dataTV1_id, timeVals[0]);
        helper.setText(R.id.timeTV1_id, timeVals[1].split(":")[0] + ":" + timeVals[1].split(":")[1]);
        // Visitor status "0" shows "not yet arrived", and any other value shows "arrived".
        if (item.getVisitorview().getVisitorstatus().equals("0")) {
            helper.setText(R.id.stateTV1_id, "未到店");
        } else {
            helper.setText(R.id.stateTV1_id, "已到店");
        }
    }


    private void setFollowUpTimeInfo(final BeanCustomer.CustListBean item, BaseViewHolder helper) {
        if (item.getVisitorview() == null || item.getVisitorview().getCreatetime() == null) {
            return;
        }
        final String[] timeVals = TimesUtil.timestampToStringL(String.valueOf(item.getVisitorview().getCreatetime().getTime())).split(" ");
        helper.setText(R.id.gjdataTV1_id, timeVals[0]);
        helper.setText(R.id.gjtimeTV1_id, timeVals[1].split(":")[0] + ":" + timeVals[1].split(":")[1]);
        final String tempstr = item.getVisitorview().getRemark();
        final TextView vh = helper.getView(R.id.genjinRemarkTV_id);
        // Posting waits until the text view has been measured, so setRichText sees its real width.
        // The visitor entry is checked again because it may change before the post runs.
        vh.post(new Runnable() {
            @Override
            public void run() {
                if (item.getVisitorview() != null)
                    setRichText(vh, tempstr, item.getVisitorview().getImgpfilename());
            }
        });

        // Both the remark text and its container open the same detail dialog with time, remark and
        // picture.
        vh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProcessDialogFragment fragment = ProcessDialogFragment.newInstance(timeVals[0] + " " + timeVals[1].split(":")[0] + ":" + timeVals[1].split(":")[1], tempstr, item.getVisitorview().getImgpfilename());
                fragment.setCancelable(true);
                fragment.show(activity.getFragmentManager(), "blur_process");
            }
        });
        helper.setOnClickListener(R.id.genjin_remarkLL_id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProcessDialogFragment fragment = ProcessDialogFragment.newInstance(timeVals[0] + " " + timeVals[1].split(":")[0] + ":" + timeVals[1].split(":")[1], tempstr, item.getVisitorview().getImgpfilename());
                fragment.setCancelable(true);
                fragment.show(activity.getFragmentManager(), "blur_process");
            }
        });
    }

    public void endDialog() {
        // Does nothing if the booking dialog was never opened.
        if (addDynamicDialog != null)
            addDynamicDialog.endDialog();
    }

    @Override
    public void funcLeft() {
        // Opens the customer editor in modify mode for the id captured on long-press.
        Intent intent = new Intent(activity, AddCustomerActivity.class);
        intent.putExtra("PARA_FUN_TYPE", "FUN_MODIFY");
        intent.putExtra("PARA_CUSTID", custid);
        activity.startActivity(intent);
    }

    @Override
    public void funcRight() {
        // Asks the presenter to delete the long-pressed customer using that row's member and
        // customer ids. deleteCustomerSetView performs the matching list update.
        customerImp.deleteCustomerInfo(activity, list.get(longViewPosition).getMemid(), list.get(longViewPosition).getCustid());
    }

}
