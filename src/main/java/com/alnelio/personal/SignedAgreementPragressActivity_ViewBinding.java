/*
 * Binds the four text views of SignedAgreementPragressActivity and wires its back and phone
 * buttons to its onClick, and unbind undoes all of it. The constructor looks up each view in
 * source by id and fails if a required one is missing. unbind clears the fields, detaches the
 * listeners and drops target, so a second call to unbind throws.
 */
package com.alnelio.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class SignedAgreementPragressActivity_ViewBinding<T extends SignedAgreementPragressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view so that unbind can detach its listener. The next field does the
   * same for the phone button.
   */
  private View view2131690199;

  private View view2131690452;

  public SignedAgreementPragressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitleText'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'mTvAcceptTime'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view2131690199 = view;
    // The debouncing listener forwards the click to target.onClick and passes the view, so the
    // switch there can pick the branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_service_phone, "method 'onClick'");
    view2131690452 = view;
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

    target.mTvTitleText = null;
    target.mTvApplyTime = null;
    target.mTvAcceptTime = null;
    target.mTvCreateTime = null;

    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131690452.setOnClickListener(null);
    view2131690452 = null;

    this.target = null;
  }
}
