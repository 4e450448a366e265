/*
 * ButterKnife binding for SystemMessageFragment: the constructor finds the RecyclerView and
 * RefreshLayout by id in the inflated view and stores them in the fragment's fields, and unbind
 * nulls those fields and the target.
 */
package com.alnelio.broadcast.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class SystemMessageFragment_ViewBinding<T extends SystemMessageFragment> implements Unbinder {
    protected T target;

    public SystemMessageFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the view or the view is of
        // another type.
        target.mTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskRecyclerView, "field 'mTaskRecyclerView'", RecyclerView.class);
        target.mTaskSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.task_swipeRefreshLayout, "field 'mTaskSwipeRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTaskRecyclerView = null;
        target.mTaskSwipeRefreshLayout = null;

        this.target = null;
    }
}
