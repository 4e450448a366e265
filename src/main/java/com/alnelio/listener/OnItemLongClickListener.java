package com.alnelio.listener;

import android.view.View;

/**
 *  列表子条目长按侦听器接口
 */
public interface OnItemLongClickListener<T> {
    /**
     * Receives the long-pressed view, its list position and the item at that position.
     */
    void onItemLongClickLister(View view, int clickPosition, T item);
}
