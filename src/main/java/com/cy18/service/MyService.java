/*
 * Watches the system clipboard while the service runs. Each start registers a fresh primary-clip
 * listener after removing the one from an earlier start, and onDestroy removes the current one.
 * When a change brings an item with text, the text is logged, an optional callback is told, and a
 * toast shows it. Bound clients receive a LocalBinder.
 */
package com.cy18.service;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import com.cy18.listener.ClipboardCallback;
import com.cy18.utils.Logger;

public class MyService extends Service{

    private CharSequence clipText;
    private LocalBinder binder = new LocalBinder();
    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    private ClipboardCallback clipCallback;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 当其他组件（如Activity），通过调用Context的startService方法请求开启当前后台服务时，方法被调用
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        //获取系统剪贴板管理器实例
        clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        // A repeated start replaces the listener of the previous one.
        if (clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
        //创建剪贴板改变回调对象
        clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                //复制内容有改变，显示
                if (clipboardManager.hasPrimaryClip()
                        && clipboardManager.getPrimaryClip().getItemCount() > 0)
                {
                    // Only the first item of the clip is read; getText returns null for items that
                    // hold only a URI or an intent, and those are skipped.
                    clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                    if (clipText != null)
                    {
                        Logger.logWithTag("这是监听粘贴板里的内容", String.valueOf(clipText));
                        if (clipCallback != null)
                        {
                            // When a callback is set, it receives the fixed value 1 for every text
                            // change.
                            clipCallback.onClipChanged(1);
                        }
                        // Shows the text just stored in clipText, so it must run after that field
                        // is assigned.
                        showClipText();
                    }
                }
            }
        };
        //注册监听
        clipboardManager.addPrimaryClipChangedListener(clipListener);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // clipboardManager is set in the same start that sets clipListener, so it is non-null
        // whenever this removal runs.
        if (clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
        super.onDestroy();
    }

    //显示剪切板中的文字
    public void showClipText()
    {
        Toast.makeText(getApplicationContext(), clipText, Toast.LENGTH_SHORT).show();
    }

    /**
     * 当其他组件（如某一个Activity）通过调用Context的bindService方法请求绑定
     * 到当前后台服务时，该方法被调用，并在该方法中将IBinder对象返回给调用者
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    //自定义的IBinder实现类，继承自Binder
    public class LocalBinder extends Binder
    {

    }
}
