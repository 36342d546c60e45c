/*
 * Declares the listener through which update checks and APK downloads report messages, progress
 * and the finished file.
 */
package com.cy18.update;

import java.io.File;

public interface UpdateCallbacks {

    public interface UpdateListener {

        void onDownloadResult(String msg);

        void onNewVersion(String unused);

        // 下载成功的回调
        void onDownloaded(File apkFile);

        // 当前下载的进度
        void onProgress(int progress);

    }

}
