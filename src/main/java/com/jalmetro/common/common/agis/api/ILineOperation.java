/*
 * Style and geometry settings for a line overlay: colour, stroke width and the ordered points to
 * draw, plus the inherited string-based visibility.
 */
package com.jalmetro.common.common.agis.api;

import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;

import java.util.List;

public interface ILineOperation extends IBaseOverlayOperation {

    /**
     * 设置线状颜色
     * @param color
     */
    public void setColor(@ColorInt int color);

    /**
     * 设置边宽
     * @param width
     */
    public void setWidth(@IntRange(from = 0, to = Integer.MAX_VALUE) int width);

    /**
     * 画线
     * @param line
     */
    public void setLines(List<ILatLng> line);
}
