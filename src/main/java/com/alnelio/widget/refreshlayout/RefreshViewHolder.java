package com.alnelio.widget.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Header and footer views of a RefreshLayout: a spinner shown while refreshing at the top and,
 * when loading more is enabled, a spinner shown at the bottom while the next page loads.
 */
public class RefreshViewHolder {
    private final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;

    public RefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = createSpinnerRow();
        }
        return mRefreshHeaderView;
    }

    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = createSpinnerRow();
        }
        return mLoadMoreFooterView;
    }

    private View createSpinnerRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        row.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setVisibility(View.GONE);
        return row;
    }
}
