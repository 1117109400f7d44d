/*
 * Binds the expert list rows from NativeBaseBean items, using layout item_masterlist as view type
 * 0. Each row has a listen icon, tingIV_id, that toggles between two images and keeps its state in
 * the view tag as 0 or 1. Each row also has an area, RL1_id, that opens InterlocutionActivity from
 * the host ProblemActivity.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brilalix.healthclub.BaseAdapter;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MasterListImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.InterlocutionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemActivity;
import com.brilalix.healthclub.NativeBaseBean;
import com.brilalix.healthclub.R;

import java.util.List;

/**
 * MasterListAdapter
 * 达人列表adapter
 */

public class MasterListAdapter extends BaseAdapter<NativeBaseBean, BaseViewHolder> {

    private ProblemActivity problemActivity;

    public MasterListAdapter(List<NativeBaseBean> data, ProblemActivity problemActivity, MasterListImpP masterListImpP) {
        super(data);
        this.problemActivity = problemActivity;
        addItemType(0, R.layout.item_masterlist);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NativeBaseBean item) {
        super.convert(helper, item);
        // Reset on every bind, so a recycled view always starts in state 0 with the first image.
        // The toggle is not stored in the item, so rebinding loses it.
        helper.setTag(R.id.tingIV_id, 0);
        helper.setImageResource(R.id.tingIV_id, R.mipmap.ting_bg_img);
        helper.setOnClickListener(R.id.tingIV_id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state: tag 0 shows ting_bg_img2 and stores 1, and tag 1 shows
                // ting_bg_img and stores 0.
                setListeninView(helper);
            }
        });

        helper.setOnClickListener(R.id.RL1_id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemActivity.startActivity(new Intent(problemActivity, InterlocutionActivity.class));
            }
        });

    }

    private void setListeninView(BaseViewHolder helper) {
        ImageView imageView = helper.getView(R.id.tingIV_id);
        if (imageView != null) {
            // The tag is an Integer set in convert before any click can happen, so the unboxing
            // cast always finds a value.
            if ((int) imageView.getTag() == 0) {
                helper.setImageResource(R.id.tingIV_id, R.mipmap.ting_bg_img2);
                imageView.setTag(1);
            } else {
                helper.setImageResource(R.id.tingIV_id, R.mipmap.ting_bg_img);
                imageView.setTag(0);
            }
        }

    }

    @Override
    public void updataView(List<NativeBaseBean> data, int position) {
        super.updataView(data, position);
        NativeBaseBean nativeBaseBeans = data.get(position);
        setViewStyle(nativeBaseBeans, 0);
    }

}
