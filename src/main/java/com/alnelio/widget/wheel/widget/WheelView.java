package com.alnelio.widget.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Wheel picker view, the subject of the wheel listeners (changed, clicked, scrolling).
 */
public class WheelView extends LinearLayout {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
