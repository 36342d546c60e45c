/*
 * Builds the whole dialog once in the constructor and keeps only the message TextView as state, so
 * show(String) can change the text and hide the line when there is none, then hand over to
 * Dialog.show().
 */
package com.cy18.diyprogress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：深色圆角框里一个转圈的进度条，下面可选一行文字。
 * BaseActivity 的 showLoading / showLoadingWithMessage / hideLoading 用它。内容全部在代码里搭建，
 * 不读布局和样式资源，所以任何界面（以及 Robolectric 下）都能直接弹出。
 */
public class LoadingDialog extends Dialog {

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes are given in dp and multiplied by the screen density; at density 2.0 the padding
        // is 40 px, the corner radius 16 px and the spinner 80 by 80 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        GradientDrawable box = new GradientDrawable();
        // ARGB value: alpha 0xCC is 204 of 255, so the box is black at about 80 percent opacity.
        box.setColor(0xCC000000);
        box.setCornerRadius(8 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setBackground(box);

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        content.addView(spinner, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(14);
        messageView.setPadding(0, (int) (10 * density), 0, 0);
        // 没有文字时只显示转圈
        messageView.setVisibility(View.GONE);
        content.addView(messageView);

        setContentView(content);
        // 去掉系统对话框的白底，只留上面的深色圆角框
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the box does not close it; setCancelable is never called, so the back key
        // keeps its default behaviour.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 带提示文字显示
     */
    public void show(String msg) {
        messageView.setText(msg);
        // Both null and "" hide the line, but a message of only spaces such as " " counts as text
        // and shows an empty-looking line.
        messageView.setVisibility(msg == null || msg.length() == 0 ? View.GONE : View.VISIBLE);
        show();
    }
}
