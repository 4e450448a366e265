/*
 * Connects the fragment's three view fields to views found by id in the given layout, and clears
 * them on unbind.
 */
package com.alnelio.management.demand.list.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class EppoDemanFragment_ViewBinding<T extends EppoDemanFragment> implements Unbinder {
  protected T target;

  public EppoDemanFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // text names the field in that error.
    target.mDemandRecyclerview = Utils.findRequiredViewAsType(source, R.id.task_recyclerview, "field 'mDemandRecyclerview'", RecyclerView.class);
    target.mDemandRefreshLayout = Utils.findRequiredViewAsType(source, R.id.task_swipeRefreshLayout, "field 'mDemandRefreshLayout'", RefreshLayout.class);
    target.mRlDemandNull = Utils.findRequiredViewAsType(source, R.id.rl_work_null, "field 'mRlDemandNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDemandRecyclerview = null;
    target.mDemandRefreshLayout = null;
    target.mRlDemandNull = null;

    this.target = null;
  }
}
