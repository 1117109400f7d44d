/* Stand-in for MagicIndicator (not served by any registry): only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the current title, moving with the pager scroll. Mode 0 spans the
 * whole title, mode 1 only its text.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private int mMode = MODE_MATCH_EDGE;
    private List<Integer> mColors;
    private List<PositionData> mPositions;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        // Only modes 0 and 1 pass this check; the library's LinePagerIndicator also accepts
        // MODE_EXACTLY (2), a line of fixed width, which this stub does not have.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        // Indices past the last title are clamped to it here, whereas the library builds an
        // imitated position beyond the last title.
        int currentIndex = Math.min(mPosition, last);
        int nextIndex = Math.min(mPosition + 1, last);
        PositionData current = mPositions.get(currentIndex);
        PositionData next = mPositions.get(nextIndex);
        boolean wrap = mMode == MODE_WRAP_CONTENT;
        float left1 = wrap ? current.mContentLeft : current.mLeft;
        float right1 = wrap ? current.mContentRight : current.mRight;
        float left2 = wrap ? next.mContentLeft : next.mLeft;
        float right2 = wrap ? next.mContentRight : next.mRight;
        float left = left1 + (left2 - left1) * mOffset;
        float right = right1 + (right2 - right1) * mOffset;
        if (mColors != null && !mColors.isEmpty()) {
            int color1 = mColors.get(currentIndex % mColors.size());
            int color2 = mColors.get(nextIndex % mColors.size());
            mPaint.setColor((Integer) EVALUATOR.evaluate(mOffset, color1, color2));
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
