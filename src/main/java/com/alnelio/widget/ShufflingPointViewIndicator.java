/*
 * Dot indicator: a horizontal row centred at the bottom of a RelativeLayout parent, with one dot
 * per page. The selected dot uses the selected shape at a fixed wider width, and the others use
 * the unselected shape at wrap-content size. initIndicatorView rebuilds the row for a page count,
 * and onCurrentIndexSelected restyles every dot for a new zero-based index; all sizes go through
 * PhoneUtils.dip2px.
 */
package com.alnelio.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;

public class ShufflingPointViewIndicator implements IShufflingViewIndicator {

    private Context mContext;
    /**
     * 顶部指示器控件
     */
    private LinearLayout mIndicatorContainer;

    /**
     * 指示器
     */
    private ImageView[] mImageViews;

    public ShufflingPointViewIndicator(Context context) {
        mContext = context;
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The params are RelativeLayout ones because the row is added to ShufflingImageView's
        // RelativeLayout root; a selected dot fills this height through MATCH_PARENT.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, PhoneUtils.dip2px(6));
        layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.bottomMargin = PhoneUtils.dip2px(10);
        mIndicatorContainer.setLayoutParams(layout);
    }

    @Override
    public View getIndicatorView() {
        return mIndicatorContainer;
    }

    @Override
    public void initIndicatorView(int count) {
        // With zero or one page no dots are drawn and the array is cleared, so later selections
        // are ignored.
        if (count <= 1) {
            mIndicatorContainer.removeAllViews();
            mImageViews = null;
        } else {
            mImageViews = new ImageView[count];
            mIndicatorContainer.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(mContext);
                mImageViews[i] = imageView;
                // The first dot starts selected, matching a pager that opens on page 0.
                if (i == 0) {
                    mImageViews[i].setBackgroundResource(R.drawable.shape_shuffling_indicator_selected);
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(PhoneUtils.dip2px(15), LinearLayout.LayoutParams.MATCH_PARENT);
                    layout.leftMargin = PhoneUtils.dip2px(8);
                    mImageViews[i].setLayoutParams(layout);
                } else {
                    mImageViews[i].setBackgroundResource(R.drawable.shape_shuffling_indicator_unselected);
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout.leftMargin = PhoneUtils.dip2px(8);
                    mImageViews[i].setLayoutParams(layout);
                }
                mIndicatorContainer.addView(mImageViews[i]);
            }
        }
    }

    @Override
    public void onCurrentIndexSelected(int index) {
        // index must be below the count given to initIndicatorView; ShufflingImageView keeps this
        // by skipping pages at or past mImageCounts.
        if (mImageViews == null || mImageViews.length <= 1) {
            return;
        }
        // Each dot gets new layout params because its width changes with selection: with 4 dots
        // and index 2, dot 2 becomes dip2px(15) wide and dots 0, 1 and 3 go back to wrap content.
        mImageViews[index].setBackgroundResource(R.drawable.shape_shuffling_indicator_selected);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(PhoneUtils.dip2px(15), LinearLayout.LayoutParams.MATCH_PARENT);
        layout.leftMargin = PhoneUtils.dip2px(8);
        mImageViews[index].setLayoutParams(layout);
        for (int i = 0; i < mImageViews.length; i++) {
            if (index != i) {
                mImageViews[i].setBackgroundResource(R.drawable.shape_shuffling_indicator_unselected);
                LinearLayout.LayoutParams layout2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout2.leftMargin = PhoneUtils.dip2px(8);
                mImageViews[i].setLayoutParams(layout2);
            }
        }
    }
}
