/*
 * Stand-in for SmartRefreshLayout 1.x's footer.ClassicsFooter (com.scwang.smartrefresh:
 * SmartRefreshLayout is not served by any registry). Only the obfuscated names the callers use.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Footer of a SmartRefreshLayout, shown below the content while it is pulled up or loading: an
 * icon and a text. The three texts are static so the app can set them once for every footer
 * (MyApplication clears all three). The callers clear them together, so which original text each
 * obfuscated field held is not known; here {@link #a} is shown while pulling, {@link #e} while
 * loading and {@link #b_3} when loading has finished.
 */
public class ClassicsFooter extends LinearLayout {
    /** Text while the footer is being pulled up. */
    public static String a = "上拉加载更多";
    /** Text while the next page loads. */
    public static String e = "正在加载...";
    /** Text after the page has loaded, shown for the finish duration ({@link #d(int)}). */
    public static String b_3 = "加载完成";

    private final ImageView icon;
    private final TextView text;
    private int finishDuration = 500;

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        icon = new ImageView(context);
        text = new TextView(context);
        addView(icon);
        addView(text);
        text.setText(a);
    }

    /** Sets the footer icon (the app passes a mipmap; the caller's comment: "底部刷新图标"). */
    public void a(int iconResId) {
        icon.setImageResource(iconResId);
    }

    /**
     * How long, in ms, the footer stays with the finished text before it closes. Meaning chosen
     * from the one value the callers pass (0); the original name is not known.
     */
    public void d(int finishDuration) {
        this.finishDuration = finishDuration;
    }

    /** Shows one of the texts above; called by the layout as its state changes. */
    public void showText(String value) {
        text.setText(value);
    }

    /** The finish duration set by {@link #d(int)}. */
    public int getFinishDuration() {
        return finishDuration;
    }
}
