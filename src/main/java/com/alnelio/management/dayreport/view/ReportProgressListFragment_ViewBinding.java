/*
 * Binds the fragment's three @BindView fields to views found by id in the source view and clears
 * them again on unbind. findRequiredViewAsType fails as soon as a view is missing or has the wrong
 * type.
 */
package com.alnelio.management.dayreport.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class ReportProgressListFragment_ViewBinding<T extends ReportProgressListFragment> implements Unbinder {
    protected T target;

    public ReportProgressListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mOrderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'mOrderRecyclerview'", RecyclerView.class);
        target.mOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipeRefreshLayout, "field 'mOrderRefreshLayout'", RefreshLayout.class);
        target.mRlOrderNull = Utils.findRequiredViewAsType(source, R.id.rl_work_null, "field 'mRlOrderNull'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared after the first unbind, so a second call throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mOrderRecyclerview = null;
        target.mOrderRefreshLayout = null;
        target.mRlOrderNull = null;

        this.target = null;
    }
}
