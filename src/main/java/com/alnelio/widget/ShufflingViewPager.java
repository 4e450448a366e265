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

    public ShufflingViewPager(Context context) {
        super(context);
    }

    public ShufflingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
