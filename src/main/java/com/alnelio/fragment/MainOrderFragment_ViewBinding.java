/*
 * Butter Knife binding for MainOrderFragment. The constructor finds the tab strip and the pager in
 * the given root view and assigns them to the fragment's fields, throwing if either view is
 * absent. unbind nulls both fields.
 */
package com.alnelio.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class MainOrderFragment_ViewBinding<T extends MainOrderFragment> implements Unbinder {
  protected T target;

  public MainOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.order_fragmenttab_strip, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_home_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
