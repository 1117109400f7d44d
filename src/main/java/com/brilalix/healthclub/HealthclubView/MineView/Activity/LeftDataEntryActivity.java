/*
 * Lets the user name a new group and pick an icon for it, then asks the presenter to add it using
 * the coach id and parent item id taken from the intent. The icon starts as a bundled asset image.
 * Icon events posted on the app-wide RxBus replace the chosen path and reload the preview through
 * Glide. Save checks the name, shows a loading dialog and calls addCoachItem; on success the
 * activity broadcasts a refresh event and finishes. All bus subscriptions live in one
 * CompositeSubscription, which onDestroy unsubscribes.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.LeftDataEntryImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanEventAddCoachItemRefresh;
import com.brilalix.healthclub.common.beangson.BeanEventIcon;
import com.brilalix.healthclub.ui.activity.ChooseIconActivity;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.volleykit.LoadingFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

public class LeftDataEntryActivity extends BaseActivity implements Covenanter.ILeftDataEntryV {
    /**
     * Extra keys under which callers pass the coach id and parent item id. A missing extra leaves
     * the field null, and that null is handed on to addCoachItem.
     */
    public static final String PARA_COACHID = "PARA_COACHID";
    public static final String PARA_PITEMID = "PARA_PITEMID";

    private LeftDataEntryImpP leftDataEntryImpP;
    private Uri uriForFile = null;
    public LoadingFragment loading = LoadingFragment.getInstance();
    private String itemname;
    private String coachid,pitemid;
    RxBus rxBus;
    private CompositeSubscription mSubscriptions;

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.iv_image)
    ImageView ivImage;

    @Bind(R.id.tv_title_com)
    TextView tvTitleCom;
    @Bind(R.id.iv_more_com)
    ImageView ivMoreCom;
    @Bind(R.id.tv_right_com)
    TextView tvRightCom;
    @Bind(R.id.ll_more_com)
    LinearLayout llMoreCom;
    @Bind(R.id.toolbar_com)
    Toolbar toolbarCom;
    @Bind(R.id.v_line_com)
    View vLineCom;
    @Bind(R.id.ll_img)
    LinearLayout llImg;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.root_view)
    LinearLayout rootView;

    private String mFileName;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_left_data_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        leftDataEntryImpP = new LeftDataEntryImpP();
        leftDataEntryImpP.creatConnect(this);

        setToolBarTitle("添加分组");
        coachid = getIntent().getStringExtra(PARA_COACHID);
        pitemid = getIntent().getStringExtra(PARA_PITEMID);
        rxBus = App.getRxBusSingleton();
        mSubscriptions = new CompositeSubscription();
        // publish turns the bus stream into a ConnectableObservable, so the subscriber below is
        // attached before connect starts the flow. The connection's subscription is also kept in
        // mSubscriptions, so one unsubscribe ends both.
        ConnectableObservable<Object> tapEventEmitter = rxBus.asObservable().publish();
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
                        // Catching here keeps a failing image load from reaching onError, which in
                        // RxJava would end this subscription and stop later icon events.
                        try {
                            if (event instanceof BeanEventIcon) {
                                mFileName = ((BeanEventIcon) event).getImgPath();
                                Glide.with(mActivity).load(mFileName)
                                        .placeholder(R.mipmap.ic_place_holder)
                                        .into(ivImage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        mSubscriptions.add(tapEventEmitter.connect());
        // The default icon is set after the subscription. From then on, mFileName is empty only if
        // an icon event supplies an empty or null path.
        mFileName = "file:///android_asset/sporticon/ic_1.png";
        Glide.with(mActivity).load(mFileName).placeholder(R.mipmap.ic_place_holder).into(ivImage);
    }

    @Override
    public void init(LeftDataEntryImpP leftDataEntryImpP) {

    }

    @OnClick({R.id.ll_img, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_img:
                Intent intent = new Intent(this, ChooseIconActivity.class);
                intent.putExtra("PARA_SELECT", mFileName);
                startActivity(intent);
                break;
            case R.id.tv_save:
                itemname = etName.getText().toString().trim();
                // A blank or whitespace-only name returns here, before the loading dialog is
                // shown, so no spinner is left open.
                if (TextUtils.isEmpty(itemname)) {
                    ToastUtil.showToastShort("请输入分组名称");
                    return;
                }
                showLoading();
                // TextUtils.isEmpty also treats null as empty, so a null path from an icon event
                // sends an empty image argument instead of null.
                if (TextUtils.isEmpty(mFileName)){
                    leftDataEntryImpP.addCoachItem(this,coachid,pitemid,itemname,"","","");
                }else {
                    leftDataEntryImpP.addCoachItem(this,coachid,pitemid,itemname,"",mFileName,"");
                }
                break;
        }
    }


    @Override
    public void addCoachItemSuccess() {
        BeanEventAddCoachItemRefresh beanEventBas = new BeanEventAddCoachItemRefresh(true);
        // The refresh event is sent only when the bus reports observers, but the activity finishes
        // either way.
        if (rxBus.hasObservers()) {
            rxBus.send(beanEventBas);
        }
        finish();
    }

    @Override
    public void dismissLoading() {
        // Dismisses if any of the three states holds. dismissAllowingStateLoss avoids the
        // IllegalStateException that a plain dismiss throws after the activity's state has been
        // saved.
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed())
            loading.dismissAllowingStateLoss();
    }

    public void showLoading() {
        loading.show(mActivity.getSupportFragmentManager(), "Loading");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the icon subscription and the bus connection, so no later event touches this
        // activity's views after teardown.
        mSubscriptions.unsubscribe();
    }
}
