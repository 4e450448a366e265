package com.jalmetro.common.common.widget.calendar;

/**
 * Adapter of the day cells of a multiple-choice calendar; the same contract as
 * {@link CalendarAdapter}.
 */
public interface CalendarItemAdapter extends CalendarAdapter {
}
