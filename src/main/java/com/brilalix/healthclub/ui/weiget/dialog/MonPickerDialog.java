package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * DatePickerDialog for a month: the day column of the spinner picker is hidden and the title
 * shows the chosen year and month. Give it a spinner theme (e.g. AlertDialog.THEME_HOLO_LIGHT).
 */
public class MonPickerDialog extends DatePickerDialog {

    public MonPickerDialog(Context context, int theme, OnDateSetListener listener,
                           int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
        hideDay();
        setMonthTitle(year, monthOfYear);
    }

    private void hideDay() {
        // The spinner picker's day column has the platform id "day".
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        if (dayId != 0) {
            View day = getDatePicker().findViewById(dayId);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
    }

    private void setMonthTitle(int year, int monthOfYear) {
        setTitle(year + "年" + (monthOfYear + 1) + "月");
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        setMonthTitle(year, month);
    }
}
