/*
 * Page indicator that shows the current page number over the total, for example 3 and /5, in a 40
 * dp square at the bottom right with 8 dp bottom and 10 dp right margins. ShufflingImageView adds
 * the view from getIndicatorView to its RelativeLayout root, calls initIndicatorView with the page
 * count and calls onCurrentIndexSelected with each zero-based page.
 */
package com.alnelio.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnelio.R;

public class ShufflingNumberViewIndicator implements IShufflingViewIndicator {
    private Context mContext;

    private TextView mTotalImageText, mCurrentImageText;

    private RelativeLayout mIndicatorContainer,mGroup ;
    public ShufflingNumberViewIndicator(Context context) {
        mContext = context;
        mIndicatorContainer = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.shuffling_number_indicator, null);
        mGroup = (RelativeLayout) mIndicatorContainer.findViewById(R.id.viewGroup);
        // applyDimension converts dp to pixels by the display density, so 40 dp at density 2 gives
        // 80 px; the int cast truncates.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics()));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        mGroup.setGravity(Gravity.CENTER);
        mGroup.setLayoutParams(lp);
        mCurrentImageText = (TextView) mIndicatorContainer.findViewById(R.id.imageCurrentText);
        mTotalImageText = (TextView) mIndicatorContainer.findViewById(R.id.imageTotalText);
        // Drawable alpha runs from 0 to 255, so 100 leaves the group's background partly
        // transparent.
        mGroup.getBackground().setAlpha(100);
    }
    @Override
    public View getIndicatorView() {
        return mIndicatorContainer;
    }

    @Override
    public void initIndicatorView(int count) {
        // A count of 5 shows 1 and /5.
        mCurrentImageText.setText(String.valueOf(1));
        mTotalImageText.setText("/" + count);
    }

    @Override
    public void onCurrentIndexSelected(int index) {
        // The pager's zero-based index 2 shows as 3.
        mCurrentImageText.setText(String.valueOf(index+1));
    }
}
