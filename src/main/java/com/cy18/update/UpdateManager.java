/*
 * Drives app updates for one listener. checkVersion tells the listener about a version unless that
 * version is stored as ignored. bindDownloadService binds DownloadService, starts a download once
 * connected and forwards its result message, progress and finished APK to the listener.
 */
package com.cy18.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cy18.MyApplication;
import com.cy18.utils.SpUtils;

import java.io.File;

/**
 * 使用下载服务，更新 APK
 */

public class UpdateManager {

    private UpdateCallbacks.UpdateListener listener;
    private ServiceConnection serviceConnection;

    public UpdateManager(UpdateCallbacks.UpdateListener listener) {
        this.listener = listener;
    }
    public void checkVersion(String version)
    {
        // The stored ignored version defaults to an empty string, so when nothing is stored any
        // other version string, null included, reaches onNewVersion.
        String ignoreVersion = SpUtils.getString(MyApplication.getAppContext(), "ignore", "");
        if (ignoreVersion.equals(version))
        {

        } else {
            listener.onNewVersion("");
        }
    }
    public void bindDownloadService(Context context, final String url) {
        // The connection is built only on the first call and captures that call's url; later calls
        // bind again with the same connection and therefore the same url.
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // Expects the service's binder to be a DownloadService.DownloadBinder; any
                    // other binder type would throw ClassCastException.
                    DownloadService.DownloadBinder downloadBinder = (DownloadService.DownloadBinder) service;
                    downloadBinder.getService().download(url, new DownloadService.DownloadCallback() {
                        @Override
                        public void onResult(String msg) {
                            listener.onDownloadResult(msg);
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(int progress) {
                            listener.onProgress(progress);
                        }

                        @Override
                        public void onDownloaded(File apkFile) {
                            listener.onDownloaded(apkFile);
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
        }
        // BIND_AUTO_CREATE creates DownloadService if it is not running; the download starts only
        // once onServiceConnected is called.
        context.bindService(new Intent(context, DownloadService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
