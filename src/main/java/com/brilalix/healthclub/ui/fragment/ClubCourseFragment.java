/*
 * Shows one club's header (name, address, follow and fan counts) and two lists, personal courses
 * and group courses. The data is not loaded here: it arrives as BeanClubData objects over the
 * app-wide RxBus. onCreateView binds the views, reads the member id argument, builds both lists
 * over collections this class owns, and then subscribes to the bus on the main thread. setData
 * copies a club payload into the views and records clubid, which the header and "more" clicks
 * need. BeanEventBas events adjust the cached counts in place, and onDestroyView cancels the
 * subscription before the views are unbound.
 */
package com.brilalix.healthclub.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterClubGcourseFrg;
import com.brilalix.healthclub.adapter.AdapterClubPcourseFrg;
import com.brilalix.healthclub.common.beangson.BeanClubData;
import com.brilalix.healthclub.common.beangson.BeanEventBas;
import com.brilalix.healthclub.common.beangson.GcourseListBean;
import com.brilalix.healthclub.common.beangson.PcourseListBean;
import com.brilalix.healthclub.ui.activity.ClubGcourseListActivity;
import com.brilalix.healthclub.ui.activity.MyAttentionActivity;
import com.brilalix.healthclub.ui.activity.MyFansActivity;
import com.brilalix.healthclub.ui.activity.PcourseListActivity;
import com.brilalix.healthclub.ui.activity.WeekCourseActivity;
import com.brilalix.healthclub.utils.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

public class ClubCourseFragment extends BaseFrg {

