/*
 * Draws an animated dial: a faint 280-degree arc, a ring of 70 dot ticks, a title, a numeric
 * value, a date line, brightened ticks up to the current value, and a bitmap pointer at the last
 * lit tick. setProgress stores a target and stamps the current date. Each onDraw then moves
 * currentValue one unit toward that target and invalidates again, so the value and activeSweep
 * climb frame by frame. Every draw method uses the one shared Paint, so each sets the colour,
 * alpha and style it needs before drawing.
 */
package com.cy18.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cy18.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PointCircleBar extends View {
    Paint paint;
    /**
     * Degrees of the dial that count as reached. onDraw sets it to currentValue * 14 (280 / 20),
     * so a value of 20 fills the whole sweep.
     */
    int activeSweep = 0;
    String rateLabel = "年化收益率（%）";
    String dateText = "评估时间 : 8888-88-88";
    int textColor = 0xFFFFFFFF;
    float strokeWidth = 5;
    int progress;
    /**
     * Radius of the arc in pixels, from 120dp. Field initializers run after View's constructor, so
     * getContext() is already set here.
     */
    private int dialOffset = dpToPx(getContext(), 120);
    /**
     * Canvas measures angles clockwise from 3 o'clock. The dial runs from 130 degrees through the
     * top to 50 degrees, leaving an 80-degree gap at the bottom.
     */
    private int startAngle = 130;
    private int sweepAngle = 280;
    String valueText = "0";
    /**
     * Value currently shown. onDraw only ever raises it, by one per frame, until it reaches
     * progress.
     */
    int currentValue = 0;
    /**
     * Degrees between neighbouring ticks. 280 / 4 gives 70 ticks.
     */
    int tickAngle = 4;

    public PointCircleBar(Context context) {
        this(context, null);

    }

    public PointCircleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointCircleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setDither(true); // 防抖动
        //让弧形两端成为圆弧
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The count-up itself happens in onDraw. Here only the target is stored and the date line is
     * rebuilt from today's date as yyyy-MM-dd.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        dateText = "评估时间 : " + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later layers paint over earlier ones, and settings left on paint carry over. drawPointer
        // sets no colour, so it draws with the opaque white left by drawActiveTicks.
        drawBackgroundArc(canvas);
        drawTicks(canvas);
        drawTitle(canvas);
        drawValue(canvas);
        drawDate(dateText, canvas);
        drawActiveTicks(canvas);
        drawPointer(canvas);

        // 动画效果
        if (currentValue < progress) {
            currentValue++;
            valueText = currentValue + "";
            activeSweep = currentValue * sweepAngle / 20;
            invalidate();
        }
    }

    private void drawValue(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Rect rect = new Rect();

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dpToPx(getContext(), 35));
        paint.setAlpha(250);
        // The bounds width centres the string horizontally. Vertical placement is measured from
        // the arc's top edge (height / 2 - dialOffset): 100dp down for the title, 150dp for the
        // value and 180dp for the date.
        paint.getTextBounds(valueText, 0, valueText.length(), rect);
        canvas.drawText(valueText, (width / 2 - rect.width() / 2), (height / 2 - dialOffset + dpToPx(getContext(), 150)), paint);
    }

    private void drawTitle(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Rect rect = new Rect();

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dpToPx(getContext(), 20));
        // Alpha is set after setColor because setColor with an ARGB value replaces the alpha too.
        paint.setAlpha(180);
        paint.getTextBounds(rateLabel, 0, rateLabel.length(), rect);
        canvas.drawText(rateLabel, width / 2 - rect.width() / 2, height / 2 - dialOffset + dpToPx(getContext(), 100), paint);
    }

    private void drawDate(String dt, Canvas canvas) {

        int width = getWidth();
        int height = getHeight();
        Rect rect = new Rect();

        paint.setColor(textColor);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dpToPx(getContext(), 15));
        paint.setAlpha(130);
        paint.getTextBounds(dt, 0, dt.length(), rect);
        canvas.drawText(dt, width / 2 - rect.width() / 2, height / 2 - dialOffset + dpToPx(getContext(), 180), paint);
    }


    @SuppressLint("NewApi")
    private void drawPointer(Canvas canvas) {
        int i = 0;
        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        int xPoint = getWidth() / 2;
        int yPoint = getHeight() / 2;
        // The divisor 4 equals tickAngle, so active here matches the index lit last by
        // drawActiveTicks. The two stay aligned only while these agree.
        int tickCount = sweepAngle / 4;
        int active = activeSweep * tickCount / sweepAngle;

        // The pointer row starts 3 degrees before the tick row. The bitmap's top-left corner is
        // placed on the rotated x axis at radius dialOffset - 50dp. From value 20 on, active is 70
        // or more, so no step matches and no pointer is drawn.
        canvas.rotate(startAngle - 3, xPoint, yPoint);
        while (i < tickCount) {
            if (i == active) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.back);
                canvas.drawBitmap(bitmap, (xPoint + dialOffset - dpToPx(getContext(), 50)), yPoint, paint);
            }
            canvas.rotate(tickAngle, xPoint, yPoint);
            i++;
        }

        canvas.restore();
    }

    @SuppressLint("NewApi")
    private void drawActiveTicks(Canvas canvas) {

        int i = 0;
        canvas.save();
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        int xPoint = getWidth() / 2;
        int yPoint = getHeight() / 2;
        int tickCount = sweepAngle / tickAngle;
        // Integer maths: activeSweep * 70 / 280. For example, 266 (value 19) gives 66, so ticks 0
        // through 66 are lit.
        int active = activeSweep * tickCount / sweepAngle;

        canvas.rotate(startAngle, xPoint, yPoint);
        while (i < tickCount) {

            // The +1 also lights the tick at index active, where the pointer sits.
            if (i < active + 1) {
                canvas.drawCircle(xPoint + dialOffset - dpToPx(getContext(), 20), yPoint, 3, paint);
            }
            canvas.rotate(tickAngle, xPoint, yPoint);
            i++;
        }

        canvas.restore();
    }

    private void drawTicks(Canvas canvas) {
        int i = 0;
        canvas.save();
        paint.setColor(textColor);
        // Every tick is first drawn at alpha 80. drawActiveTicks then redraws the reached ones
        // opaque on top.
        paint.setAlpha(80);
        paint.setStyle(Paint.Style.FILL);
        int xPoint = getWidth() / 2;
        int yPoint = getHeight() / 2;
        int tickCount = sweepAngle / tickAngle;

        canvas.rotate(startAngle, xPoint, yPoint);
        while (i < tickCount) {
            // Each dot sits 20dp inside the arc on the rotated x axis. The canvas then turns
            // tickAngle about the view centre for the next dot.
            canvas.drawCircle(xPoint + dialOffset - dpToPx(getContext(), 20), yPoint, 3, paint);
            canvas.rotate(tickAngle, xPoint, yPoint);
            i++;
        }
        canvas.restore();
    }

    private void drawBackgroundArc(Canvas canvas) {
        paint.setColor(textColor);
        paint.setAlpha(50);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        //弧形的矩阵区域
        int xPoint = getWidth();
        int yPoint = getHeight();
        // The rectangle is centred on the view and extends dialOffset in every direction.
        RectF oval2 = new RectF(xPoint / 2 - dialOffset, yPoint / 2 - dialOffset, xPoint / 2 + dialOffset, yPoint / 2 + dialOffset);
        // With useCenter false only the curved stroke is drawn, using the round caps set in
        // initPaint.
        canvas.drawArc(oval2, startAngle, sweepAngle, false, paint);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 35dp at density 1.5
     * gives 52.5 + 0.5 = 53.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
