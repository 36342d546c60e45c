/*
 * An editable text field that shows a clear icon in the right compound-drawable slot only while it
 * has focus and contains text. Focus changes and text changes both call setClearIconVisible, which
 * swaps only the right drawable. onTouchEvent treats a finger lifted inside that icon's horizontal
 * band as a tap and empties the text, which in turn hides the icon. A separate static helper
 * builds a horizontal shake animation for signalling bad input.
 */
package com.cy18.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.cy18.R;

/**
 * 扩展自EditText，提供一键清除文本输入的功能 当输入框获得焦点并且有输入内容时显示清除图标，失去焦点时隐藏清除按钮。
 */

public class ClearEditText extends AppCompatEditText implements
        TextWatcher, View.OnFocusChangeListener {
    // 删除按钮引用
    private Drawable clearIcon;
    // 是否显示删除按钮
    private boolean iconVisible = false;
    // 是否获取焦点
    private boolean hasFocus;

    /**
     * 构造方法，加载删除按钮
     */
    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void initClearIcon() {
        //获取EditText的删除按钮
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.alibc_link_title_bar_close);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 因为不能直接给EditText设置点击事件，所以用记住我们按下的位置来模拟点击事件 当我们按下的位置 在
     * EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的 宽度 - 图标到控件右边的间距之间我们就算点击了图标，
     * 竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (getCompoundDrawables()[2] != null) {

                // getTotalPaddingRight includes the right drawable and its padding, so this band
                // is exactly the icon's column.
                boolean touchable = event.getX() > getWidth()
                        - getTotalPaddingRight()
                        && event.getX() < getWidth() - getPaddingRight();

                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon while focused; the event
                    // still reaches super below.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当输入框焦点发生变化时，和输入框的内容有关。如果有焦点且有内容，显示清除按钮，其他情况不显示
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // Restores the icon on regaining focus if text is already present.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标是否可见
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The other three slots are passed back unchanged so only the right icon is affected.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // hasFocus starts false, so text changed before any focus event never shows the icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 设置晃动动画
     */
    public void shake() {
        this.startAnimation(createShakeAnimation(5 /* CycleInterpolator counts */));
    }

    /**
     * 飞入飞出动画
     *
     * @param counts 1秒钟飞出多少个来回
     * @return {@link TranslateAnimation}
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation =
                new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator maps time to a sine with counts full cycles, so the offset swings
        // between -10 and +10 pixels; 5 counts over 1000 ms gives five swings per second.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
