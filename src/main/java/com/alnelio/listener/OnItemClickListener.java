package com.alnelio.listener;

import android.view.View;

/**
 * 列表子条目点击侦听器接口
 */
public interface OnItemClickListener<T> {
    /**
     * Receives the clicked view, its list position and the item at that position.
     */
    void onItemClickLister(View view, int clickPosition, T item);
}
