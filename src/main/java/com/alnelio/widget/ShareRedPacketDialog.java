/*
 * Dialog for a red-packet share. It inflates a custom layout in the CustomDialog style and closes
 * on touches outside it. Callers attach handlers to a cancel area and a share button, show the
 * amount and can hide the overall success section. Each of the two handler setters also makes its
 * target visible.
 */
package com.alnelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;

public class ShareRedPacketDialog extends Dialog{

	private Context mContext;
	private LinearLayout mShareRedPacketOverLinearLayout;

	private LinearLayout mCancleLinearLayout;
	private Button mShareButton;
	private TextView mRedPacketMoneyInfo;

	private ImageView mCancleView;
	public ShareRedPacketDialog(Context context) {
		super(context, R.style.CustomDialog);
		this.mContext = context;
		setCustomView();
		setCanceledOnTouchOutside(true);
	}


	private void setCustomView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.share_red_packet_dialog, null);
		
		mShareRedPacketOverLinearLayout = (LinearLayout) view.findViewById(R.id.mShareRedPacketOverLinearLayout);
		mRedPacketMoneyInfo = (TextView)view.findViewById(R.id.mRedPacketMoneyInfo);
		mCancleLinearLayout = (LinearLayout)view.findViewById(R.id.mCancleLinearLayout);
		mCancleView = (ImageView)view.findViewById(R.id.mCancleView);
		mShareButton = (Button)view.findViewById(R.id.mSHareButton);
		super.setContentView(view);
	}

	/**
	 * The cancel area always dismisses once the optional listener has run, even when the listener
	 * is null.
	 */
	public void setCancleButton(final View.OnClickListener clickListener) {
		mCancleLinearLayout.setVisibility(View.VISIBLE);
		mCancleLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onClick(v);
				}
				dismiss();
			}
		});
	}

	/**
	 * Unlike cancel, a share click never dismisses the dialog; the listener runs only while the
	 * button is visible, and with a null listener clicks do nothing.
	 */
	public void setShareButtonClick(final View.OnClickListener clickListener) {
		mShareButton.setVisibility(View.VISIBLE);
		mShareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					if(mShareButton.getVisibility() == View.VISIBLE) {
						clickListener.onClick(v);
					}
				}
			}
		});
	}

	/**
	 * isShowing, show and dismiss only delegate to Dialog.
	 */
	@Override
	public boolean isShowing() {
		return super.isShowing();
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
	/**
	 * 隐藏红包分享成功页面
	 */
	
	public void hideRedPacketOverallLayout(){
		mShareRedPacketOverLinearLayout.setVisibility(View.GONE);

	}
	/**
	 * 显示红包金额
	 */
	public void setRedPacketMoneyInfo(double money){
		// Formats to two decimals in the default locale: 12.5 gives ¥12.50 and 3.456 gives ¥3.46;
		// a locale with a comma separator would show ¥12,50.
		mRedPacketMoneyInfo.setText("¥" + String.format("%.2f",money));
	}

}
