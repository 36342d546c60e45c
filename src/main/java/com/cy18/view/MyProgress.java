/*
 * Draws a horizontal progress bar with its percentage centred in white text sized to the bar's
 * height.
 */
package com.cy18.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 商品列表里"已抢"的横向进度条，在条的中间写出百分比。
 * 默认就是横向样式，布局里不用再写 style。
 */
public class MyProgress extends ProgressBar {

    private Paint textPaint;

    public MyProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer percent, rounded down: progress 37 of max 80 gives 3700/80 = 46%; a max of 0
        // shows 0% instead of dividing by zero.
        String text = (getMax() > 0 ? getProgress() * 100 / getMax() : 0) + "%";
        textPaint.setTextSize(getHeight() * 0.8f);
        // Subtracting the mean of ascent and descent centres the glyphs vertically on the bar's
        // midline.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
