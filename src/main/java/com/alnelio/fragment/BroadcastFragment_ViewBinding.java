/*
 * Binds five views of a BroadcastFragment layout to the fragment's fields, in the generated style
 * ButterKnife uses. The constructor looks up each id in source and writes the view into target,
 * failing when a required view is absent or of the wrong type. unbind clears the same fields and
 * drops target, so each binding can be unbound only once.
 */
package com.alnelio.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class BroadcastFragment_ViewBinding<T extends BroadcastFragment> implements Unbinder {
  protected T target;

  public BroadcastFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskRecyclerView, "field 'mTaskRecyclerView'", RecyclerView.class);
    target.mTaskSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.task_swipeRefreshLayout, "field 'mTaskSwipeRefreshLayout'", RefreshLayout.class);
    target.mMainPageFrontTitle = Utils.findRequiredViewAsType(source, R.id.main_page_front_title, "field 'mMainPageFrontTitle'", ImageView.class);
    target.mMainPageTitleTransView = Utils.findRequiredView(source, R.id.main_page_title_trans_view, "field 'mMainPageTitleTransView'");
    target.mMainPageTitleSeparateView = Utils.findRequiredView(source, R.id.main_page_separate_line, "field 'mMainPageTitleSeparateView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskRecyclerView = null;
    target.mTaskSwipeRefreshLayout = null;
    target.mMainPageFrontTitle = null;
    target.mMainPageTitleTransView = null;
    target.mMainPageTitleSeparateView = null;

    this.target = null;
  }
}
