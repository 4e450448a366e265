package com.alnelio.form;

import android.view.View;

import org.robolectric.shadows.ShadowLooper;

/**
 * Lays a list out tall enough for all its rows to be bound, after the main looper's pending work.
 */
public final class ListLayout {
    private ListLayout() {
    }

    public static void layout(View list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}
