/*
 * Crop-picking screen that reuses the shared crop editor. It only supplies this app's title bar
 * layout and the ids of its title, back image and complete text.
 */
package com.alnelio.clientmanage.plot.view;

import com.alnelio.R;

/**
 *选择作物页面
 */
public class PlotCropEditorActivity extends com.jalmetro.common.common.plot.cropeditor.PlotCropEditorActivity{


    @Override
    protected int getTitleBarLayoutId() {
        return R.layout.title_bar_layout;
    }

    @Override
    protected int getTitleBarTitleTvResId() {
        return R.id.title_text;
    }

    @Override
    protected int getTitleBarLeftIvResId() {
        return R.id.titleLeftImage;
    }

    @Override
    protected int getTitleBarRightTvResId() {
        return R.id.tvComplete;
    }
}
