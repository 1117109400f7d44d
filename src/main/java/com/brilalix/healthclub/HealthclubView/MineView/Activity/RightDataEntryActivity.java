/*
 * Screen for adding a named training item, with a chosen group and unit, for a coach. onCreate
 * binds the views, connects a RightDataEntryImpP presenter and reads the coach id, group id,
 * preselected group and full item list from the launching Intent. The group row opens a
 * SinglePicker over the first coach item list, and the unit row opens an OptionPicker over four
 * fixed units; each writes its choice back to fields and labels. Save checks group, name and unit,
 * shows the loading fragment and asks the presenter to add the item; addCoachItemSuccess posts an
 * RxBus refresh event and closes the screen.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.RightDataEntryImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanEventAddCoachItemRefresh;
import com.brilalix.healthclub.common.beangson.BeanMgettrainingitem;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.volleykit.LoadingFragment;

import java.util.List;

public class RightDataEntryActivity extends BaseActivity implements Covenanter.IRightDataEntryV {


    /**
     * Intent extra keys read in onCreate; PARA_PITEMSELECT and PARA_PITEMLIST are dereferenced
     * there at once, so a caller that omits them crashes the screen on start.
     */
    public static final String PARA_COACHID = "PARA_COACHID";
    public static final String PARA_PITEMID = "PARA_PITEMID";
    public static final String PARA_PITEMLIST = "PARA_PITEMLIST";
    public static final String PARA_PITEMSELECT = "PARA_PITEMSELECT";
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
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_group)
    TextView tvGroup;
    @Bind(R.id.ll_group)
    LinearLayout llGroup;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.ll_unit)
    LinearLayout llUnit;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.root_view)
    LinearLayout rootView;
    private RightDataEntryImpP rightDataEntryImpP;
    private String coachid;
    /**
     * pitemid, pitemname and pitem together describe the selected group; they start from the
     * Intent and are replaced together by the group picker.
     */
    private String pitemid;
    private String pitemname;
    private BeanMgettrainingitem.ListBean.ItemsBeanX pitem;
    /**
     * Options for the group picker, taken only from the first entry of the passed list.
     */
    private List<BeanMgettrainingitem.ListBean.ItemsBeanX> coachitemlistBean;
    private String itemname;
    private String unit;
    RxBus rxBus;
    /**
     * Shown by showLoading before a save request and hidden through dismissLoading.
     */
    public LoadingFragment loading = LoadingFragment.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are null until this call, so the tvGroup.setText below depends on it
        // coming first.
        ButterKnife.bind(this);
        rightDataEntryImpP = new RightDataEntryImpP();
        rightDataEntryImpP.creatConnect(this);
        setToolBarTitle("添加项目");
        coachid = getIntent().getStringExtra(PARA_COACHID);
        pitemid = getIntent().getStringExtra(PARA_PITEMID);
        pitem = (BeanMgettrainingitem.ListBean.ItemsBeanX) getIntent().getSerializableExtra(PARA_PITEMSELECT);
        pitemname = pitem.getPitemname();
        tvGroup.setText(pitemname);
        BeanMgettrainingitem beanMgettrainingitem = (BeanMgettrainingitem) getIntent().getSerializableExtra(PARA_PITEMLIST);
        // Only index 0 of getCoachitemlist is read; an empty list throws IndexOutOfBoundsException
        // here.
        coachitemlistBean = ((BeanMgettrainingitem.CoachitemlistBean) beanMgettrainingitem.getCoachitemlist().get(0)).getItems();
        rxBus = App.getRxBusSingleton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_right_data_entry;
    }

    @Override
    public void init(RightDataEntryImpP presenter) {

    }

    @OnClick({R.id.ll_group, R.id.ll_unit, R.id.tv_save})
    public void onClick(View view) {
        // All three bound ids reach this one handler, which branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.ll_group:
                onSinglePicker();
                break;
            case R.id.ll_unit:
                // The current unit label is passed in so the picker can open on it.
                openSexSelectFunc(this, tvUnit.getText().toString());
                break;
            case R.id.tv_save:
                // Name and unit are trimmed first, so a name of only spaces counts as empty.
                itemname = etName.getText().toString().trim();
                unit = tvUnit.getText().toString().trim();
                // Checks run in order group, name, unit; the first empty one shows its toast and
                // break leaves the switch without calling the presenter.
                if(TextUtils.isEmpty(pitemid)){
                    ToastUtil.showToastShort("请选择分组");
                    break;
                }
                if (TextUtils.isEmpty(itemname)) {
                    ToastUtil.showToastShort("请输入项目名称");
                    break;
                }
                if (TextUtils.isEmpty(unit)) {
                    ToastUtil.showToastShort("请输入单位");
                    break;
                }
                // The loading fragment goes up before the request; dismissLoading is its
                // counterpart.
                showLoading();
                rightDataEntryImpP.addCoachItem(this,coachid,pitemid,itemname,unit,"","");
                break;
        }
    }

    @Override
    public void addCoachItemSuccess() {
        BeanEventAddCoachItemRefresh beanEventBas = new BeanEventAddCoachItemRefresh(true);
        // The refresh event is sent only when something is subscribed, but finish runs in either
        // case.
        if (rxBus.hasObservers()) {
            rxBus.send(beanEventBas);
        }
        finish();
    }

    @Override
    public void dismissLoading() {
        // Dismisses if any one of the three flags holds; dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after the activity's state is saved.
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed()) {
            loading.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        loading.show(mActivity.getSupportFragmentManager(),"Loading");
    }
    //---------------------------------------------------------------选择分组
    public void onSinglePicker() {
        // The picker lists coachitemlistBean and starts on the current pitem.
        SinglePicker<BeanMgettrainingitem.ListBean.ItemsBeanX> picker = new SinglePicker<>(this,coachitemlistBean);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setCycleDisable(true);
        picker.setSelectedItem(pitem);
        picker.setTitleText("选择分组");
        picker.setTopLineColor(ContextCompat.getColor(this, R.color.lineGray));
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.textOrange));
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.textOrange));
        picker.setDividerColor(ContextCompat.getColor(this, R.color.textOrange));
        picker.setTextColor(ContextCompat.getColor(this, R.color.textBlack), ContextCompat.getColor(this, R.color.textGray));
        picker.setTextSize(15);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<BeanMgettrainingitem.ListBean.ItemsBeanX>() {
            @Override
            public void onItemPicked(int index, BeanMgettrainingitem.ListBean.ItemsBeanX item) {
                // All three group fields and the label are replaced from the picked item, keeping
                // pitemid in step with the text shown.
                pitem = item;
                pitemid = pitem.getPitemid();
                pitemname = pitem.getPitemname();
                tvGroup.setText(pitemname);
            }
        });
        picker.show();
    }

    //-----------------------------------------------------------------选择单位
    public void openSexSelectFunc(Activity activity, String val) {
        // Fixed list of four unit labels; the picked string is written as is to tvUnit, which save
        // later reads as the unit.
        String[] data = {"公斤", "秒", "分钟", "小时"};
        OptionPicker picker = new OptionPicker(activity, data);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setCycleDisable(true);
        picker.setSelectedItem("");
        picker.setTopLineColor(ContextCompat.getColor(activity, R.color.lineGray));
        picker.setCancelTextColor(ContextCompat.getColor(activity, R.color.textOrange));
        picker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.textOrange));
        picker.setDividerColor(ContextCompat.getColor(activity, R.color.textOrange));
        picker.setTextColor(ContextCompat.getColor(activity, R.color.textBlack), ContextCompat.getColor(activity, R.color.textGray));
        picker.setTextSize(15);
        // This later call sets the preselection to the label passed from onClick, replacing the
        // empty one set above.
        picker.setSelectedItem(val);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvUnit.setText(item);
            }
        });
        picker.show();
    }
}
