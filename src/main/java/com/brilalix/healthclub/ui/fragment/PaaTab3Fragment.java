/*
 * Shows one body-composition result on screen, taking it from the app-wide RxBus. onCreateView
 * inflates the layout, binds the view fields and subscribes to the bus on the main thread. When a
 * PaaActivity.PaaEvent arrives carrying a non-null analyzer object, the object is stored and
 * initView writes its values into the text views. initView also highlights one of the three ll_whr
 * rows. The subscription lives in mSubscriptions and is cancelled in onDestroyView, before the
 * view fields are unbound.
 */
package com.brilalix.healthclub.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.brilalix.healthclub.common.beangson.BeanBBcadata;
import com.brilalix.healthclub.ui.activity.PaaActivity;
import com.brilalix.healthclub.utils.rx.RxBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

/**
 * Overrides initView and initData from BaseFrg. In this file, initView runs only when bus data
 * arrives.
 */
public class PaaTab3Fragment extends BaseFrg {

    @Bind(R.id.tv_total_body_fat)
    TextView tvTotalBodyFat;
    @Bind(R.id.tv_body_water)
    TextView tvBodyWater;
    @Bind(R.id.tv_icw)
    TextView tvIcw;
    @Bind(R.id.tv_edema_factor)
    TextView tvEdemaFactor;
    @Bind(R.id.tv_ecf)
    TextView tvEcf;
    @Bind(R.id.tv_bml)
    TextView tvBml;
    @Bind(R.id.tv_ffm)
    TextView tvFfm;
    @Bind(R.id.tv_pro)
    TextView tvPro;
    @Bind(R.id.tv_fat)
    TextView tvFat;
    @Bind(R.id.tv_salt)
    TextView tvSalt;
    @Bind(R.id.tv_bmr)
    TextView tvBmr;
    @Bind(R.id.tv_arm1)
    TextView tvArm1;
    @Bind(R.id.tv_arm2)
    TextView tvArm2;
    @Bind(R.id.tv_arm3)
    TextView tvArm3;
    @Bind(R.id.tv_arm4)
    TextView tvArm4;
    @Bind(R.id.tv_arm5)
    TextView tvArm5;
    @Bind(R.id.tv_arm6)
    TextView tvArm6;
    @Bind(R.id.tv_arm7)
    TextView tvArm7;
    @Bind(R.id.tv_arm8)
    TextView tvArm8;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @Bind(R.id.tv_arm9)
    TextView tvArm9;
    @Bind(R.id.tv_arm10)
    TextView tvArm10;
    @Bind(R.id.tv_arm11)
    TextView tvArm11;
    @Bind(R.id.tv_arm12)
    TextView tvArm12;

