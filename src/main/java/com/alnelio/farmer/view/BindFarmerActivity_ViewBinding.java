/*
 * Wires BindFarmerActivity's annotated fields and click handlers to the views under a given root,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and assigns
 * it to the target. Clicks on the submit and back views go through debouncing listeners to
 * target.onClick. unbind clears those fields and listeners and can run once only.
 */
package com.alnelio.farmer.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class BindFarmerActivity_ViewBinding<T extends BindFarmerActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131690578;

  private View view2131690199;

  public BindFarmerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvComplete' and method 'onClick'");
    target.mTvComplete = Utils.castView(view, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    view2131690578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtWorkArea = Utils.findRequiredViewAsType(source, R.id.mEtWorkArea, "field 'mEtWorkArea'", EditText.class);
    target.mTvHide = Utils.findRequiredViewAsType(source, R.id.mTvHide, "field 'mTvHide'", TextView.class);
    // The back view gets only a click handler and no field, so only its listener is cleared on
    // unbind.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvComplete = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtWorkArea = null;
    target.mTvHide = null;

    view2131690578.setOnClickListener(null);
    view2131690578 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
