package com.jalmetro.common.common.widget.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One month page: 42 day cells in 7 columns and 6 rows, each built by the adapter. A tap on a
 * cell selects it (unless auto selection is off) and tells the item listener.
 */
public class CalendarView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);
    }

    /**
     * Told when another month page comes into view, with the first day of that month.
     */
    public interface OnPageChangeListener {
        default void onPageChange(View view, int position, CalendarBean bean) {
        }

        default void onPageChanged(View view, int position, CalendarBean bean) {
        }
    }

    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    private List<CalendarBean> mData;
    private CalendarAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mSelectedPosition = -1;
    private boolean mAutoSelectItem = true;

    public CalendarView(Context context) {
        super(context);
    }

    void setAutoSelectItem(boolean autoSelectItem) {
        mAutoSelectItem = autoSelectItem;
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows the days, with the cell at selectedPosition (or none, -1) selected.
     */
    void setData(List<CalendarBean> data, CalendarAdapter adapter, int selectedPosition) {
        mData = data;
        mAdapter = adapter;
        mSelectedPosition = selectedPosition;
        bindViews();
    }

    List<CalendarBean> getData() {
        return mData;
    }

    /**
     * Builds every cell again through the adapter, reusing the cell views.
     */
    void bindViews() {
        if (mData == null || mAdapter == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            View convertView = i < getChildCount() ? getChildAt(i) : null;
            final int position = i;
            View view = mAdapter.getView(convertView, this, mData.get(i), getLayoutPosition(i),
                    i == mSelectedPosition);
            if (view != convertView) {
                if (convertView != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            view.setSelected(i == mSelectedPosition);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCellClick(v, position);
                }
            });
        }
        requestLayout();
    }

    private void onCellClick(View v, int position) {
        if (mAutoSelectItem) {
            setOnlySelected(position);
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, position, mData.get(position));
        }
    }

    private void setOnlySelected(int position) {
        mSelectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    void setViewSelected(int position, boolean selected) {
        setViewSelected(position, position, selected);
    }

    void setViewSelected(int startPosition, int endPosition, boolean selected) {
        for (int i = Math.max(0, startPosition); i <= endPosition && i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected);
        }
    }

    void setAllViewUnSelected() {
        mSelectedPosition = -1;
        setViewSelected(0, getChildCount() - 1, false);
    }

    /**
     * Where a cell sits in the grid, see {@link CalendarAdapter#getView}.
     */
    private static int getLayoutPosition(int index) {
        int row = index / COLUMNS;
        int column = index % COLUMNS;
        boolean top = row == 0;
        boolean bottom = row == ROWS - 1;
        boolean left = column == 0;
        boolean right = column == COLUMNS - 1;
        if (top && left) {
            return 5;
        } else if (top && right) {
            return 6;
        } else if (bottom && left) {
            return 7;
        } else if (bottom && right) {
            return 8;
        } else if (top) {
            return 1;
        } else if (bottom) {
            return 2;
        } else if (left) {
            return 3;
        } else if (right) {
            return 4;
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / COLUMNS;
        int cellHeight = cellWidth;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            cellHeight = MeasureSpec.getSize(heightMeasureSpec) / ROWS;
        }
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellWidthSpec, cellHeightSpec);
        }
        setMeasuredDimension(width, heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : cellHeight * ROWS);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        int cellHeight = (b - t) / ROWS;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * cellWidth;
            int top = (i / COLUMNS) * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
