/*
 * Draws four thin connector lines from label text views to the edges of a body image inside this
 * layout. The constructors share init, which sets up the line paint and the per-density bend
 * length; onLayout then reads the measured positions of the children tv_line1 to tv_line4 and
 * iv_body and rebuilds four paths, which onDraw strokes. Drawing depends on layout having run
 * first, because the paths only exist after onLayout.
 */
package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.utils.ConvertUtils;
import com.brilalix.healthclub.utils.LogUtils;

public class JDView extends LinearLayout {

    /**
     * Bend length in pixels for the short diagonal at the body end of each line; the initial 40 is
     * replaced in init by the pixel value for 12dp.
     */
    private float lineW=40;
    private Paint linePaint;
    Path path1;
    Path path2;
    Path path3;
    Path path4;


    public JDView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public JDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public JDView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setBackgroundColor(getResources().getColor(R.color.paa_bg));
        lineW = ConvertUtils.dip2px(context, 12);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.paa_sub_textcoler));
        linePaint.setStyle(Paint.Style.STROKE);
        // Stroke width is a raw 2 pixels, not scaled by density, unlike lineW.
        linePaint.setStrokeWidth(2);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // These children must exist in the inflated layout under these ids, since their positions
        // are read without a null check.
        TextView tv_line1 = (TextView) findViewById(R.id.tv_line1);
        TextView tv_line2 = (TextView) findViewById(R.id.tv_line2);
        TextView tv_line3 = (TextView) findViewById(R.id.tv_line3);
        TextView tv_line4 = (TextView) findViewById(R.id.tv_line4);
        ImageView iv_body = (ImageView) findViewById(R.id.iv_body);

        LogUtils.e("JDView onLayout: "+tv_line1.getHeight());

        // Vertical centre of each label; getHeight()/2 is integer division, so a label at y=50
        // with height 21 gives 50+10=60.
        float lineh1=tv_line1.getY()+tv_line1.getHeight()/2;
        float lineh2=tv_line2.getY()+tv_line2.getHeight()/2;
        float lineh3=tv_line3.getY()+tv_line3.getHeight()/2;
        float lineh4=tv_line4.getY()+tv_line4.getHeight()/2;
        float bodyLeft=iv_body.getX();
        float bodyRight=iv_body.getX()+iv_body.getWidth();

        // Left labels: e.g. tv_line1 at x=10, width 100, lineh1=60 gives a line from (110,60) to
        // (bodyLeft,60), then a diagonal lineW down and inward.
        path1 = new Path();
        path1.moveTo(tv_line1.getX() + tv_line1.getWidth(), lineh1);
        path1.lineTo(bodyLeft, lineh1);
        path1.lineTo(bodyLeft+lineW, lineh1+lineW);

        path2 = new Path();
        path2.moveTo(tv_line2.getX() + tv_line2.getWidth(),lineh2);
        path2.lineTo(bodyLeft, lineh2);
        path2.lineTo(bodyLeft+lineW, lineh2-lineW);

        path3 = new Path();
        // Right labels start at their left edge and run leftward to the body's right edge, then
        // bend back inward by lineW; path3 bends down, path4 up.
        path3.moveTo(tv_line3.getX(), lineh3);
        path3.lineTo(bodyRight, lineh3);
        path3.lineTo(bodyRight-lineW, lineh3+lineW);

        path4 = new Path();
        path4.moveTo(tv_line4.getX(), lineh4);
        path4.lineTo(bodyRight, lineh4);
        path4.lineTo(bodyRight-lineW, lineh4-lineW);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(path1, linePaint);
        canvas.drawPath(path2, linePaint);
        canvas.drawPath(path3, linePaint);
        canvas.drawPath(path4, linePaint);
    }
}
