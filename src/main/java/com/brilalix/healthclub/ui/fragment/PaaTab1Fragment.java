/*
 * Shows the values of one analyzer record (name, sex, age, weight, height and further
 * measurements) in text views, filled in when a matching event arrives on the app-wide RxBus.
 * onCreateView inflates the layout, binds the fields through ButterKnife, subscribes to the bus
 * and only then connects it. Each PaaActivity.PaaEvent carrying a non-null analyzer object
 * replaces analyzerObject and calls initView, which sets the font and writes each value. Nothing
 * is shown before such an event, since initData does nothing. onDestroyView ends the subscriptions
 * before the views are released.
 */
package com.brilalix.healthclub.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanBBcadata;
import com.brilalix.healthclub.ui.activity.PaaActivity;
import com.brilalix.healthclub.utils.rx.RxBus;

import java.util.Calendar;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

public class PaaTab1Fragment extends BaseFrg {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_test_time)
    TextView tvTestTime;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_muscle)
    TextView tvMuscle;
    @Bind(R.id.tv_pbf)
    TextView tvPbf;
    @Bind(R.id.tv_bone)
    TextView tvBone;
    @Bind(R.id.tv_total_moisture)
    TextView tvTotalMoisture;
    @Bind(R.id.tv_skeletal_muscle)
    TextView tvSkeletalMuscle;
    @Bind(R.id.tv_bml)
    TextView tvBml;
    @Bind(R.id.tv_whr)
    TextView tvWhr;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @Bind(R.id.tv_bodyage)
    TextView tvBodyage;
    @Bind(R.id.tv_uint)
    TextView tvUint;

    /**
     * Takes no arguments and stores nothing in a Bundle; the record to show reaches the fragment
     * only through the bus.
     */
    public static PaaTab1Fragment newInstance() {
        PaaTab1Fragment fragment = new PaaTab1Fragment();
        return fragment;
    }

    public PaaTab1Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Holds both the event subscription and the connection of the published stream, so one
     * unsubscribe call in onDestroyView ends both.
     */
    private CompositeSubscription mSubscriptions;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_paa_tab1
                , container, false);

        // This must run before the subscription is set up, since events lead to initView, which
        // writes to these fields.
        ButterKnife.bind(this,view);

        RxBus rxBus = App.getRxBusSingleton();
        mSubscriptions = new CompositeSubscription();
        // publish makes a stream that emits nothing until connect is called, so the subscriber
        // below is attached before any event can flow.
        ConnectableObservable<Object> tapEventEmitter = rxBus.asObservable().publish();

        // React to different Event types...
        mSubscriptions.add(tapEventEmitter
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    // observeOn delivers events on the main thread because initView touches views.
                    // Other event types, and PaaEvents whose analyzer object is null, are ignored
                    // and leave the previous values on screen.
                    @Override
                    public void onNext(Object event) {
                        // Catching here keeps an exception from one bad record inside onNext, so
                        // it is only printed and the subscriber goes on receiving later events.
                        try {
                            if(event instanceof PaaActivity.PaaEvent) {
                                if( ((PaaActivity.PaaEvent)event).getAnalyzerObject()!=null) {
                                    analyzerObject = ((PaaActivity.PaaEvent)event).getAnalyzerObject();
                                    initView();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

        // Connecting after subscribing starts delivery. The returned Subscription is kept so that
        // the underlying bus subscription is released as well.
        mSubscriptions.add(tapEventEmitter.connect());
        initData();
        return view;
    }
       /**
        * Set only by the bus handler. initView reads it without a null check, so it must be set
        * before initView runs.
        */
       BeanBBcadata analyzerObject ;

    @Override
    public void initView() {
        initTypeFace();

        tvName.setText(analyzerObject.getName());
        tvSex.setText(analyzerObject.getSex());
        // A blank birth year leaves tvAge unchanged. Otherwise the age is the current calendar
        // year minus the parsed birth year, so a birth year 30 years back shows 30, whatever the
        // birthday.
        if(!analyzerObject.getBirthyear().equals("")) {
            tvAge.setText(Calendar.getInstance().get(Calendar.YEAR)-Integer.parseInt(analyzerObject.getBirthyear())+"");
        }
        tvBodyage.setText(analyzerObject.getBodyage()+"");
        // Only the first ten characters of the test date string are shown, so the string needs at
        // least ten characters.
        tvTestTime.setText(analyzerObject.getTestdatestr().substring(0,10));
        tvWeight.setText(analyzerObject.getWeight()+"");
        tvMuscle.setText(analyzerObject.getMuscle()+"");
        tvPbf.setText(analyzerObject.getPbf()+"");
        tvBone.setText(analyzerObject.getBone()+"");
        tvTotalMoisture.setText(analyzerObject.getWater()+"");
        tvSkeletalMuscle.setText(analyzerObject.getSmm()+"");
        tvBml.setText(analyzerObject.getBmi()+"");
        tvWhr.setText(analyzerObject.getWhr()+"");
        // tvUint shows the height value followed by " CM", so a height of 170 reads "170 CM".
        tvUint.setText(analyzerObject.getHeight()+" CM");
    }

    /**
     * Empty, so no data is loaded here; onCreateView still calls it last.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before ButterKnife.unbind nulls the fields stops any event from reaching
        // initView once the views are gone.
        mSubscriptions.unsubscribe();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void initTypeFace(){
        try {
            // The font is read from the app's assets again on every initView call. If loading
            // fails, the exception is printed, the views keep their current typeface, and initView
            // still fills in the text.
            Typeface type = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(),
                    "localfonts/AGENCYB.TTF");

            tvName.setTypeface( type);
            tvSex.setTypeface( type);
            tvAge.setTypeface( type);
            tvTestTime.setTypeface( type);
            tvWeight.setTypeface( type);
            tvMuscle.setTypeface( type);
            tvPbf.setTypeface( type);
            tvBone.setTypeface( type);
            tvTotalMoisture.setTypeface( type);
            tvSkeletalMuscle.setTypeface( type);
            tvBml.setTypeface( type);
            tvWhr.setTypeface( type);
            tvUint.setTypeface( type);
            tvBodyage.setTypeface( type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
