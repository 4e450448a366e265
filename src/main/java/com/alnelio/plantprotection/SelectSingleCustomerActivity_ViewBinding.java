/*
 * Binds SelectSingleCustomerActivity's views and click handlers and later releases them. The
 * constructor finds each view in the source and stores it in the target's fields. It attaches
 * click listeners that call onBackClick, onCompleteClick and onAddCustomerClick, and keeps the
 * three clicked views in fields. unbind nulls the target's view fields, removes those listeners
 * and drops the target.
 */
package com.alnelio.plantprotection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class SelectSingleCustomerActivity_ViewBinding<T extends SelectSingleCustomerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener; the next two fields serve the same purpose.
   */
  private View view2131690199;

  private View view2131689947;

  private View view2131689943;

  public SelectSingleCustomerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the view, and the text names the field and method
    // in that failure message.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.titleLeftImage, "field 'mIvBack'", ImageView.class);
    view2131690199 = view;
    // The listener forwards each click to the target's handler and ignores the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    target.mLvCustomers = Utils.findRequiredViewAsType(source, R.id.lvCustomers, "field 'mLvCustomers'", ListView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onCompleteClick'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
    view2131689947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
    // This view gets only a click handler and has no field on the target.
    view = Utils.findRequiredView(source, R.id.tvAddCustomer, "method 'onAddCustomerClick'");
    view2131689943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCustomerClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mRefreshLayout = null;
    target.mTvTitle = null;
    target.mTvComplete = null;
    target.mLvCustomers = null;
    target.mCommit = null;

    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131689947.setOnClickListener(null);
    view2131689947 = null;
    view2131689943.setOnClickListener(null);
    view2131689943 = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
