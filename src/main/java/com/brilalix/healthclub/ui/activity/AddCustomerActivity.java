/*
 * Screen for creating or editing one customer, chosen by the PARA_FUN_TYPE extra, built around a
 * RecyclerView whose rows after the first mirror the adapter's date list of orders and follow-ups,
 * so adapter row pos maps to list index pos - 1. In add mode, orders and follow-ups stay local
 * until the customer is created. They are then uploaded one at a time, with each success callback
 * starting the next. In edit mode every change goes to the presenter first, and the local list is
 * patched in the matching success callback. After a save the customer is written to the phone
 * contacts, and a picked or captured image is cropped and stored in mFileName.
 */
package com.brilalix.healthclub.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.AddCoustomerImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterAddCoustomer;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCustomerInfo;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.brilalix.healthclub.common.beangson.ContactEntity;
import com.brilalix.healthclub.common.beangson.CustomerOrderdateBean;
import com.brilalix.healthclub.common.beangson.VisitorviewBean;
import com.brilalix.healthclub.ui.weiget.dialog.AddDynamicDialog;
import com.brilalix.healthclub.utils.ContactUtils;
import com.brilalix.healthclub.utils.FileUtils;
import com.brilalix.healthclub.utils.RegularUtils;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.ToolTips;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.LoadingFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;
import brilalix.mxbutilscodelibrary.CameraUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddCustomerActivity extends BaseActivity implements Covenanter.IAddCoustomerV, EasyPermissions.PermissionCallbacks {

    /**
     * Values for PARA_FUN_TYPE; init loads remote data only for FUN_MODIFY, while initView and
     * onBackPressed treat any value other than FUN_ADD as edit mode.
     */
    public static final String FUN_ADD = "FUN_ADD";
    public static final String FUN_MODIFY = "FUN_MODIFY";
    public static final String PARA_FUN_TYPE = "PARA_FUN_TYPE";
    public static final String PARA_CUSTID = "PARA_CUSTID";
    /**
     * Result extra key; deleteCustomerSuccess sets it to RETURN_FUN_DELETE together with
     * RESULT_OK, so the caller can tell a deletion from a plain close.
     */
    public static final String RETURN_PARA_FUN = "RETURN_PARA_FUN";
    public static final String RETURN_FUN_DELETE = "RETURN_FUN_DELETE";
    /**
     * Request code for RemarkActivity; onActivityResult hands its PARA_REMARK extra to
     * mAdapter.setRemark.
     */
    public static final int REQUEST_CODET_REMARK = 12;
    /**
     * Captured in getCustomerInfoSuccess before any edits, and used by updateCustomerSuccess to
     * find the existing phone contact by the old number and name.
     */
    private String oldName, oldNumber;//用户之前的姓名和号码
    /**
     * Local path of the cropped avatar saved in onActivityResult; null until an image is chosen,
     * sent with add and update requests and to the contact, and set to "" after a successful
     * update.
     */
    private String mFileName;

    /**
     * Read once from the intent and compared with equals throughout, so the extra must be present.
     */
    private String funType;
    /**
     * Server id of the customer being edited; used for loading, deleting and adding orders or
     * follow-ups in edit mode.
     */
    private String changeCustid;
    private ToolTips toolTips;

    private AddCoustomerImpP addCoustomerImpP;
    /**
     * Single loading fragment; showLoading is called before each presenter request and the success
     * callbacks call dismissLoading.
     */
    public LoadingFragment loading = LoadingFragment.getInstance();

    AdapterAddCoustomer mAdapter;
    /**
     * Snapshot of the customer as loaded, compared field by field in onBackPressed to detect
     * unsaved edits; stays null in add mode and until getCustomerInfoSuccess runs.
     */
    private BeanCustomerInfo.BCustomerBean oldbCustomerBean;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so that recyclerView can be found in the content view.
        ButterKnife.bind(this);
        toolTips = new ToolTips();
        funType = getIntent().getStringExtra(PARA_FUN_TYPE);
        changeCustid = getIntent().getStringExtra(PARA_CUSTID);
        addCoustomerImpP = new AddCoustomerImpP();
        // The presenter is connected to this view here and released in onDestroy.
        addCoustomerImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_customer;
    }

    @Override
    public void init(AddCoustomerImpP addCoustomerImpP) {
        // The toolbar and adapter are set up before any data arrives; in edit mode
        // getCustomerInfoSuccess later fills the adapter from the server.
        initView();
        if (funType.equals(FUN_MODIFY)) {
            //修改取出用户信息传入adapter
            showLoading();
            addCoustomerImpP.getCustomerInfo(mActivity, changeCustid);
        }
    }

    /**
     * Wires the toolbar actions and all adapter callbacks. Each callback branches on funType: add
     * mode edits mAdapter's date list directly, while edit mode sends a presenter request and
     * leaves the list alone until the matching success callback runs.
     */
    private void initView() {
        if (funType.equals(FUN_ADD)) {
            setToolBarTitle("添加");
            setToolBarBack(0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Save creates a new customer here; the edit branch below calls saveInfo instead.
            setToolBarTvRight("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCust();
                }
            });
        } else {
            setToolBarTitle("编辑");
            setToolBarBack(0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            setToolBarTvRight("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveInfo();
                }
            });
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter owns both the editable customer bean and the date list that the rest of this
        // class reads and writes.
        mAdapter = new AdapterAddCoustomer(this, funType);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setCustomerListener(new AdapterAddCoustomer.OnCustomerListener() {
            @Override
            public void onChangeImage() {
                selectImage();
            }

            @Override
            public void onRemarkChange(String remark) {
                Intent intent = new Intent(mActivity, RemarkActivity.class);
                intent.putExtra("PARA_REMARK", remark);
                // The edited remark returns through onActivityResult under REQUEST_CODET_REMARK.
                startActivityForResult(intent, REQUEST_CODET_REMARK);
            }

            @Override
            public void onDelete() {
                // The left button confirms and the right one does nothing; the deletion goes only
                // to the server, and deleteCustomerSuccess closes the screen.
                toolTips.showToolTips(mActivity, "提示", "确定", "我再看看", "删除客户信息将清除所有信息,是否继续?", new ToolTips.ToolTipsLisListener() {
                    @Override
                    public void funcLeft() {
                        showLoading();
                        addCoustomerImpP.deleteCustomer(mActivity, SPUtils.getString("memid"), changeCustid);
                    }

                    @Override
                    public void funcRight() {

                    }
                });
            }
        });

        mAdapter.setOrderListener(new AdapterAddCoustomer.OnOrderListener() {
            @Override
            public void onAddOrderdate(Calendar c) {
                //新增客户时只在本地添加预约
                if (funType.equals(FUN_ADD)) {
                    // count is read before the bean is appended, so count - 1 is the adapter
                    // position announced for the new row.
                    int count = mAdapter.getItemCount();
                    CustomerOrderdateBean customerOrderdateBean = new CustomerOrderdateBean();
                    customerOrderdateBean.setVisitType(CustomerOrderdateBean.TYPE_ORDER);
                    customerOrderdateBean.setDate(c.getTime());
                    mAdapter.getDateList().add(customerOrderdateBean);
                    mAdapter.notifyItemRangeInserted(count - 1, 1);
                } else {
                    showLoading();
                    // A position of -1 marks a single edit-mode add, so doOrderSuccess appends the
                    // server's copy instead of continuing an upload chain.
                    String timeStr = TimesUtil.long2String(c.getTime().getTime());//毫秒级
                    addCoustomerImpP.doOrderCustomer(mActivity, changeCustid, SPUtils.getString("memid"), timeStr, "", -1);

                }
            }

            @Override
            public void onUpdateOrderdate(Calendar c, TextView v, int pos) {
                // Converts the adapter position to a date-list index because the list starts at
                // row 1; for example, row 3 is list index 2.
                int datelistIndex = pos - 1;
                if (funType.equals(FUN_ADD)) {
                    // Changes the existing Date object in place instead of replacing it in the
                    // bean.
                    mAdapter.getDateList().get(datelistIndex).getDate().setTime(c.getTime().getTime());
                    mAdapter.notifyItemChanged(pos);
                } else {
                    //修改预约 上传服务器后修改本地
                    showLoading();
                    String timeStr = TimesUtil.long2String(c.getTime().getTime());//毫秒级
                    // The list index travels with the request and comes back in
                    // updateCustomerOrderdateSuccess, which applies the new time and refreshes row
                    // index + 1.
                    addCoustomerImpP.updateCustomerOrderdate(mActivity, mAdapter.getDateList().get(datelistIndex).getVisitid(), timeStr, datelistIndex);

                }

            }

            @Override
            public void onDeleteOrderdate(final int pos) {

                toolTips.showToolTips(mActivity, "提示", "确定", "我再看看", "删除这条预约?", new ToolTips.ToolTipsLisListener() {
                    @Override
                    public void funcLeft() {
                        int datelistIndex = pos - 1;
                        if (funType.equals(FUN_ADD)) {
                            // Removing shifts every later row, so the whole list is refreshed.
                            mAdapter.getDateList().remove(datelistIndex);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showLoading();
                            // Nothing is removed locally yet; deleteVisitorSuccess removes this
                            // index after the server confirms.
                            addCoustomerImpP.deleteVisitor(mActivity, mAdapter.getDateList().get(datelistIndex).getVisitid(), SPUtils.getString("memid"), datelistIndex);
                        }
                    }

                    @Override
                    public void funcRight() {

                    }
                });


            }
        });

        mAdapter.setProcessListener(new AdapterAddCoustomer.OnProcessListener() {
            @Override
            public void OnAddProcess(String fromType, String type, Calendar orderTime, String content, Calendar processTime, String imagePath) {
                //新增客户时只在本地添加跟进
                if (funType.equals(FUN_ADD)) {
                    // Same pattern as a local order: the follow-up keeps its time, text and image
                    // path until addCoustomerSuccess uploads it.
                    int count = mAdapter.getItemCount();
                    CustomerOrderdateBean customerOrderdateBean = new CustomerOrderdateBean();
                    customerOrderdateBean.setProcessTime(processTime.getTime());
                    customerOrderdateBean.setProcessRemark(content);
                    customerOrderdateBean.setVisitType(CustomerOrderdateBean.TYPE_PROCESS);
                    customerOrderdateBean.setProcessImage(imagePath);
                    mAdapter.getDateList().add(customerOrderdateBean);
                    mAdapter.notifyItemRangeInserted(count - 1, 1);
                } else {
                    //编辑客户时直接上传跟进
                    showLoading();
                    // The empty time string and position -1 make addProcessSuccess treat this as a
                    // one-off add that appends the server's returned entry.
                    addCoustomerImpP.addProcessPhoto(mActivity, changeCustid, SPUtils.getString("memid"), content, imagePath, "", -1);
                }

            }

            @Override
            public void OnChangeProcess(String fromType, String type, Calendar orderTime, String content, Calendar processTime, String imagePath, int pos) {
                int datelistIndex = pos - 1;
                if (funType.equals(FUN_ADD)) {
                    // Updates the stored process Date in place and overwrites remark, type and
                    // image on the same bean.
                    mAdapter.getDateList().get(datelistIndex).getProcessTime().setTime(processTime.getTime().getTime());
                    mAdapter.getDateList().get(datelistIndex).setProcessRemark(content);
                    mAdapter.getDateList().get(datelistIndex).setVisitType(CustomerOrderdateBean.TYPE_PROCESS);
                    mAdapter.getDateList().get(datelistIndex).setProcessImage(imagePath);
                    mAdapter.notifyItemChanged(pos);
                } else {
                    //修改跟进上传服务器后修改本地
                    showLoading();
                    // updateProcessSuccess applies the returned content, image path and createtime
                    // at datelistIndex.
                    addCoustomerImpP.updateProcessPhoto(mActivity, mAdapter.getDateList().get(datelistIndex).getVisitid(), content, imagePath, datelistIndex);

                }

            }

            @Override
            public void OnDeleteProcess(final int pos) {


                toolTips.showToolTips(mActivity, "提示", "确定", "我再看看", "删除这条跟进?", new ToolTips.ToolTipsLisListener() {
                    @Override
                    public void funcLeft() {
                        int datelistIndex = pos - 1;
                        if (funType.equals(FUN_ADD)) {
                            mAdapter.getDateList().remove(datelistIndex);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showLoading();
                            addCoustomerImpP.deleteVisitor(mActivity, mAdapter.getDateList().get(datelistIndex).getVisitid(), SPUtils.getString("memid"), datelistIndex);
                        }
                    }

                    @Override
                    public void funcRight() {

                    }
                });

            }
        });


    }

    @Override
    public void getCustomerInfoSuccess(BeanCustomerInfo beanCustomerInfo) {


        // Kept unchanged as the baseline for the unsaved-changes check in onBackPressed.
        oldbCustomerBean = beanCustomerInfo.getBCustomer();


        BeanCustomerInfo.BCustomerBean bCustomerBean = beanCustomerInfo.getBCustomer();


        oldName = bCustomerBean.getCustname();
        oldNumber = bCustomerBean.getMobphone();

        //用户原始信息
        mAdapter.getCustomerBean().setImgpfilename(bCustomerBean.getImgpfilename());
        // The server fields are copied into the adapter's editable bean; that bean, not the
        // snapshot, is what validation and saving read.
        mAdapter.getCustomerBean().setImgsfilename(bCustomerBean.getImgsfilename());
        mAdapter.getCustomerBean().setName(bCustomerBean.getCustname());
        mAdapter.getCustomerBean().setSex(bCustomerBean.getGender());
        mAdapter.getCustomerBean().setPhone(bCustomerBean.getMobphone());
        mAdapter.getCustomerBean().setWx(bCustomerBean.getWechatid());
        mAdapter.getCustomerBean().setType(bCustomerBean.getCusttype());
        mAdapter.getCustomerBean().setRemark(bCustomerBean.getRemark());

        //预约跟进列表

        int size = bCustomerBean.getVisitorviews().size();
        // Clearing before rebuilding keeps a repeated load from duplicating rows. Entries are
        // mapped in server order: a typeflag equal to TYPE_PROCESS becomes a follow-up with
        // createtime, remark and image, and any other typeflag becomes an order with orderdate and
        // status.
        mAdapter.getDateList().clear();
        for (int i = 0; i < size; i++) {
            CustomerOrderdateBean customerOrderdateBean = new CustomerOrderdateBean();
            if (CustomerOrderdateBean.TYPE_PROCESS.equals(bCustomerBean.getVisitorviews().get(i).getTypeflag())) {
                //process
                customerOrderdateBean.setProcessTime(new Date(bCustomerBean.getVisitorviews().get(i).getCreatetime().getTime()));
                customerOrderdateBean.setProcessRemark(bCustomerBean.getVisitorviews().get(i).getRemark());
                customerOrderdateBean.setProcessImage(bCustomerBean.getVisitorviews().get(i).getImgpfilename());
            } else {
                //order
                customerOrderdateBean.setDate(new Date(bCustomerBean.getVisitorviews().get(i).getOrderdate().getTime()));
                customerOrderdateBean.setVisitorstatusname(bCustomerBean.getVisitorviews().get(i).getVisitorstatusname());
                customerOrderdateBean.setVisitorstatus(bCustomerBean.getVisitorviews().get(i).getVisitorstatus());
            }
            // visitid is kept for both kinds, so later update and delete requests can address the
            // server record.
            customerOrderdateBean.setVisitid(bCustomerBean.getVisitorviews().get(i).getVisitid());
            customerOrderdateBean.setVisitType(bCustomerBean.getVisitorviews().get(i).getTypeflag());

            mAdapter.getDateList().add(customerOrderdateBean);
        }

        // Both the customer row and the list changed, so everything is refreshed.
        mAdapter.notifyDataSetChanged();
        dismissLoading();
    }

    /**
     * 判断客户信息是否无效
     */
    private boolean isInvaildCust() {
        // Reports invalid when the name is empty, or when a WeChat id is entered and fails
        // RegularUtils.isWxNumber; an empty WeChat id passes. Only the first failing check shows a
        // toast.
        boolean invaild = false;
        if (TextUtils.isEmpty(mAdapter.getCustomerBean().getName())) {
            ToastUtil.showToastShort("请输入客户姓名");
            invaild = true;
        } else if (!TextUtils.isEmpty(mAdapter.getCustomerBean().getWx()) && !RegularUtils.isWxNumber(mAdapter.getCustomerBean().getWx())) {
            ToastUtil.showToastShort("请输入正确的微信号");
            invaild = true;
        }
        return invaild;
    }

    /**
     * 提交新客户
     */
    private void addCust() {

        // Sends the adapter's customer fields plus mFileName, which is null if no image was
        // chosen.
        if (!isInvaildCust()) {//合法性验证


            showLoading();
            addCoustomerImpP.addCoustomerPhoto(mActivity, SPUtils.getString("memid"), mAdapter.getCustomerBean().getName(), mAdapter.getCustomerBean().getType(),
                    mAdapter.getCustomerBean().getSex(), mAdapter.getCustomerBean().getRemark(), mAdapter.getCustomerBean().getPhone(), mAdapter.getCustomerBean().getWx(), mFileName);

        }

    }

    @Override
    public void addCoustomerSuccess(String custid) {


        mAdapter.notifyDataSetChanged();
        //保存后添加到联系人


        if (!TextUtils.isEmpty(mAdapter.getCustomerBean().getPhone())) {//手机号不为空要保存


            // A phone contact is created only when a phone number was entered.
            addCust2Contact(SPUtils.getString("memid"), mAdapter.getCustomerBean().getName(), mAdapter.getCustomerBean().getType(),
                    mAdapter.getCustomerBean().getSex(), mAdapter.getCustomerBean().getRemark(), mAdapter.getCustomerBean().getPhone(), mAdapter.getCustomerBean().getWx(), mFileName);
        }
        //同时添加跟进,预约
        if (mAdapter.getDateList().size() > 0) {
            // Starts the upload chain at index 0; the index passed as position makes the success
            // callback continue with index + 1. Example: with [order, follow-up],
            // doOrderCustomer(pos 0) leads doOrderSuccess to upload index 1 through
            // addProcessPhoto, and then addProcessSuccess finds that size 2 is not greater than 2,
            // so it toasts and finishes.
            int k = 0;
            if (CustomerOrderdateBean.TYPE_PROCESS.equals(mAdapter.getDateList().get(k).getVisitType())) {
                //跟进 调用添加跟进
                addCoustomerImpP.addProcessPhoto(mActivity, custid, SPUtils.getString("memid"), mAdapter.getDateList().get(k).getProcessRemark(),
                        mAdapter.getDateList().get(k).getProcessImage(), TimesUtil.long2String(mAdapter.getDateList().get(k).getProcessTime().getTime()), k);

            } else {
                //预约 调用添加预约
                String timeStr = TimesUtil.long2String(mAdapter.getDateList().get(k).getDate().getTime());//毫秒级
                addCoustomerImpP.doOrderCustomer(mActivity, custid, SPUtils.getString("memid"), timeStr, "", k);
            }
        } else {
            // With nothing queued, the new customer is complete, so loading is cleared and the
            // screen closes at once.
            dismissLoading();
            finish();
        }

    }


    /**
     * memid, type, sex, remark and wx are accepted but never used; only name, phone, group and
     * fileName reach the ContactEntity.
     */
    private void addCust2Contact(String memid, String name, String type, String sex, String remark, String phone, String wx, String fileName) {

        //取我的客户分组
        long groupid = ContactUtils.getCustGroupId(mActivity);


        // The group is the id from ContactUtils.getCustGroupId, stored as a decimal string.
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.setName(name);
        contactEntity.setNumber(phone);
        contactEntity.setGroup(groupid + "");
        // headimage stays unset when no image was chosen.
        if (fileName != null) {

            contactEntity.setHeadimage(fileName);
        }
        ContactUtils.addContact(mActivity, contactEntity);


    }

    /**
     * 保存修改信息
     */
    private void saveInfo() {


        // Uses the same validation as adding; the update also carries changeCustid, and
        // updateCustomerSuccess handles the contact sync and closes the screen.
        if (!isInvaildCust()) {
            showLoading();
            addCoustomerImpP.updateCustomerPhoto(mActivity, SPUtils.getString("memid"), mAdapter.getCustomerBean().getName(), mAdapter.getCustomerBean().getType(),
                    mAdapter.getCustomerBean().getSex(), mAdapter.getCustomerBean().getRemark(), mAdapter.getCustomerBean().getPhone(),
                    mAdapter.getCustomerBean().getWx(), changeCustid, mFileName);
        }
    }

    @Override
    public void updateCustomerSuccess() {


        //保存到手机通信录


        if (TextUtils.isEmpty(oldNumber)) {//用户之前没有手机号
            // With no old number there is nothing to look up, so a contact is added only if a
            // number is now set.
            if (!TextUtils.isEmpty(mAdapter.getCustomerBean().getPhone())) {//手机号不为空要保存
                addCust2Contact(SPUtils.getString("memid"), mAdapter.getCustomerBean().getName(), mAdapter.getCustomerBean().getType(),
                        mAdapter.getCustomerBean().getSex(), mAdapter.getCustomerBean().getRemark(), mAdapter.getCustomerBean().getPhone(), mAdapter.getCustomerBean().getWx(), mFileName);
            }
        } else {


            // Searches the contacts by the old number and name; -1 means none was found, and a new
            // contact is then inserted.
            int contactId = ContactUtils.queryNumber(mActivity, oldNumber,oldName);


            if (contactId != -1) {
                //更新,该条数据存在
                ContactEntity contactEntity = new ContactEntity();
                contactEntity.setName(mAdapter.getCustomerBean().getName());
                contactEntity.setNumber(mAdapter.getCustomerBean().getPhone());
                //更新头像
                if (mFileName != null) {

                    contactEntity.setHeadimage(mFileName);
                }

                // Only the name, the number and an optional image are written to the existing
                // contact; its group is not touched.
                ContactUtils.updateContact(mActivity, contactEntity, contactId);

            } else {
                //插入该条数据
                addCust2Contact(SPUtils.getString("memid"), mAdapter.getCustomerBean().getName(), mAdapter.getCustomerBean().getType(),
                        mAdapter.getCustomerBean().getSex(), mAdapter.getCustomerBean().getRemark(), mAdapter.getCustomerBean().getPhone(),
                        mAdapter.getCustomerBean().getWx(), mFileName);
            }


        }


        // Cleared after the update succeeds.
        mFileName = "";

        dismissLoading();
        ToastUtil.showToastShort("修改成功");
        finish();
    }

    @Override
    public void deleteCustomerSuccess() {

        dismissLoading();
        ToastUtil.showToastShort("删除成功");
        Intent intent = new Intent();
        intent.putExtra(RETURN_PARA_FUN, RETURN_FUN_DELETE);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void doOrderSuccess(String custid, int pos, String orderdate, BeanUploadfollowUpInfo baseBean) {
        // pos < 0 marks a single order added in edit mode, and the server's returned visitor view
        // is appended. An exception while reading the nested response is printed and no row is
        // added, but loading is still dismissed.
        if (pos < 0) {
            //预约
            int count = mAdapter.getItemCount();

            try {
                CustomerOrderdateBean customerOrderdateBean = new CustomerOrderdateBean();
                customerOrderdateBean.setDate(new Date(baseBean.getBCustomer().getVisitorview().getOrderdate().getTime()));
                customerOrderdateBean.setVisitid(baseBean.getBCustomer().getVisitorview().getVisitid());
                customerOrderdateBean.setVisitType(baseBean.getBCustomer().getVisitorview().getTypeflag());
                customerOrderdateBean.setVisitorstatus(baseBean.getBCustomer().getVisitorview().getVisitorstatus());
                customerOrderdateBean.setVisitorstatusname(baseBean.getBCustomer().getVisitorview().getVisitorstatusname());
                mAdapter.getDateList().add(customerOrderdateBean);

                // count was read before the append, and row count - 2 is the position announced as
                // inserted.
                mAdapter.notifyItemRangeInserted(count - 2, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dismissLoading();
        } else {
            //获取下一条数据 是否继续上传

            int i = pos + 1;//下将要上传的位置
            // Chain step shared with addProcessSuccess, so orders and follow-ups can alternate.
            // For example, after pos 0 with 3 queued items, index 1 is uploaded next; once i
            // reaches the list size, everything has been sent and the screen closes.
            if (mAdapter.getDateList().size() > i) {
                //还有数据  上传第i条

                if (CustomerOrderdateBean.TYPE_PROCESS.equals(mAdapter.getDateList().get(i).getVisitType())) {
                    //跟进 调用添加跟进
                    addCoustomerImpP.addProcessPhoto(mActivity, custid, SPUtils.getString("memid"), mAdapter.getDateList().get(i).getProcessRemark(),
                            mAdapter.getDateList().get(i).getProcessImage(), TimesUtil.long2String(mAdapter.getDateList().get(i).getProcessTime().getTime()), i);

                } else {
                    //预约 调用添加预约
                    String timeStr = TimesUtil.long2String(mAdapter.getDateList().get(i).getDate().getTime());//毫秒级
                    addCoustomerImpP.doOrderCustomer(mActivity, custid, SPUtils.getString("memid"), timeStr, "", i);
                }


            } else {
                //没有后续的预约跟进
                dismissLoading();
                ToastUtil.showToastShort("保存成功");
                finish();
            }
        }

    }

    @Override
    public void updateCustomerOrderdateSuccess(String orderdate, int pos) {
        // pos is a date-list index, so the adapter row is pos + 1; the time is parsed back from
        // the same string format that was sent.
        mAdapter.getDateList().get(pos).getDate().setTime(TimesUtil.string2Long(orderdate));
        mAdapter.notifyItemChanged(pos + 1);
        dismissLoading();
    }

    @Override
    public void deleteVisitorSuccess(int pos) {
        //刪除訪客後 更新列表
        mAdapter.getDateList().remove(pos);
        // pos is the list index passed with deleteVisitor; the whole list is refreshed because
        // later rows shift.
        mAdapter.notifyDataSetChanged();
        dismissLoading();

    }

    @Override
    public void addProcessSuccess(BeanUploadfollowUpInfo baseBean, int pos, String custid) {
        // Mirrors doOrderSuccess: a negative pos appends the single follow-up returned by the
        // server, and any other pos continues the add-mode upload chain.
        if (pos < 0) {
            //跟进
            int count = mAdapter.getItemCount();

            try {
                CustomerOrderdateBean customerOrderdateBean = new CustomerOrderdateBean();

                customerOrderdateBean.setProcessTime(new Date(baseBean.getBCustomer().getVisitorview().getCreatetime().getTime()));
                customerOrderdateBean.setProcessRemark(baseBean.getBCustomer().getVisitorview().getRemark());
                customerOrderdateBean.setVisitType(baseBean.getBCustomer().getVisitorview().getTypeflag());
                customerOrderdateBean.setProcessImage(baseBean.getBCustomer().getVisitorview().getImgpfilename());
                customerOrderdateBean.setVisitid(baseBean.getBCustomer().getVisitorview().getVisitid());
                mAdapter.getDateList().add(customerOrderdateBean);

                mAdapter.notifyItemRangeInserted(count - 2, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dismissLoading();
        } else {
            //获取下一条数据 是否继续上传

            int i = pos + 1;//下将要上传的位置
            // After pos k, index k + 1 is uploaded if it exists; otherwise the new customer and
            // all its entries are saved and the screen closes.
            if (mAdapter.getDateList().size() > i) {
                //还有数据  上传第i条

                if (CustomerOrderdateBean.TYPE_PROCESS.equals(mAdapter.getDateList().get(i).getVisitType())) {
                    //跟进 调用添加跟进
                    addCoustomerImpP.addProcessPhoto(mActivity, custid, SPUtils.getString("memid"), mAdapter.getDateList().get(i).getProcessRemark(),
                            mAdapter.getDateList().get(i).getProcessImage(), TimesUtil.long2String(mAdapter.getDateList().get(i).getProcessTime().getTime()), i);


                } else {
                    //预约 调用添加预约
                    addCoustomerImpP.doOrderCustomer(mActivity, custid, SPUtils.getString("memid"), TimesUtil.long2String(mAdapter.getDateList().get(i).getDate().getTime()), "", i);
                }


            } else {
                //没有后续的预约跟进
                dismissLoading();
                ToastUtil.showToastShort("保存成功");
                finish();
            }
        }

    }

    @Override
    public void updateProcessSuccess(String content, String imgpath, long createtime, int pos) {
        //修改成功 更新列表
        mAdapter.getDateList().get(pos).getProcessTime().setTime(createtime);
        mAdapter.getDateList().get(pos).setProcessRemark(content);
        mAdapter.getDateList().get(pos).setProcessImage(imgpath);
        // As with orders, pos is a list index and the adapter row is pos + 1.
        mAdapter.notifyItemChanged(pos + 1);
        dismissLoading();
    }

    @Override
    public void dupCustomerInfo(final String issave) {
        // Loading is dismissed before the question is shown.
        dismissLoading();


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("客户信息已存在，是否继续保存？");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        showLoading();
                        // Confirming resends the same fields and mFileName through
                        // addCoustomerPhotoIsSave, passing back the issave value this callback
                        // received.
                        addCoustomerImpP.addCoustomerPhotoIsSave(mActivity, SPUtils.getString("memid"), mAdapter.getCustomerBean().getName(), mAdapter.getCustomerBean().getType(),
                                mAdapter.getCustomerBean().getSex(), mAdapter.getCustomerBean().getRemark(), mAdapter.getCustomerBean().getPhone(), mAdapter.getCustomerBean().getWx(), mFileName, issave);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(
                "不是",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Declining only closes the dialog and leaves the form as it is.
                        dialog.dismiss();
                    }
                });

        builder.show();


    }


    @Override
    public void onBackPressed() {

        // In add mode nothing reaches the server before Save, so leaving always asks for
        // confirmation.
        if (funType.equals(FUN_ADD)) {

            toolTips.showToolTips(mActivity, "提示", "确定", "我再看看", "您尚未保存,返回后将丢失未保存的内容,是否继续?", new ToolTips.ToolTipsLisListener() {
                @Override
                public void funcLeft() {
                    finish();
                }

                @Override
                public void funcRight() {

                }
            });
        } else {//修改信息,退出时检查是否有未保存的修改

            //判断用户的属性值 注意到图片 备注 是不是有修改

            if (oldbCustomerBean == null || (TextUtils.equals(oldbCustomerBean.getCustname(), mAdapter.getCustomerBean().getName()) && TextUtils.equals(oldbCustomerBean.getGender(), mAdapter.getCustomerBean().getSex())
                    && TextUtils.equals(oldbCustomerBean.getMobphone(), mAdapter.getCustomerBean().getPhone()) && TextUtils.equals(oldbCustomerBean.getWechatid(), mAdapter.getCustomerBean().getWx())
                    && TextUtils.equals(oldbCustomerBean.getCusttype(), mAdapter.getCustomerBean().getType()) && TextUtils.equals(oldbCustomerBean.getRemark(), mAdapter.getCustomerBean().getRemark())
                    && TextUtils.isEmpty(mFileName))
                    ) {
                //完全没有修改
                super.onBackPressed();
            } else {
                // Reached in edit mode when name, gender, phone, WeChat id, type or remark differs
                // from the snapshot (TextUtils.equals treats two nulls as equal) or a new image
                // set mFileName. If the snapshot is still null, the screen is left without asking.
                // Save runs saveInfo, which finishes on success; cancel discards the edits.
                toolTips.showToolTips(mActivity, "提示", "保存", "取消", "是否保存本次修改内容?", new ToolTips.ToolTipsLisListener() {
                    @Override
                    public void funcLeft() {
                        //保存修改
                        saveInfo();
                    }

                    @Override
                    public void funcRight() {
                        finish();
                    }
                });
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each handled request code still falls through to super.onActivityResult at the end.
        switch (requestCode) {
            case REQUEST_CODET_REMARK:
                //修改备注
                if (data != null) {
                    // data is null when RemarkActivity returns without a result intent, and the
                    // remark is then left unchanged.
                    mAdapter.setRemark(data.getStringExtra("PARA_REMARK"));
                }
                break;
            case IMAGE_REQUEST_CODE:
                if (resultCode != RESULT_CANCELED) {
                    // The gallery URI goes straight to cropping; a cancelled pick is ignored.
                    startPhotoZoom(data.getData());
                }

                break;
            case CAMERA_REQUEST_CODE:

                if (resultCode != RESULT_CANCELED) {

                    // The result intent is not read; the same temp.png URI that getCamera passed
                    // as EXTRA_OUTPUT is rebuilt, so the crop opens the captured file.
                    File file = new File(Constant.CACHE_DIR);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File picture = new File(Constant.CACHE_DIR + "temp.png");
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", picture);
                    } else {
                        uri = Uri.fromFile(picture);
                    }


                    startPhotoZoom(uri);
                }


                break;
            case RESULT_REQUEST_CODE:

                if (resultCode != RESULT_CANCELED && data != null) {
                    try {
                        // The cropped image is read from uritempFile, set in startPhotoZoom,
                        // rather than from data.
                        InputStream inputStream = this.getContentResolver().openInputStream(uritempFile);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        //保存裁剪后的头像
                        mFileName = FileUtils.saveBmpWithRandomName(bitmap);
                        mAdapter.getCustomerBean().setImgsfilename(mFileName);
                        mAdapter.getCustomerBean().setImgpfilename(mFileName);
                        mAdapter.notifyDataSetChanged();


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


                break;
            default:
                //其他请求交给动态弹窗处理
                AddDynamicDialog addDynamicDialog = mAdapter.getAddDynamicDialog();
                // Any other request code belongs to the adapter's dynamic dialog, which receives
                // the raw result.
                addDynamicDialog.activityResult(requestCode, resultCode, data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 图片裁剪
     */
    private static final int IMAGE_REQUEST_CODE = 160;
    /**
     * Request codes for the gallery, the camera and the crop result; they differ from
     * REQUEST_CODET_REMARK and MY_CAMMER, so the switch in onActivityResult can tell them apart.
     */
    private static final int CAMERA_REQUEST_CODE = 161;
    private static final int RESULT_REQUEST_CODE = 162;

    /**
     * Crop output location, set in startPhotoZoom and read back under RESULT_REQUEST_CODE.
     */
    private Uri uritempFile;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addCoustomerImpP.release();
    }

    @Override
    public void dismissLoading() {
        // Dismisses only when the fragment reports being visible, cancelable or resumed;
        // dismissAllowingStateLoss lets this run even after the activity state was saved, for
        // example from a late network callback.
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed())
            loading.dismissAllowingStateLoss();
    }

    public void showLoading() {
        // The same fragment instance is shown each time under the tag "Loading".
        loading.show(mActivity.getSupportFragmentManager(), "Loading");
    }

    /**
     * 选择图片的弹窗界面
     */
    private void selectImage() {
        // Item 0 opens the gallery picker and item 1 the camera; both results come back through
        // onActivityResult.
        new MaterialDialog.Builder(this)
                .title("上传图片")
                .items(new String[]{"相册", "拍照"})
                .itemsCallback((dialog, itemView, position, text) -> {
                    switch (position) {
                        case 0:
                            Intent intentFromGallery = CameraUtils.getImagePickerIntent();
                            startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
                            dialog.dismiss();
                            break;
                        case 1:
                            //拍照
                            getCamera();
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }

    private static final int MY_CAMMER = 122;

    /**
     * If permission is already held, the camera opens at once; otherwise EasyPermissions asks, and
     * this annotation makes it call getCamera again with MY_CAMMER after a grant, so
     * onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(MY_CAMMER)
    private void getCamera() {
        if (EasyPermissions.hasPermissions(myApplication, Manifest.permission.CAMERA)) {
            // Already have permission, do the thing
            Intent intentFromCapture = CameraUtils.getOpenCameraIntent();
            // The cache directory is created if missing so the camera can write temp.png into it.
            File file = new File(Constant.CACHE_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            File picture = new File(Constant.CACHE_DIR + "temp.png");
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", picture);
                // The read grant lets the camera app open the content URI.
                intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(picture);
            }
            // With EXTRA_OUTPUT the camera writes the full image to temp.png, which the
            // CAMERA_REQUEST_CODE branch then crops.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
        } else {

            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要相机权限", MY_CAMMER, Manifest.permission.CAMERA);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the annotated getCamera.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //添加权限的回调 就这写 forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * When the camera permission was denied for good, EasyPermissions shows a dialog pointing to
     * the app settings, using the given button texts.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //权限拒绝了
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                "点设置---》权限---》相机权限给我",
                R.string.setting,
                R.string.cancel,
                perms);
    }


    /**
     * Opens the system crop activity on uri with a 5:5 aspect ratio and 500 by 500 output. The
     * result is written to uritempFile, and the result code is RESULT_REQUEST_CODE.
     */
    public void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 5);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        // The crop writes to this file instead of returning the bitmap in the result intent, which
        // is why the result handler opens this URI.
        uritempFile = Uri.parse("file:///" + android.os.Environment.getExternalStorageDirectory().getPath() + "/small.png");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.WEBP.toString());
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above, the read grant lets the crop activity open a FileProvider URI
            // passed in from the camera path.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

}
