/*
 * Links PlotListActivity's layout views to its fields and click handlers, and undoes this in
 * unbind. The constructor looks up each required view, failing with the quoted field description
 * if one is missing. It wraps the add and back handlers in debouncing click listeners. The two
 * clicked views are kept so that unbind can detach their listeners.
 */
package com.alnelio.clientmanage.plot.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class PlotListActivity_ViewBinding<T extends PlotListActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the add button so unbind can remove its listener.
     */
    private View view2131691775;
    /**
     * Holds the back image so unbind can remove its listener.
     */
    private View view2131690199;

    public PlotListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.next_textView, "field 'mTvAdd' and method 'onAddClick'");
        target.mTvAdd = Utils.castView(view, R.id.next_textView, "field 'mTvAdd'", TextView.class);
        view2131691775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlMain, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mLvPlots = Utils.findRequiredViewAsType(source, R.id.lvPlots, "field 'mLvPlots'", ListView.class);
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onBackClick'");
        view2131690199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvAdd = null;
        target.mRefreshLayout = null;
        target.mLvPlots = null;

        view2131691775.setOnClickListener(null);
        view2131691775 = null;
        view2131690199.setOnClickListener(null);
        view2131690199 = null;

        this.target = null;
    }
}
