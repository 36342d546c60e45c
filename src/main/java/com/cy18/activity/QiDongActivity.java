package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.cy18.MainActivity;
import com.cy18.R;

/**
 * 启动页: the full-screen splash WelcomeActivity forwards to on every launch after the first. It
 * shows the app icon and name for a moment, then opens MainActivity and finishes, so Back from the
 * home screen leaves the app instead of returning here. The wait is a Handler delay on the main
 * thread, not a sleep, and leaving the splash early cancels it.
 */
public class QiDongActivity extends AppCompatActivity {

    /**
     * 启动页停留的时间（毫秒）
     */
    private static final int SPLASH_DELAY = 2000;

    private Handler handler = new Handler();

    private Runnable openMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(QiDongActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.qidong_layout);
        handler.postDelayed(openMain, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed with Back must not open the home screen afterwards.
        handler.removeCallbacks(openMain);
    }
}
