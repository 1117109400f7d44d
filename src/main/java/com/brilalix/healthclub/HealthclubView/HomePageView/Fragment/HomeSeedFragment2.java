/*
 * Shows up to three upcoming bookings from a BeanMmyBespeak on the home screen, or an empty-state
 * text when there are none, and a tap opens the booking list. Data comes from setBeanMmyBespeak
 * before the view exists, or from a BeanMmyBespeak event on the shared RxBus that onCreate
 * subscribes to on the main thread. Each event stores the data and redraws through initView, and
 * onDestroy clears the bus subscriptions.
 */
package com.brilalix.healthclub.HealthclubView.HomePageView.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanMmyBespeak;
import com.brilalix.healthclub.ui.activity.MyBespeakActivity;
import com.brilalix.healthclub.utils.rx.RxBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

public class HomeSeedFragment2 extends Fragment {


    @Bind(R.id.ly_root)
    RelativeLayout lyRoot;
    @Bind(R.id.RL1_id)
    RelativeLayout RL1_id;
    @Bind(R.id.RL2_id)
    RelativeLayout RL2_id;
    @Bind(R.id.RL3_id)
    RelativeLayout RL3_id;
    @Bind(R.id.timeTV1_id)
    TextView timeTV1_id;
    @Bind(R.id.dataTV1_id)
    TextView dataTV1_id;
    @Bind(R.id.classTV1_id)
    TextView classTV1_id;
    @Bind(R.id.timeTV2_id)
    TextView timeTV2_id;
    @Bind(R.id.dataTV2_id)
    TextView dataTV2_id;
    @Bind(R.id.classTV2_id)
    TextView classTV2_id;
    @Bind(R.id.timeTV3_id)
    TextView timeTV3_id;
    @Bind(R.id.dataTV3_id)
    TextView dataTV3_id;
    @Bind(R.id.classTV3_id)
    TextView classTV3_id;
    public CompositeSubscription mSubscriptions;
    /**
     * Stays null until set or received; null makes initView show the empty-state text.
     */
    private BeanMmyBespeak beanMmyBespeak =null;
    @Bind(R.id.nobLL_id)
    LinearLayout nobLL_id;
    @Bind(R.id.noTV_id)
    TextView noTV_id;


