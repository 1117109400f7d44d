/*
 * Screen for adding a customer: it collects name, sex, phone, WeChat id, source type, first-visit
 * time and an optional cropped avatar, then saves through the AddCoustOrderImpP presenter. Saving
 * checks the input, shows a loading dialog, uploads the avatar to OSS when one was chosen, and
 * sends the customer with the returned image URL. After addCoustomerSuccess, a customer with a
 * phone number is also copied to the device contacts and an order is booked at the chosen time;
 * doOrderSuccess then closes the screen. The avatar passes through a gallery or camera step, a
 * crop step and a local save, linked by request codes in onActivityResult.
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
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.AddCoustOrderImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.brilalix.healthclub.common.beangson.ContactEntity;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.ui.weiget.dialog.DateTimePickDialog;
import com.brilalix.healthclub.ui.weiget.dialog.SelectDialogFragment;
import com.brilalix.healthclub.utils.AliUpdata;
import com.brilalix.healthclub.utils.ContactUtils;
import com.brilalix.healthclub.utils.FileUtils;
import com.brilalix.healthclub.utils.HealthUtil;
import com.brilalix.healthclub.utils.OssService;
import com.brilalix.healthclub.utils.RegularUtils;
import com.brilalix.healthclub.utils.TextInputFilter;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.ToolTips;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.LoadingFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;
import brilalix.mxbutilscodelibrary.CameraUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @describe：添加用户
 */
