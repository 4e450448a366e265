/*
 * Holds fixed limits for plot data entry: preferred photo file size and pixel dimensions, the most
 * photos per plot, the longest comment and the largest plot area.
 */
package com.jalmetro.common.common.plot.detail;

/**
 * PlotInfoConfigs Description : 地块信息相关配置项
 */

public class PlotInfoConfigs {

    //图片大小最优值 300kb, 图片尺寸最优值 1280*950
    public static final int PREFERED_PHOTO_SIZE_KB = 300;
    public static final int PREFERED_PHOTO_WIDTH_PIXELS = 1280;
    public static final int PREFERED_PHOTO_HEIGHT_PIXELS = 950;
    public static final int PLOT_PHOTO_NUM_MAX = 6;

    //备注字符最大限制
    public static final int COMMENT_CHAR_NUMBER_MAX = 682;
    //地块面积最大值
    public static final double PLOT_AREA_MAX = 9999999d;

}
