/* Stand-in for BGAPhotoPicker 1.2.1-1.2.3 (not served by any registry): only the members this app calls. */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** A photo grid used as a layout tag; the app only implements its Delegate. */
public class BGANinePhotoTwoLayout extends FrameLayout {

    public BGANinePhotoTwoLayout(Context context) {
        super(context);
    }

    public BGANinePhotoTwoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoTwoLayout ninePhotoLayout, android.view.View view, int position, String model, ArrayList<String> models);
    }
}
