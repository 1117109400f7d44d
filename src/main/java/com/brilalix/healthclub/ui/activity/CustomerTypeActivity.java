/*
 * Lets the user pick one of three customer types and returns the choice. onCreate reads the
 * current type from the PARA_TYPE extra, maps it to an index and checks the matching radio button,
 * then a listener keeps nowType in step with later selections. Both the toolbar back arrow and the
 * system back key go through onBackPressed, which returns nowType under PARA_TYPE with RESULT_OK.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.R;

import me.shihao.library.XRadioGroup;

public class CustomerTypeActivity extends BaseActivity {
    public static final String PARA_TYPE = "PARA_TYPE";

    @Bind(R.id.rb_1)
    RadioButton rb1;
    @Bind(R.id.rb_2)
    RadioButton rb2;
    @Bind(R.id.rb_3)
    RadioButton rb3;
    @Bind(R.id.rg_role)
    XRadioGroup rgRole;

    private String nowType;

    /**
     * Order matches rb_1, rb_2 and rb_3 and the indexes used in onCreate.
     */
    private final String[] typeList = new String[]{
            "inner",
            "outer",
            "natural",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        nowType = getIntent().getStringExtra(PARA_TYPE);

        setToolBarTitle("类别");
        setToolBarBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        int index;
        // A type outside the three known strings gives index -1, so no button is checked and
        // nowType keeps the value passed in until the user selects one.
        switch (nowType) {
            case "inner":
                index = 0;
                break;
            case "outer":
                index = 1;
                break;
            case "natural":
                index = 2;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                rgRole.check(R.id.rb_1);
                break;
            case 1:
                rgRole.check(R.id.rb_2);
                break;
            case 2:
                rgRole.check(R.id.rb_3);
                break;
        }

        // Registered after the initial check, so only user selections reach it; "outer" from rb_2,
        // for example, sets nowType to typeList[1].
        rgRole.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        nowType = typeList[0];
                        break;
                    case R.id.rb_2:
                        nowType = typeList[1];
                        break;
                    case R.id.rb_3:
                        nowType = typeList[2];
                        break;
                }
            }
        });

    }

    /**
     * Sets the result before super finishes the activity, so every back exit returns the current
     * type.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(PARA_TYPE, nowType);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_type;
    }

}
