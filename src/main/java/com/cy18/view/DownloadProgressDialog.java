/*
 * Keeps ProgressDialog's behaviour and adds alias setters, each passing straight to the matching
 * ProgressDialog method: three set the progress style, two the maximum, two the current progress
 * and one indeterminate mode.
 */
package com.cy18.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载新版本 APK 时显示进度的对话框。就是系统的 ProgressDialog，
 * 只多出调用方（设置页、首页的版本更新）用的几个方法名，各自转给 ProgressDialog 对应的方法。
 */
public class DownloadProgressDialog extends ProgressDialog {

    public DownloadProgressDialog(Context context) {
        super(context);
    }

    /**
     * 是否不确定进度（开始下载前转圈，拿到进度后改为 false）
     */
    public void setIndeterminateMode(boolean indeterminate) {
        setIndeterminate(indeterminate);
    }

    /**
     * 进度条样式，如 ProgressDialog.STYLE_HORIZONTAL，须在 show 之前设置
     */
    public void setBarStyle(int style) {
        setProgressStyle(style);
    }

    /**
     * Same as setBarStyle.
     */
    public void setStyleMode(int style) {
        setProgressStyle(style);
    }

    public void setDialogStyle(int style) {
        setProgressStyle(style);
    }

    /**
     * 总进度
     */
    public void setMaxValue(int max) {
        setMax(max);
    }

    /**
     * Same as setMaxValue.
     */
    public void setMaxProgress(int max) {
        setMax(max);
    }

    /**
     * 当前进度
     */
    public void setProgressValue(int progress) {
        setProgress(progress);
    }

    /**
     * Same as setProgressValue.
     */
    public void setCurrentProgress(int progress) {
        setProgress(progress);
    }
}