    @Bind(R.id.tv_in_body_fat)
    TextView tvInBodyFat;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.ll_whr_1)
    LinearLayout llWhr1;
    @Bind(R.id.ll_whr_2)
    LinearLayout llWhr2;
    @Bind(R.id.ll_whr_3)
    LinearLayout llWhr3;
    @Bind(R.id.tv_shape)
    TextView tvShape;
    @Bind(R.id.tv_target_weight)
    TextView tvTargetWeight;
    @Bind(R.id.tv_weight_control)
    TextView tvWeightControl;
    @Bind(R.id.tv_fat_control)
    TextView tvFatControl;
    @Bind(R.id.tv_muscle_control)
    TextView tvMuscleControl;

    /**
     * Holds both the bus subscriber and the connection made by connect(), so a single unsubscribe
     * in onDestroyView stops delivery and disconnects.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Holds the latest analyzer data received. It is null until the first qualifying event, and
     * initView reads it without checking.
     */
    BeanBBcadata analyzerObject;

    /**
     * Builds the fragment with no arguments bundle. All of its data comes later through the bus.
     */
    public static PaaTab3Fragment newInstance() {
        PaaTab3Fragment fragment = new PaaTab3Fragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_paa_tab3, container, false);
        // Binding must come before the subscription below, because an event can call initView, and
        // initView writes to these fields.
        ButterKnife.bind(this, view);

        RxBus _rxBus= App.getRxBusSingleton();
        mSubscriptions = new CompositeSubscription();
        // publish() gives a ConnectableObservable, which emits nothing until connect() is called.
        // This lets the subscriber be attached first.
        ConnectableObservable<Object> tapEventEmitter = _rxBus.asObservable().publish();

        // observeOn moves onNext onto the main thread, which is needed because initView updates
        // views.
        mSubscriptions.add(tapEventEmitter.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        try {
                            // Other event types, and PaaEvents whose analyzer object is null, are
                            // ignored. In those cases the last shown values stay on screen.
                            if (event instanceof PaaActivity.PaaEvent&&((PaaActivity.PaaEvent) event).getAnalyzerObject()!=null) {
                                analyzerObject=((PaaActivity.PaaEvent) event).getAnalyzerObject();
                                // Any exception from initView is caught just below and printed.
                                // The views set before the failing line keep their new text, and
                                // the views after it keep their old text.
                                initView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        // connect() starts the flow from the bus to the subscriber. Adding its Subscription means
        // it is cut when mSubscriptions is unsubscribed.
        mSubscriptions.add(tapEventEmitter.connect());
        // initData is empty here, so no data is shown until an event arrives.
        initData();
        return view;
    }
    @Override
    public void initView() {
        // The typeface is applied again on every event, reloading the font asset each time.
        initTypeFace();
        // Appending "" turns each value into a String. A null value therefore shows as the text
        // "null" and does not throw.
        tvTotalBodyFat.setText(analyzerObject.getTrfat()+"");
        // getBwr is parsed as a float and rounded to a whole number, for example "57.6" becomes 58
        // and "57.4" becomes 57. A null or non-numeric value throws here, so tvIcw and every view
        // after it are not updated.
        tvBodyWater.setText(Math.round(Float.parseFloat(analyzerObject.getBwr()))+"");
        tvIcw.setText(analyzerObject.getIcw()+"");
        tvEdemaFactor.setText(analyzerObject.getEdema()+"");
        tvEcf.setText(analyzerObject.getEcw()+"");
        // These getters are passed without appending "", so their values go to setText unchanged.
        tvBml.setText(analyzerObject.getWeightlevel());
        tvFfm.setText(analyzerObject.getPbflevel());
        tvPro.setText(analyzerObject.getProtein()+" "+analyzerObject.getProteinLevel());
        tvFat.setText(analyzerObject.getFat()+" "+analyzerObject.getFatlevel());
        tvSalt.setText(analyzerObject.getSaltslevel());
        tvBmr.setText(analyzerObject.getBmr()+"");
        tvArm1.setText(analyzerObject.getRawater()+"");
        tvArm2.setText(analyzerObject.getRlwater()+"");
        tvArm3.setText(analyzerObject.getLawater()+"");
        tvArm4.setText(analyzerObject.getLlwater()+"");
        tvArm5.setText(analyzerObject.getRafat()+"");
        tvArm6.setText(analyzerObject.getRlfat()+"");
        tvArm7.setText(analyzerObject.getLafat()+"");
        tvArm8.setText(analyzerObject.getLlfat()+"");
        tvArm9.setText(analyzerObject.getRamuscle()+"");
        tvArm10.setText(analyzerObject.getRlmuscle()+"");
        tvArm11.setText(analyzerObject.getLamuscle()+"");
        tvArm12.setText(analyzerObject.getLlmuscle()+"");
        tvInBodyFat.setText(analyzerObject.getVfi()+"");
        tvLevel.setText(analyzerObject.getEdemalevel());
        tvShape.setText(analyzerObject.getBodytype());
        tvTargetWeight.setText(analyzerObject.getStandardweight()+"");
        tvWeightControl.setText(analyzerObject.getWeightcontrol()+"");
        tvFatControl.setText(analyzerObject.getFatcontrol()+"");
        tvMuscleControl.setText(analyzerObject.getMusclecontrol()+"");
        // All three rows are cleared first, so a whrlevel that matches none of the cases leaves no
        // row selected and no stale selection from an earlier event.
        llWhr1.setSelected(false);
        llWhr2.setSelected(false);
        llWhr3.setSelected(false);
        // A switch on a null String throws NullPointerException, which the catch in onNext
        // handles. Each case selects just one row.
        switch (analyzerObject.getWhrlevel()){
            case "梨型":
                llWhr1.setSelected(true);
                break;
            case "正常":
                llWhr2.setSelected(true);
                break;
            case "苹果型":
                llWhr3.setSelected(true);
                break;
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before ButterKnife.unbind stops any further event from calling initView on
        // fields that are about to become null.
        mSubscriptions.unsubscribe();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public void initTypeFace() {
        try {
            // getActivity() is null if the fragment is detached, and a missing font asset also
            // throws. The catch below handles both, and the text is still set afterwards in the
            // default font.
            Typeface type = Typeface.createFromAsset(getActivity().getApplicationContext().getResources().getAssets(), "localfonts/AGENCYB.TTF");
            tvTotalBodyFat.setTypeface(type);
            tvBodyWater.setTypeface(type);
            tvIcw.setTypeface(type);
            tvEdemaFactor.setTypeface(type);
            tvEcf.setTypeface(type);
            tvBml.setTypeface(type);
            tvFfm.setTypeface(type);
            tvLevel.setTypeface(type);
            tvInBodyFat.setTypeface(type);
            tvPro.setTypeface(type);
            tvFat.setTypeface(type);
            tvSalt.setTypeface(type);
            tvBmr.setTypeface(type);
            tvArm1.setTypeface(type);
            tvArm2.setTypeface(type);
            tvArm3.setTypeface(type);
            tvArm4.setTypeface(type);
            tvArm5.setTypeface(type);
            tvArm6.setTypeface(type);
            tvArm7.setTypeface(type);
            tvArm8.setTypeface(type);
            tvArm9.setTypeface(type);
            tvArm10.setTypeface(type);
            tvArm11.setTypeface(type);
            tvArm12.setTypeface(type);
            tvShape.setTypeface(type);
            tvTargetWeight.setTypeface(type);
            tvWeightControl.setTypeface(type);
            tvFatControl.setTypeface(type);
            tvMuscleControl.setTypeface(type);
        } catch (Exception e) {
            // A failure here is only printed. initView goes on to set the values whatever happens
            // with the font.
            e.printStackTrace();
        }
    }

}
