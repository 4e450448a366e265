/*
 * ButterKnife binder that finds the fragment's RecyclerView and RefreshLayout by id in the
 * inflated view and assigns them to its fields.
 */
package com.alnelio.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class MyStaySettlementOrderFragment_ViewBinding<T extends MyStaySettlementOrderFragment> implements Unbinder {
    protected T target;

    public MyStaySettlementOrderFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'mRecyclerView'", RecyclerView.class);
        target.mOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipeRefreshLayout, "field 'mOrderRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is cleared below; unbind nulls both view fields
        // so the fragment no longer holds them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mOrderRefreshLayout = null;
        this.target = null;
    }
}
