/*
 * Draws a text string wrapped to the view's width and sizes the view to at most three lines of
 * that text. The text width is measured with the blue 14dp TextPaint, once in the constructor and
 * again in setDrawText. onMeasure divides that width by the space left after margins to estimate
 * the line count. onDraw lays the same string out with a StaticLayout across the full canvas
 * width. setDrawText re-measures and then requests layout and a redraw, so both passes see the new
 * string.
 */
package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.utils.ConvertUtils;

public class RichTextView extends View {

    private Bitmap bitmap;


    private Rect rect = new Rect();

    private boolean isShowMore = false;

    private String drawText = "新工人优惠价干他就挖了通过螺纹孔路上人口沟通交流呱呱呱呱如果计划根据偶然经过我搜一瓶酒几个地方积极和平环境凭感觉";

    /**
     * Read while the field initialiser runs, so the 12sp size given to paint follows the user's
     * font scale.
     */
    private float scaleDenisty = getResources().getDisplayMetrics().scaledDensity;
    // 抗锯齿画笔
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextPaint tp ;

    // 画文字的高度及宽度
    float mTextWidth, mTextHeight;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(12 * scaleDenisty);
        paint.setStyle(Paint.Style.FILL);

        tp = new TextPaint();
        tp.setColor(Color.BLUE);
        tp.setStyle(Paint.Style.FILL);
        tp.setTextSize(ConvertUtils.dip2px(getContext(),14));

        // 获取要画在View上的文字的长度
        mTextWidth = tp.measureText(drawText);
        // 用descent和ascent求文字高度
        mTextHeight = (tp.descent() - tp.ascent());

        // The cast requires img_gj to resolve to a bitmap drawable; its width is used only in the
        // margin check in onMeasure.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.img_gj);
        bitmap = drawable.getBitmap();

    }

    // 按View宽度换行绘制文字
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();

        // Wraps at canvas.getWidth(), so the margins used in onMeasure play no part in where lines
        // break.
        StaticLayout myStaticLayout = new StaticLayout(drawText,tp ,canvas.getWidth()  , Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        myStaticLayout.draw(canvas);
    }

    // 测量该View，高度最多三行文字
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);



        // Requires the parent to supply MarginLayoutParams, otherwise the cast throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if ((bitmap.getWidth() + mTextWidth + lp.leftMargin + lp.rightMargin )  > sizeWidth) {
        }


        // Example: 900px of text in 400px of free width gives 2.25, which rounds up to 3 lines;
        // 1300px gives 3.25, which is capped at 3 and sets isShowMore.
        double tvLines = (mTextWidth / (sizeWidth - lp.leftMargin- lp.rightMargin));
        if (tvLines > 3) {
            tvLines = 3;
            isShowMore = true;
        } else {
            tvLines = Math.ceil(tvLines);
            isShowMore = false;
        }
        // Adding 0.5 before the int cast rounds the pixel height to the nearest whole number.
        setMeasuredDimension(sizeWidth, (int) (tvLines * mTextHeight +0.5));


    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
        mTextWidth = tp.measureText(drawText);
        requestLayout();
        invalidate();
    }

}
