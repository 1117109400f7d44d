/*
 * Shows a dialog for adding a customer activity entry in one of two modes, follow-up ("跟进", a note
 * plus an optional photo) or appointment ("预约", a picked date and time), switched through a
 * drop-down popup. The constructor builds, wires and shows the dialog at once. On confirm, the
 * default list mode hands the entry to the adapter set through setNewCustomerAdaper, using the row
 * view set through setDataView. The change and add-customer modes, chosen through setAddCustView,
 * pass the values to an OnDialogReturn callback instead. Photos appear only if the host activity
 * forwards picker results to activityResult.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.brilalix.healthclub.HealthclubView.MineView.Adapter.NewCustomerAdaper;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.utils.TextInputFilter;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.XFUtils.XFTool;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 新增动态
 *
 */
public class AddDynamicDialog implements View.OnClickListener, BGASortableNinePhotoLayout.Delegate,CustomerDownPopWindow.OnclickListener {
    /**
     * Values for fromType. Only TYPE_CHANGE and TYPE_ADD_CUST send confirm to the callback; any
     * other string, including the default TYPE_CUSTLIST, takes the list-mode path.
     */
    public static String TYPE_CUSTLIST="TYPE_CUSTLIST";
    public static String TYPE_ADD_CUST="TYPE_ADD_CUST";
    public static String TYPE_CHANGE="TYPE_CHANGE";

    /**
     * Appointment time. startTimeSelectTool replaces it with a fresh Calendar each time the picker
     * opens, the picker callback fills it, and confirm sends it in appointment mode.
     */
    private   Calendar c;
    private View view;
    private TextView sure_tv_id;
    private TextView cancelTV_id;
    private TextView tv_title;
    private TextView dataTV_id;
    private TextView timeTV_id;
    private TextView addTimeTV_id;
    private TextView selectTV_id;
    private EditText addInfoET_id;
    private RelativeLayout ll_spinner;
    private RelativeLayout genjinRL_id;
    private RelativeLayout timeDateRL_id;
    private BGASortableNinePhotoLayout snpl_moment_add_photos;
    private Activity activity;
    private Spinner spinner;
    private ArrayAdapter<String>adapter;
    private String state;
    private CustomerDownPopWindow customerDownPopWindow;
    private Dialog dialog;
    private NewCustomerAdaper newCustomerAdaper;
    /**
     * Row view whose tag is read as a comma-separated string in list mode; follow-ups use its
     * first field, and appointments pass the view itself.
     */
    private View dataView;
    private String fromType=TYPE_CUSTLIST;
    private ImageView  voiceIV_id;
    /**跟进 预约*/
    private String type="跟进";
    /**
     * The dialog is already visible when this returns, so callers apply the setters while it is on
     * screen and before the user confirms.
     */
    public AddDynamicDialog(Activity activity) {
        this.activity=activity;
        init();
    }


    public void setDataView(View dataView) {
        this.dataView = dataView;
    }

    public void setNewCustomerAdaper(NewCustomerAdaper newCustomerAdaper) {
        this.newCustomerAdaper = newCustomerAdaper;
    }

