package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.common.beangson.BeanCorderList;

/**
 * 教学预约: the lessons members booked with this coach (list "coachlesson"; the rows show the
 * member). A lesson still to come can be cancelled by the coach (RU.doCancleCorder with the coach's
 * own id).
 */
public class MineTeachingAppointmentActivity extends MyBespeakActivity {

    @Override
    protected String getTitleText() {
        return "教学预约";
    }

    @Override
    protected String getListType() {
        return "coachlesson";
    }

    @Override
    protected void bindAction(TextView tvStatus, TextView tvAction, final BeanCorderList.CorderListBean item) {
        String status = item.getLessonstatus() == null ? "" : item.getLessonstatus();
        if ("0".equals(status)) {
            tvStatus.setText("待上课");
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setText("取消预约");
            tvAction.setOnClickListener(v -> cancel(memid, item.getCorderlessonid()));
        } else {
            tvStatus.setText("1".equals(status) ? "待确认" : "已上课");
            tvAction.setVisibility(View.GONE);
            tvAction.setOnClickListener(null);
        }
    }
}
