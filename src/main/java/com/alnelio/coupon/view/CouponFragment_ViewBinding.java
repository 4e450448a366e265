package com.alnelio.coupon.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

/**
 * Binds CouponFragment's views into the target's fields. unbind() reverses this and may run only once.
 */
public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  public CouponFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLlCouponIsEmpty = Utils.findRequiredViewAsType(source, R.id.mLlCouponIsEmpty, "field 'mLlCouponIsEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlCouponIsEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
