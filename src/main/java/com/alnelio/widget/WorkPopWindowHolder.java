/*
 * Shows a WorkPopupWindow over a caller-supplied container and dims that container with a plain
 * coloured view added as its child. Callers chain with(activity).into(container).show(). The
 * holder owns both the popup and the backdrop view, and dismiss() removes both, whether the caller
 * calls it or the popup dismisses itself.
 */
package com.alnelio.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;

public class WorkPopWindowHolder implements PopupWindow.OnDismissListener{

    private Activity mActivity;
    private WorkPopupWindow mPopupWindow;
    private ViewGroup mContainer;
    private View mBackgroundView;

    public static WorkPopWindowHolder with(Activity activity){
        return new WorkPopWindowHolder(activity);
    }

    private WorkPopWindowHolder(Activity activity) {
        mActivity = activity;
        mBackgroundView = new View(activity);
        mBackgroundView.setBackgroundColor(activity.getResources().getColor(R.color.bg_popup_window));
        mPopupWindow = new WorkPopupWindow(activity);
        // Replaces the dismiss listener WorkPopupWindow installed on itself, so every dismissal of
        // the popup runs back through dismiss() here.
        mPopupWindow.setOnDismissListener(this);
    } 

    public WorkPopWindowHolder into(ViewGroup container){
        mContainer = container;
        return this;
    }

    public void show(){
        if(mContainer != null){
            // The backdrop takes the container's current size, which is 0 by 0 before layout;
            // calling show() twice without dismiss() adds a view that already has a parent, which
            // throws.
            mContainer.addView(mBackgroundView, mContainer.getWidth(), mContainer.getHeight());
            LogUtil.e("Holder", mContainer.getWidth()  + "---" + mContainer.getHeight());
            Rect rect = new Rect();
            mContainer.getGlobalVisibleRect(rect);
            // Gravity.TOP with a y offset of the container's visible top places the popup flush
            // with the container's upper edge.
            mPopupWindow.showAtLocation(mContainer, Gravity.TOP, 0, rect.top);
            LogUtil.e("Holder", mContainer.getWidth()  + "----" + mContainer.getHeight());
        }
    }

    public void dismiss(){
        // When reached from onDismiss the popup is no longer showing, so this guard stops
        // dismiss() from re-entering itself.
        if(mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
        if(mContainer != null){
            mContainer.removeView(mBackgroundView);
        }
    }

    @Override
    public void onDismiss() {
        dismiss();
    }
}
