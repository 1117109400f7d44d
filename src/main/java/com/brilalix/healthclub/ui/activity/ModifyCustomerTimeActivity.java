/*
 * Edits the appointment time of one visit. init reads the visit id and an epoch-millisecond time
 * from the intent, shows that time to the minute in tvDate, and makes a tap on tvDate run setDate.
 * A picked date and time goes to the presenter as a seconds-precision string while the loading
 * fragment is shown. updateCustomerOrderdateSuccess trims the returned time to minutes, shows it
 * and hides the loading fragment. orderdate holds the shown minute-precision string that each step
 * reads or replaces.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.ModifyCustomerOrderdateImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.ui.weiget.dialog.DateTimePickDialog;
import com.brilalix.healthclub.utils.LogUtils;
import com.brilalix.volleykit.LoadingFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 修改会员顾客面约时间
 */

public class ModifyCustomerTimeActivity extends BaseActivity implements Covenanter.IModifyCustomerOrderdateV {
    /**
     * Intent extra key for the visit time, sent as epoch milliseconds in a decimal string.
     */
    public static final String PARA_FUN_TIME = "PARA_FUN_TIME";
    public static final String PARA_FUN_VISITID = "PARA_FUN_VISITID";
    @Bind(R.id.tv_date)
    TextView tvDate;
    /**
     * orderdate is "yyyy-MM-dd HH:mm" or empty; visitid is the id sent with every update.
     */
    private String orderdate,visitid;
    private ModifyCustomerOrderdateImpP modifyCustomerOrderdateImpP;
    /**
     * One instance serves both showLoading and dismissLoading.
     */
    public LoadingFragment loading = LoadingFragment.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The presenter must be connected to this view before setDate can send updates through it.
        modifyCustomerOrderdateImpP = new ModifyCustomerOrderdateImpP();
        modifyCustomerOrderdateImpP.creatConnect(this);
    }
    private void setDate(final TextView v) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final Calendar c = Calendar.getInstance();
        // An empty or malformed orderdate throws ParseException, which is caught, so c keeps the
        // current time.
        try {
            c.setTime(formatter.parse(orderdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        DateTimePickDialog dateTimePicKDialog = new DateTimePickDialog(
                mActivity, c);
        dateTimePicKDialog.setOnDateTimeSetListener(new DateTimePickDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(DatePicker dp, TimePicker tp, int year, int monthOfYear, int dayOfMonth,int hourOfDay, int minute) {
                // Calendar.MONTH is zero-based, like the picker's monthOfYear. Seconds keep
                // whatever c held: zero after a successful parse, otherwise the current seconds.
                c.set(Calendar.YEAR,year);
                c.set(Calendar.MONTH,monthOfYear);
                c.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                c.set(Calendar.HOUR_OF_DAY,hourOfDay);
                c.set(Calendar.MINUTE,minute);
                showLoading();
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // For example, 2017-07-14 10:40 picked after a successful parse gives "2017-07-14
                // 10:40:00".
                String timeStr = formatter.format(c.getTime());
                modifyCustomerOrderdateImpP.updateCustomerOrderdate(mActivity,visitid,timeStr,0);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_customer_time;
    }

    @Override
    public void updateCustomerOrderdateSuccess(String orderdate,int pos) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat formatterShort = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The server time is trimmed to minutes. If it cannot be parsed, orderdate keeps its old
        // value, but the text is still set and loading is still dismissed.
        try {
             this.orderdate = formatterShort.format(formatter.parse(orderdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvDate.setText(this.orderdate);
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the activity
        // state is saved.
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed()){
            loading.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        loading.show(mActivity.getSupportFragmentManager(), "Loading");
    }

    @Override
    public void init(ModifyCustomerOrderdateImpP modifyCustomerOrderdateImpP) {
        setToolBarTitle("修改");
        visitid = getIntent().getStringExtra(PARA_FUN_VISITID);
        String orderdateLong = getIntent().getStringExtra(PARA_FUN_TIME);

        LogUtils.e("orderdateLong "+orderdateLong+"  "+visitid);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // PARA_FUN_TIME holds epoch milliseconds as a decimal string, or is empty for a visit
        // without a time. Seconds are dropped, e.g. "2017-07-14 10:40".
        orderdate = TextUtils.isEmpty(orderdateLong) ? "" : formatter.format(new Date(Long.parseLong(orderdateLong)));
        tvDate.setText(orderdate);
        // Each tap builds a new picker from the current orderdate.
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate((TextView)v);
            }
        });
    }
}
