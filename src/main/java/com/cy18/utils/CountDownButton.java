package com.cy18.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时: while a verification code is on its way, the "获取验证码" button is disabled and shows
 * the seconds left, so the user cannot ask for another code too soon. At the end the button gets
 * its text back and is enabled again, then the OnFinishListener runs (the screens use it to say
 * "重新获取验证码").
 */
public class CountDownButton {

    /** Told once the count-down is over and the button is usable again. */
    public interface OnFinishListener {
        void onFinish();
    }

    private final Button button;
    private final String defaultText;
    private final CountDownTimer timer;
    private OnFinishListener onFinishListener;

    /**
     * @param totalSec length of the count-down in seconds
     * @param stepSec  seconds between two updates of the shown number
     */
    public CountDownButton(Button button, String defaultText, int totalSec, int stepSec) {
        this.button = button;
        this.defaultText = defaultText;
        this.timer = new CountDownTimer(totalSec * 1000L, stepSec * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows the full count (60, not 59).
                CountDownButton.this.button.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                CountDownButton.this.button.setText(CountDownButton.this.defaultText);
                CountDownButton.this.button.setEnabled(true);
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    /** Disables the button and starts counting; the first number shows on the next main-loop turn. */
    public void start() {
        button.setEnabled(false);
        timer.start();
    }
}
