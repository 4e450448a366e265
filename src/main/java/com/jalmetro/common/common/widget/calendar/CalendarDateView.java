package com.jalmetro.common.common.widget.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar that pages sideways, one month a page. init (or setSelectedTime) gives the day
 * that opens (and optionally shows selected); with setPageCount the pages run from that month for
 * the given number of months, otherwise paging goes back and forth without end.
 */
public class CalendarDateView extends ViewPager {

    /**
     * Pages of the open-ended calendar; it opens in the middle, so about 40 years each way.
     */
    private static final int UNBOUNDED_PAGE_COUNT = 1000;

    private int mPageCount = -1;
    private int mBaseYear;
    private int mBaseMonth;
    private int mBasePage;
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;
    private boolean mShowSelected;
    private boolean mAutoSelectItem = true;
    private CalendarAdapter mAdapter;
    private CalendarView.OnItemClickListener mOnItemClickListener;
    private CalendarView.OnPageChangeListener mOnPageChangeListener;
    /**
     * The month pages currently built, by page number.
     */
    private final Map<Integer, CalendarView> mPages = new HashMap<>();

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(System.currentTimeMillis(), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyPageChange(position);
            }
        });
    }

    /**
     * Number of month pages, from the month of the init day. Call before setAdapter.
     */
    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
        mBasePage = 0;
    }

    /**
     * @param timeMillis   the day the calendar opens on
     * @param showSelected whether that day shows as selected
     */
    public void init(long timeMillis, boolean showSelected) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        mSelectedYear = calendar.get(Calendar.YEAR);
        mSelectedMonth = calendar.get(Calendar.MONTH) + 1;
        mSelectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        mBaseYear = mSelectedYear;
        mBaseMonth = mSelectedMonth;
        mShowSelected = showSelected;
        mBasePage = mPageCount > 0 ? 0 : UNBOUNDED_PAGE_COUNT / 2;
        if (mAdapter != null) {
            resetPages();
        }
    }

    public void setSelectedTime(long timeMillis, boolean showSelected) {
        init(timeMillis, showSelected);
    }

    public void setAutoSelectItem(boolean autoSelectItem) {
        mAutoSelectItem = autoSelectItem;
        for (CalendarView page : mPages.values()) {
            page.setAutoSelectItem(autoSelectItem);
        }
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        for (CalendarView page : mPages.values()) {
            page.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnPageChangeListener(CalendarView.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public void setAdapter(CalendarAdapter adapter) {
        mAdapter = adapter;
        resetPages();
    }

    private void resetPages() {
        mPages.clear();
        setAdapter(new MonthPagerAdapter());
        setCurrentItem(mBasePage, false);
    }

    /**
     * Builds the cells of every page again (e.g. after the marked days changed).
     */
    public void notifyDataChanged() {
        for (CalendarView page : mPages.values()) {
            page.bindViews();
        }
    }

    private CalendarView currentPage() {
        return mPages.get(getCurrentItem());
    }

    public void setViewSelected(int position, boolean selected) {
        CalendarView page = currentPage();
        if (page != null) {
            page.setViewSelected(position, selected);
        }
    }

    public void setViewSelected(int startPosition, int endPosition, boolean selected) {
        CalendarView page = currentPage();
        if (page != null) {
            page.setViewSelected(startPosition, endPosition, selected);
        }
    }

    public void setAllViewUnSelected() {
        CalendarView page = currentPage();
        if (page != null) {
            page.setAllViewUnSelected();
        }
    }

    /**
     * @return {year, month} shown on a page, the month 1-based
     */
    private int[] monthOfPage(int page) {
        int months = mBaseYear * 12 + (mBaseMonth - 1) + (page - mBasePage);
        return new int[]{months / 12, months % 12 + 1};
    }

    private void notifyPageChange(int position) {
        if (mOnPageChangeListener == null) {
            return;
        }
        int[] ym = monthOfPage(position);
        CalendarBean firstDay = new CalendarBean(ym[0], ym[1], 1);
        View pageView = mPages.get(position);
        mOnPageChangeListener.onPageChange(pageView, position, firstDay);
        mOnPageChangeListener.onPageChanged(pageView, position, firstDay);
    }

    private int selectedPositionOf(List<CalendarBean> days) {
        if (!mShowSelected) {
            return -1;
        }
        for (int i = 0; i < days.size(); i++) {
            CalendarBean bean = days.get(i);
            if (bean.mothFlag == 0 && bean.year == mSelectedYear && bean.moth == mSelectedMonth
                    && bean.day == mSelectedDay) {
                return i;
            }
        }
        return -1;
    }

    private class MonthPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPageCount > 0 ? mPageCount : UNBOUNDED_PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CalendarView page = new CalendarView(container.getContext());
            page.setAutoSelectItem(mAutoSelectItem);
            page.setOnItemClickListener(mOnItemClickListener);
            int[] ym = monthOfPage(position);
            List<CalendarBean> days = CalendarUtil.getMonthOfDayList(ym[0], ym[1]);
            page.setData(days, mAdapter, selectedPositionOf(days));
            container.addView(page);
            mPages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mPages.remove(position);
        }
    }
}
