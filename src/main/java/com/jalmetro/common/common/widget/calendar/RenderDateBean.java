package com.jalmetro.common.common.widget.calendar;

/**
 * A day that the calendar marks with a picture (e.g. a day with work done). A source id of -1
 * means the day is listed but shows no picture.
 */
public class RenderDateBean extends CalendarBean {

    private int mSourceId = -1;

    public RenderDateBean(int year, int moth, int day) {
        super(year, moth, day);
    }

    public int getSourceId() {
        return mSourceId;
    }

    public void setmSourceId(int sourceId) {
        mSourceId = sourceId;
    }
}
