/*
 * Connects WorkOrderFragment's list and refresh-layout fields to views in the inflated layout, and
 * clears them again. Each lookup casts the view to the field's type and fails, naming the quoted
 * field, if the view is missing.
 */
package com.alnelio.fragment.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class WorkOrderFragment_ViewBinding<T extends WorkOrderFragment> implements Unbinder {
  protected T target;

  public WorkOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mOrderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'mOrderRecyclerview'", RecyclerView.class);
    target.mOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipeRefreshLayout, "field 'mOrderRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws; otherwise both fields and the target
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderRecyclerview = null;
    target.mOrderRefreshLayout = null;

    this.target = null;
  }
}
