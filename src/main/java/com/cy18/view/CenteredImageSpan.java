/*
 * Draws an ImageSpan's drawable centered on the line's text instead of on the baseline. It does
 * this by overriding draw to work out its own vertical offset.
 */
package com.cy18.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图文混排时，文字与ImageSpan的居中问题导致图片出现偏差
 */

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b)
    {
        super(b);
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text,
                     final int start, final int end, final float x, final int top, final int y,
                     final int bottom, final Paint paint)
    {
        final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        final Drawable drawable = getDrawable();
        // This takes the midpoint of the glyph box (y+ascent is its top and y+descent its bottom)
        // and subtracts half the drawable's height, using bounds.bottom as the height. For
        // example, y=40, ascent=-30 and descent=8 give a midpoint of 29, so a drawable 20 high
        // gets transY 19.
        final int transY = ((y
                + metrics.descent + y
                + metrics.ascent) / 2) - drawable.getBounds().bottom / 2;
        // save and restore undo the translate, so later drawing on the shared canvas is not
        // shifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
