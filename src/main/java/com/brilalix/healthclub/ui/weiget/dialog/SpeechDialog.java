/*
 * Wraps a plain Dialog with no title and a transparent background that shows the AnimationDrawable
 * of an inflated image view, with its frames picked by hand rather than played. The constructor
 * builds everything once. show resets to frame 0, setYLAni picks a frame from a volume, and
 * dismiss closes the dialog and stops the animation.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.brilalix.healthclub.R;

public class SpeechDialog {
    private Dialog dialog;
    private AnimationDrawable animationDrawable;
    private View view;
    private ImageView imageView;
    public SpeechDialog(Context context) {
        view=View.inflate(context, R.layout.item_xf_mk,null);
        imageView=(ImageView) view.findViewById(R.id.yl_xf_img_id);
        initTool(context,imageView);
    }
    private void initTool(Context context, ImageView imageView) {
        dialog=new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature is requested before setContentView, since Android requires window
        // features to be set before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Throws ClassCastException if the image's drawable is not an AnimationDrawable; a missing
        // drawable leaves the field null.
        animationDrawable=(AnimationDrawable) imageView.getDrawable();
    }

    public void show() {
        openAni();
        dialog.show();
    }
    private void openAni() {
        if(animationDrawable!=null){
          animationDrawable.selectDrawable(0);
        }
    }
    /**
     * The volume is used directly as the frame index, so callers must scale it into the drawable's
     * frame range, for example 0 to 5 for six frames.
     */
    public void setYLAni(int volume) {
        animationDrawable.selectDrawable(volume);
    }
    public void dismiss() {
        dialog.dismiss();
        endAni();
    }
    private void endAni() {
        if(animationDrawable!=null){
           animationDrawable.stop();
        }
    }
    private void release() {
        dialog=null;
    }
}
