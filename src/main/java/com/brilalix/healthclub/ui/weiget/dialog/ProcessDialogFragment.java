/*
 * Displays one service record in a dialog built from the dialog_process layout: a time, scrollable
 * text and an optional image. newInstance packs the three strings into the argument Bundle,
 * onAttach unpacks them into fields, and onCreateDialog binds them to the views. Tapping the image
 * opens ImagePreviewActivity with that single image. onActivityCreated then sets the dialog window
 * to 90% of the display width and centres it.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoTwoLayout;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.activity.ImagePreviewActivity;
import com.brilalix.healthclub.utils.FileUtils;

import java.util.ArrayList;

public class ProcessDialogFragment extends DialogFragment implements BGANinePhotoTwoLayout.Delegate {
    private static String PARA_TIME = "PARA_TIME";
    private static String PARA_CONTENT = "PARA_CONTENT";
    private static String PARA_IMAGE = "PARA_IMAGE";
    String time;
    String content;
    String image;
    DialogListenser listenser;
    ImageView itemContentImage;

    public void setListenser(DialogListenser listenser) {
        this.listenser = listenser;
    }

    //接口回调接口
    public interface DialogListenser {
        void onPosive(String content);
    }

    /**
     * Values travel in the arguments Bundle rather than constructor parameters, so the framework
     * restores them when it recreates the fragment.
     */
    public static ProcessDialogFragment newInstance(String memberDateTime,
                                                    String memberServiceContent, String image) {
        ProcessDialogFragment fragment = new ProcessDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARA_TIME, memberDateTime);
        args.putString(PARA_CONTENT, memberServiceContent);
        args.putString(PARA_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This assumes the fragment was made through newInstance; without arguments getArguments
        // returns null and these reads throw.
        Bundle args = getArguments();
        time = args.getString(PARA_TIME);
        content = args.getString(PARA_CONTENT);
        image = args.getString(PARA_IMAGE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    TextView tvTime, tvContent, tvConfirm;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View root = getActivity().getLayoutInflater().inflate(R.layout.dialog_process, null);
        tvTime = (TextView) root.findViewById(R.id.tv_time);
        tvContent = (TextView) root.findViewById(R.id.tv_content);
        tvConfirm = (TextView) root.findViewById(R.id.tv_confirm);
        itemContentImage = (ImageView) root.findViewById(R.id.item_content_image);
        // Lets long content scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(time))
        {
            // Only the text before the first space is shown, so "day time" displays as "day"; a
            // value without spaces is shown whole.
            String[] time1 = time.split(" ");
            tvTime.setText(time1[0]);
        }
        tvContent.setText(content);
        if (!TextUtils.isEmpty(image))
        {
            // Glide shows the placeholder while loading and also on a load failure.
            Glide.with(this)
                    .load(image)
                    .placeholder(R.mipmap.ic_place_holder).
                    error(R.mipmap.ic_place_holder)
                    .into(itemContentImage);
            itemContentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.add(image);
                    // The preview opens at index 0 of a one-item list, with FileUtils' cache
                    // picture directory passed along.
                    startActivity(ImagePreviewActivity.newIntent(getActivity(), FileUtils.getCachePicDir(), imageList, 0));
                }
            });
        } else {
            // With no image, Glide is not called and the click listener is cleared, so tapping the
            // ImageView does nothing.
            itemContentImage.setOnClickListener(null);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        builder.setView(root);
        Dialog dialog = builder.create();
        // Touching outside the dialog closes it too, in addition to the confirm button.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Runs after onCreateDialog, so getDialog() is available here; a 1080 px wide display
        // gives a 972 px wide dialog.
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        p.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(p);
    }

    @Override

    public void onClickNinePhotoItem(BGANinePhotoTwoLayout ninePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }
}