    /**
     * Only stores the data; it is drawn on the next initView call.
     */
    public void  setBeanMmyBespeak(BeanMmyBespeak beanMmyBespeak)
    {
        this.beanMmyBespeak=beanMmyBespeak;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription starts here, so events can reach initView before onCreateView has bound
        // the views.
        renovate();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.item_card_home2, container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;

    }
    private void renovate() {
        final RxBus rxBus = App.getRxBusSingleton();
        mSubscriptions = new CompositeSubscription();
        // connect below starts delivery to the subscriber. Both subscriptions are kept in
        // mSubscriptions for onDestroy.
        ConnectableObservable<Object> tapEventEmitter = rxBus.asObservable().publish();
        mSubscriptions.add(tapEventEmitter
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("HomeSeedFragment2",String.valueOf(e.getMessage()),e);
                    }

                    @Override
                    public void onNext(Object event) {
                        if (event instanceof BeanMmyBespeak) {
                            BeanMmyBespeak beanMmyBespeak = (BeanMmyBespeak) event;
                            // The qualified this is needed because the local variable shadows the
                            // field.
                            HomeSeedFragment2.this.beanMmyBespeak=beanMmyBespeak;
                            initView();

                        }

                    }
                }));
        mSubscriptions.add(tapEventEmitter.connect());
    }
    private  void  initView(){
           // Rows are shown only for a non-null, non-empty booking list; null data, a null list or
           // an empty list hides the rows and shows noTV_id instead.
           if(beanMmyBespeak!=null&&beanMmyBespeak.getBespeaklist()!=null&&beanMmyBespeak.getBespeaklist().size()>0){

            nobLL_id.setVisibility(View.VISIBLE);
            noTV_id.setVisibility(View.GONE);
            // The three size checks are mutually exclusive. A list longer than three shows only
            // its first three entries.
            if(beanMmyBespeak.getBespeaklist().size()>=3)
            {

                // The begin-time string is split on a space into date and time, and the date is
                // split on "/" keeping parts 1 and 2. So "Y/MM/DD HH:mm" shows "HH:mm" and
                // "MM-DD". A string without a space or two slashes throws
                // ArrayIndexOutOfBoundsException.
                String [] strs= beanMmyBespeak.getBespeaklist().get(0).getBegintimestr().split(" ");
                timeTV1_id.setText(strs[1]);
                dataTV1_id.setText(strs[0].split("/")[1]+"-"+strs[0].split("/")[2]);
                classTV1_id.setText(beanMmyBespeak.getBespeaklist().get(0).getCoursename());
                String [] strs2= beanMmyBespeak.getBespeaklist().get(1).getBegintimestr().split(" ");
                timeTV2_id.setText(strs2[1]);
                dataTV2_id.setText(strs2[0].split("/")[1]+"-"+strs2[0].split("/")[2]);
                classTV2_id.setText(beanMmyBespeak.getBespeaklist().get(1).getCoursename());
                String [] strs3= beanMmyBespeak.getBespeaklist().get(2).getBegintimestr().split(" ");
                timeTV3_id.setText(strs3[1]);
                dataTV3_id.setText(strs3[0].split("/")[1]+"-"+strs3[0].split("/")[2]);
                classTV3_id.setText(beanMmyBespeak.getBespeaklist().get(2).getCoursename());
                // Visibility is set on every redraw so that rows from an earlier, longer list do
                // not stay visible.
                RL1_id.setVisibility(View.VISIBLE);
                RL2_id.setVisibility(View.VISIBLE);
                RL3_id.setVisibility(View.VISIBLE);
            }
            if(beanMmyBespeak.getBespeaklist().size()==2)
            {
                String [] strs= beanMmyBespeak.getBespeaklist().get(0).getBegintimestr().split(" ");
                timeTV1_id.setText(strs[1]);
                dataTV1_id.setText(strs[0].split("/")[1]+"-"+strs[0].split("/")[2]);
                classTV1_id.setText(beanMmyBespeak.getBespeaklist().get(0).getCoursename());
                String [] strs2= beanMmyBespeak.getBespeaklist().get(1).getBegintimestr().split(" ");
                timeTV2_id.setText(strs2[1]);
                dataTV2_id.setText(strs2[0].split("/")[1]+"-"+strs2[0].split("/")[2]);
                classTV2_id.setText(beanMmyBespeak.getBespeaklist().get(1).getCoursename());
                RL1_id.setVisibility(View.VISIBLE);
                RL2_id.setVisibility(View.VISIBLE);
                // Hides the third row, which may still hold text from an earlier three-item
                // render.
                RL3_id.setVisibility(View.GONE);
            }
            if(beanMmyBespeak.getBespeaklist().size()==1)
            {
                String [] strs= beanMmyBespeak.getBespeaklist().get(0).getBegintimestr().split(" ");
                timeTV1_id.setText(strs[1]);
                dataTV1_id.setText(strs[0].split("/")[1]+"-"+strs[0].split("/")[2]);
                classTV1_id.setText(beanMmyBespeak.getBespeaklist().get(0).getCoursename());
                RL1_id.setVisibility(View.VISIBLE);
                RL2_id.setVisibility(View.GONE);
                RL3_id.setVisibility(View.GONE);
            }

         }
        else {
               nobLL_id.setVisibility(View.GONE);
               noTV_id.setVisibility(View.VISIBLE);
           }
        // Tapping anywhere on the card opens MyBespeakActivity, whether or not there are bookings.
        lyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), MyBespeakActivity.class));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("HomeSeedFragment2","onDestroy");
        // Unsubscribes the bus subscriber and its connection so no event calls initView after
        // destruction.
        mSubscriptions.clear();
    }
}
