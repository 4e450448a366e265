package com.alnelio.widget.share;

import android.view.View;

/**
 * One target of the share panel: its icon, its title and what a tap on it does.
 */
public class ShareInfoDataBean {
    private int shareIconResId;
    private String shareTitle;
    private View.OnClickListener clickListener;

    public int getShareIconResId() {
        return shareIconResId;
    }

    public void setShareIconResId(int shareIconResId) {
        this.shareIconResId = shareIconResId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