    @Bind(R.id.ll_top)
    LinearLayout mLlTop;
    @Bind(R.id.tv_personal)
    TextView mTvPersonal;
    @Bind(R.id.rv_personal)
    RecyclerView mRvPersonal;
    @Bind(R.id.tv_group)
    TextView mTvGroup;
    @Bind(R.id.rv_group)
    RecyclerView mRvGroup;
    @Bind(R.id.tv_club_name)
    TextView tvClubName;
    @Bind(R.id.tv_club_address)
    TextView tvClubAddress;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.ll_more_pcourse)
    LinearLayout llMorePcourse;
    @Bind(R.id.ll_more_gcourse)
    LinearLayout llMoreGcourse;
    @Bind(R.id.tv_pcourse_empty)
    TextView tvPcourseEmpty;
    @Bind(R.id.tv_gcourse_empty)
    TextView tvGcourseEmpty;
    RxBus mRxBus;
    /**
     * Holds both the subscriber and the publish connection, so that a single unsubscribe ends the
     * whole bus listener.
     */
    private CompositeSubscription mSubscriptions;


    private AdapterClubPcourseFrg mPersonalAdapter;
    /**
     * The adapter keeps this same list object. setData clears and refills it rather than replacing
     * it, so the adapter always sees the current rows.
     */
    private List<PcourseListBean> mPcourseData;


    private AdapterClubGcourseFrg mGersonalAdapter;
    private List<GcourseListBean> mGcourseData;
    /**
     * Null until the first BeanClubData arrives. The follow and fan event handlers skip their
     * update while it is null.
     */
    private BeanClubData data;
    /**
     * Member id from the fragment argument, passed on to the fans and attention screens.
     */
    private String tarid;
    /**
     * Null until setData runs, so a header tap before any club data arrives does nothing.
     */
    private String clubid;

    /**
     * onCreateView reads the "memid" key set here. A fragment created without this factory has no
     * arguments, and getArguments() would return null there.
     */
    public static Fragment getInstance(String memid) {
        ClubCourseFragment fragment = new ClubCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("memid", memid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_course, container,
                false);
        // Must run before initView, which calls methods on the bound views.
        ButterKnife.bind(this, view);
        tarid = getArguments().getString("memid");
        initView();
        initData();
        mRxBus = App.getRxBusSingleton();
        mSubscriptions = new CompositeSubscription();
        // publish() emits nothing until connect() at the end of this method, so the subscriber is
        // attached before any event can pass.
        ConnectableObservable<Object> tapEventEmitter = App.rxBus.asObservable().publish();
        //订阅接收消息
        mSubscriptions.add(tapEventEmitter
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        //rxbus: 此方法中无效果
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        // Catching here prints the failure and returns normally, so one bad event
                        // does not reach onError and end the subscription.
                        try {
                            if (event instanceof BeanEventBas) {
                                BeanEventBas beanEventBas = (BeanEventBas) event;
                                // The markers are checked independently. An event carrying both
                                // add and cancel leaves the count unchanged; for example, 10 goes
                                // to 11 and then back to 10.
                                if (beanEventBas.getAddAttention() != null) {
                                    if (data != null) {
                                        // Label and cached value are both set to the old count
                                        // plus one, for example 10 becomes 11, keeping later
                                        // increments consistent.
                                        tvFollow.setText("关注：" + (data.getFollownum() + 1));
                                        data.setFollownum(data.getFollownum() + 1);
                                    }
                                }
                                if (beanEventBas.getCancleAttention() != null) {
                                    if (data != null) {
                                        tvFollow.setText("关注：" + (data.getFollownum() - 1));
                                        data.setFollownum(data.getFollownum() - 1);
                                    }
                                }
                                if (beanEventBas.getFollowerChange() != null) {
                                    if (data != null) {
                                        // Unlike the follow count, the fan count is overwritten
                                        // with the event's absolute value rather than stepped up
                                        // or down.
                                        tvFans.setText("粉丝：" + beanEventBas.getFollowernum());
                                        data.setFollowernum(beanEventBas.getFollowernum());
                                    }
                                }
                            } else if (event instanceof BeanClubData) {
                                // This local name hides the field; setData is what stores the
                                // payload into the field.
                                BeanClubData data = (BeanClubData) event;
                                setData(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        // Connecting starts the shared upstream. Adding its Subscription means onDestroyView
        // disconnects it as well.
        mSubscriptions.add(tapEventEmitter.connect());
        return view;
    }

    @Override
    public void initView() {
        // Nested scrolling is off and auto-measure is on, so the list sizes to its content and
        // scrolls with the outer NestedScrollView instead of on its own.
        mRvPersonal.setHasFixedSize(true);
        mRvPersonal.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManagerPersonal = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManagerPersonal.setSmoothScrollbarEnabled(true);
        layoutManagerPersonal.setAutoMeasureEnabled(true);
        mRvPersonal.setLayoutManager(layoutManagerPersonal);
        mRvPersonal.setItemAnimator(new DefaultItemAnimator());
        mPcourseData = new ArrayList<>();
        mPersonalAdapter = new AdapterClubPcourseFrg(getActivity(), mPcourseData);
        mRvPersonal.setAdapter(mPersonalAdapter);

        mRvGroup.setHasFixedSize(true);
        mRvGroup.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManagerGersonal = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManagerGersonal.setSmoothScrollbarEnabled(true);
        layoutManagerGersonal.setAutoMeasureEnabled(true);
        mRvGroup.setLayoutManager(layoutManagerGersonal);
        mRvGroup.setItemAnimator(new DefaultItemAnimator());
        mGcourseData = new ArrayList<>();
        mGersonalAdapter = new AdapterClubGcourseFrg(getActivity(), mGcourseData);
        mRvGroup.setAdapter(mGersonalAdapter);


        // Reads clubid at click time, so taps only open the weekly course screen after setData has
        // run.
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clubid != null) {
                    Intent intent = new Intent(getActivity(), WeekCourseActivity.class);
                    intent.putExtra("clubid", clubid);
                    startActivity(intent);
                }
            }
        });
        tvFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyFansActivity.class);
                intent.putExtra("fans", tarid);
                startActivity(intent);
            }
        });
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyAttentionActivity.class);
                intent.putExtra("attent", tarid);
                startActivity(intent);
            }
        });
    }

    /**
     * Expects d and both course lists to be non-null, because addAll throws on null, and expects
     * the views to still be bound.
     */
    public void setData(BeanClubData d) {
        data = d;
        clubid = data.getClubid();
        tvClubName.setText(data.getClub());
        tvClubAddress.setText(data.getLocal());
        tvFollow.setText("关注：" + data.getFollownum());
        tvFans.setText("粉丝：" + data.getFollowernum());


        // Refills the list the adapter already holds, so one notifyDataSetChanged is enough to
        // refresh it. The empty label depends on the list size after adding.
        mPcourseData.clear();
        mPcourseData.addAll(data.getPcourseList());
        if (mPcourseData.size() == 0) {
            tvPcourseEmpty.setVisibility(View.VISIBLE);
        } else {
            tvPcourseEmpty.setVisibility(View.GONE);
        }
        // Uses the separate total reported by the payload, not the list size. A total of 6 shows
        // the link, while 5 or fewer adds no link here.
        if (data.getPcoursecount() > 5) {
            llMorePcourse.setVisibility(View.VISIBLE);
            llMorePcourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PcourseListActivity.class);
                    // Reads the clubid field when clicked, so it uses the most recently delivered
                    // club.
                    intent.putExtra("clubid", clubid);
                    startActivity(intent);
                }
            });
        }
        // Called after the list refill, so the adapter redraws from the new contents.
        mPersonalAdapter.notifyDataSetChanged();

        mGcourseData.clear();
        mGcourseData.addAll(data.getGcourseList());
        if (mGcourseData.size() == 0) {
            tvGcourseEmpty.setVisibility(View.VISIBLE);
        } else {
            tvGcourseEmpty.setVisibility(View.GONE);
        }
        // Same rule as for personal courses: the link appears only when the group total exceeds 5.
        if (data.getGcoursecount() > 5) {
            llMoreGcourse.setVisibility(View.VISIBLE);
            llMoreGcourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ClubGcourseListActivity.class);
                    intent.putExtra("clubid", clubid);
                    startActivity(intent);
                }
            });
        }
        // Refreshes the group list once, after both the list and its empty label are updated.
        mGersonalAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {

    }

    /**
     * Unsubscribes first so that no bus event can touch the views after unbind has nulled them.
     */
    @Override
    public void onDestroyView() {
        mSubscriptions.unsubscribe();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
