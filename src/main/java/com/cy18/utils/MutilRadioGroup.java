package com.cy18.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 多层单选组: works like a RadioGroup, but its RadioButtons may sit at any depth inside nested
 * layouts (the poster choices of the 晒收入 screen are laid out in rows). Checking one button
 * unchecks the others and reports the checked id.
 */
public class MutilRadioGroup extends LinearLayout {

    /** Told the id of the button that became checked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MutilRadioGroup group, int checkedId);
    }

    private final List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeListener onCheckedChangeListener;
    /** True while the other buttons are being unchecked, so that does not report again. */
    private boolean updating;

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /** The whole child tree exists once inflated; its RadioButtons are collected here. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                final RadioButton button = (RadioButton) child;
                buttons.add(button);
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                        if (isChecked && !updating) {
                            check(button);
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void check(RadioButton checked) {
        updating = true;
        for (RadioButton button : buttons) {
            if (button != checked) {
                button.setChecked(false);
            }
        }
        updating = false;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked.getId());
        }
    }
}
