/*
 * Builds a bottom sheet entirely in code. showDialog lays out the strings from setItems as rows in
 * one rounded white box, with hairlines between them, and puts a separate rounded 取消 box below it.
 * It then pins the window to the bottom of the screen at full width. An item click reports its
 * index and leaves the dialog open, while 取消 just dismisses it.
 */
package com.cy18.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项菜单（如头像的"拍照""相册"）：一组选项加一个"取消"，点选项按从 0 开始的序号回调。
 * 界面在代码里搭建，不需要布局资源；回调里由调用方决定何时 dismissDialog。
 */
public class ActionSheetDialog extends Dialog {

    /**
     * Empty by default, so calling showDialog before setItems shows only the 取消 box.
     */
    private String[] items = new String[0];

    private OnItemSelectedListener onItemSelectedListener;

    public ActionSheetDialog(Context context) {
        super(context);
        // Done in the constructor because a window feature has to be requested before showDialog
        // adds content with setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置选项文字，按顺序从上到下排列
     */
    public void setItems(String... items) {
        // Only stored: the rows are built from this array when showDialog runs, so items set while
        // the sheet is showing appear on the next showDialog.
        this.items = items;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * 按当前选项搭建界面并从底部弹出
     */
    public void showDialog() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp times density; at density 2.0 the margin is 20px and each row gets 28px
        // above and below its text.
        int margin = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(roundBox(density));
        for (int i = 0; i < items.length; i++) {
            // A 1px line goes before every row but the first, so three items get two lines.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFDDDDDD);
                group.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Copied into a final local so each row's click listener reports its own index.
            final int position = i;
            TextView row = createRow(context, items[i], 0xFF333333, density);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 监听可以在弹出之后才设置，所以点击时再取
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(position);
                    }
                }
            });
            group.addView(row);
        }
        root.addView(group);

        // 取消 gets its own lighter grey row in a separate box, and its click does nothing but
        // dismiss.
        TextView cancel = createRow(context, "取消", 0xFF999999, density);
        cancel.setBackground(roundBox(density));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        // Each call replaces the content with freshly built views, so showing the sheet again does
        // not stack rows.
        setContentView(root);
        Window window = getWindow();
        // A transparent window background lets the root's padding show through, so the two white
        // boxes look like separate rounded cards.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    /**
     * Callers close the sheet with this from onItemSelected, since an item click leaves it open.
     */
    public void dismissDialog() {
        dismiss();
    }

    private TextView createRow(Context context, String text, int color, float density) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
        return row;
    }

    /**
     * Returns a new drawable on each call, one for the item group and one for 取消.
     */
    private GradientDrawable roundBox(float density) {
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(8 * density);
        return box;
    }

    /**
     * 选项点击回调，position 从 0 开始，"取消"不回调
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
