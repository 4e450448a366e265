/*
 * Binds the two views of MyHomeWorkOrderFragment. The constructor finds order_listview and
 * order_swipeRefreshLayout in the source view and assigns them to the fragment's fields; unbind
 * sets those fields to null.
 */
package com.alnelio.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class MyHomeWorkOrderFragment_ViewBinding<T extends MyHomeWorkOrderFragment> implements Unbinder {
  protected T target;

  public MyHomeWorkOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipeRefreshLayout, "field 'mOrderRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mOrderRefreshLayout = null;

    this.target = null;
  }
}
