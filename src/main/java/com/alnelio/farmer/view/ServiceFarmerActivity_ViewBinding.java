package com.alnelio.farmer.view;

import android.view.View;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Wires ServiceFarmerActivity's fields and click handlers to the views in source; unbind undoes it once.
 */
public class ServiceFarmerActivity_ViewBinding<T extends ServiceFarmerActivity> implements Unbinder {
  protected T target;

  private View view_titleLeftImage;
  private View view_mNextTextView;

  public ServiceFarmerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.mNextTextView, "field 'mNextTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlCouponIsEmpty = Utils.findRequiredViewAsType(source, R.id.mLlCouponIsEmpty, "field 'mLlCouponIsEmpty'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view_titleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNextTextView, "method 'onClick'");
    view_mNextTextView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mNextTextView = null;
    target.mRecyclerView = null;
    target.mLlCouponIsEmpty = null;
    target.mRefreshLayout = null;

    view_titleLeftImage.setOnClickListener(null);
    view_titleLeftImage = null;
    view_mNextTextView.setOnClickListener(null);
    view_mNextTextView = null;

    this.target = null;
  }
}
