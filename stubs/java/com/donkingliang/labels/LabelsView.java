/*
 * Stand-in for com.donkingliang.labels.LabelsView of the LabelsView library (no registry serves
 * it), written from this app's callers.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Flow of text labels (search history and hot searches): one rounded TextView per label, placed
 * left to right and wrapped onto a new line when the width is used up. A tapped label is reported
 * with its text and position to the {@link OnLabelClickListener}.
 */
public class LabelsView extends ViewGroup {

    private final int spacing;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context, AttributeSet attrs) {
        // The layout attributes in attrs only reach ViewGroup here. The LabelsView library reads
        // label styling from them, such as text colour, text size and the word and line margins.
        // This stub ignores them and always uses a fixed 10 dp gap between labels and lines, with
        // the fixed text and background look set in setLabels.
        super(context, attrs);
        spacing = dp(10);
    }

    /** Replaces the labels with one per entry of labels, in order. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final String text = labels.get(i);
            final int position = i;
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setTextColor(Color.parseColor("#333333"));
            label.setSingleLine(true);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F2F2F2"));
            background.setCornerRadius(dp(14));
            label.setBackground(background);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(v, text, position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxLineWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            if (lineWidth > 0 && wraps && lineWidth + spacing + childWidth > maxLineWidth) {
                widest = Math.max(widest, lineWidth);
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        widest = Math.max(widest, lineWidth);
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Told which label was tapped: its view, its text and its position in the list. */
    public interface OnLabelClickListener {

        void onLabelClick(View label, String labelText, int position);
    }
}
