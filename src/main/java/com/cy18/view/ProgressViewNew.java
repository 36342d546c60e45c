/*
 * Draws a BMI gauge: a grey 240-degree track, a gradient progress arc that grows clockwise from 9
 * o'clock over at most 180 degrees, a title, the numeric reading and a white knob at the arc's
 * end. setCurrentCount turns a reading into a target sweep. animateTo then runs a ValueAnimator
 * from the current sweep to that target, storing each frame in progressSweep and invalidating.
 * onDraw reads progressSweep and countText and rebuilds its paints and gradient on every pass. The
 * circle's diameter comes from the view height minus inset on both sides.
 */
package com.cy18.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.cy18.R;
import com.cy18.utils.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ProgressViewNew extends View {

    // ==============尺寸相关变量声明===================
    private int knobRadius = dpToPx(5);
    private float labelSize = dpToPx(15);
    private float valueSize = dpToPx(16);
    private float unitSize = dpToPx(30);
    private int padding = dpToPx(10);
    /**
     * Margin around the circle: at least 10 pixels and at least the label text size.
     */
    private int inset = (int) Math.max(10, labelSize);
    // ==============尺寸相关变量声明===================

    // ==============动画相关变量声明===================
    private float progressSweep = 0;
    private String countText = "";
    /**
     * The reading that maps to a full 180-degree sweep. It is also the divisor for the gradient
     * stops.
     */
    private float maxValue = 50F;
    private float minValue = 0f;
    private float startAngle = 180;
    private float lastAngle = 180;
    /**
     * Kept so that a new setCurrentCount can cancel the animation still running.
     */
    private ValueAnimator animator;
    private int animDuration = 1000;
    // ==============动画相关变量声明===================

    // ==============渐变计算相关声明===================
    DecimalFormat formatter = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));

    // 渐变的围绕色
    private int[] gradientColors = new int[]{
            getResources().getColor(R.color.color_walletbar_blue),
            getResources().getColor(R.color.zhudiaocolor),
            getResources().getColor(R.color.white),
            getResources().getColor(R.color.bc_hui),
            getResources().getColor(R.color.blue),
    };

    // 色彩范围比例，该参数如果为null，则默认按照色彩数量平分圆锥角度
    private float[] gradientPositions = new float[gradientColors.length];

    /**
     * BMI boundaries, one per colour in gradientColors. Divided by maxValue, they become the
     * gradient stops.
     */
    private double[] bmiThresholds = new double[]{0.0, 18.5, 24.0, 28.0, 35.0};
    // ==============渐变计算相关声明===================

    public ProgressViewNew(Context context) {
        super(context);

    }

    public ProgressViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int size = Math.min(getHeight() / 2, getWidth() / 2);

        // 灰色背景圆弧
        Paint savePaint = new Paint();
        savePaint.setColor(getResources().getColor(R.color.bc_hui));
        savePaint.setStrokeCap(Paint.Cap.SQUARE);

        // The radius depends on the height alone, and the oval is its square bounding box placed
        // inset from the top-left. For example, height 220 with inset 20 gives radius 90 and an
        // oval from 20 to 200.
        int radius = (getHeight() - inset * 2) / 2;
        final RectF oval = new RectF(inset, inset, radius * 2 + inset, radius
                * 2 + inset);
        savePaint.setStyle(Paint.Style.STROKE);
        savePaint.setAntiAlias(true);
        savePaint.setStrokeWidth(10f);
        // The grey track runs clockwise from -210 (that is, 150) degrees through 180 and the top
        // to 30 degrees. It therefore covers the whole 180-to-360 range the progress arc can use.
        canvas.drawArc(oval, -210, 240, false, savePaint);


        // 进度圆弧的画笔
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10f);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        // 弧渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, 100, 100,
                gradientColors, gradientPositions, Shader.TileMode.MIRROR);
        // 按BMI分段计算渐变位置
        gradientPositions[0] = Float.parseFloat(formatter.format(bmiThresholds[0] / maxValue));
        gradientPositions[1] = Float.parseFloat(formatter.format(bmiThresholds[1] / maxValue));
        gradientPositions[2] = Float.parseFloat(formatter.format(bmiThresholds[2] / maxValue));
        gradientPositions[3] = Float.parseFloat(formatter.format(bmiThresholds[3] / maxValue));
        gradientPositions[4] = Float.parseFloat(formatter.format(bmiThresholds[4] / maxValue));

        //圆弧渐变
        float x = inset + radius;
        float y = inset + radius;
        SweepGradient sweepGradient = new SweepGradient(x, y, gradientColors, gradientPositions);
        // A SweepGradient starts at 0 degrees (3 o'clock). Rotating it 130 degrees moves fraction
        // 0 to 130 degrees, so the arc starting at 180 begins 50 degrees (about 0.14) into the
        // colour sweep, and a full arc ends near 0.64.
        Matrix matrix = new Matrix();
        // The gradient is rotated about its own centre, which is the centre of the arc.
        matrix.setRotate(130, x, y);
        sweepGradient.setLocalMatrix(matrix);
        paint.setShader(sweepGradient);


        // 开始绘制进度圆弧
        canvas.drawArc(oval, startAngle, progressSweep, false, paint);

        Paint textPaint = new Paint();

        // 插入文字
        textPaint.setTextSize(labelSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        int circleCenterX = inset + radius;
        int circleCenterY = inset + radius;

        textPaint.setTextSize(valueSize);
        // Baselines are fractions of the centre's distance from the top, plus labelSize. With
        // inset + radius at 110, the title sits at 55 + labelSize and the reading at about 91.7 +
        // labelSize before the int cast.
        canvas.drawText("BMI指数", circleCenterX,
                (int) ((inset + radius) / 3F * 1.5 + labelSize), textPaint);

        textPaint.setTextSize(unitSize);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF,
                Typeface.BOLD));
        canvas.drawText(countText, circleCenterX,
                (int) ((inset + radius) / 3F * 2.5 + labelSize), textPaint);

        // With the origin at the circle centre, the knob can be placed by rotation alone. The
        // point (-radius, 0) is the arc's start at 180 degrees, and rotating by progressSweep
        // carries it to the arc's end.
        canvas.translate(circleCenterX, circleCenterY);
        final Paint stepPaint = new Paint();
        stepPaint.setStyle(Paint.Style.FILL);
        stepPaint.setAntiAlias(true);
        stepPaint.setColor(Color.WHITE);
        //  画小圆点
        canvas.rotate(progressSweep);
        canvas.drawCircle(-radius, 0, knobRadius, stepPaint);
        canvas.rotate(-progressSweep);

    }

    // 设置测量宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureSize(widthMeasureSpec, true);
        int measuredHeight = measureSize(heightMeasureSpec, false);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * EXACTLY and AT_MOST take the offered size as is. UNSPECIFIED falls back to 200 pixels capped
     * by the offered size, and a cap of 0 also yields 200: size 150 gives 150, size 0 gives 200.
     */
    private int measureSize(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = 200;// 未指定时的默认尺寸
                if (isWidth) {
                    result = Math.min(result, size);//比较谁小，取小的
                } else {
                    result = Math.min(result, size);
                }
                if (result == 0) {
                    result = 200;//同上
                }
                break;
        }
        return result;//返回测量尺寸
    }

    /**
     * Rounds half away from zero: 5dp at density 1.5 is 7.5 + 0.5 = 8, and -5dp gives -8.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
    }

    public void setCurrentCount(float currentCount) {
        // The ratio is rounded to one decimal, so the arc moves in 18-degree steps, and readings
        // above 50 are held at the full 180. For example, 22.3 gives 0.446, rounded to 0.4, for a
        // 72-degree target, while countText keeps "22.3".
        float progressPercent = Float.parseFloat(formatter.format(currentCount / maxValue));
        if (progressPercent > 1) {
            progressPercent = 1;
        }
        float currentProgress = progressPercent * 180F;
        countText = currentCount + "";
        // Starting from the live progressSweep rather than the last target lets an interrupted
        // animation continue from where the arc currently stands.
        lastAngle = progressSweep;

        // Each call cancels any animator already running, then creates and starts a new one.
        animateTo(lastAngle, currentProgress, animDuration);
    }

    private void animateTo(float last, float current, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        // Animates from last to current over duration milliseconds. Each update stores the value
        // in progressSweep and invalidates, so onDraw redraws the arc and the knob.
        animator = ValueAnimator.ofFloat(last, current);
        Logger.logWithTag("last=====", "" + last);
        Logger.logWithTag("current=====", "" + current);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressSweep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
