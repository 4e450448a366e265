/*
 * Binds the payment-account screen's recycler view, title text, add text and refresh layout to
 * MyPaymentAccountActivity's fields. Clicks on the add text and the title left image go to its
 * onClick. unbind nulls the four fields, removes both listeners and may run only once.
 */
package com.alnelio.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class MyPaymentAccountActivity_ViewBinding<T extends MyPaymentAccountActivity> implements Unbinder {
  protected T target;

  private View view2131691775;

  private View view2131690199;

  public MyPaymentAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPaymentRecyclerView = Utils.findRequiredViewAsType(source, R.id.paymentRecyclerView, "field 'mPaymentRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_textView, "field 'mNextTextView' and method 'onClick'");
    target.mNextTextView = Utils.castView(view, R.id.next_textView, "field 'mNextTextView'", TextView.class);
    view2131691775 = view;
    // Clicks are debounced, then forwarded with the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAccountRefreshLayout = Utils.findRequiredViewAsType(source, R.id.accountSwipeRefreshLayout, "field 'mAccountRefreshLayout'", RefreshLayout.class);
    // The title left image is bound only for its click, so no field receives it. It is still kept
    // so unbind can detach the listener.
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
    // A second unbind throws, because the first clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPaymentRecyclerView = null;
    target.mTitle = null;
    target.mNextTextView = null;
    target.mAccountRefreshLayout = null;

    view2131691775.setOnClickListener(null);
    view2131691775 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
