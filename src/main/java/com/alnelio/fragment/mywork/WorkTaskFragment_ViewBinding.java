/*
 * Wires WorkTaskFragment's three view fields to views found by id in the given root. unbind sets
 * those fields and its own target reference back to null.
 */
package com.alnelio.fragment.mywork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class WorkTaskFragment_ViewBinding<T extends WorkTaskFragment> implements Unbinder {
    protected T target;

    public WorkTaskFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTaskRecyclerview = Utils.findRequiredViewAsType(source, R.id.task_recyclerview, "field 'mTaskRecyclerview'", RecyclerView.class);
        target.mTaskRefreshLayout = Utils.findRequiredViewAsType(source, R.id.task_swipeRefreshLayout, "field 'mTaskRefreshLayout'", RefreshLayout.class);
        target.mRlTaskNull = Utils.findRequiredViewAsType(source, R.id.rl_work_null, "field 'mRlTaskNull'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is null after the first unbind, so a second call throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTaskRecyclerview = null;
        target.mTaskRefreshLayout = null;
        target.mRlTaskNull = null;

        this.target = null;
    }
}
