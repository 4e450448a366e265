/*
 * Runs a resend countdown on the button: startCountDown disables it and posts a runnable to a
 * Handler bound to the thread that built the view; the runnable shows the seconds left and reposts
 * itself each second until the count hits zero, when cancelCountDown re-enables the button and
 * restores its caption.
 */
package com.alnelio.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

import com.alnelio.R;

public class NewSmsButton extends Button {

    /**
     * 倒计时的总时长（s）
     */
    private int mTimeCons = 60;
    /**
     * 倒计时过程中变动的值，会自减到0
     */
    private int mTimeTemp;
    private Handler mHandler = new Handler();
    private String mBtnText;

    public NewSmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewSmsButton(Context context) {
        super(context);
    }


    public void startCountDown() {
        setEnabled(false);
        // The caption is saved only on the first call, so every later countdown restores the text
        // the button had before any countdown began.
        if(mBtnText == null)
            mBtnText = getText().toString();
        mTimeTemp = mTimeCons;
        mHandler.post(mCountDownRunnable);

    }

    public void cancelCountDown(){
        mHandler.removeCallbacks(mCountDownRunnable);
        setEnabled(true);
        // Before any countdown mBtnText is null, so a cancel then only re-enables the button.
        if(mBtnText != null) {
            setText(mBtnText);
            setTextColor(getResources().getColor(R.color.text_prompt));
        }
    }

    private Runnable mCountDownRunnable = new Runnable() {
        public void run () {
            // Starting from 60, the runnable shows 60 down to 1, one per second, and on its 61st
            // run, about 60 s in, finds zero and restores the button.
            if (mTimeTemp <= 0) {
                cancelCountDown();
            } else {
                setText("重新获取(" + mTimeTemp + ")");
                setTextColor(Color.parseColor("#666666"));
                mTimeTemp--;
                mHandler.postDelayed(mCountDownRunnable, 1000);
            }
        }
    };

}
