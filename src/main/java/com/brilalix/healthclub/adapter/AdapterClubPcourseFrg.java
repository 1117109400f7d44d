/*
 * Maps a PcourseListBean onto the shared club-course row, using private-course fields and an
 * Intent that carries the course id under "pcourseid".
 */
package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.content.Intent;

import com.brilalix.healthclub.common.beangson.PcourseListBean;
import com.brilalix.healthclub.ui.activity.PCourseActivity;

import java.util.List;

/**
 * A club's private courses; a row opens the course (PCourseActivity).
 */
public class AdapterClubPcourseFrg extends AdapterClubCourse<PcourseListBean> {

    public AdapterClubPcourseFrg(Context context, List<PcourseListBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(MyViewHolder holder, PcourseListBean bean) {
        // A fresh Intent is built on each bind, so the click always carries the id of the row's
        // current bean.
        Intent intent = new Intent(mContext, PCourseActivity.class);
        intent.putExtra("pcourseid", bean.getPcourseid());
        show(holder, bean.getImgsfilename(), bean.getPcoursename(), bean.getClubname(), bean.getPcourseprice(),
                bean.getPcoursetimes(), bean.getPcoursedays(), intent);
    }
}
