/*
 * Fills WorkOrderFragment's three @BindView fields with the views found by id under the source
 * view. Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind
 * clears the fields and the target again.
 */
package com.alnelio.fragment.mywork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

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
    target.mRlOrderNull = Utils.findRequiredViewAsType(source, R.id.rl_work_null, "field 'mRlOrderNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderRecyclerview = null;
    target.mOrderRefreshLayout = null;
    target.mRlOrderNull = null;

    this.target = null;
  }
}
