/*
 * Draws count grey dots spaced evenly and centred in the view, then one highlighted dot at a
 * fractional position along them. The ViewPager drives position through onPageScrolled and
 * onPageSelected; setAdapter sets the page count, resets position to 0 and requests a new measure,
 * and onMeasure asks for one spacing of width per dot plus padding.
 */
package com.cy18.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.cy18.R;

/**
 * 联盟合伙人页 ViewPager 下面的小圆点指示器：有几页画几个点，当前页的点用主色，
 * 翻页时高亮点跟着手指滑过去。作为 OnPageChangeListener 加到 ViewPager 上，页数由 setAdapter 给出。
 */
public class NianXingIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Number of dots; 0 or less draws nothing.
     */
    private int count;

    /**
     * 当前位置，带小数表示正在两页之间
     */
    private float position;

    private float radius;

    private float spacing;

    private Paint normalPaint;

    private Paint selectedPaint;

    public NianXingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 12 * density;

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(0xFFDDDDDD);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(getResources().getColor(R.color.zhudiaocolor));
    }

    /**
     * 按适配器的页数画点，从第一页开始
     */
    public void setAdapter(PagerAdapter adapter) {
        count = adapter == null ? 0 : adapter.getCount();
        position = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reserves one dot's width even with no pages.
        int width = (int) (getPaddingLeft() + getPaddingRight() + spacing * Math.max(count, 1));
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        // startX is the centre of the first dot: the dots' total width spacing*count is centred in
        // the padded area, then half a spacing is added. Example: width 100, no padding, spacing
        // 12, 3 dots gives startX 32 + 6 = 38 and centres 38, 50, 62.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float startX = getPaddingLeft()
                + (getWidth() - getPaddingLeft() - getPaddingRight() - spacing * count) / 2f + spacing / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + spacing * i, cy, radius, normalPaint);
        }
        // Drawn last so it covers the grey dot beneath; position 1.5 puts it halfway between dots
        // 1 and 2.
        canvas.drawCircle(startX + spacing * position, cy, radius, selectedPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page plus offset, e.g. page 0 dragged 30% toward page 1 gives 0.3, so the dot moves with
        // the finger.
        this.position = position + positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
