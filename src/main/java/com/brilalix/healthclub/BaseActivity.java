package com.brilalix.healthclub;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens. onCreate puts the screen's getLayoutId() layout under a common
 * toolbar (R.layout.activity_base: toolbar_com with tv_title_com, tv_right_com,
 * ll_more_com/iv_more_com, then the line v_line_com), so subclasses can bind views right after
 * super.onCreate. The toolbar starts with a back arrow that calls onBackPressed().
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected BaseActivity mActivity;
    protected Application myApplication;

    private Toolbar toolbar;
    private TextView tvTitle;
    private TextView tvRight;
    private LinearLayout llMore;
    private ImageView ivMore;
    private View vLine;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        myApplication = getApplication();
        setContentView(R.layout.activity_base);
        toolbar = (Toolbar) findViewById(R.id.toolbar_com);
        tvTitle = (TextView) findViewById(R.id.tv_title_com);
        tvRight = (TextView) findViewById(R.id.tv_right_com);
        llMore = (LinearLayout) findViewById(R.id.ll_more_com);
        ivMore = (ImageView) findViewById(R.id.iv_more_com);
        vLine = findViewById(R.id.v_line_com);
        FrameLayout content = (FrameLayout) findViewById(R.id.fl_content_com);
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        setBackNavigation(toolbar, 0, null);
    }

    public void setToolBarTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * @param iconRes  navigation icon; 0 keeps the default back arrow
     * @param listener click handler; null means onBackPressed()
     */
    public void setToolBarBack(int iconRes, View.OnClickListener listener) {
        setBackNavigation(toolbar, iconRes, listener);
    }

    /**
     * Shows a text button at the right end of the toolbar.
     */
    public void setToolBarTvRight(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(listener);
    }

    /**
     * Shows an icon button at the right end of the toolbar.
     *
     * @param iconRes icon; 0 keeps the default overflow icon
     */
    public void setToolBarMore(int iconRes, View.OnClickListener listener) {
        if (iconRes != 0) {
            ivMore.setImageResource(iconRes);
        }
        llMore.setVisibility(View.VISIBLE);
        llMore.setOnClickListener(listener);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getToolbarLine() {
        return vLine;
    }

    public TextView getToolbarTitle() {
        return tvTitle;
    }

    /**
     * For layouts that bring their own toolbar: an android.support.v7.widget.Toolbar with id
     * toolbar_common holding a TextView with id tv_title_common. The common toolbar and its line
     * are hidden, the given toolbar gets the back arrow and the title is set.
     */
    public void setCommonBackToolBar(Toolbar toolbarCommon, TextView tvTitleCommon, String title) {
        setCommonBackToolBarRun(toolbarCommon, tvTitleCommon);
        tvTitleCommon.setText(title);
    }

    /**
     * Like setCommonBackToolBar, but leaves tvTitleCommon as the screen has set it.
     */
    public void setCommonBackToolBarRun(Toolbar toolbarCommon, TextView tvTitleCommon) {
        toolbar.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        setBackNavigation(toolbarCommon, 0, null);
    }

    private void setBackNavigation(Toolbar bar, int iconRes, View.OnClickListener listener) {
        bar.setNavigationIcon(iconRes != 0 ? iconRes : R.drawable.abc_ic_ab_back_material);
        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            };
        }
        bar.setNavigationOnClickListener(listener);
    }
}
