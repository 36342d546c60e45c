/*
 * Draws an index ring: a faint full track, then a white round-capped arc from the top going
 * clockwise whose sweep is value / 20 of a turn, with value printed to two decimals in the middle.
 * setValue is the only way to change value; it either sets it at once or runs an animator whose
 * updates write value and redraw. onSizeChanged fits the ring and the text size to the smaller
 * side of the view.
 */
package com.cy18.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 收益钱包的收益指数圆环：浅色底环上从正上方顺时针画出指数所占的弧，中间写指数。
 * setValue 带时长时弧和数字一起从当前值动画到新值。
 */
public class MyView extends View {

    /**
     * 满环对应的指数。年化收益率的五个等级分布在 1~20（见 AnnualizedDetailsActivity）。
     */
    private static final float MAX_VALUE = 20f;

    /**
     * The value currently drawn; during an animation this is the in-between value, not the target.
     */
    private float value;

    /**
     * Kept so a later setValue can cancel an animation still running.
     */
    private ValueAnimator animator;

    private RectF ringRect = new RectF();

    private Paint trackPaint;

    private Paint ringPaint;

    private Paint textPaint;

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(0x55FFFFFF);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(8 * density);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(0xFFFFFFFF);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置指数
     *
     * @param value  新的指数
     * @param animMs 动画时长（毫秒），0 表示直接显示
     */
    public void setValue(final float value, final int animMs) {
        // 网络回调可能不在主线程，动画放到主线程开始
        post(new Runnable() {
            @Override
            public void run() {
                if (animator != null) {
                    // Cancelling first stops the old animator's updates from overwriting value
                    // after the new one takes over.
                    animator.cancel();
                }
                if (animMs <= 0) {
                    MyView.this.value = value;
                    invalidate();
                    return;
                }
                // Starts from the value now shown, so a change during an animation carries on from
                // there instead of jumping.
                animator = ValueAnimator.ofFloat(MyView.this.value, value);
                animator.setDuration(animMs);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        MyView.this.value = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.start();
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is centred on the arc's path, so the rect is inset by half the stroke on
        // every side to keep the ring inside the view. Example: w 200, h 300, stroke 16 gives size
        // 200 and a rect from (8, 58) to (192, 242).
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        float left = (w - size) / 2 + half;
        float top = (h - size) / 2 + half;
        ringRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        textPaint.setTextSize(size / 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(ringRect, 0, 360, false, trackPaint);
        // Clamped to 0..1 of a turn, so negative values draw no arc and values above 20 a full
        // ring; value 5 sweeps 90 degrees.
        float sweep = Math.max(0f, Math.min(1f, value / MAX_VALUE)) * 360;
        canvas.drawArc(ringRect, -90, sweep, false, ringPaint);
        float baseline = ringRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.format("%.2f", value), ringRect.centerX(), baseline, textPaint);
    }
}
