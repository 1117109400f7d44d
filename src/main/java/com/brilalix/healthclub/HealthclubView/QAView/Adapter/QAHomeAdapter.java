/*
 * Binds a two-kind list for the Q&A home screen: the header row and the question rows. The
 * constructor maps type key 0 to the header layout and key 1 to the question-row layout.
 * updataView gives the first position key 0 and every later position key 1, and convert fills each
 * row according to that key. Taps on header and question rows start other Q&A screens through
 * mContext. The filter tap is instead handed to whatever OnClickPopListen the owner registered
 * through setOnClickPopListen.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilalix.healthclub.BaseAdapter;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.InterlocutionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemDetailsActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.QAHomeBean;
import com.brilalix.healthclub.ui.weiget.GlideCircleTransform;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.utils.LogUtils;

import java.util.List;

public class QAHomeAdapter extends BaseAdapter<QAHomeBean, BaseViewHolder> {


    /**
     * Used both to start the target activities and as the Glide context, so it must be able to
     * start activities.
     */
    private Context mContext;

    public QAHomeAdapter(Context context, List<QAHomeBean> data) {
        super(data);
        mContext = context;
        addItemType(0, R.layout.item_qa_home_head);

        addItemType(1, R.layout.item_qa_home);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QAHomeBean item) {
        // Runs the base binding first, then fills and wires the views of the chosen layout.
        super.convert(helper, item);

        // Header row: one filter area plus three category areas that all open ProblemActivity with
        // no extras, so the screen opened cannot tell which category was tapped.
        if (helper.getItemViewType() == 0) {
            helper.setOnClickListener(R.id.ll_pop, new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // With no listener registered, tapping the filter area does nothing. Otherwise
                    // the listener receives the tapped area and the filter TextView inside the
                    // same header.
                    if (onClickPopListen != null) {
                        onClickPopListen.OnClickPop(helper.getView(R.id.ll_pop),(TextView)helper.getView(R.id.tv_filter));
                    }
                }
            });
            helper.setOnClickListener(R.id.ll_coach, new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    Intent intent = new Intent(mContext, ProblemActivity.class);
                    mContext.startActivity(intent);
                }
            });
            helper.setOnClickListener(R.id.ll_saler, new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    Intent intent = new Intent(mContext, ProblemActivity.class);
                    mContext.startActivity(intent);
                }
            });
            helper.setOnClickListener(R.id.ll_health, new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    Intent intent = new Intent(mContext, ProblemActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (helper.getItemViewType() == 1) {
            // The avatar is drawn through GlideCircleTransform, and the default person image is
            // shown both while loading and when the load fails.
            Glide.with(mContext).load(item.getImagepath()).transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.ic_person_default)
                    .error(R.mipmap.ic_person_default)
                    .into((ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_status, item.getStatus());
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_data, item.getTime());
            // The count is shown after a fixed prefix; a count of 12 displays as "听过12".
            helper.setText(R.id.tv_num, "听过" + item.getNum());
            helper.setText(R.id.tv_price, item.getPrice());
            // The avatar frame and the rest of the row lead to different screens
            // (InterlocutionActivity and ProblemDetailsActivity). Neither intent carries the
            // item's data.
            helper.setOnClickListener(R.id.fl_head, new NoDoubleClickListener() {

                @Override
                protected void onNoDoubleClick(View view) {
                    Intent intent = new Intent(mContext, InterlocutionActivity.class);
                    mContext.startActivity(intent);
                }
            });
            helper.setOnClickListener(R.id.ll_item, new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    Intent intent = new Intent(mContext, ProblemDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // A type key other than 0 or 1 binds nothing and is only logged.
            LogUtils.e("QAHomeAdapter unknow item type");
        }
    }

    @Override
    public void updataView(List<QAHomeBean> datas, int pos) {
        super.updataView(datas, pos);
        if (pos == 0) {
            setViewStyle(datas.get(pos), 0);
        } else {
            setViewStyle(datas.get(pos), 1);
        }
    }

    /**
     * Null until setOnClickPopListen is called, and checked for null before each use.
     */
    private OnClickPopListen onClickPopListen;

    public void setOnClickPopListen(OnClickPopListen onClickPopListen) {
        this.onClickPopListen = onClickPopListen;
    }

    public interface OnClickPopListen {
        void OnClickPop(View view, TextView tvFilter);
    }
}
