/*
 * Attaches WorkTaskFragment's list and refresh-layout fields to views in the inflated layout, and
 * detaches them. Each lookup casts to the field's type and fails, naming the quoted field, when
 * the view is absent.
 */
package com.alnelio.fragment.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target after clearing both fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskRecyclerview = null;
    target.mTaskRefreshLayout = null;

    this.target = null;
  }
}
