/*
 * Draws a wheel of names.length equal sectors, sector 0 centred at the top, under a fixed pointer,
 * and spins it by animating the rotation field and redrawing. rotate picks the target sector, sets
 * an end angle of five full turns plus the angle that brings that sector under the pointer, and
 * reports the target to the listener when the animation ends; the rotating flag blocks a second
 * spin until then. onSizeChanged sets panRect, which onDraw uses for sectors, labels and pointer.
 */
package com.cy18.zhuanpan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * 抽奖转盘：画一个分成若干扇区的圆盘，顶部有固定的指针；rotate 让圆盘转几圈后减速停下，
 * 指针指着的扇区序号通过 OnAnimationEndListener 回调。扇区的文字取自布局里的 android:entries
 * （与页面用来显示结果的数组是同一个，序号才对得上），没写时是 6 个编号扇区。
 * 子 View（如中间的"开始"按钮）照常摆放，画在圆盘上面、不跟着转。
 */
public class LuckPanLayout extends FrameLayout {

    /**
     * 每次至少转的圈数
     */
    private static final int TURNS = 5;

    /**
     * Sectors alternate these two colours by index; with an odd count the last and first sectors
     * share a colour.
     */
    private static final int[] SECTOR_COLORS = {0xFFFFC54D, 0xFFFFF1C9};

    private CharSequence[] names;

    /**
     * 圆盘当前顺时针转过的角度
     */
    private float rotation;

    /**
     * True from the start of a spin to its end; rotate ignores calls while it is set.
     */
    private boolean rotating;

    private RectF panRect = new RectF();

    private Paint sectorPaint;

    private Paint textPaint;

    private Paint pointerPaint;

    private OnAnimationEndListener animationEndListener;

    private Random random = new Random();

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; this turns it back on so the wheel is painted
        // beneath the children.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        names = a.getTextArray(0);
        a.recycle();
        if (names == null || names.length == 0) {
            names = new CharSequence[]{"1", "2", "3", "4", "5", "6"};
        }

        sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFE8413C);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);

        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setColor(0xFFE8413C);
    }

    public void setAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    /**
     * 开始转
     *
     * @param pos   停在哪个扇区，-1 表示随机
     * @param speed 平均转速（度/100毫秒），越大越快
     */
    public void rotate(int pos, int speed) {
        if (rotating) {
            return;
        }
        // A pos beyond the count wraps round: with 6 sectors, pos 7 stops on sector 1.
        final int target = pos < 0 ? random.nextInt(names.length) : pos % names.length;
        float sweep = 360f / names.length;
        // 第 target 个扇区的中线在 target*sweep 处，圆盘转到 -target*sweep（模 360）时它正对顶部指针
        float stopAngle = ((360 - target * sweep) % 360 + 360) % 360;
        // The wheel looks the same at any whole turn, so starting from the angle within one turn
        // does not jump; with end in [1800, 2160) each spin travels more than 4 and less than 6
        // turns.
        float start = rotation % 360;
        float end = TURNS * 360 + stopAngle;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        // Duration is distance over speed: 2000 degrees at speed 10 gives 2000 * 100 / 10 = 20000
        // ms; a speed below 1 counts as 1.
        animator.setDuration((long) ((end - start) * 100 / Math.max(1, speed)));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the callback, so the listener can start another spin at once.
                rotating = false;
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd(target);
                }
            }
        });
        rotating = true;
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        // 外圈留出指针的位置
        float radius = size / 2f * 0.9f;
        panRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sweep = 360f / names.length;
        float radius = panRect.width() / 2f;
        canvas.save();
        // Rotating the canvas turns sectors and labels together; the pointer is drawn after
        // restore so it stays fixed.
        canvas.rotate(rotation, panRect.centerX(), panRect.centerY());
        for (int i = 0; i < names.length; i++) {
            // 扇区 i 以 -90+i*sweep（0 号在正上方）为中线
            float start = -90 + i * sweep - sweep / 2;
            sectorPaint.setColor(SECTOR_COLORS[i % SECTOR_COLORS.length]);
            // useCenter true fills a wedge out to the centre instead of drawing only the arc.
            canvas.drawArc(panRect, start, sweep, true, sectorPaint);
            // 文字沿扇区中线写在外侧
            canvas.save();
            // Turns each label onto its sector's centre line so it can be drawn at the top of the
            // circle, 30% of the radius in from the rim.
            canvas.rotate(i * sweep, panRect.centerX(), panRect.centerY());
            canvas.drawText(names[i].toString(), panRect.centerX(), panRect.top + radius * 0.3f, textPaint);
            canvas.restore();
        }
        canvas.restore();
        // 顶部固定指针，尖朝下
        float tip = radius * 0.12f;
        Path pointer = new Path();
        pointer.moveTo(panRect.centerX() - tip / 2, panRect.top - tip * 0.6f);
        pointer.lineTo(panRect.centerX() + tip / 2, panRect.top - tip * 0.6f);
        pointer.lineTo(panRect.centerX(), panRect.top + tip * 0.6f);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }

    /**
     * 转盘停下的回调，position 为指针所指扇区的序号
     */
    public interface OnAnimationEndListener {
        void onAnimationEnd(int position);
    }
}
