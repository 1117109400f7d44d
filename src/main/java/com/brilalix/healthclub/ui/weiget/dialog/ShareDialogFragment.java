/*
 * Shows a share sheet as a dialog in which each share row starts a social share through the Umeng
 * ShareAction builder and then closes the dialog. newInstance packs a title and content into the
 * arguments Bundle, and onAttach reads them back into fields. onCreateDialog inflates the layout
 * and wires the row click handlers. onActivityCreated, which runs after that dialog exists, widens
 * its window to 90% of the screen width. Share outcomes come back later to MyUMShareListener,
 * which only reports them with toasts and log lines.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoTwoLayout;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

public class ShareDialogFragment extends DialogFragment implements BGANinePhotoTwoLayout.Delegate {

    DialogListenser listenser;
    String title, content, buttonName;
    /**
     * Bundle keys shared by newInstance and onAttach, so a value written under one key is read
     * back under the same key.
     */
    private static String PARA_TITLE = "PARA_TITLE";
    private static String PARA_CONTENT = "PARA_CONTENT";
    LinearLayout llWeixinCircle, llWeixin, llWeibo, llReport;
    TextView tvCancel;

    public ShareDialogFragment() {

    }

    public void setListenser(DialogListenser listenser) {
        this.listenser = listenser;
    }

    /**
     * Values travel in the arguments Bundle so they survive the fragment being recreated.
     */
    public static ShareDialogFragment newInstance(String title, String content) {
        ShareDialogFragment f = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARA_TITLE, title);
        args.putString(PARA_CONTENT, content);
        f.setArguments(args);
        return f;
    }

    /**
     * Precondition: the fragment must come from newInstance, because with no arguments Bundle
     * getArguments returns null and the reads below throw.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        title = args.getString(PARA_TITLE);
        content = args.getString(PARA_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_share, null);
        llWeixinCircle = (LinearLayout) view.findViewById(R.id.ll_weixin_circle);
        llWeixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        llWeibo = (LinearLayout) view.findViewById(R.id.ll_weibo);
        llReport = (LinearLayout) view.findViewById(R.id.ll_report);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Each share row calls share before dismiss, so the ShareAction is built from the hosting
        // activity while the dialog is still showing.
        llWeixinCircle.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        llWeixin.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        llWeibo.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                share(SHARE_MEDIA.SINA);
                dismiss();
            }
        });
        // The report row only closes the dialog and starts no share.
        llReport.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        // Cancel uses a plain click listener and closes the underlying Dialog through getDialog()
        // instead of the fragment's own dismiss().
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);//设置点击外部是否可取消
        return dialog;
    }
    /**
     * The window is resized here because getDialog() already holds the dialog from onCreateDialog.
     * For example, a 1080 px wide display gives p.width = (int) 972.0 = 972.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        p.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(p);     //设置生效
    }
    public interface DialogListenser {
        void onPosive(String name);
    }

    /**
     * The share text, title, target link and image are all fixed here, and the title and content
     * fields are not used. The platform decides where the share goes, and the outcome is delivered
     * asynchronously to a new MyUMShareListener.
     */
    private void share(SHARE_MEDIA plat) {
        UMImage image = new UMImage(getActivity(), "https://ss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=2042276435,923048600&fm=80");
        new ShareAction(getActivity()).setPlatform(plat)
                .setCallback(new MyUMShareListener())
                .withTitle("自定义分享")
                .withText( "hello world!" )
                .withTargetUrl("http://www.baidu.com")
                .withMedia(image)
                .share();
    }
    /**
     * Being static, this listener holds no reference to the fragment, so it can outlive the
     * dismissed dialog; its only effects are toasts and logs.
     */
    public static class MyUMShareListener implements UMShareListener {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);

            // The enum is matched by name. WEIXIN_FAVORITE is reported as saved, and every other
            // platform is reported as shared.
            if(platform.name().equals("WEIXIN_FAVORITE")){
                ToastUtil.showToastShort(platform + " 收藏成功啦");
            }else{
                ToastUtil.showToastShort( platform + " 分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToastShort(platform + " 分享失败啦");
            // The Throwable may be null, so its message is logged only when one is present.
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToastShort( platform + " 分享取消了");
        }
    }
    /**
     * The nine-photo delegate callback has an empty body, so item clicks from that layout have no
     * effect here.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoTwoLayout ninePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }

}
