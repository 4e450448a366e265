/*
 * A popup shown after an order is cancelled. It shows the reason given at construction and one yes
 * button that forwards to the listener. It dismisses itself when a touch is released above the
 * pop_layout child. Its size, focus and animation setup follow the same pattern as the other popup
 * windows here.
 */
package com.alnelio.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CancelOrderSuccessPopupWindow extends PopupWindow implements View.OnClickListener {

    private ICancelOrderSuccessOnClickListener mCancelOrderSuccessOnClickListener;
    private LayoutInflater mLayoutInflater;
    private View mPopupView;
    /**
     * Copied into the view once, during init; the popup keeps no way to change it later.
     */
    private String mCancelOrderReasonStr;

    private TextView mTvCancelOrderReason;

    public CancelOrderSuccessPopupWindow(Context context, String cancelOrderReason, ICancelOrderSuccessOnClickListener cancelOrderSuccessOnClickListener) {
        mCancelOrderReasonStr = cancelOrderReason;
        mCancelOrderSuccessOnClickListener = cancelOrderSuccessOnClickListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    /**
     * Declared after the constructor but assigned in init, which the constructor calls, so it is
     * set before any click can arrive.
     */
    private TextView mTvYes;

    private void init() {
        mPopupView = mLayoutInflater.inflate(R.layout.cancel_order_success_layout, null);
        mTvYes = (TextView) mPopupView.findViewById(R.id.yes);
        mTvCancelOrderReason = (TextView) mPopupView.findViewById(R.id.mTvCancelOrderReason);
        mTvYes.setOnClickListener(this);
        // A null or empty reason is turned into "" before it reaches the TextView.
        mTvCancelOrderReason.setText(TextUtils.isEmpty(mCancelOrderReasonStr) ? "" : mCancelOrderReasonStr);
        // 设置弹出窗体的View
        this.setContentView(mPopupView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_anim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Returning true keeps the gesture coming to the root through ACTION_UP. A release above
        // pop_layout's top, for example at y=100 when the top is at y=300, dismisses the popup.
        mPopupView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                int height = mPopupView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the yes id triggers the listener, which must be non-null because it is called
        // without a check.
        switch (v.getId()) {
            case R.id.yes:
                mCancelOrderSuccessOnClickListener.cancelOrderSuccessClick();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ICancelOrderSuccessOnClickListener {
        void cancelOrderSuccessClick();
    }
}
