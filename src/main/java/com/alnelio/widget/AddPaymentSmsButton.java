/*
 * A TextView that works as a countdown button for requesting an SMS code. startCountDown saves the
 * label, disables the button and posts a runnable that shows the seconds left, once per second.
 * When the count reaches zero, or when cancelCountDown is called, the background, label and
 * enabled state are restored. All ticks run on the Handler of the thread that created the view.
 */
package com.alnelio.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alnelio.R;

public class AddPaymentSmsButton extends TextView {
    private String mBtnText;
    /**
     * Seconds left; each tick shows this value and then decrements it.
     */
    private int mTimeTemp;
    private int mTimeCons = 60;
    private Handler mHandler = new Handler();
    /**
     * Example with mTimeCons 60: "60s" appears at once, then "59s" a second later, down to "1s";
     * the next tick sees 0 and calls cancelCountDown, so the button stays disabled for about sixty
     * seconds.
     */
    private Runnable mCountDownRunnable = new Runnable() {
        public void run() {
            if (mTimeTemp <= 0) {
                cancelCountDown();
            } else {
                setText(mTimeTemp + "s");
                AddPaymentSmsButton.this.setTextColor(getResources().getColor(R.color.white_100));
                mTimeTemp -= 1;
                mHandler.postDelayed(mCountDownRunnable, 1000);
            }
        }
    };

    public AddPaymentSmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddPaymentSmsButton(Context context) {
        super(context);
    }

    public void startCountDown() {
        // The label is captured only the first time. A restart made while the text reads "Ns"
        // therefore never saves the countdown text as the label.
        if (mBtnText == null)
            mBtnText = this.getText().toString();
        mTimeTemp = mTimeCons;
        // Pending ticks are removed before a new one is posted, so restarting cannot run two
        // countdown chains at once.
        mHandler.removeCallbacks(mCountDownRunnable);
        mHandler.post(mCountDownRunnable);
        setEnabled(false);
        // 设置倒计时样式
        setBackgroundResource(R.drawable.registerbankphone_smsbutton_nomal);
        setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 倒计时时间
     *
     * @param mTimeCons 单位秒
     */
    public void setShowTimeSeconds(int mTimeCons) {
        // Only affects the next startCountDown, because the value is copied into mTimeTemp when a
        // countdown starts.
        this.mTimeCons = mTimeCons;
    }

    public void cancelCountDown() {
        mHandler.removeCallbacks(mCountDownRunnable);
        setBackgroundResource(R.drawable.registerbankphone_smsbutton_press);
        setEnabled(true);
        if (mBtnText != null) {
            setText(mBtnText);
            setTextColor(getResources().getColor(R.color.white_100));
        }
    }
}
