package com.alnelio.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager of the banner carousels. It keeps a horizontal drag for itself, so a list or scroll view
 * around it does not take the swipe away.
 */
public class ShufflingViewPager extends ViewPager {

    private float mDownX;
    private float mDownY;

    public ShufflingViewPager(Context context) {
        super(context);
    }

    public ShufflingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && getParent() != null
                && Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
