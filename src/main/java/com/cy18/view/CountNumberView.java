/*
 * Displays a number that counts up from 0 to a target, formatted by a caller-supplied pattern.
 * ObjectAnimator drives the "number" property through setNumber on each frame.
 */
package com.cy18.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class CountNumberView extends TextView {
    /**
     * 动画时长
     */
    private int duration = 1500;

    /**
     * 当前值
     */
    private float number;

    /**
     * 转换格式
     */
    private String numberFormat;

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCount(float target, String format) {
        if (TextUtils.isEmpty(format)) {
            // Default pattern has no decimals: 12.6 shows as "13".
            numberFormat = "%1$01.0f";
        } else {
            numberFormat = format;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "number", 0, target);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public float getNumber() {
        return this.number;
    }

    public void setNumber(float number) {
        this.number = number;
        // numberFormat is set only in startCount, so calling this beforehand leaves the format
        // null.
        setText(String.format(numberFormat, number));
    }
}
