/*
 * Wires the activity's four view fields and its two click targets from the given layout, and
 * detaches all of them on unbind.
 */
package com.alnelio.management.demand.list.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class EppoDemandListActivity_ViewBinding<T extends EppoDemandListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View view2131690578;

  private View view2131690199;

  public EppoDemandListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabLayoute = Utils.findRequiredViewAsType(source, R.id.order_tab_title, "field 'mTabLayoute'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    // tvComplete is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvAddEppoDemand' and method 'onClick'");
    target.mTvAddEppoDemand = Utils.castView(view, R.id.tvComplete, "field 'mTvAddEppoDemand'", TextView.class);
    view2131690578 = view;
    // Debouncing listeners drop a click that follows another too closely. Both targets end in the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view2131690199 = view;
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
    // A second unbind throws. After the fields are cleared, the listeners are removed so the views
    // no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayoute = null;
    target.mViewpager = null;
    target.mTvTitle = null;
    target.mTvAddEppoDemand = null;

    view2131690578.setOnClickListener(null);
    view2131690578 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
