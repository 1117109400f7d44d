/*
 * Binds the user's answers from QAHomeBean items into layout item_my_answer, registered as view
 * type 0. Each row loads the avatar with Glide, cropped through GlideCircleTransform, and copies
 * the name, content, time and price text from the bean. Tapping the avatar frame opens
 * InterlocutionActivity, and tapping the row opens QuestionAnsweringActivity. Both activities are
 * started from the context passed to the constructor.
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
import com.brilalix.healthclub.HealthclubView.QAView.Activity.QuestionAnsweringActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.QAHomeBean;
import com.brilalix.healthclub.ui.weiget.GlideCircleTransform;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;

import java.util.List;

/**
 * MyAnswerAdapter
 * 我的回答adapter
 */

public class MyAnswerAdapter extends BaseAdapter<QAHomeBean, BaseViewHolder> {

    /**
     * Used both for Glide requests and to start the follow-up activities.
     */
    private Context mContext;
    private OnClickPopListen onClickPopListen;

    public MyAnswerAdapter(Context context, List<QAHomeBean> data) {
        super(data);
        mContext = context;
        addItemType(0, R.layout.item_my_answer);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QAHomeBean item) {
        super.convert(helper, item);
        // ic_person_default shows while the image loads, and stays in place if loading fails.
        Glide.with(mContext)
                .load(item.getImagepath())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.mipmap.ic_person_default)
                .error(R.mipmap.ic_person_default)
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_data, item.getTime());
        helper.setText(R.id.tv_price, item.getPrice());
        // Both click handlers go through NoDoubleClickListener, which calls onNoDoubleClick with
        // the tapped view.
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
                Intent intent = new Intent(mContext, QuestionAnsweringActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void updataView(List<QAHomeBean> data, int position) {
        super.updataView(data, position);
        QAHomeBean nativeBaseBeans = data.get(position);
        // Styled as view type 0, the only type registered in the constructor.
        setViewStyle(nativeBaseBeans, 0);
    }

    /**
     * Stores the filter popup listener. The interface has the same shape as the one in
     * InterlocutionAdapter but is a separate type.
     */
    public void setOnClickPopListen(OnClickPopListen onClickPopListen) {
        this.onClickPopListen = onClickPopListen;
    }

    public interface OnClickPopListen {
        void OnClickPop(View view, final TextView textView);
    }

}
