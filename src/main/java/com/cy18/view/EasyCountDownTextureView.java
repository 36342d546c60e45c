/*
 * Counts down a stored hour, minute and second once a second through a Runnable posted on this
 * view, and shows them as three rounded boxes with colons, drawn on the TextureView's locked
 * canvas. Each setter, and attaching to a window, cancels the pending tick, redraws, and posts a
 * new tick while any time is left. Detaching cancels the tick, so the time stands still while the
 * view is detached. Drawing is skipped until the surface exists, and the surface callbacks then
 * draw the stored time.
 */
package com.cy18.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 必抢/超级返场的场次倒计时：在 TextureView 上画"时:分:秒"三个方块，设置时间后每秒自己减一，
 * 到 0 停止。TextureView 不走 onDraw，所以每次变化都锁住画布重画一帧；画布还没准备好时只记下时间。
 */
public class EasyCountDownTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private int hour;

    private int minute;

    private int second;

    private Paint boxPaint;

    private Paint textPaint;

    private Paint colonPaint;

    /**
     * 每秒走一次
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Borrows like a clock: 1:00:00 becomes 0:59:59, and 0:05:00 becomes 0:04:59.
            if (second > 0) {
                second--;
            } else if (minute > 0) {
                minute--;
                second = 59;
            } else if (hour > 0) {
                hour--;
                minute = 59;
                second = 59;
            }
            drawTime();
            // Reposts only while time remains, so the last tick draws 00:00:00 and the chain ends.
            if (hour + minute + second > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOpaque(false);
        setSurfaceTextureListener(this);

        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(0xFF333333);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        colonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colonPaint.setColor(0xFF333333);
        colonPaint.setTextAlign(Paint.Align.CENTER);
        colonPaint.setFakeBoldText(true);
    }

    public void setTimeHour(int hour) {
        // Negative values are clamped to 0.
        this.hour = Math.max(0, hour);
        // Each setter restarts on its own, so setting hour, minute and second in turn leaves one
        // pending tick, due a full second after the last call.
        restart();
    }

    public void setTimeMinute(int minute) {
        this.minute = Math.max(0, minute);
        restart();
    }

    public void setTimeSecond(int second) {
        this.second = Math.max(0, second);
        restart();
    }

    /**
     * 重新从当前时间开始每秒倒数
     */
    private void restart() {
        // Removing first keeps at most one tick queued; otherwise each call would start another
        // chain and the time would drop several seconds per second.
        removeCallbacks(tick);
        drawTime();
        if (hour + minute + second > 0) {
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /**
     * 画一帧"HH:MM:SS"
     */
    private void drawTime() {
        // Until the surface exists only the stored time is kept; onSurfaceTextureAvailable draws
        // it later.
        if (!isAvailable()) {
            return;
        }
        Canvas canvas = lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // CLEAR wipes the previous frame to transparent, which this non-opaque view needs so
            // old digits do not remain.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            float width = getWidth();
            float height = getHeight();
            // 三个方块各占宽度的 1/4，两个冒号平分剩下的 1/4
            float boxWidth = width / 4f;
            // For a 240px-wide view, the boxes are 60px each and the colons 30px each: 3×60 + 2×30
            // = 240.
            float colonWidth = width / 8f;
            float radius = height / 6f;
            textPaint.setTextSize(height * 0.6f);
            colonPaint.setTextSize(height * 0.6f);
            // Shifting by half of ascent plus descent centres the digits vertically in the box.
            float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            String[] parts = {pad(hour), pad(minute), pad(second)};
            float left = 0;
            for (int i = 0; i < parts.length; i++) {
                canvas.drawRoundRect(new RectF(left, 0, left + boxWidth, height), radius, radius, boxPaint);
                canvas.drawText(parts[i], left + boxWidth / 2f, baseline, textPaint);
                left += boxWidth;
                if (i < parts.length - 1) {
                    canvas.drawText(":", left + colonWidth / 2f, baseline, colonPaint);
                    left += colonWidth;
                }
            }
        } finally {
            // In finally so the canvas is unlocked and posted even if drawing throws.
            unlockCanvasAndPost(canvas);
        }
    }

    private static String pad(int value) {
        // pad(7) gives "07"; values of 10 or more are shown as they are.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        drawTime();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        drawTime();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
