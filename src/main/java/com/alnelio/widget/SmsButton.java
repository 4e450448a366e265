/*
 * A text-based button that, once started, disables itself and counts down once a second, showing
 * the seconds left, then restores its first label. startCountDown remembers the label, resets the
 * counter and posts the runnable at once; each run shows the count, lowers it and posts itself
 * again 1000 ms later. When the count reaches zero, or cancelCountDown is called, the callback is
 * removed and the button is enabled again.
 */
package com.alnelio.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alnelio.R;

/**
 * 发送验证码或获取验证码button
 */

public class SmsButton extends TextView {
	/**
	 * 剩余的倒数时间
	 */
	private int mTimeTemp;
	/**
	 * 倒数设置的时间
	 */
	private int mTimeCons = 60;
	/**
	 * Button上的文本
	 */
	private String mBtntext;
	/**
	 * Handler
	 */
	private Handler mHandler ;
	/**
	 * 构造方法
	 * @param context
	 */
	public SmsButton(Context context) {
		super(context);
		mHandler = new Handler();
	}

	/**
	 * 构造方法
	 * @param context
	 * @param attrs
	 */
	public SmsButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHandler = new Handler();
	}

	/**
	 * 开始倒数
	 */
	public void startCountDown(){
		if(mBtntext==null){
			// The label is captured only on the first start, so later starts still restore the
			// original text and not a countdown string.
			mBtntext = getText().toString();
		}
		mTimeTemp = mTimeCons;  
		mHandler.post(mCountDownRunnable);
		setEnabled(false);
		setBackgroundResource(R.drawable.input_sms_btn_bg);
	}

	/**
	 * 倒数线程
	 */
	private Runnable mCountDownRunnable = new Runnable() {
		@Override
		public void run() {
			if (mTimeTemp <= 0) {
				cancelCountDown();
			} else {
				setText(SmsButton.this.getContext().getString(R.string.resend_after_seconds,String.valueOf(mTimeTemp)));
				setTextColor(getResources().getColor(R.color.white_100));
				// With the default of 60, the labels show 60 down to 1; the run after that sees 0
				// and ends the countdown.
				mTimeTemp--;
				mHandler.postDelayed(mCountDownRunnable, 1000);
			}
		}
	};

	/**
	 * 设置倒数的时间
	 * @param time  倒数时间 单位 秒
	 */
	public void setShowTimeSeconds(int time){
		// Takes effect on the next startCountDown; a countdown already running keeps its current
		// count.
		this.mTimeCons = time;
	}

	/**
	 * 取消倒数
	 */
	public void cancelCountDown(){
		// Removing the pending callback first stops any later tick from overwriting the restored
		// label.
		mHandler.removeCallbacks(mCountDownRunnable);
		setBackgroundResource(R.drawable.login_btn);
		setEnabled(true);
		if(mBtntext!=null){
			setText(mBtntext);
		}
	}
}
