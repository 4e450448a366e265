package com.jalmetro.common.common.widget.calendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view of one day cell of a month page.
 */
public interface CalendarAdapter {

    /**
     * @param convertView    the cell's previous view to reuse, or null
     * @param parentView     the month page
     * @param bean           the day
     * @param layoutPosition where the cell sits in the 7 x 6 grid: 1 top row, 2 bottom row,
     *                       3 left column, 4 right column, 5 top-left, 6 top-right, 7 bottom-left,
     *                       8 bottom-right corner, 0 inside
     * @param isSelected     whether the cell is the selected day
     */
    View getView(View convertView, ViewGroup parentView, CalendarBean bean, int layoutPosition, boolean isSelected);
}
