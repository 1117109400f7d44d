/*
 * Draws a pin bitmap to the right of its content, with three connector lines that each end in a
 * dot. Each line starts under a LinearLayout row found by id and leads to a point on the pin.
 * onMeasure measures the first child, and onLayout lets FrameLayout place the children. onLayout
 * then reads the rows' positions to build the bitmap rectangle, the three dot points and the three
 * paths. onDraw only paints those shared fields, so it depends on onLayout having run first.
 */
package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.utils.ConvertUtils;
import com.brilalix.healthclub.utils.LogUtils;

public class WAView extends FrameLayout {

    private Context context;
    private Bitmap bingBitmap;
    private Paint paint;
    private Paint cirPaint;
    private Paint linePaint;

    /**
     * These starting pixel values are replaced in init with 6dp vertical and 12dp horizontal
     * margins.
     */
    private int bitmapMarginBottom = 20;
    private int bitmapMarginTop = 20;
    private int bitmapMarginLeft = 40;
    private int bitmapMarginRight = 40;
    Path path1;
    Path path2;
    Path path3;
    private Point cirPoint1;
    private Point cirPoint2;
    private Point cirPoint3;
    private Rect bitmapRect;
    private Rect bitmapRectSrc;


    public WAView(Context context) {
        super(context);

        init(context, null, 0);
    }

    public WAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;


        setLayerType(LAYER_TYPE_SOFTWARE,null);

        bitmapMarginBottom = ConvertUtils.dip2px(context, 6);
        bitmapMarginTop = ConvertUtils.dip2px(context, 6);
        bitmapMarginLeft = ConvertUtils.dip2px(context, 12);
        bitmapMarginRight = ConvertUtils.dip2px(context, 12);

        bingBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_pin);
        LogUtils.e("WAview bingBitmap w:" + bingBitmap.getWidth() + " h:" + bingBitmap.getHeight());


        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.paa_sub_textcoler));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);

        cirPaint = new Paint();
        cirPaint.setAntiAlias(true);
        cirPaint.setColor(getResources().getColor(R.color.paa_sub_textcoler));
        cirPaint.setStyle(Paint.Style.FILL);

        bitmapRect = new Rect();
        // Source rectangle covering the whole pin image, so drawBitmap scales all of it into
        // bitmapRect.
        bitmapRectSrc = new Rect(0, 0, bingBitmap.getWidth(), bingBitmap.getHeight());


        // Setting a background also lets the framework call onDraw for this ViewGroup.
        setBackgroundColor(getResources().getColor(R.color.paa_bg));
    }

    int childWidth;
    int childHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        LogUtils.e("WAview onMeasure w:" + sizeWidth + " h:" + sizeHeight);
        // Expects at least one child; with none, measureChild receives null.
        View childView = getChildAt(0);
        measureChild(childView,widthMeasureSpec,heightMeasureSpec);

        childWidth = childView.getMeasuredWidth();
        childHeight = childView.getMeasuredHeight();


    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtils.e("WAview onSizeChanged w:" + w + " h:" + h);
    }

    LinearLayout ll_1;
    LinearLayout ll_2;
    LinearLayout ll_4;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LogUtils.e("WAview onLayout left:" + left + " top:" + top + " right:" + right + " bottom:" + bottom);
        LogUtils.e("WAview onLayout right:" + (right - bitmapMarginLeft - bingBitmap.getWidth() - bitmapMarginRight));
        super.onLayout(changed, left, top, right, bottom);
        // The inflated children must contain LinearLayouts with ids ll_1, ll_2 and ll_4, or the
        // casts and getY calls fail.
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        ll_4 = (LinearLayout) findViewById(R.id.ll_4);
        float lineh1 = (ll_1.getY() + ll_1.getHeight());
        float lineh2 = (ll_2.getY() + ll_2.getHeight());
        float lineh3 = (ll_4.getY() + ll_4.getHeight());

        // Pin side length is the smaller of two spaces: the height between the ll_1 and ll_4
        // bottoms, less the vertical margins, and the width right of ll_1, less the horizontal
        // margins. Example: the height gives 400−100−36=264 and the width gives 1080−600−72=408,
        // so bmW=264.
        float bmW = Math.min((lineh3 - lineh1 - bitmapMarginBottom - bitmapMarginTop),
                ((right - left) - ll_1.getWidth() - bitmapMarginLeft - bitmapMarginRight));


        //bitmap位置
        bitmapRect.left = (int) ((right - left) - bmW - bitmapMarginRight);
        // The pin is right-aligned and its bottom sits one margin above ll_4's bottom. With the
        // numbers above, it spans x 780–1044 and y 118–382.
        bitmapRect.right = (right - left) - bitmapMarginRight;


        bitmapRect.top = (int) (lineh3 - bmW - bitmapMarginBottom);
        bitmapRect.bottom = (int) (lineh3 - bitmapMarginBottom);

        cirPoint1 = new Point();
        cirPoint1.x = (int) (bitmapRect.right - bmW / 4);
        // Dot 1 sits a quarter of the side in from the right and a fifth down from the top:
        // (978,170) in the example.
        cirPoint1.y = (int) (bitmapRect.top + bmW / 5);

        path1 = new Path();
        path1.moveTo(ll_1.getX() + ll_1.getPaddingLeft(), lineh1);
        // The x step back equals the drop from lineh1 to the dot, so the last segment runs at 45°;
        // in the example it bends at x=908.
        path1.lineTo(cirPoint1.x - (cirPoint1.y - lineh1), lineh1);
        path1.lineTo(cirPoint1.x, cirPoint1.y);


        cirPoint2 = new Point();
        cirPoint2.x = (int) (bitmapRect.left + bmW / 5);
        cirPoint2.y = (int) lineh2;
        path2 = new Path();
        path2.moveTo(ll_2.getX() + ll_2.getPaddingLeft(), lineh2);
        // The second line stays horizontal along ll_2's bottom and ends a fifth of the side in
        // from the pin's left edge.
        path2.lineTo(cirPoint2.x, lineh2);


        cirPoint3 = new Point();
        cirPoint3.x = (int) (bitmapRect.right - bmW / 2);
        cirPoint3.y = (int) (bitmapRect.bottom - bmW / 6);
        path3 = new Path();
        path3.moveTo(ll_4.getX() + ll_4.getPaddingLeft(), lineh3);
        // Like path1, the bend point is set so the final segment rises at 45° to dot 3, which sits
        // at half width and a sixth up from the pin's bottom.
        path3.lineTo(cirPoint3.x - (lineh3 - cirPoint3.y), lineh3);
        path3.lineTo(cirPoint3.x, cirPoint3.y);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        LogUtils.e("WAview onDraw w:" + bingBitmap.getWidth() + " h:" + bingBitmap.getHeight());
        LogUtils.e("WAview onDraw bitmapRectSrc:" + bitmapRectSrc.toString());
        LogUtils.e("WAview onDraw bitmapRect:" + bitmapRect.toString());


        LogUtils.e("WAview onDraw path1 X:" + ll_1.getX() + " h: " + (ll_1.getY() + ll_1.getHeight()) + " childWidth: " + childWidth);


        canvas.drawBitmap(bingBitmap, bitmapRectSrc, bitmapRect, paint);


        canvas.drawPath(path1, linePaint);
        // Dot radius and line stroke are raw pixels, not converted from dp.
        canvas.drawCircle(cirPoint1.x, cirPoint1.y, 6, cirPaint);

        canvas.drawPath(path2, linePaint);
        canvas.drawCircle(cirPoint2.x, cirPoint2.y, 6, cirPaint);


        canvas.drawPath(path3, linePaint);
        canvas.drawCircle(cirPoint3.x, cirPoint3.y, 6, cirPaint);
    }
}
