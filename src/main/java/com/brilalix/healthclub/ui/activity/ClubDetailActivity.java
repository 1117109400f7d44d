package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanClubCourse;
import com.brilalix.healthclub.common.beangson.BeanClubData;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.fragment.ClubCourseFragment;

/**
 * A club's page for the club account in the "tarid" extra. It hosts ClubCourseFragment, loads the
 * club (RU.getClubCourse, first page) and hands the BeanClubData to its own fragment (not over the
 * RxBus, where the fragment of another club's page further back would take it too).
 */
public class ClubDetailActivity extends BaseAty {

    private String tarid;
    /**
     * The request goes out once, after the fragment's view exists (onStart).
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_detail;
    }

    @Override
    public void initView() {
        setToolBarTitle("俱乐部");
        tarid = getIntent().getStringExtra("tarid");
        if (getSupportFragmentManager().findFragmentById(R.id.fl_club_course) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_club_course, ClubCourseFragment.getInstance(tarid))
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        // super.onStart creates the fragment's view.
        super.onStart();
        if (!loaded) {
            loaded = true;
            initData();
        }
    }

    @Override
    public void initData() {
        App.getRetrofitUtil().getClubCourse(this, "1", tarid, new BaseSubscriber<BeanClubCourse>(this) {
            @Override
            public void onNext(BeanClubCourse beanClubCourse) {
                BeanClubData data = beanClubCourse.getClubData();
                if (data == null) {
                    return;
                }
                setToolBarTitle(data.getClub());
                ((ClubCourseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_club_course)).setData(data);
            }
        });
    }
}
