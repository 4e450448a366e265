/*
 * Shows a full-screen share panel with a three-column grid of share targets and a cancel text,
 * over a translucent background with a window animation. setShareData fills the grid by handing
 * the list to the adapter and redrawing it. The two overridden show methods dim the host activity
 * by setting its window alpha to 0.5. The dismiss listener set in initUI restores the alpha to 1,
 * so the activity stays dimmed only while the popup is up. The context given to a constructor must
 * be an Activity, because the dimming casts it to one.
 */
package com.alnelio.widget.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class NTGJSharePopupWindow extends PopupWindow {
    @BindView(R.id.tv_share_cancel)
    protected TextView mCancelView;
    @BindView(R.id.rv_share_container)
    protected RecyclerView mRecyclerView;
    /**
     * Created once in initUI and kept for the popup's lifetime; setShareData only swaps the data
     * it holds.
     */
    private SharePopupWindowAdapter mSharePopupWindowAdapter;
    /**
     * Used for inflating views and for the Activity cast in setBackgroundAlpha.
     */
    private Context mContext;

    /**
     * Every constructor calls initUI after super, so the content is built the same way whichever
     * one is used.
     */
    public NTGJSharePopupWindow(Context context) {
        super(context);
        initUI(context);
    }

    public NTGJSharePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public NTGJSharePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_popup_window, null);
        // Binding has to run before mCancelView and mRecyclerView are used below, or both fields
        // are still null.
        ButterKnife.bind(this, view);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // dismiss fires the OnDismissListener set at the end of initUI, which undoes the
                // dimming.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Three cells per row, so five share targets lay out as a row of three and a row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mSharePopupWindowAdapter = new SharePopupWindowAdapter(mContext);
        mRecyclerView.setAdapter(mSharePopupWindowAdapter);
        setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Animation);
        // The dimming is applied when the popup is shown, not when it is built, so the activity
        // darkens only while the popup is visible.
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        OnDismissListener onDismissListener = new OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        };
        setOnDismissListener(onDismissListener);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Precondition: mContext must be an Activity, or this cast throws ClassCastException. The
        // current attributes are read, only alpha is changed, and they are written back so the
        // other window settings stay as they were.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming comes after super, so if showing the popup throws, the activity is not left
        // dimmed.
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Replaces the whole list reference and redraws every cell, with no per-item change tracking.
     */
    public void setShareData(List<ShareInfoDataBean> datas) {
        mSharePopupWindowAdapter.setData(datas);
        mSharePopupWindowAdapter.notifyDataSetChanged();
    }
}
