/*
 * A popup window that asks the user to confirm cancelling an order. It inflates its layout and
 * routes taps on the no and yes views to the listener given at construction. It dismisses itself
 * when a touch is released above the pop_layout child. The window fills the width, wraps its
 * height and does not take focus.
 */
package com.alnelio.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CancelOrderConformPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Must be non-null, because onClick calls it without a check.
     */
    private ICancelOrderConfrimOnClickListener mCancelOrderConfrimOnClickListener;
    private LayoutInflater mLayoutInflater;
    private View mPopupView;
    private TextView mTvNo;
    private TextView mTvYes;

    public CancelOrderConformPopupWindow(Context context, ICancelOrderConfrimOnClickListener cancelOrderConfrimOnClickListener) {
        mCancelOrderConfrimOnClickListener = cancelOrderConfrimOnClickListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void init() {
        // Inflated without a parent, so the root's own layout params are dropped; the popup's size
        // comes from the setWidth and setHeight calls below.
        mPopupView = mLayoutInflater.inflate(R.layout.cancel_confirm_layout, null);
        mTvNo = (TextView) mPopupView.findViewById(R.id.no);
        mTvYes = (TextView) mPopupView.findViewById(R.id.yes);
        mTvNo.setOnClickListener(this);
        mTvYes.setOnClickListener(this);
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

        // The root must return true so that it keeps receiving the gesture through ACTION_UP.
        // Example: if pop_layout's top sits at y=400 in the popup, releasing at y=250 dismisses
        // the popup and releasing at y=500 does not.
        mPopupView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // height actually holds pop_layout's top offset inside the popup view, which is in
                // the same coordinates as event.getY.
                int height = mPopupView.findViewById(R.id.pop_layout).getTop();
                int downy = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (downy < height) {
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
        // Dispatches on the view id; both ids come from cancel_confirm_layout, and any other id is
        // ignored apart from tracking.
        switch (v.getId()) {
            case R.id.no:
                mCancelOrderConfrimOnClickListener.cancelOrderconNoClick();
                break;
            case R.id.yes:
                mCancelOrderConfrimOnClickListener.canceOrderYesClick();
                break;
            default:
                break;
        }
        // Every click is tracked after the callback, including ids that matched no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ICancelOrderConfrimOnClickListener {
        void cancelOrderconNoClick();

        void canceOrderYesClick();
    }
}
