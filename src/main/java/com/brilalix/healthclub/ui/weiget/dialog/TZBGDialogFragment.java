/*
 * Collects a birth date, height and sex in a dialog. On confirm it substitutes them, together with
 * a stored member id, into the placeholder tokens of a URL template and passes the result to the
 * DialogListenser. newInstance packs the template and the initial values into the arguments, and
 * onAttach unpacks them. onCreateDialog fills the form and wires the buttons, the date field and
 * the focus handling. onResume sizes the window and intercepts Back. Cancel, Back and failed
 * checks call doResume on the host, so the host activity must be a CaptureActivity.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.activity.CaptureActivity;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.Date;

public class TZBGDialogFragment extends DialogFragment {

    /**
     * Must be set before the user confirms, since the positive button calls onPosive on it without
     * a null check.
     */
    DialogListenser listenser;
    RadioGroup rg_sex;
    EditText tv_birth, tv_heigh;
    /**
     * gender holds "1" for man and "0" for woman. It is seeded from the arguments and then kept in
     * step with the radio group.
     */
    String url, birthday, gender;
    int height;

    public TZBGDialogFragment() {

    }

    public void setListenser(DialogListenser listenser) {
        this.listenser = listenser;
    }

    public static TZBGDialogFragment newInstance(String url, String birthday, int height, String gender) {
        TZBGDialogFragment f = new TZBGDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("birthday", birthday);
        args.putInt("height", height);
        args.putString("gender", gender);
        f.setArguments(args);
        return f;
    }

    /**
     * Precondition: the fragment must come from newInstance, because a missing arguments Bundle
     * makes these reads throw.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        url = args.getString("url");
        birthday = args.getString("birthday");
        height = args.getInt("height");
        gender = args.getString("gender");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_tzbg, null);

        tv_birth = (EditText) view.findViewById(R.id.tv_birth);
        tv_heigh = (EditText) view.findViewById(R.id.tv_heigh);
        rg_sex = (RadioGroup) view.findViewById(R.id.rg_sex);
        tv_birth.setText(birthday);
        // The int becomes text. A height of 0 shows as "0", which the confirm check treats as no
        // height entered.
        tv_heigh.setText(height + "");
        // gender must be non-null here. "0" selects woman, and any other value selects man.
        if (gender.equals("0")) {
            rg_sex.check(R.id.rb_women);
        } else {
            rg_sex.check(R.id.rb_man);
        }
        // The listener is attached after the initial check() calls, so pre-selecting a button does
        // not rewrite gender.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        gender = "1";
                        break;

                    case R.id.rb_women:
                        gender = "0";
                        break;
                }
            }
        });
        builder.setView(view);

        // AlertDialog closes after a button click, so a failed check shows a toast and hands
        // control back through doResume rather than keeping the form open.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (TextUtils.isEmpty(tv_birth.getText().toString())) {
                    ToastUtil.showToastShort("请选择出生日期");
                    ((CaptureActivity) getActivity()).doResume();
                } else if (TextUtils.isEmpty(tv_heigh.getText().toString()) || tv_heigh.getText().toString().equals("0")) {
                    ToastUtil.showToastShort("请输入身高");
                    ((CaptureActivity) getActivity()).doResume();
                } else {
                    // String.replace swaps every literal occurrence. For example, with memid "42",
                    // birth "1990-5-3", height "170" and gender "1", the template
                    // "id=$memid&y=$birthYear&h=$height&g=$gender" becomes
                    // "id=42&y=1990-5-3&h=170&g=1". The full date string goes into $birthYear.
                    url = url.replace("$memid", SPUtils.getString("memid"))
                            .replace("$birthYear", tv_birth.getText().toString())
                            .replace("$height", tv_heigh.getText().toString())
                            .replace("$gender", gender);
                    listenser.onPosive(url);
                    dismiss();
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                TZBGDialogFragment.this.dismiss();
                ((CaptureActivity) getActivity()).doResume();
            }
        });
        tv_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an empty field, the picker opens at year 1983, month index 1 and day 1.
                // DatePickerDialog months are zero-based, so index 1 is February.
                if (TextUtils.isEmpty(tv_birth.getText().toString())){
                    int mYear = 1983;
                    int mMonth = 1;
                    int mDay = 1;
                    setBirthday(mYear, mMonth, mDay);
                }else {
                    // The text must be three numbers joined by "-", or the split indexing or
                    // Integer.valueOf throws. For example, "1990-5-3" opens the picker at 1990,
                    // month index 4, day 3.
                    String str=tv_birth.getText().toString();
                    String[] birthday=str.split("-");
                    int mYear = Integer.valueOf(birthday[0]);
                    int mMonth = Integer.valueOf(birthday[1]);
                    int mDay = Integer.valueOf(birthday[2]);
                    setBirthday(mYear, mMonth-1, mDay);
                }


            }
        });
        tv_heigh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // When the height field gains focus, the soft keyboard is hidden.
                if (hasFocus) {

                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tv_heigh.getWindowToken(), 0);
                }
            }
        });

        return builder.create();
    }

    public void setBirthday(int mYear, int mMonth, int mDay) {
        // The picker reports a zero-based month, so 1 is added. With no zero padding, 3 May 1990
        // is written as "1990-5-3", the format the click handler parses back.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view1, year, month, dayOfMonth) -> {

            int mon = month + 1;
            tv_birth.setText(year + "-" + mon + "-" + dayOfMonth);

        }, mYear, mMonth, mDay);

        datePickerDialog.show();
        // The max date is applied after show and limits the choice to the current moment, so
        // future birth dates cannot be picked.
        if (Build.VERSION.SDK_INT >= 11) {
            DatePicker dp = datePickerDialog.getDatePicker();
            dp.setMaxDate(new Date().getTime());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is reapplied on every resume, at 80% of the display width. For example, 1080 px
        // gives (int) 864.0 = 864.
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(p);     //设置生效
        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                boolean onKey = false;
                // Only Back is consumed by returning true; every other key keeps its default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听按键
                    onKey = true;
                    dismiss();
                    ((CaptureActivity) getActivity()).doResume();
                }
                return onKey;
            }
        });
    }

    /**
     * Receives the URL after all placeholders have been substituted.
     */
    public interface DialogListenser {
        void onPosive(String url);
    }
}
