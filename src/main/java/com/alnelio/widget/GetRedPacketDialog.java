/*
 * Shows a full-screen red-packet dialog built from nested layouts whose visibility callers switch
 * with the show and hide methods. The open button runs a repeating MyYAnimation that only
 * cancleRotateAnimation stops, and a click on it reaches the caller only while the button is
 * visible. The cancel area calls the caller's listener and then dismisses the dialog. show
 * stretches the window to the display size before showing.
 */
package com.alnelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 领取红包
 */
public class GetRedPacketDialog extends Dialog {
    private ImageView mDeleteImageView;
    Animation mRotate;
    private Context mContext;
    //抽中红包的总布局
    private FrameLayout mTairRedPacketRelativeLayout;
    //领取红包的布局
    private FrameLayout mGetRedPacketRelativeLayout;
    //红包的总布局
    private LinearLayout mRedPacketOverallLayout;
    private LinearLayout mDeleteLinearLayout;
    /**
     * Built once in setCustomView and reused by every start and cancel of the rotation.
     */
    MyYAnimation mMyYAnimation;

    //抽中红包的布局
    private ImageView mTairRedPacketButton;

    /**
     * The layout and animation are prepared here, before any show, so the show and hide methods
     * work on a dialog that has not been shown yet.
     */
    public GetRedPacketDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        setCustomView();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Public, but the constructor already calls it. Calling it again inflates a fresh layout and
     * replaces every view field and the animation.
     */
    public void setCustomView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.revice_red_packet_layout,
                null);
        //红包的总布局
        mRedPacketOverallLayout = (LinearLayout) view.findViewById(R.id.mRedPacketOverallLayout);
        //抽中红包的总布局
        mTairRedPacketRelativeLayout = (FrameLayout) view.findViewById(R.id.mTairRedPacketRelativeLayout);
        //抽中红包的布局
        mTairRedPacketButton = (ImageView) view.findViewById(R.id.mTairRedPacketButton);
        //领取红包的布局
        mGetRedPacketRelativeLayout = (FrameLayout) view.findViewById(R.id.mGetRedPacketRelativeLayout);
        //获取取消的按钮
        mDeleteLinearLayout = (LinearLayout) view.findViewById(R.id.mDeleteLinearLayout);
        mDeleteImageView = (ImageView) view.findViewById(R.id.mDeleteImageView);
        // The animation is built after the content view and is attached to the button only when
        // doRotateAnimation starts it.
        super.setContentView(view);
        //实例化mMyYAnimation
        mMyYAnimation = new MyYAnimation();
        //设置重复执行的次数
        mMyYAnimation.setRepeatCount(Animation.INFINITE);
        //设置在最后展现的样式不走
        mMyYAnimation.setFillAfter(true);
    }

    /**
     * 点击按钮执行旋转的动画
     */
    public void doRotateAnimation() {
        //在iamgeview里面执行动画
        mTairRedPacketButton.startAnimation(mMyYAnimation);
    }

    /**
     * 点击按钮执行取消旋转的动画
     */
    public void cancleRotateAnimation() {
        // The animation repeats indefinitely (Animation.INFINITE), so this is the only way it
        // stops. Fill-after keeps its last frame.
        mMyYAnimation.cancel();
    }

    /**
     * 设置取消
     *
     * @param clickListener
     */
    public void setCancleButton(final View.OnClickListener clickListener) {
        // Passing null still shows the area, and a click on it still dismisses.
        mDeleteLinearLayout.setVisibility(View.VISIBLE);
        mDeleteLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                // Dismissal comes after the caller's listener, so that listener still sees the
                // dialog showing.
                GetRedPacketDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 开启红包按钮的点击监听方法
     *
     * @param clickListener
     */
    public void setOpenButtonClick(final View.OnClickListener clickListener) {
        mTairRedPacketButton.setVisibility(View.VISIBLE);
        mTairRedPacketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The caller's listener is skipped when the button is not visible, while the
                // analytics call still runs for every click.
                if (clickListener != null && mTairRedPacketButton.getVisibility() == View.VISIBLE) {
                    clickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void show() {
        // Window attributes are set before super.show so that the dialog appears centred at full
        // display width and height.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager windowManager = getWindow().getWindowManager();
        // 设置居中
        lp.gravity = Gravity.CENTER;
        //获得屏幕宽度
        int width = windowManager.getDefaultDisplay().getWidth();
        //获得屏幕高度
        int height = windowManager.getDefaultDisplay().getHeight();
        //设置宽度等于屏幕宽度
        lp.width = width;
        //设置高度等于屏幕高度
        lp.height = height;
        //设置执行后的所有设置
        dialogWindow.setAttributes(lp);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 显示领取红包的布局
     */
    public void showGetRedPacketRelativeLayout() {
        mGetRedPacketRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏领取红包的布局
     */
    public void hideGetRedPacketRelativeLayout() {
        mGetRedPacketRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * 显示抽中红包的总布局
     */
    public void showTairRedPacketRelativeLayout() {
        mTairRedPacketRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏抽中红包的总布局
     */
    public void hideTairRedPacketRelativeLayout() {
        mTairRedPacketRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏红包的总布局
     */
    public void hideRedPacketOverallLayout() {
        // No matching show method exists, so once hidden the overall layout stays hidden unless
        // setCustomView inflates a new layout.
        mRedPacketOverallLayout.setVisibility(View.GONE);
    }
}
