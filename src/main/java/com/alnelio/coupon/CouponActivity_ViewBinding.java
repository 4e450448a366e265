/*
 * Connects CouponActivity's annotated fields and its click handler to views found under a source
 * view, and undoes that in unbind. unbind nulls the fields, detaches the listener and clears the
 * target, so a second call throws.
 */
package com.alnelio.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the title-bar back view so unbind can remove the click listener set on it.
   */
  private View view2131690199;

  public CouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the field name goes into the message.
    view = Utils.findRequiredView(source, R.id.mTitleText, "field 'mTvTitle'");
    target.mTvTitle = Utils.castView(view, R.id.mTitleText, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_tab_title, "field 'mCouponTabLayout'");
    target.mCouponTabLayout = Utils.castView(view, R.id.coupon_tab_title, "field 'mCouponTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.coupon_viewpager, "field 'mCouponViewPager'");
    target.mCouponViewPager = Utils.castView(view, R.id.coupon_viewpager, "field 'mCouponViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view2131690199 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onClick, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mCouponTabLayout = null;
    target.mCouponViewPager = null;

    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
