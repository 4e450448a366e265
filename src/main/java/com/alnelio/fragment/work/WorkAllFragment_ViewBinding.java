/*
 * Binds the views of WorkAllFragment's layout into its protected fields and routes clicks on the
 * three More buttons to its onClick. The constructor looks up each view in source by id and checks
 * its type, failing with the quoted field name if one is missing or mismatched. The three clicked
 * views are also kept here so unbind can detach their listeners. unbind then nulls every bound
 * field and the target, and a second unbind throws.
 */
package com.alnelio.fragment.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class WorkAllFragment_ViewBinding<T extends WorkAllFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the order More button's click listener.
   */
  private View view2131559564;

  private View view2131559568;

  private View view2131559572;

  public WorkAllFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // string names the field in that error.
    target.mOrderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'mOrderRecyclerview'", RecyclerView.class);
    target.mTaskRecyclerview = Utils.findRequiredViewAsType(source, R.id.task_recyclerview, "field 'mTaskRecyclerview'", RecyclerView.class);
    target.mDemandRecyclerview = Utils.findRequiredViewAsType(source, R.id.demand_recyclerview, "field 'mDemandRecyclerview'", RecyclerView.class);
    target.mScrollViewRefresh = Utils.findRequiredViewAsType(source, R.id.scrollview_swipeRefreshLayout, "field 'mScrollViewRefresh'", RefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mRlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'mRlOrder'", LinearLayout.class);
    target.mRlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'mRlTask'", LinearLayout.class);
    target.mRlDemand = Utils.findRequiredViewAsType(source, R.id.rl_demand, "field 'mRlDemand'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_order_more, "field 'mRlOrderMore' and method 'onClick'");
    target.mRlOrderMore = Utils.castView(view, R.id.rl_order_more, "field 'mRlOrderMore'", RelativeLayout.class);
    view2131559564 = view;
    // DebouncingOnClickListener drops clicks that arrive close behind one already handled, then
    // forwards the clicked view to target.onClick, whose id selects the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task_more, "field 'mRlTaskMore' and method 'onClick'");
    target.mRlTaskMore = Utils.castView(view, R.id.rl_task_more, "field 'mRlTaskMore'", RelativeLayout.class);
    view2131559568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_demand_more, "field 'mRlDemandMore' and method 'onClick'");
    target.mRlDemandMore = Utils.castView(view, R.id.rl_demand_more, "field 'mRlDemandMore'", RelativeLayout.class);
    view2131559572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was cleared, fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mOrderRecyclerview = null;
    target.mTaskRecyclerview = null;
    target.mDemandRecyclerview = null;
    target.mScrollViewRefresh = null;
    target.mScrollView = null;
    target.mRlOrder = null;
    target.mRlTask = null;
    target.mRlDemand = null;
    target.mRlOrderMore = null;
    target.mRlTaskMore = null;
    target.mRlDemandMore = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // fragment.
    view2131559564.setOnClickListener(null);
    view2131559564 = null;
    view2131559568.setOnClickListener(null);
    view2131559568 = null;
    view2131559572.setOnClickListener(null);
    view2131559572 = null;

    this.target = null;
  }
}
