/*
 * On Android 7.0 and later, sets the popup's height to the screen height minus the bottom of the
 * anchor's visible rectangle, then shows it as a normal drop-down.
 */
package com.cy18.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 全网搜的筛选弹窗。铺满的 PopupWindow 在 Android 7.0 及以上用 showAsDropDown 会盖住整个屏幕，
 * 连锚点（排序栏）也挡住，所以这里把高度改成锚点下沿到屏幕底部的距离，弹窗就落在排序栏下面。
 */
public class FilterPopupWindow extends PopupWindow {

    public FilterPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // A 1920px screen with the anchor's visible bottom at 400 gives a 1520px popup; below
            // 7.0 the constructor's height is kept.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
