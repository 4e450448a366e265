/*
 * A TextView used as an SMS-code countdown button. startCountDown saves the label, disables the
 * button and shows "重新获取(N)" each second until N reaches zero. cancelCountDown then restores the
 * label and the prompt colour. Unlike AddPaymentSmsButton, it changes only the text, colour and
 * enabled state, never the background.
 */
package com.alnelio.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alnelio.R;

public class CarrayCashSmsButton extends TextView {
    private String mBtnText;
    private int mTimeTemp;
    private int mTimeCons = 60;
    private Handler mHandler = new Handler();
    private Runnable mCountDownRunnable = new Runnable() {
        // Example with mTimeCons 60: "重新获取(60)" appears at once, then counts down to "重新获取(1)";
        // the tick after that sees 0 and re-enables the button.
        public void run() {
            if (mTimeTemp <= 0) {
                cancelCountDown();
            } else {
                setText("重新获取(" + mTimeTemp + ")");
                setTextColor(getResources().getColor(R.color.f99999));
                mTimeTemp -= 1;
                mHandler.postDelayed(mCountDownRunnable, 1000);
            }
        }
    };
    public CarrayCashSmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CarrayCashSmsButton(Context context) {
        super(context);
    }
    public void startCountDown() {
        // The label is taken from the current text only on the first start, so later restarts keep
        // the original label.
        if(mBtnText == null)
            mBtnText = this.getText().toString();
        mTimeTemp = mTimeCons;
        mHandler.post(mCountDownRunnable);
        setEnabled(false);
    }
    public void cancelCountDown() {
        // Pending ticks are removed first. The text and colour are restored only if a label was
        // captured, meaning startCountDown has run.
        mHandler.removeCallbacks(mCountDownRunnable);
        setEnabled(true);
        if(mBtnText != null) {
            setText(mBtnText);
            setTextColor(getResources().getColor(R.color.text_prompt));
        }
    }
}
