package com.cy18.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 圆角图片: returns a copy of a bitmap with rounded corners on one side only (the product picture
 * at the top of a card whose lower part is square), which a plain rounded image cannot do.
 */
public class RoundedCornerTransform {

    /** Which side gets the rounded corners. */
    public enum CornerPosition {
        TOP
    }

    private final int radius;
    private final CornerPosition position;

    /**
     * @param radiusPx corner radius in pixels
     */
    public RoundedCornerTransform(int radiusPx, CornerPosition position) {
        this.radius = radiusPx;
        this.position = position;
    }

    /** A new bitmap of the same size; the source is left as it is. */
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (position == CornerPosition.TOP) {
            // The lower corners are painted over square again.
            canvas.drawRect(new RectF(0, Math.min(radius, height), width, height), paint);
        }
        return result;
    }
}
