/*
 * Fills a screen of TextViews with measurement values taken from a BeanBBcadata object that
 * arrives over the app-wide RxBus. onCreateView inflates the layout, binds the views, and
 * subscribes to a published view of the bus. Each PaaActivity.PaaEvent carrying a non-null
 * analyzer object replaces analyzerObject and repaints the text on the main thread through
 * initView. The subscription lives in mSubscriptions from onCreateView until onDestroyView, which
 * unsubscribes before the views are unbound.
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

/**
 * Overrides BaseFrg's initView and initData hooks; initView is driven by bus events rather than by
 * the lifecycle.
 */
public class PaaTab2Fragment extends BaseFrg {


    /**
     * These fields are package-private and assigned by the generated binder in this package. They
     * are valid only between onCreateView and onDestroyView.
     */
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
    @Bind(R.id.tv_whr)
    TextView tvWhr;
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


    /**
     * Stays null until the first qualifying event arrives. initView dereferences it without a
     * check, so it may only be called after this field has been set.
     */
    BeanBBcadata analyzerObject;
    /**
     * A new composite is created on each onCreateView. It holds both the subscriber and the bus
     * connection so that one unsubscribe call ends both.
     */
    private CompositeSubscription mSubscriptions;

    public PaaTab2Fragment() {
    }

    /**
     * Takes no arguments bundle; all displayed data comes from the bus.
     */
    public static PaaTab2Fragment newInstance() {
        PaaTab2Fragment fragment = new PaaTab2Fragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_paa_tab2, container, false);
        // Binding happens before subscribing, so any event handled later finds the fields already
        // set.
        ButterKnife.bind(this, rootView);
        RxBus rxBus = App.getRxBusSingleton();
        // A fresh CompositeSubscription is needed because an unsubscribed one from an earlier view
        // would immediately unsubscribe anything added to it.
        mSubscriptions = new CompositeSubscription();
        // publish holds back emissions until connect is called, so the subscriber below is
        // attached before any bus event can flow.
        ConnectableObservable<Object> tapEventEmitter = rxBus.asObservable().publish();

        // Events are moved to the main thread because the handler writes to views.
        mSubscriptions.add(tapEventEmitter.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the error. Under the Rx contract the stream ends here, so no
                        // later event repaints the tab.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Catching here keeps a failure inside initView from reaching onError and
                        // ending the stream. Examples are a NumberFormatException on bwr or a null
                        // view. The next event can still repaint.
                        try {
                            // Other event types on the bus are ignored. An event with a null
                            // analyzer object leaves the previous values on screen.
                            if (o instanceof PaaActivity.PaaEvent) {
                                if (((PaaActivity.PaaEvent) o).getAnalyzerObject() != null) {
                                    analyzerObject = ((PaaActivity.PaaEvent) o).getAnalyzerObject();
                                    initView();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        // Adding the connection to the composite means onDestroyView also disconnects from the
        // bus, not just the subscriber.
        mSubscriptions.add(tapEventEmitter.connect());

        initData();
        return rootView;
    }

    @Override
    public void initView() {
        // The font is reloaded and reapplied on every repaint.
        initTypeFace();
        // Appending "" always yields a String, so setText never picks the overload that treats an
        // int as a resource id.
        tvTotalBodyFat.setText(analyzerObject.getTrfat() + "");
        // bwr is a string that is parsed and rounded. For example, "61.6" becomes 61.6f, then 62,
        // then "62". A null, empty, or non-numeric value throws, and every field after this line
        // keeps its old text.
        tvBodyWater.setText(Math.round(Float.parseFloat(analyzerObject.getBwr())) + "");
        tvIcw.setText(analyzerObject.getIcw() + "");
        tvEdemaFactor.setText(analyzerObject.getEdema() + "");
        tvEcf.setText(analyzerObject.getEcw() + "");
        // Level values are passed as they are. A null here shows as empty text.
        tvBml.setText(analyzerObject.getWeightlevel());
        tvFfm.setText(analyzerObject.getPbflevel());
        tvWhr.setText(analyzerObject.getWhrlevel());
        // The value and its level are joined by one space. A null on either side prints as the
        // word null.
        tvPro.setText(analyzerObject.getProtein() + " " + analyzerObject.getProteinLevel());
        tvFat.setText(analyzerObject.getFat() + " " + analyzerObject.getFatlevel());
        tvSalt.setText(analyzerObject.getSaltslevel());
        tvBmr.setText(analyzerObject.getBmr() + "");
        // The twelve tvArm views take four water values, then four fat values, then four muscle
        // values, each in ra, rl, la, ll order.
        tvArm1.setText(analyzerObject.getRawater() + "");
        tvArm2.setText(analyzerObject.getRlwater() + "");
        tvArm3.setText(analyzerObject.getLawater() + "");
        tvArm4.setText(analyzerObject.getLlwater() + "");
        tvArm5.setText(analyzerObject.getRafat() + "");
        tvArm6.setText(analyzerObject.getRlfat() + "");
        tvArm7.setText(analyzerObject.getLafat() + "");
        tvArm8.setText(analyzerObject.getLlfat() + "");
        tvArm9.setText(analyzerObject.getRamuscle() + "");
        tvArm10.setText(analyzerObject.getRlmuscle() + "");
        tvArm11.setText(analyzerObject.getLamuscle() + "");
        tvArm12.setText(analyzerObject.getLlmuscle() + "");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing comes before ButterKnife.unbind, so no pending main-thread event can run
        // initView against fields that have just been set to null.
        mSubscriptions.unsubscribe();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void initTypeFace() {
        try{
            // A missing asset, or getActivity() returning null when detached, throws here. The
            // catch below lets initView go on to set the text in the default font.
            Typeface type = Typeface.createFromAsset(getActivity().getApplicationContext().getResources().getAssets(), "localfonts/AGENCYB.TTF");
            tvTotalBodyFat.setTypeface(type);
            tvBodyWater.setTypeface(type);
            tvIcw.setTypeface(type);
            tvEdemaFactor.setTypeface(type);
            tvEcf.setTypeface(type);
            tvBml.setTypeface(type);
            tvFfm.setTypeface(type);
            tvWhr.setTypeface(type);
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
        } catch (Exception  e){
            e.printStackTrace();
        }

    }



}
