/*
 * Binds WorkDemandFragment's refresh layout and demand list from the inflated view by id, failing
 * if either is missing or of another type; unbind nulls both fields and throws if it is called
 * twice.
 */
package com.alnelio.fragment.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class WorkDemandFragment_ViewBinding<T extends WorkDemandFragment> implements Unbinder {
  protected T target;

  public WorkDemandFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The string in each lookup names the field in the error raised when the view is absent.
    target.mDemandRefresh = Utils.findRequiredViewAsType(source, R.id.demand_swipeRefreshLayout, "field 'mDemandRefresh'", RefreshLayout.class);
    target.mDemandRecyclerview = Utils.findRequiredViewAsType(source, R.id.demand_recyclerview, "field 'mDemandRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mDemandRefresh = null;
    target.mDemandRecyclerview = null;

    this.target = null;
  }
}
