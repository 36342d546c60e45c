/*
 * Draws a gauge: a 240-degree arc track with a filled arc over it, plus three text lines
 * (description, numeric value, time) stacked around the arc's centre. Calling setText starts
 * SweepAnimation, which on each frame scales the filled arc and the shown number from zero toward
 * their targets and requests a redraw. onDraw paints only from the sweepAngle and displayValue
 * fields, never from the targets directly. onMeasure fills the arc rectangle that all drawing is
 * positioned by. The target from setSweepAngle is read only by the animation, so it must be set
 * before the call that starts it.
 */
package com.cy18.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Toast;

import com.cy18.R;

public class CircleBar extends View {

    /**
     * Bounding box for both arcs and the centre point for all text, recomputed in every onMeasure
     * pass.
     */
    private RectF arcRect = new RectF();

    private String text;

    private String textDes;

    private String timeText;

    private int textColor = getResources().getColor(R.color.white);

    private int descColor = getResources().getColor(R.color.white);

    private int timeColor = getResources().getColor(R.color.white);

    private int wheelColor = getResources().getColor(R.color.white);

    private int valueTextSize;

    private int descTextSize;

    private int timeTextSize;

    private int descOffsetPx;

    private float strokeWidthPx;

    /**
     * Number currently shown, stepped by the animation from 0 toward the parsed value of text.
     */
    private float displayValue ;

    private Paint wheelPaint;

    private Paint backgroundPaint;

    private Paint valuePaint;

    private Paint descPaint;

    private Paint timePaint;

    private int animationDuration = 1000;

    SweepAnimation animation;

    /**
     * Final sweep in degrees; 240 fills the whole background track.
     */
    private float targetSweepAngle;

    /**
     * Sweep drawn on the current frame, equal to targetSweepAngle times the animation's progress.
     */
    private float sweepAngle;

    private float wheelStrokeWidthPx;

    public CircleBar(Context context) {
        super(context);
        init(null, 0);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * All three constructors funnel here; dp sizes are converted to pixels for the current screen
     * density before the paints are built from them.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // line width default 2dp
        strokeWidthPx = dpToPx(getContext(), 2);

        wheelStrokeWidthPx = dpToPx(getContext(), 4);

        // text sizes: 40dp for the value, 18dp for the description, 15dp for the time
        valueTextSize = dpToPx(getContext(), 40);
        descTextSize = dpToPx(getContext(), 18);
        timeTextSize = dpToPx(getContext(), 15);

        descOffsetPx = dpToPx(getContext(), 45);

        wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheelPaint.setColor(wheelColor);
        wheelPaint.setStyle(Paint.Style.STROKE);
        wheelPaint.setStrokeWidth(10);
        wheelPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.white));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(5);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        valuePaint.setColor(textColor);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setTextAlign(Paint.Align.LEFT);
        valuePaint.setTextSize(valueTextSize);

        descPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        descPaint.setColor(descColor);
        descPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        descPaint.setTextSize(descTextSize);
        descPaint.setTextAlign(Paint.Align.LEFT);

        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        timePaint.setColor(timeColor);
        timePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        timePaint.setTextSize(timeTextSize);
        timePaint.setTextAlign(Paint.Align.LEFT);

        // Must stay parseable as a float, because SweepAnimation parses it on every frame.
        text = "0";
        textDes = "  年化收益率（%）";
        timeText = "更新时间:06-01 16：30";
        targetSweepAngle = 0;
        animation = new SweepAnimation();
        animation.setDuration(animationDuration);

    }


    /**
     * Drives the gauge without transforming the view: it only uses the interpolated time to update
     * the drawing fields.
     */
    public class SweepAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Example: target 120 degrees and text "8.5" at time 0.5 give a 60-degree sweep and
            // 4.25 shown. The final frame copies the targets exactly instead of multiplying.
            if (interpolatedTime < 1.0f) {
                sweepAngle = targetSweepAngle * interpolatedTime;
                // A text that is not a number makes parseFloat throw here, mid-animation.
                displayValue = Float.parseFloat(text) * interpolatedTime;
            } else {
                sweepAngle = targetSweepAngle;
                displayValue = Float.parseFloat(text);
            }
            // Without this redraw request the new values would not appear until something else
            // invalidated the view.
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(width, height);

        // Example: a 400x400 view gives left 100, top 100, right 300, bottom 350, a 200x250 box,
        // so the arc is elliptical unless the view's proportions offset that.
        arcRect.set(width / 4, height / 4, width - width / 4, height - height / 8);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Android measures angles clockwise from 3 o'clock, so starting at -210 and spanning 240
        // runs from lower left over the top to lower right, ending at +30.
        canvas.drawArc(arcRect, -210, 240, false, backgroundPaint);
        canvas.drawArc(arcRect, -210, sweepAngle , false, wheelPaint);


        Rect bounds = new Rect();

        String valText = "" + displayValue;

        // Each of these calls refills the same Rect, so the height used below is that of timeText.
        valuePaint.getTextBounds(valText, 0, valText.length(), bounds);
        descPaint.getTextBounds(textDes, 0, textDes.length(), bounds);
        timePaint.getTextBounds(timeText, 0, timeText.length(), bounds);


        // The description sits descOffsetPx above the value line and the time line the same
        // distance below it.
        canvas.drawText(textDes, arcRect.centerX() - descPaint.measureText(textDes) / 2.0f,
                arcRect.centerY() + bounds.height() / 2 - descOffsetPx, descPaint);
        canvas.drawText("" + valText, arcRect.centerX() - valuePaint.measureText(valText) / 2.0f,
                arcRect.centerY() + bounds.height() / 2, valuePaint);
        // The x offset reuses the description's measured width, so the time line starts at the
        // same left edge as the description.
        canvas.drawText(timeText, arcRect.centerX() - descPaint.measureText(textDes) / 2.0f,
                arcRect.centerY() + bounds.height() / 2 + descOffsetPx, timePaint);


    }

    @Override
    public void setPressed(boolean pressed) {
        // Shows the current value text as a short toast instead of changing the pressed state.
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    // valuetext
    public void setText(String text) {
        this.text = text;
        // Restarts the animation, so the number and arc count up from zero again.
        this.startAnimation(animation);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        valuePaint.setColor(this.textColor);
    }

    public void setTextSize(int textSize) {
        this.valueTextSize = textSize;
        valuePaint.setTextSize(this.valueTextSize);
    }

    // desctext
    public void setTextDes(String textDes) {
        this.textDes = textDes;
        this.startAnimation(animation);
    }

    public void setTextDesColor(int textDesColor) {
        this.descColor = textDesColor;
        descPaint.setColor(this.descColor);
    }

    public void setTextDesSize(int textDesSize) {
        this.descTextSize = textDesSize;
        descPaint.setTextSize(this.descTextSize);
    }

    // timetext
    public void setTimeText(String timeText) {
        this.timeText = timeText;
        this.startAnimation(animation);
    }

    public void setTimeTextColor(int timeTextColor) {
        this.timeColor = timeTextColor;
        timePaint.setColor(this.timeColor);
    }

    public void setTimeTextSize(int timeTextSize) {
        this.timeTextSize = timeTextSize;
        timePaint.setTextSize(this.timeTextSize);
    }

    /**
     * Takes effect only when the animation next runs, for example through setText.
     */
    public void setSweepAngle(float sweepAngle) {
        this.targetSweepAngle = sweepAngle;
    }

    public void setWheelColor(int wheelColor) {
        wheelPaint.setColor(wheelColor);
    }

    // convert DpToPx
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 45dp at density 1.5 is 67.5,
        // giving 68.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