public class AddCustOrderActivity extends BaseActivity implements Covenanter.IAddCoustOrderV, EasyPermissions.PermissionCallbacks {
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.rl_image_head)
    RelativeLayout rlImageHead;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_wx)
    EditText etWx;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_first_date)
    TextView tvFirstDate;
    /* 头像文件 */
    private String mFileName;
    /**
     * Where the crop activity is told to write its output. It is set in startPhotoZoom and read
     * back in setImageToHeadView, which decodes from here rather than from the result intent.
     */
    private Uri uritempFile;
    /* 请求码 */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    public static final int REQUEST_CODET_TYPE = 11;
    //option代码
    private static final int MY_CAMMER = 0x7a;
    /**
     * Labels must match the case strings in the sex dialog listener, which maps male to "1",
     * female to "0" and unknown to an empty string.
     */
    private String[] sexs = {"男", "女", "未知"};
    /**
     * Labels must match the cases in init, which map them to the type codes inner, outer and
     * natural in this order.
     */
    private String[] custTypeArr = {"场内资源", "场外资源", "自然到店"};
    private AddCoustOrderImpP addCoustOrderImpP;
    /**
     * Holds the first-visit time. It is shared by init, setDate and addCoustomerSuccess, so a
     * picker change is what gets booked.
     */
    Calendar calendar;
    /**
     * Current label of each select dialog; it is passed in so the dialog opens on the present
     * choice.
     */
    String selectText;
    String selectTypeText;

    /**
     * One loading dialog reused for the whole save; showLoading and dismissLoading toggle it
     * around each server round-trip.
     */
    public LoadingFragment loading = LoadingFragment.getInstance();

    public void showLoading() {
        loading.show(mActivity.getSupportFragmentManager(), "Loading");
    }

    /**
     * Source type code sent to the server. It starts as outer, so init shows the off-site label
     * until the user picks another.
     */
    private String type = "outer";
    /**
     * Sex code sent to the server; it stays null until a sex is picked from the dialog.
     */
    private String gener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Created here because onBackPressed uses it to show its confirmation prompt.
        toolTips = new ToolTips();
        addCoustOrderImpP = new AddCoustOrderImpP();
        // Hands this activity to the presenter as its view; release in onDestroy is the
        // counterpart.
        addCoustOrderImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_cust_order;
    }

    @Override
    public void init(AddCoustOrderImpP addCoustOrderImpP) {
        setToolBarTitle("添加");
        setToolBarBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar arrow through onBackPressed, so it also asks before
                // discarding input.
                onBackPressed();
            }
        });
        setToolBarTvRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCust();
            }
        });
        // The name is capped at 10 characters and the WeChat id at 20, each also passing through
        // TextInputFilter.
        etName.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(10)});
        etWx.setFilters(new InputFilter[]{new TextInputFilter(),new InputFilter.LengthFilter(20)});
        rlImageHead.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                selectImage();
            }
        });
        // Only preselects the unknown entry in the dialog; gener is not set until a choice is
        // made.
        selectText = "未知";
        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialogFragment fragment = SelectDialogFragment.newInstance(sexs, selectText);
                fragment.setCancelable(true);
                fragment.show(mActivity.getFragmentManager(), "select_sex");
                fragment.setListenser(new SelectDialogFragment.DialogListenser() {
                    @Override
                    public void onItemClick(String text) {
                        selectText = text;
                        tvSex.setText(selectText);
                        // There is no default case, so a label not in sexs would leave gener
                        // unchanged.
                        switch (text) {
                            case "男":
                                gener = "1";
                                break;
                            case "女":
                                gener = "0";
                                break;
                            case "未知":
                                gener = "";
                                break;
                        }

                    }
                });
            }
        });
        // With type still at its initial outer, this shows the off-site label and preselects it in
        // the type dialog.
        switch (type) {
            case "inner":
                tvType.setText("场内资源");
                selectTypeText = "场内资源";
                break;
            case "outer":
                tvType.setText("场外资源");
                selectTypeText = "场外资源";
                break;
            case "natural":
                tvType.setText("自然到店");
                selectTypeText = "自然到店";
                break;
        }
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialogFragment fragment = SelectDialogFragment.newInstance(custTypeArr, selectTypeText);
                fragment.setCancelable(true);
                fragment.show(mActivity.getFragmentManager(), "select_type");
                fragment.setListenser(new SelectDialogFragment.DialogListenser() {
                    @Override
                    public void onItemClick(String text) {
                        selectTypeText = text;
                        tvType.setText(selectTypeText);
                        // Reverse of the switch above: maps the picked label back to the type code
                        // sent on save.
                        switch (selectTypeText) {
                            case "场内资源":
                                type = "inner";
                                break;
                            case "场外资源":
                                type = "outer";
                                break;
                            case "自然到店":
                                type = "natural";
                                break;
                        }

                    }
                });
            }
        });
        calendar = Calendar.getInstance();
        // Minute precision for display only. addCoustomerSuccess formats the same calendar with
        // seconds, so a display of 09:05 may be sent as 09:05:37, with the seconds kept from when
        // the calendar was created.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvFirstDate.setText(formatter.format(calendar.getTime()));

        tvFirstDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate((TextView)v);
            }
        });
    }


    /**
     * Validates, then saves. A blank name stops with a toast, and a non-blank WeChat id must pass
     * RegularUtils.isWxNumber, while a blank one is allowed. Loading appears only after both
     * checks pass.
     */
    private void addCust() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showToastShort("请输入客户姓名");
            return;
        }
        if (!TextUtils.isEmpty(etWx.getText().toString().trim())) {
        if(!RegularUtils.isWxNumber(etWx.getText().toString().trim())){
            ToastUtil.showToastShort("请输入正确的微信号");
                return;
            }
        }
        showLoading();

        // With an avatar file, the customer is sent only after the upload succeeds, carrying the
        // uploaded URL. Without one, it is sent at once with an empty image URL.
        if(!TextUtils.isEmpty(mFileName)) {
            String memid = SPUtils.getString("memid");
            // The object key combines member id and current millis. For example, member 42 at
            // millis 1000 gives image/bmember/42_1000.png, so repeated uploads by one member get
            // different keys.
            String objectName = "image/bmember/" + memid + "_" + System.currentTimeMillis() + ".png";
            OssService ossService = AliUpdata.getOssService();
            ossService.setAliUpdataListener(new OssService.AliUpdataListener() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onUpdataSuccess(String s) {
                    // Kept so dupCustomerInfo can resend the same URL without uploading again.
                    imgUrl = s;
                    // Runs in the upload callback, so the form fields are read when the upload
                    // finishes, not when save was tapped.
                    addCoustOrderImpP.addCoustomer(mActivity, SPUtils.getString("memid"), etName.getText().toString().trim(),
                            type, gener, ""
                            , etPhone.getText().toString().trim()
                            , etWx.getText().toString().trim()
                            , s
                    );
                }

                @Override
                public void onUpdataFail(String s) {
                    // A failed upload only hides loading; nothing is sent and the form stays as
                    // filled.
                    dismissLoading();
                }
            });
            // The listener is set before this call so its callbacks are in place; addCust returns
            // before the upload completes.
            ossService.asyncPutImage(objectName, mFileName);
        }
        else {
            addCoustOrderImpP.addCoustomer(mActivity, SPUtils.getString("memid"), etName.getText().toString().trim(),
                    type, gener, ""
                    , etPhone.getText().toString().trim()
                    , etWx.getText().toString().trim()
                    , ""
            );
        }
    }

    /**
     * 设定日期
     */
    private void setDate(final TextView v) {

        // The dialog is built from the shared calendar, so it starts on the last chosen time.
        DateTimePickDialog dialog = new DateTimePickDialog(mActivity, calendar);
        dialog.setOnDateTimeSetListener(new DateTimePickDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(DatePicker dp, TimePicker tp, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                // Writes the pick back into the shared calendar; seconds and milliseconds keep
                // their earlier values.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvFirstDate.setText(formatter.format(calendar.getTime()));

            }

            @Override
            public void onCancle() {
            }
        });
    }

    @Override
    public void addCoustomerSuccess(String custid) {
        // Only a customer with a phone number is copied to the device contacts; the order below is
        // booked either way.
        if(!TextUtils.isEmpty(etPhone.getText().toString().trim()))
            addCust2Contact(SPUtils.getString("memid"), etName.getText().toString().trim(),
                    type, gener, ""
                    , etPhone.getText().toString().trim()
                    , etWx.getText().toString().trim()
                    , mFileName);

        // The order time is the chosen first-visit time including seconds; the empty string and 0
        // are passed as they are.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = formatter.format(calendar.getTime());
        addCoustOrderImpP.doOrderCustomer(mActivity, custid, SPUtils.getString("memid"), currentTime, "", 0);
    }

    /**
     * 同步添加到本地通讯录
     */
    private void addCust2Contact(String memid, String name, String type, String sex, String remark, String phone, String wx, String mFileName) {
        // Only name, phone, the customer group id (turned into a string) and, when set, the local
        // avatar path reach the contact.
        long groupid = ContactUtils.getCustGroupId(mActivity);
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.setName(name);
        contactEntity.setNumber(phone);
        contactEntity.setGroup(groupid + "");
        if (mFileName != null)
            contactEntity.setHeadimage(mFileName);

        ContactUtils.addContact(mActivity, contactEntity);

    }


    @Override
    public void doOrderSuccess(String custid, int pos, String orderdate, BeanUploadfollowUpInfo model) {
        // Ends the save chain that started in addCust: loading goes away, a toast confirms, and
        // finish closes the screen without the back prompt.
        dismissLoading();
        ToastUtil.showToastShort("保存成功");
        finish();

    }

    private ToolTips toolTips;

    @Override
    public void onBackPressed() {
        // The left button finishes the activity; the right one does nothing, leaving the form open
        // with its input.
        toolTips.showToolTips(mActivity, "提示", "确定", "我再看看", "您尚未保存,返回后将丢失未保存的内容,是否继续?", new ToolTips.ToolTipsLisListener() {
            @Override
            public void funcLeft() {
                finish();

            }

            @Override
            public void funcRight() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with creatConnect in onCreate.
        addCoustOrderImpP.release();
    }

    @Override
    public void dismissLoading() {
        // Dismisses when the fragment is visible, cancelable or resumed. dismissAllowingStateLoss
        // lets this run even after the activity state has been saved.
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed()) {
            loading.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {

        // Each request code leads to the next avatar step: gallery and camera results go to crop,
        // and crop results go to setImageToHeadView. A cancelled result stops the chain at that
        // step.
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                if (resultCode != RESULT_CANCELED)
                    startPhotoZoom(data.getData());
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode != RESULT_CANCELED) {
                    // Rebuilds the same cache file that getCamera passed as EXTRA_OUTPUT, since
                    // the camera wrote the photo there.
                    File dir = new File(Constant.CACHE_DIR);
                    if (!dir.exists())
                        dir.mkdirs();

                    File file = new File(Constant.CACHE_DIR + "temp.png");

                    Uri uri = null;
                    // 7.0FileProvider
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        // From API 24 the file is wrapped by the FileProvider with authority
                        // packageName plus .provider; below that a plain file URI is used.
                        uri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    startPhotoZoom(
                            uri);
                }
                break;
            case RESULT_REQUEST_CODE:
                // The crop result also needs a non-null intent, although the image itself is read
                // from uritempFile.
                if (resultCode != RESULT_CANCELED && data != null) {
                    setImageToHeadView(data);

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the crop output, saves it under a random name and shows it as the avatar. Setting
     * mFileName here is what makes addCust upload an avatar. The stream is closed in finally even
     * if decoding throws. A missing file is only logged, leaving any earlier avatar in place.
     */
    private void setImageToHeadView(Intent data) {
        Bitmap photo = null;
        try {
            InputStream in = getContentResolver().openInputStream(uritempFile);
            try {
                photo = BitmapFactory.decodeStream(in);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }

            mFileName = FileUtils.saveBmpWithRandomName(photo);
            HealthUtil.setAvator(mActivity, ivHead, mFileName, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }
    /**
     * Empty until an avatar upload succeeds, so a resave of a customer without an avatar sends an
     * empty URL.
     */
    private String imgUrl="";
    @Override
    public void dupCustomerInfo(final String issave) {

        dismissLoading();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("客户信息已存在，是否继续保存？");
        builder.setCancelable(true);

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showLoading();
                           addCoustOrderImpP.addCoustomerIssave(mActivity, SPUtils.getString("memid"), etName.getText().toString().trim(),
                                type, gener, ""
                                , etPhone.getText().toString().trim()
                                , etWx.getText().toString().trim()
                                   ,imgUrl
                                , issave
                        );
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("不是",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        new MaterialDialog.Builder(this)
                .title("上传图片")
                .items("相册", "拍照")
                .itemsCallback((dialog, v, which, text) -> {
                    // Index 0 opens the gallery picker; index 1 goes through getCamera for the
                    // camera permission.
                    switch (which) {
                        case 0: {

                            Intent intentFromGallery = CameraUtils.getImagePickerIntent();
                            startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
                            dialog.dismiss();
                        }
                        break;
                        case 1: {
                            getCamera();
                            dialog.dismiss();
                        }
                        break;
                    }
                }).show();
    }


    /**
     * Starts the camera only with permission; otherwise it requests it under MY_CAMMER. The
     * annotation makes EasyPermissions call this method again once the permission is granted.
     */
    @AfterPermissionGranted(MY_CAMMER)
    private void getCamera() {
        if (EasyPermissions.hasPermissions(myApplication, Manifest.permission.CAMERA)) {
            Intent intentFromCapture = CameraUtils.getOpenCameraIntent();
            File dir = new File(Constant.CACHE_DIR);
            if (!dir.exists())
                dir.mkdirs();

            // The camera writes the full photo to this cache file, and onActivityResult rebuilds
            // the same path to crop it.
            File file = new File((Constant.CACHE_DIR + "temp.png"));

            Uri uri = null;
            //7.0属性改变
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", file);

                // From API 24 the camera app reads a content URI, so read permission is granted on
                // the intent.
                intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intentFromCapture,
                    CAMERA_REQUEST_CODE);
        } else {// 没有权限申请权限
            EasyPermissions.requestPermissions(this, "需要相机权限", MY_CAMMER, Manifest.permission.CAMERA);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so EasyPermissions can run the annotated getCamera or call
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the camera was denied with never ask again, shows a dialog with setting and cancel
        // buttons that leads to the app settings.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                "点设置---》权限---》拨打电话的权限给我",
                R.string.setting,
                R.string.cancel, perms);
    }


    public void startPhotoZoom(Uri uri) {
        // Requests a square crop: aspect 5:5 is 1:1 and the output is 500 by 500 pixels, scaled up
        // when the source is smaller.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded",true);
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        // The crop output goes to small.png under external storage, and the URI is stored so
        // setImageToHeadView can read the result from there.
        uritempFile = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath()
                + "/small.png");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.WEBP.toString());
        //7.0属性改变
        if (android.os.Build.VERSION.SDK_INT >= 24) {

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Its result comes back under RESULT_REQUEST_CODE, the last step of the avatar chain.
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }
}
