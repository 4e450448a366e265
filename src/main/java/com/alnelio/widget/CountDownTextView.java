/*
 * Makes a TextView count down. Starting saves its label, disables it and posts a runnable that
 * shows the remaining seconds once a second. Reaching zero or cancelling early re-enables the
 * view, restores the label and tells the listener which of the two happened. Detaching from the
 * window stops the count without telling the listener.
 */
package com.alnelio.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownTextView extends TextView {
    private int mTimeCons = 5;//倒计时总时长
    /**
     * Seconds left. Every start overwrites it with mTimeCons, and cancelCountDown reads it to pick
     * the listener callback, so an early cancel leaves it above zero.
     */
    private int mTimeTemp = 1000;
    private String mBtnText;

    private Handler mHandler = new Handler();

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CancelCountDownListener {
        /**
         * 倒计时完成前取消倒计时
         */
        void halfwayCancle();

        /**
         * 倒计时完成后取消倒计时
         */
        void hadCancle();
    }

    private CancelCountDownListener mCancelCountDownListener;

    public void setCancelCountDownListener(CancelCountDownListener cancelCountDownListener) {
        mCancelCountDownListener = cancelCountDownListener;
    }

    /**
     * 打开倒计时
     */
    public void startCountDown() {
        // Without a listener the countdown is never started.
        if (null != mCancelCountDownListener) {
            // Captured only on the first start, so later restarts restore that same first label.
            if (mBtnText == null) { //保存btn原始文字
                mBtnText = getText().toString();
            }
            mTimeTemp = mTimeCons;
            mHandler.post(mCountDownRunnable);
            setEnabled(false);
        }
    }

    /**
     * 停止倒计时
     */
    public void cancelCountDown() {
        mHandler.removeCallbacks(mCountDownRunnable);
        setEnabled(true);
        if (null != mBtnText) {
            setText(mBtnText);
        }

        if (mTimeTemp <= 0) {
            if (null != mCancelCountDownListener)
                mCancelCountDownListener.hadCancle();
        } else {
            if (null != mCancelCountDownListener)
                mCancelCountDownListener.halfwayCancle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mCountDownRunnable);
        setEnabled(true);
        if (null != mBtnText) {
            setText(mBtnText);
        }
        super.onDetachedFromWindow();
    }

    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // With mTimeCons at 5, the label reads 5, 4, 3, 2 and 1 on five ticks one second
            // apart; the sixth tick finds 0 and cancels, which reports hadCancle.
            if (mTimeTemp <= 0) {
                cancelCountDown();
            } else {
                setText("确认接单(" + mTimeTemp + ")");
                setTextColor(Color.parseColor("#ffffff"));
                mTimeTemp--;
                mHandler.postDelayed(mCountDownRunnable, 1000);
            }
        }
    };
}
