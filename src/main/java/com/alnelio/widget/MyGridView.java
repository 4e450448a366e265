package com.alnelio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid that measures all its rows, so it can sit inside a scroll view.
 */
public class MyGridView extends com.jalmetro.common.common.widget.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
