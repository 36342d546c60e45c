/*
 * Stand-in for com.gavin.com.library.StickyDecoration of the StickyDecoration library (no
 * registry serves it), written from this app's callers.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * RecyclerView decoration that draws a header bar with the group name above the first item of
 * each group (groups come from the group listener) and keeps the header of the group at the top
 * of the list pinned there until the next group's header pushes it up. The browsing history list
 * groups its items by day with it. Built through the obfuscated builder {@link a}.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final com.gavin.com.library.a.a groupListener;
    private final int groupBackground;
    private final int divideColor;
    private final int groupTextColor;
    private final boolean alignLeft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(a builder) {
        groupListener = builder.groupListener;
        groupBackground = builder.groupBackground;
        divideColor = builder.divideColor;
        groupTextColor = builder.groupTextColor;
        alignLeft = builder.alignLeft;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight(parent);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
        int height = groupHeight(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = groupListener.a(position);
            if (name == null || (i > 0 && !isFirstInGroup(position))) {
                continue;
            }
            // The topmost visible item's header sticks to the top; the last item of a group
            // pushes it up as it scrolls out.
            int bottom = Math.max(height, child.getTop());
            if (position + 1 < itemCount && !name.equals(groupListener.a(position + 1))
                    && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            paint.setColor(groupBackground);
            c.drawRect(left, bottom - height, right, bottom, paint);
            paint.setColor(divideColor);
            c.drawRect(left, bottom - Math.max(1, metrics.density / 2), right, bottom, paint);
            paint.setColor(groupTextColor);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
            Paint.FontMetrics font = paint.getFontMetrics();
            float baseline = bottom - height / 2f - (font.ascent + font.descent) / 2f;
            float x;
            if (alignLeft) {
                x = left + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
            } else {
                x = left + (right - left - paint.measureText(name)) / 2f;
            }
            c.drawText(name, x, baseline, paint);
        }
    }

    /** Whether position starts a group: it has a group name that differs from the one before. */
    private boolean isFirstInGroup(int position) {
        String name = groupListener.a(position);
        if (name == null) {
            return false;
        }
        return position == 0 || !name.equals(groupListener.a(position - 1));
    }

    private int groupHeight(RecyclerView parent) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                parent.getResources().getDisplayMetrics());
    }

    /**
     * StickyDecoration.Builder under its obfuscated name. Its obfuscated setters are read in the
     * order the library's README chains the real ones (init, group background, divider colour,
     * group text colour, left alignment, build), which also fits the values the caller passes: a
     * light grey background, a mid grey divider and black text.
     */
    public static class a {

        private final com.gavin.com.library.a.a groupListener;
        private int groupBackground = Color.parseColor("#F5F5F5");
        private int divideColor = Color.parseColor("#CCCCCC");
        private int groupTextColor = Color.BLACK;
        private boolean alignLeft = true;

        private a(com.gavin.com.library.a.a groupListener) {
            this.groupListener = groupListener;
        }

        /** init(GroupListener): starts a builder for groups named by groupListener. */
        public static a a(com.gavin.com.library.a.a groupListener) {
            return new a(groupListener);
        }

        /** setGroupBackground: fill colour of the header bar. */
        public a a(int color) {
            groupBackground = color;
            return this;
        }

        /** setGroupTextColor: colour of the group name. */
        public a b(int color) {
            groupTextColor = color;
            return this;
        }

        /** setDivideColor: colour of the line under the header bar. */
        public a c(int color) {
            divideColor = color;
            return this;
        }

        /** isAlignLeft: true puts the group name at the left, false centres it. */
        public a a(boolean alignLeft) {
            this.alignLeft = alignLeft;
            return this;
        }

        /** build(): the decoration. */
        public StickyDecoration a() {
            return new StickyDecoration(this);
        }
    }
}
