/*
 * Fills answer-list rows from QAHomeBean items, using the item_answer layout as item type 0. Each
 * row gets a round avatar loaded by Glide, plus name, signature and answer and follower counts.
 * The follow icon shows only for three type strings given at construction. A head tap opens
 * InterlocutionActivity. Row and follow-icon taps go to optional listeners set through the two
 * setters. Each click goes through NoDoubleClickListener.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilalix.healthclub.BaseAdapter;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.InterlocutionActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.QAHomeBean;
import com.brilalix.healthclub.ui.weiget.GlideCircleTransform;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;

import java.util.List;

/**
 * Describe:智能问答adapter
 */
public class AnswerAdapter extends BaseAdapter<QAHomeBean, BaseViewHolder> {

    private String type;
    private Context mContext;
    private OnClickItemListen onClickItemListen;
    private OnClickAttentionListen onClickAttentionListen;

    public AnswerAdapter(Context context, List<QAHomeBean> data, String type) {
        super(data);
        this.mContext = context;
        this.type = type;
        // Only type 0 is registered, and updataView styles every row as type 0 to match.
        addItemType(0, R.layout.item_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, QAHomeBean item) {
        super.convert(helper, item);
        // The default person image shows while the avatar loads and also when loading fails.
        Glide.with(mContext)
                .load(item.getImagepath())
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .placeholder(R.mipmap.ic_person_default)
                .error(R.mipmap.ic_person_default)
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_signature,item.getSignature());
        // For answernum 3 and followernum 10 the text reads 3个回答,10人关注.
        helper.setText(R.id.tv_follow,item.getAnswernum()+"个回答,"+item.getFollowernum()+"人关注");
        // The literal is on the left of equals, so a null type falls to the hidden branch.
        if ("TYPE_COACH".equals(type)||"TYPE_SALE".equals(type)||"TYPE_MANAGER".equals(type)){
            helper.getView(R.id.iv_attention).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_attention).setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.fl_head, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
              // The Intent carries no extras, so the opened screen gets no data about this row.
              Intent intent = new Intent(mContext,InterlocutionActivity.class);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.ll_item, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Row taps are ignored until setOnClickItemListen has been called.
                if (onClickItemListen !=null){
                    onClickItemListen.onClickItem(view,item);
                }
            }
        });
        helper.setOnClickListener(R.id.iv_attention, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Follow taps are ignored until setOnClickAttentionListen has been called, and the
                // listener gets only the view, not the item.
                if (onClickAttentionListen !=null){
                    onClickAttentionListen.onClickAttention(view);
                }
            }
        });
    }

    @Override
    public void updataView(List<QAHomeBean> mData, int position) {
        super.updataView(mData, position);
        setViewStyle(mData.get(position), 0);
    }

    public void setOnClickItemListen(OnClickItemListen onClickItemListen) {
        this.onClickItemListen = onClickItemListen;
    }

    public interface OnClickItemListen{
        void onClickItem(View v,QAHomeBean bean);
    }

    public void setOnClickAttentionListen(OnClickAttentionListen onClickAttentionListen) {
        this.onClickAttentionListen = onClickAttentionListen;
    }

    public interface OnClickAttentionListen{
        void onClickAttention(View v);
    }
}
