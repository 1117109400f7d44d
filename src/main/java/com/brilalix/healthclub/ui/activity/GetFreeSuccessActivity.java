/*
 * Shows a success message passed in the intent extra msg and closes when either the back row or
 * the complete button is tapped.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalix.healthclub.R;

public class GetFreeSuccessActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_msg;
    private Button btn_compelete;
    private LinearLayout ll_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_free_success);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        btn_compelete = (Button) findViewById(R.id.btn_complete);
        btn_compelete.setOnClickListener(this);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        String msg = getIntent().getStringExtra("msg");
        // Without the extra the text is set to empty, which replaces any text from the layout.
        if(msg != null ) {
            tv_msg.setText(msg);
        } else {
            tv_msg.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this handler, so either one just finishes the activity.
        this.finish();
    }
}
