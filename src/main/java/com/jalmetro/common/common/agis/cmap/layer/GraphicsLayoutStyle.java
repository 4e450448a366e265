/*
 * Holds the fill, outline and text paints a GraphicsLayer draws with; each starts as a new default
 * Paint and can be swapped, but a layer only picks up swapped paints when the style is passed to
 * its setStyle again.
 */
package com.jalmetro.common.common.agis.cmap.layer;

import android.graphics.Paint;

/**
 * 图层样式类
 *
 */
public class GraphicsLayoutStyle {
    private Paint mFillPaint; //填充画笔样式
    private Paint mPaint; //边线画笔样式
    private Paint mTextPaint; //文字画笔样式

    public GraphicsLayoutStyle() {
        mFillPaint = new Paint();
        mPaint = new Paint();
        mTextPaint = new Paint();
    }

    public Paint getFillPaint() {
        return mFillPaint;
    }

    public void setFillPaint(Paint mFillPaint) {
        this.mFillPaint = mFillPaint;
    }

    public void setPaint(Paint mPaint) {
        this.mPaint = mPaint;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public Paint getTextPaint() {
        return mTextPaint;
    }

    public void setTextPaint(Paint textPaint) {
        this.mTextPaint = textPaint;
    }
}
