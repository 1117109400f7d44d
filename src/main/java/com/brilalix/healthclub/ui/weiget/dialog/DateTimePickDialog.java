/*
 * Builds and immediately shows an AlertDialog holding a DatePicker and a TimePicker, both started
 * at the given calendar's date, hour and minute, or at the current time when the calendar is null.
 * Because the dialog is shown inside the constructor, callers register the listener afterwards;
 * the button handlers read the listener field only when clicked. The positive button passes the
 * picked values out, and the negative button calls onCancle.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.brilalix.healthclub.R;

import java.util.Calendar;

/**
 * Date and time picker (to the minute) that shows itself as soon as it is built, starting at the
 * given calendar's time. The calendar itself is not changed; the listener gets the picked values.
 */
public class DateTimePickDialog {

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private OnDateTimeSetListener onDateTimeSetListener;

    public interface OnDateTimeSetListener {
        /**
         * monthOfYear is zero-based, as DatePicker.getMonth returns it, so July arrives as 6.
         */
        void onDateTimeSet(DatePicker dp, TimePicker tp, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute);

        /**
         * Called only from the negative button; no cancel listener is set on the dialog, so
         * closing it any other way calls neither method.
         */
        void onCancle();
    }

    public DateTimePickDialog(Activity activity, Calendar calendar) {
        View view = View.inflate(activity, R.layout.dialog_date_time_pick, null);
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        Calendar c = calendar != null ? calendar : Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches what DatePicker.init expects. The null
        // listener means date changes are read only when the positive button is pressed.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        // Hours run from 0 to 23, so the hour set from HOUR_OF_DAY and the one returned need no
        // AM/PM conversion.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Takes typed-in values that have not been committed yet.
                        datePicker.clearFocus();
                        timePicker.clearFocus();
                        if (onDateTimeSetListener != null) {
                            onDateTimeSetListener.onDateTimeSet(datePicker, timePicker, datePicker.getYear(), datePicker.getMonth(),
                                    datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDateTimeSetListener != null) {
                            onDateTimeSetListener.onCancle();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener onDateTimeSetListener) {
        this.onDateTimeSetListener = onDateTimeSetListener;
    }
}
