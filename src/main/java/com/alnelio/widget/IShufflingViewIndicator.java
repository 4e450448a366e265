package com.alnelio.widget;

import android.view.View;

/**
 * 轮播view的指示器
 */
public interface IShufflingViewIndicator {
    /**
     * 初始化指示器布局
     */
    void initIndicatorView(int count);

    /**
     * 被选中条目的回调
     *
     * @param position 当前位置
     */
    void onCurrentIndexSelected(int position);

    /**
     * 拿到指示器View
     */
    View getIndicatorView();

}
