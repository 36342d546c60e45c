/*
 * Decorates a linear RecyclerView with the theme's list divider after each item. getItemOffsets
 * reserves size pixels below each child (vertical) or to its right (horizontal), and onDraw paints
 * the drawable into that gap across the parent's padded width or height. The constructor resolves
 * the drawable and size once; with no drawable in the theme both methods add no gap and draw
 * nothing.
 */
package com.cy18.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分割线，用主题里的 android:listDivider 画在每一项后面（竖向列表画在下边，横向列表画在右边）。
 */
public class ListDivider extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private int orientation;

    private int size;

    /**
     * @param orientation LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param size        线宽（像素），0 表示用分割线图片本身的宽高
     */
    public ListDivider(Context context, int orientation, int size) {
        // Reads only the theme's listDivider attribute; getDrawable gives null when the theme does
        // not set it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        if (size > 0) {
            this.size = size;
        } else if (divider != null) {
            // Example: size 0 with a 1-pixel-high drawable in a vertical list gives size 1; a
            // horizontal list takes the intrinsic width instead.
            this.size = orientation == LinearLayoutManager.VERTICAL
                    ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        }
        // Drawables with no size of their own report -1, so this clamps size to 0.
        this.size = Math.max(this.size, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding the translation keeps the divider with a child that is being moved by
            // translation, as during item animations.
            int x = (int) child.getTranslationX();
            int y = (int) child.getTranslationY();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + y;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + x;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
