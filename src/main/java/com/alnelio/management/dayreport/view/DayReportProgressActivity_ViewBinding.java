/*
 * Wires the six @BindView fields of DayReportProgressActivity from a root view and clears them
 * again. The constructor looks each one up by id and type, and unbind nulls them all and drops the
 * target.
 */
package com.alnelio.management.dayreport.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * 当日报进度viewbinding
 */
public class DayReportProgressActivity_ViewBinding<T extends DayReportProgressActivity> implements Unbinder {

    protected T target;


    /**
     * Each lookup is required: an id absent from the layout, or a view of another type, throws at
     * once with the field name in the message.
     */
    public DayReportProgressActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mNextTextView'", TextView.class);
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
        target.mDayReportViewPager = Utils.findRequiredViewAsType(source, R.id.mDayReportViewPager, "field 'mDayReportViewPager'", ViewPager.class);
        target.mDayReportTablayout = Utils.findRequiredViewAsType(source, R.id.mDayReportTablayout, "field 'mDayReportTablayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mNextTextView = null;
        target.mTitleRl = null;
        target.mDayReportViewPager = null;
        target.mDayReportTablayout = null;

        this.target = null;
    }
}
