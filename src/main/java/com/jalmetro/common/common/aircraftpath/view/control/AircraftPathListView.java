package com.jalmetro.common.common.aircraftpath.view.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of flight records. It sits inside a scroll view, so it measures itself tall enough for
 * all its rows and leaves the scrolling to its parent.
 */
public class AircraftPathListView extends ListView {

    public AircraftPathListView(Context context) {
        super(context);
    }

    public AircraftPathListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AircraftPathListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
