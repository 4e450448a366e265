package com.alnelio.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * One-pixel divider below each row of a vertical list, painted with the given drawable.
 */
public class ItemDivider extends OrderItemDecoration {

    public ItemDivider(Context context, int drawableId) {
        super(context, LinearLayoutManager.VERTICAL, 1, drawableId);
    }
}
