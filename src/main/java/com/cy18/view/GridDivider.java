/*
 * Gives every item a bottom gap of size pixels, and a right gap of the same width for a grid item
 * that does not reach the last column, then fills those gaps with one colour. getItemOffsets and
 * onDraw both ask hasRightLine, so the space and the lines agree. The layout manager is read on
 * each call, so a list switched between linear and grid layouts gets the matching lines.
 */
package com.cy18.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表/宫格的分割线：每个格子下边画一条 size 像素的线，宫格里不在最右一列的格子右边也画一条。
 * 商品列表在单列和双列之间切换时用同一个实例，两种排列都能用。
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private int size;

    private Paint paint;

    /**
     * @param size  线宽（像素）
     * @param color 线的颜色
     */
    public GridDivider(Context context, int size, int color) {
        this.size = size;
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Under a non-grid layout manager hasRightLine is false, so items get only the bottom gap.
        outRect.set(0, 0, hasRightLine(view, parent) ? size : 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Translations are added so the lines follow items while they animate.
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            float right = child.getRight() + child.getTranslationX();
            float bottom = child.getBottom() + child.getTranslationY();
            boolean rightLine = hasRightLine(child, parent);
            // When there is a right line, the bottom line is extended by size to fill the square
            // where the two gaps meet.
            c.drawRect(left, bottom, right + (rightLine ? size : 0), bottom + size, paint);
            if (rightLine) {
                c.drawRect(right, top, right + size, bottom, paint);
            }
        }
    }

    /**
     * 宫格里不在最后一列的格子右边才有竖线
     */
    private boolean hasRightLine(View view, RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return false;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // With 2 spans, an item at span index 0 of size 1 gives 0+1 < 2 and has a right line;
        // index 1 gives 2 < 2, false; a full-width item of span 2 never has one.
        return params.getSpanIndex() + params.getSpanSize() < ((GridLayoutManager) manager).getSpanCount();
    }
}
