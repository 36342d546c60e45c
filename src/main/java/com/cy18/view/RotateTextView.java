/*
 * A TextView whose text is drawn rotated about the view's centre and then shifted, with the angle
 * and offsets read from XML attributes.
 */
package com.cy18.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cy18.R;

/**
 * 按属性旋转并平移绘制内容的TextView
 */

public class RotateTextView extends TextView {

    private int degree;

    private int transX;
    private int transY;

    private static final int[] styleAttrs = {
            R.attr.degree,
            R.attr.transX,
            R.attr.transY
    };

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0 to 2 follow the order of styleAttrs. Missing attributes default to 0, and the
        // offsets arrive in pixels.
        final TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs);
        degree = a.getInteger(0, 0);
        transX = a.getDimensionPixelSize(1, 0);
        transY = a.getDimensionPixelSize(2, 0);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(degree, getMeasuredWidth() / 2, getMeasuredHeight() / 2);  //绕中心按degree旋转Canvas坐标系
        // The offsets apply along the rotated axes, so with degree 90, transX moves the text down
        // the screen.
        canvas.translate(transX, transY);  //旋转后调整Canvas坐标系上TextView的位置
        super.onDraw(canvas); //绘制TextView 的text
        canvas.restore(); //返回旋转和移动前的坐标系
    }
}
