/*
 * ScrollView with a switch: while setIntercept(true) holds, it takes every touch away from its
 * children and consumes it without calling the ScrollView handling, so nothing scrolls. With false
 * it behaves as a plain ScrollView.
 */
package com.jalmetro.common.common.aircraftpath.view.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class AircraftDataScrollView extends ScrollView {

    private boolean mIsIntercept = false;

    public AircraftDataScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mIsIntercept ? true : super.onInterceptTouchEvent(ev);
    }

    public void setIntercept(boolean isIntercept){
        mIsIntercept = isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIsIntercept ? true : super.onTouchEvent(ev);
    }
}
