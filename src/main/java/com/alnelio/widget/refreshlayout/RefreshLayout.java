package com.alnelio.widget.refreshlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Vertical layout around one content view (a list, a recycler or a scroll view). Pulling the
 * content down past its top starts a refresh; scrolling a recycler to its last row starts loading
 * more. The delegate is told of both and ends them with endRefreshing / endLoadingMore.
 */
public class RefreshLayout extends LinearLayout {

    public interface RefreshLayoutListener {
        void onBeginRefreshing(RefreshLayout refreshLayout);

        /**
         * @return true when a page is being loaded, so the footer shows until endLoadingMore
         */
        boolean onBeginLoadingMore(RefreshLayout refreshLayout);
    }

    private RefreshLayoutListener mDelegate;
    private RefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;
    private boolean mIsShowLoadingMoreView = true;
    private float mDownY;
    private boolean mPulling;
    private final int mTouchSlop;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            setContentView(getChildAt(0));
        }
    }

    private void setContentView(View contentView) {
        mContentView = contentView;
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        if (lp != null && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        contentView.setLayoutParams(params);
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(RefreshLayoutListener delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(RefreshViewHolder refreshViewHolder) {
        if (mContentView == null && getChildCount() > 0) {
            setContentView(getChildAt(0));
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mFooterView != null) {
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    public void beginRefreshing() {
        if (mIsRefreshing || mIsLoadingMore) {
            return;
        }
        mIsRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(VISIBLE);
        }
        if (mDelegate != null) {
            mDelegate.onBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        mIsRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    public void beginLoadingMore() {
        if (mIsRefreshing || mIsLoadingMore || mDelegate == null) {
            return;
        }
        if (mRefreshViewHolder != null && !mRefreshViewHolder.isLoadingMoreEnabled()) {
            return;
        }
        if (mDelegate.onBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            if (mFooterView != null && mIsShowLoadingMoreView) {
                mFooterView.setVisibility(VISIBLE);
            }
        }
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    private boolean isContentAtTop() {
        if (mContentView == null) {
            return true;
        }
        if (mContentView instanceof AbsListView) {
            AbsListView listView = (AbsListView) mContentView;
            return listView.getChildCount() == 0 || (listView.getFirstVisiblePosition() == 0
                    && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
        }
        return !ViewCompat.canScrollVertically(mContentView, -1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsRefreshing && ev.getY() - mDownY > mTouchSlop && isContentAtTop()) {
                    mPulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - mDownY > mTouchSlop && isContentAtTop()) {
                    mPulling = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A pull of more than four touch slops (about one finger width) starts a refresh.
                if (mPulling && event.getY() - mDownY > mTouchSlop * 4) {
                    beginRefreshing();
                }
                mPulling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
