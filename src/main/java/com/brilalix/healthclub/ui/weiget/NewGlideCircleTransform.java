/*
 * Glide transformation that makes a round image, optionally with a solid ring around its edge. The
 * constructor turns the border width from dp into pixels. transform squares the source from its
 * centre, paints it into a smaller circle and strokes the ring in the band left outside it. getId
 * builds the cache key from the border settings.
 */
package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that crops the picture's centre square to a circle with a coloured ring
 * of borderWidth dp around it.
 */
public class NewGlideCircleTransform extends BitmapTransformation {

    private final float borderWidth;
    private final int borderColor;

    public NewGlideCircleTransform(Context context, int borderWidth, int borderColor) {
        super(context);
        // dp to pixels: 2 dp at density 3 gives 6 px.
        this.borderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // Same centre-square crop as GlideCircleTransform; outWidth and outHeight are not used.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        float r = size / 2f;
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The image circle is shrunk by the border so the ring does not cover it.
        canvas.drawCircle(r, r, r - borderWidth, paint);
        if (borderWidth > 0) {
            Paint ring = new Paint();
            ring.setAntiAlias(true);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(borderWidth);
            ring.setColor(borderColor);
            // A stroke is centred on its path, so radius r - w/2 with width w fills exactly r - w
            // to r. For example, size 200 and w 6 give an image radius of 94 and a ring radius of
            // 97, spanning 94 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2f, ring);
        }
        return result;
    }

    @Override
    public String getId() {
        // Border width and colour are part of the key, so versions of one image with different
        // borders are cached separately.
        return getClass().getName() + borderWidth + borderColor;
    }
}
