/*
 * Draws a five-axis radar chart in white: four pentagon rings, the axes with their titles just
 * outside, a filled region whose vertex on each axis sits at that value divided by max, and the
 * score text in the centre. onSizeChanged sets the centre and radius that onDraw and onTouchEvent
 * both rely on. A tap lifted within 1.4 radii of the centre is turned into the index of the
 * nearest axis.
 */
package com.cy18.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 年化收益率详情页的五维雷达图：五条轴依次是消费、分享、利用率、购物、好友邀请的占比，
 * 中间写年化收益率。点某个维度（按触点所在的扇区判断）回调该维度的序号 0~4，页面据此弹出说明。
 * 背景色由页面按等级设置，图本身用白色画。
 */
public class CreditScoreView extends View {

    /**
     * The order fixes each axis index: index 0 is drawn at the top, later ones go clockwise, and
     * the click callback reports the same index.
     */
    private static final String[] TITLES = {"消费", "分享", "利用率", "购物", "好友邀请"};

    private static final int COUNT = TITLES.length;

    /**
     * 每个维度的占比，顺序同 TITLES
     */
    private float[] datas = new float[COUNT];

    /**
     * Full-scale value for every axis; a value equal to it reaches the outer ring.
     */
    private float max = 100;

    private String score = "";

    private float centerX;

    private float centerY;

    /**
     * Set in onSizeChanged, so it is 0 until the first layout.
     */
    private float radius;

    private Paint linePaint;

    private Paint regionPaint;

    private Paint titlePaint;

    private Paint scorePaint;

    private OnScoreClickListener onScoreClickListener;

    public CreditScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Rings and axes use half-transparent white and the region uses 0x99 alpha, so the page's
        // per-level background shows through.
        linePaint.setColor(0x80FFFFFF);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1 * density);

        regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        regionPaint.setColor(0x99FFFFFF);
        regionPaint.setStyle(Paint.Style.FILL);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(0xFFFFFFFF);
        titlePaint.setTextSize(13 * density);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scorePaint.setColor(0xFFFFFFFF);
        scorePaint.setTextSize(30 * density);
        scorePaint.setFakeBoldText(true);
        scorePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 各维度的满分
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * 五个维度的占比，顺序：消费、分享、利用率、购物、好友邀请
     */
    public void setDatas(float[] datas) {
        // Only stored; the chart uses it the next time onDraw runs. A shorter array leaves the
        // missing axes at 0, and null draws the region as the full outer pentagon.
        this.datas = datas;
    }

    /**
     * 中间显示的年化收益率
     */
    public void setScore(String score) {
        this.score = score;
    }

    /**
     * 点击某个维度的回调
     */
    public void setOnClickListener(OnScoreClickListener onScoreClickListener) {
        // Takes a different listener type from View.setOnClickListener; once it is set,
        // onTouchEvent consumes the touches.
        this.onScoreClickListener = onScoreClickListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 400×300 view the centre is (200,150) and the radius is 150×0.7 = 105, with titles
        // at 1.22×105 ≈ 128.
        centerX = w / 2f;
        centerY = h / 2f;
        // 外圈留出写维度名字的地方
        radius = Math.min(w, h) / 2f * 0.7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 四层五边形网格
        for (int level = 1; level <= 4; level++) {
            // Rings at 1/4, 2/4, 3/4 and the full radius.
            canvas.drawPath(polygon(radius * level / 4f, null), linePaint);
        }
        // 中心到各顶点的轴线，顶点外写维度名
        for (int i = 0; i < COUNT; i++) {
            double angle = angleOf(i);
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            canvas.drawLine(centerX, centerY, x, y, linePaint);
            float tx = centerX + (float) (radius * 1.22f * Math.cos(angle));
            float ty = centerY + (float) (radius * 1.22f * Math.sin(angle)) + titlePaint.getTextSize() / 3;
            canvas.drawText(TITLES[i], tx, ty, titlePaint);
        }
        // 数据区域
        canvas.drawPath(polygon(radius, datas), regionPaint);
        canvas.drawText(score, centerX, centerY + scorePaint.getTextSize() / 3, scorePaint);
    }

    /**
     * 五边形路径；values 为空时是半径 r 的正五边形，否则各顶点按占比缩放
     */
    private Path polygon(float r, float[] values) {
        Path path = new Path();
        for (int i = 0; i < COUNT; i++) {
            float part = 1f;
            if (values != null) {
                float value = i < values.length ? values[i] : 0;
                // With max 100, a value of 40 gives 0.4 of the radius, 150 is clamped to 1 and a
                // negative value to 0; a max of 0 or less puts the vertex at the centre.
                part = Math.max(0f, Math.min(1f, max > 0 ? value / max : 0));
            }
            double angle = angleOf(i);
            float x = centerX + (float) (r * part * Math.cos(angle));
            float y = centerY + (float) (r * part * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    /**
     * 第 i 条轴的角度（弧度），第 0 条朝正上方，顺时针排列
     */
    private double angleOf(int i) {
        // i=0 gives −90°, which points straight up because screen y grows downward; i=1 gives
        // −18°, and each step adds 72° clockwise.
        return Math.toRadians(-90 + 360.0 / COUNT * i);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onScoreClickListener == null) {
            // Without a listener, touches go to the normal View handling.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - centerX;
            float dy = event.getY() - centerY;
            // 只认图形及维度名字范围内的点击，取角度最近的那条轴
            if (Math.hypot(dx, dy) <= radius * 1.4f) {
                // Adding 90° makes the top 0°, matching angleOf; a tap straight to the right gives
                // atan2 0°, degree 90, 90/72 = 1.25, which rounds to 1 (分享).
                double degree = Math.toDegrees(Math.atan2(dy, dx)) + 90;
                double step = 360.0 / COUNT;
                // The double modulo maps negative angles into 0–360, and the final % COUNT folds a
                // round-up at the top back to 0: 350° gives 4.86, which rounds to 5 and becomes 0.
                int pos = (int) Math.round(((degree % 360) + 360) % 360 / step) % COUNT;
                onScoreClickListener.onScoreItemClick(pos);
            }
        }
        // Returning true also consumes ACTION_DOWN, which is what lets this view receive the later
        // ACTION_UP.
        return true;
    }

    /**
     * 维度点击回调，pos 为 0~4
     */
    public interface OnScoreClickListener {
        void onScoreItemClick(int pos);
    }
}
