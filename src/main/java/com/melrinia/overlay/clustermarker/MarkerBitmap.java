package com.melrinia.overlay.clustermarker;

import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * The look of one kind of cluster marker: its icon (normal and selected), the offset of the count
 * text from the icon centre, the text size in dp (0: no count drawn) and the largest count that the
 * text shows (0: no limit; bigger counts show as "N+").
 */
public class MarkerBitmap {
    private final Bitmap mNormal;
    private final Bitmap mSelected;
    private final Point mTextOffset;
    private final int mTextSize;
    private final int mMaxCount;

    public MarkerBitmap(Bitmap normal, Bitmap selected, Point textOffset, int textSize, int maxCount) {
        mNormal = normal;
        mSelected = selected;
        mTextOffset = textOffset == null ? new Point(0, 0) : textOffset;
        mTextSize = textSize;
        mMaxCount = maxCount;
    }

    public Bitmap getBitmap(boolean selected) {
        return selected && mSelected != null ? mSelected : mNormal;
    }

    public Point getTextOffset() {
        return mTextOffset;
    }

    public int getTextSize() {
        return mTextSize;
    }

    /** The count as drawn on the icon. */
    public String getCountText(int count) {
        if (mMaxCount > 0 && count > mMaxCount) {
            return mMaxCount + "+";
        }
        return String.valueOf(count);
    }
}
