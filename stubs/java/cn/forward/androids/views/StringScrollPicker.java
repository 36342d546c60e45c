/*
 * Stand-in for cn.forward.androids.views.StringScrollPicker of the Androids library (no registry
 * serves it), written from this app's callers.
 */
package cn.forward.androids.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal picker over a list of texts (the flash-sale time slots, each "time\nstate"): the
 * selected text sits in the middle, larger and darker, with its neighbours on both sides. Dragging
 * sideways moves the selection by the dragged number of slots and tapping a neighbour selects it;
 * when the picker comes to rest on an item the {@link OnSelectedListener} is told its position.
 */
public class StringScrollPicker extends View {

    /** Number of slots the width is divided into; the middle one holds the selected text. */
    private static final int VISIBLE_ITEMS = 5;

    private final List<CharSequence> data = new ArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private int selected;
    private float downX;
    private float dragOffset;
    private boolean dragging;
    private OnSelectedListener onSelectedListener;

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Replaces the texts; the selection stays at its position when it still exists. */
    public void setData(List<CharSequence> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty() || getWidth() == 0) {
            return;
        }
        float slot = getWidth() / (float) VISIBLE_ITEMS;
        float center = getWidth() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float x = center + (i - selected) * slot + dragOffset;
            if (x < -slot || x > getWidth() + slot) {
                continue;
            }
            boolean isSelected = i == selected;
            paint.setColor(isSelected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    isSelected ? 16 : 13, getResources().getDisplayMetrics()));
            StaticLayout text = new StaticLayout(data.get(i), paint, (int) slot,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(x - slot / 2f, (getHeight() - text.getHeight()) / 2f);
            text.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset = event.getX() - downX;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float slot = getWidth() / (float) VISIBLE_ITEMS;
                int steps;
                if (dragging) {
                    steps = Math.round(-dragOffset / slot);
                } else {
                    steps = Math.round((event.getX() - getWidth() / 2f) / slot);
                }
                dragOffset = 0;
                dragging = false;
                select(selected + steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Comes to rest on position (kept inside the list) and tells the listener. */
    private void select(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(this, selected);
        }
    }

    /** Told the position the picker came to rest on after the user moved it. */
    public interface OnSelectedListener {

        void onSelected(StringScrollPicker picker, int position);
    }
}