    /**
     * initView must run before initEvent, because initEvent registers on the popup that initView
     * creates.
     */
    private void init() {
        view= View.inflate(activity, R.layout.add_dynamic_view, null);
        initView();
        initEvent();
        dialog=new Dialog(activity);
        // A color of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(view);
        dialog.show();
        // Posted so the keyboard request runs after the shown dialog has laid out the focused note
        // field.
        addInfoET_id.post(new Runnable() {
            @Override

            public void run() {
                openSoftKeyboard();
            }

        });

    }
    /*打开软键盘*/
    private void openSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            //在调用此方法之前先确认EditText已经获得焦点 否则此方法不会生效
            imm.showSoftInput(addInfoET_id, 0);
        }
    }

    /**
     * 隐藏键盘
     */

    private void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

 /**
  * Clicks on these views all go to onClick, which dispatches by view id; taps on photo cells
  * arrive through the Delegate callbacks instead.
  */
 private void initEvent(){
     customerDownPopWindow.setOnclickListener(this);
     ll_spinner.setOnClickListener(this);
     snpl_moment_add_photos.setOnClickListener(this);
     voiceIV_id.setOnClickListener(this);
     sure_tv_id.setOnClickListener(this);
     cancelTV_id.setOnClickListener(this);
     addTimeTV_id.setOnClickListener(this);
 }

    private void initView() {
         tv_title= (TextView) view.findViewById(R.id.tv_title);
         selectTV_id= (TextView) view.findViewById(R.id.selectTV_id);
         ll_spinner= (RelativeLayout) view.findViewById(R.id.ll_spinner);
         sure_tv_id= (TextView) view.findViewById(R.id.sure_tv_id);
         cancelTV_id= (TextView) view.findViewById(R.id.cancelTV_id);
         dataTV_id= (TextView) view.findViewById(R.id.dataTV_id);
         timeTV_id= (TextView) view.findViewById(R.id.timeTV_id);
         addTimeTV_id= (TextView) view.findViewById(R.id.addTimeTV_id);
         addInfoET_id= (EditText) view.findViewById(R.id.addInfoET_id);
         genjinRL_id= (RelativeLayout) view.findViewById(R.id.genjinRL_id);
        timeDateRL_id= (RelativeLayout) view.findViewById(R.id.timeDateRL_id);
        snpl_moment_add_photos = (BGASortableNinePhotoLayout) view.findViewById(R.id.snpl_moment_add_photos);
        voiceIV_id =(ImageView) view.findViewById(R.id.voiceIV_id);
        snpl_moment_add_photos.setDelegate(this);
        // Lets the user drag photos to reorder them; on confirm, only the photo in the first
        // position is sent.
        snpl_moment_add_photos.setSortable(true);
        customerDownPopWindow=new CustomerDownPopWindow();
        customerDownPopWindow.initView(activity,ll_spinner);
        addInfoET_id.setFocusable(true);
        addInfoET_id.setFocusableInTouchMode(true);
        addInfoET_id.requestFocus();//获取焦点，光标出现
        // The 600-character cap comes after TextInputFilter in the filter chain.
        addInfoET_id.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(600)});
        // Starts in follow-up mode, matching the initial value of type.
        setView("跟进");
    }

    /**
     * Records the mode and swaps which section is visible: follow-up shows the note and its row
     * and hides the time row, and appointment does the reverse and hides the keyboard. Any other
     * string changes type but leaves visibility as it was.
     */
    private void setView(String val){
        type=val;
        switch (val){
            case "跟进":
                addInfoET_id.setVisibility(View.VISIBLE);
                genjinRL_id.setVisibility(View.VISIBLE);
                addTimeTV_id.setVisibility(View.GONE);
                timeDateRL_id.setVisibility(View.GONE);
                openSoftKeyboard();
                break;
            case "预约":
                addInfoET_id.setVisibility(View.GONE);
                genjinRL_id.setVisibility(View.GONE);
                addTimeTV_id.setVisibility(View.VISIBLE);
                timeDateRL_id.setVisibility(View.VISIBLE);
                hideSoftInput(addInfoET_id);
                break;
        }
    }

    /**
     * Receives the entry in change and add-customer modes: both mode strings, the picked Calendar,
     * the trimmed note, the time of confirm, and the first photo path or an empty string.
     */
    public interface OnDialogReturn{
        void onDialogReturn(String fromType,String type,
                            Calendar orderTime, String content, Calendar processTime,String imagePath);
    }
    public OnDialogReturn onDialogReturn;
    public void   openDialog(){
        if (dialog!=null)dialog.show();
    }
    /**
     * Drops the Dialog after dismissing it, so a later openDialog does nothing and a new
     * AddDynamicDialog is needed to show it again.
     */
    public void   endDialog(){
        if (dialog!=null)dialog.dismiss();
        dialog=null;
    }


    /**
     * The dialog is dismissed only once the input passes the checks, so a validation toast below
     * leaves it open for correction.
     */
    private void sureAddDynamic(){
        // List mode, which needs both newCustomerAdaper and dataView to be set.
        if (!fromType.equals(TYPE_CHANGE)&&!fromType.equals(TYPE_ADD_CUST)){
            if (type.equals("跟进")){
                if (!addInfoET_id.getText().toString().equals("")
                        ||snpl_moment_add_photos.getData()==null||snpl_moment_add_photos.getData().size()>0){
                    endDialog();
                    newCustomerAdaper.showLoading();
                    // The tag is converted to a string and split on commas; for a tag "12,x", "12"
                    // is passed to the adapter.
                    String []   infos=String.valueOf(dataView.getTag()).split(",");
                    if (snpl_moment_add_photos!=null&&snpl_moment_add_photos.getData().size()>0){
                        newCustomerAdaper.addFollowUpInfo(infos[0],addInfoET_id.getText().toString(),snpl_moment_add_photos.getData().get(0));
                    }else {
                        newCustomerAdaper.addFollowUpInfo(infos[0],addInfoET_id.getText().toString(),"");
                    }
                }else {
                    ToastUtil.showToastShort("请填写动态信息");
                }
            }else {
                endDialog();
                newCustomerAdaper.showLoading();
                // Passes the Calendar from the picker together with the row view.
                newCustomerAdaper.addBespeakTime(c,dataView);
            }
        }else {
            // Without a callback, confirm does nothing in these modes and the dialog stays open.
            if (onDialogReturn!=null){

                // Taken when confirm is pressed, not when the dialog opened.
                Calendar processTime = Calendar.getInstance();
                if (type.equals("预约")
                        &&timeTV_id.getText().toString().equals("")){
                    ToastUtil.showToastShort("请选择预约时间");
                }else if (type.equals("跟进")
                        &&addInfoET_id.getText().toString().equals("")
                        &&snpl_moment_add_photos.getData()!=null&&snpl_moment_add_photos.getData().size()==0){
                    ToastUtil.showToastShort("请填写动态信息");
                }else {
                    endDialog();
                    if (snpl_moment_add_photos.getData()!=null&&snpl_moment_add_photos.getData().size()>0){
                        onDialogReturn.onDialogReturn(fromType,type,c,addInfoET_id.getText().toString().trim(),processTime,snpl_moment_add_photos.getData().get(0));
                    }else {
                        onDialogReturn.onDialogReturn(fromType,type,c,addInfoET_id.getText().toString().trim(),processTime,"");

                    }

                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The photo grid is also registered with this listener but has no case here, so clicks on
        // it do nothing.
        switch (v.getId()){
            case R.id.ll_spinner:
                customerDownPopWindow.showPop(ll_spinner);
                break;
            case R.id.sure_tv_id:
                sureAddDynamic();
                break;
            case R.id.voiceIV_id:
                // A new XFTool is made on each tap, and voice input is started against the note
                // field.
                XFTool  xfTool=new XFTool(activity);
                xfTool.openVoiceRecognition(addInfoET_id);
                break;
            case R.id.cancelTV_id:
                endDialog();
                break;
            case R.id. addTimeTV_id:
                startTimeSelectTool();
            break;
        }
    }

    /**
     * Splits the formatted time on the space and then on the colons. For the time part "14:30:00",
     * the time label shows "14:30", and the date part goes unchanged to the date label.
     */
    private void setAppointment(String timeStr){
        if (!timeStr.equals("")){
            String [] vals=timeStr.split(" ");
            dataTV_id.setText(vals[0]);
            String []   timeVals=vals[1].split(":");
            timeTV_id.setText(timeVals[0]+":"+timeVals[1]);
        }
        // The button label changes even when an empty string comes in.
        addTimeTV_id.setText("修改预约时间 +");
    }

    private void startTimeSelectTool() {
        // Starts from the current moment; the callback overwrites year through minute, so seconds
        // and milliseconds keep the values they had when the picker opened.
        c = Calendar.getInstance();
        DateTimePickDialog dateTimePicKDialog=new DateTimePickDialog(activity, c);
        dateTimePicKDialog.setOnDateTimeSetListener(new DateTimePickDialog.OnDateTimeSetListener() {
            @Override
            public void onCancle() {

            }
            @Override
            public void onDateTimeSet(DatePicker dp, TimePicker tp, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int min) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, min);
                // Produces "yyyy-MM-dd HH:mm:ss", the form setAppointment expects, with exactly
                // one space between date and time.
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String timeStr=formatter.format(c.getTime());
                setAppointment(timeStr);
            }
        });
    }
    /**
     * One request code serves both the permission request and the picker result. The permission
     * request is made for the host activity, which gets its answer; once granted, the next tap on
     * the add-photo cell opens the picker.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // Storage access is needed to save camera shots and read the gallery; the camera
        // permission is needed to take photos.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            // Photos taken from inside the picker are saved in this folder of external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // Asks the picker for at most one image; its result comes back through the host
            // activity to activityResult.
            activity.startActivityForResult(BGAPhotoPickerActivity.newIntent(activity,takePhotoDir,1,null,false), RC_CHOOSE_PHOTO);

        } else {
            EasyPermissions.requestPermissions(activity, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only the grid is updated; the picked file itself is left in place.
        snpl_moment_add_photos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    /**
     * Must be called from the host activity's onActivityResult. A successful picker result is
     * appended to the grid, while request code 2 replaces the grid's contents with the returned
     * selection.
     */
    public void activityResult(int requestCode, int resultCode, Intent data){

        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snpl_moment_add_photos.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == 2) {
            snpl_moment_add_photos.setData(BGAPhotoPickerActivity.getSelectedImages(data));
        }
    }

    /**更新动向弹框
     * */
    public void setAddCustView(String fromType,String orderTime,String content,String processTime,String imagePath,OnDialogReturn onDialogReturn) {
        // Every mode gets the new title. Only TYPE_CHANGE hides the mode selector and pre-fills
        // the note and single photo, so an edited entry stays in follow-up mode.
        this.fromType=fromType;
        this.onDialogReturn=onDialogReturn;
        tv_title.setText("更新动向");
        if (fromType.equals(TYPE_CHANGE)){
            ll_spinner.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)){
                addInfoET_id.setText(content);
                // Places the cursor after the pre-filled text.
                addInfoET_id.setSelection(content.length());
            }
            if (!TextUtils.isEmpty(imagePath)){
                ArrayList<String>images=new ArrayList<>();
                images.add(imagePath);
                snpl_moment_add_photos.setData(images);
            }
        }
    }

    @Override
    public void customerDownPopOnItemClick(String val) {
        // The popup passes the label text, which is also the mode string that setView switches on.
        setView(val);
        selectTV_id.setText(val);
        customerDownPopWindow.dismiss();
    }
}
