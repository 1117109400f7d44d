/* Stand-in for the EaseSwitchButton widget (not served by any registry): only the members this app calls. */
package brilalix.easeui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A switch made of two stacked images, one for open (green) and one for closed (grey); exactly one
 * is visible. It starts open. The host toggles it from its own click listener.
 */
public class EaseSwitchButton extends FrameLayout {
    private static final int OPEN_COLOR = 0xFF4CD964;
    private static final int CLOSE_COLOR = 0xFFCCCCCC;

    private final ImageView mOpenImage;
    private final ImageView mCloseImage;

    public EaseSwitchButton(Context context) {
        this(context, null);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOpenImage = new ImageView(context);
        mOpenImage.setImageDrawable(track(OPEN_COLOR));
        mCloseImage = new ImageView(context);
        mCloseImage.setImageDrawable(track(CLOSE_COLOR));
        addView(mOpenImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mCloseImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        openSwitch();
    }

    /** A rounded bar of the given colour, 48 x 28 dp unless the view is sized otherwise. */
    private GradientDrawable track(int color) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(14 * density);
        drawable.setSize((int) (48 * density), (int) (28 * density));
        return drawable;
    }

    public boolean isSwitchOpen() {
        return mOpenImage.getVisibility() == VISIBLE;
    }

    public void openSwitch() {
        mOpenImage.setVisibility(VISIBLE);
        mCloseImage.setVisibility(INVISIBLE);
    }

    public void closeSwitch() {
        mOpenImage.setVisibility(INVISIBLE);
        mCloseImage.setVisibility(VISIBLE);
    }
}
