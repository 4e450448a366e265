package com.jalmetro.common.common.form;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the form's dividers: a thin line between items of one group, a wide gap after the last
 * item of a group (see FormAdapter.FormViewHolder.showLineType).
 */
public class FormItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLineHeight;
    private final int mGroupGap;
    private final Paint mPaint;

    public FormItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = Math.max(1, (int) (density * 0.5f));
        mGroupGap = (int) (density * 10);
        mPaint = new Paint();
        mPaint.setColor(0xFFE5E5E5);
    }

    private int getShowLineType(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder instanceof FormAdapter.FormViewHolder) {
            return ((FormAdapter.FormViewHolder) holder).showLineType;
        }
        return 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int type = getShowLineType(view, parent);
        if (type == 1) {
            outRect.set(0, 0, 0, mGroupGap);
        } else if (type == 2) {
            outRect.set(0, 0, 0, mLineHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (getShowLineType(child, parent) == 2) {
                int top = child.getBottom();
                c.drawRect(left, top, right, top + mLineHeight, mPaint);
            }
        }
    }
}
