/*
 * Maps a GcourseListBean onto the shared club-course row, using group-course fields and an Intent
 * that carries the course id under "courseid".
 */
package com.brilalix.healthclub.adapter;

import android.content.Context;
import android.content.Intent;

import com.brilalix.healthclub.common.beangson.GcourseListBean;
import com.brilalix.healthclub.ui.activity.GcourseActivity;

import java.util.List;

/**
 * A club's group courses; a row opens the course (GcourseActivity).
 */
public class AdapterClubGcourseFrg extends AdapterClubCourse<GcourseListBean> {

    public AdapterClubGcourseFrg(Context context, List<GcourseListBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(MyViewHolder holder, GcourseListBean bean) {
        // A fresh Intent is built on each bind, so the click always carries the id of the row's
        // current bean.
        Intent intent = new Intent(mContext, GcourseActivity.class);
        intent.putExtra("courseid", bean.getGcourseid());
        show(holder, bean.getImgsfilename(), bean.getGcoursename(), bean.getClubname(), bean.getGcourseprice(),
                bean.getGcoursetimes(), bean.getGcoursedays(), intent);
    }
}
