/*
 * Binds the form activity's annotated fields: the constructor looks up each view by ID under the
 * source view and assigns it to the matching field. Each required-view lookup fails with an error
 * naming the field if the layout lacks that ID, so a layout change must keep these IDs. unbind
 * clears the same fields and the target. A second unbind call throws, so each binding object can
 * be unbound only once.
 */
package com.alnelio.alliance.join.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AllianceApplyActivity_ViewBinding<T extends AllianceApplyActivity> implements Unbinder {
  protected T target;

  public AllianceApplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mBackIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    // Looked up without a type check, matching the plain View field type.
    target.mRlSelectPlane = Utils.findRequiredView(source, R.id.rl_apply_plane, "field 'mRlSelectPlane'");
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_apply_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvPlane = Utils.findRequiredViewAsType(source, R.id.tv_apply_plane, "field 'mTvPlane'", TextView.class);
    target.mTbWork = Utils.findRequiredViewAsType(source, R.id.tb_apply_work, "field 'mTbWork'", ToggleButton.class);
    target.mEtWorkArea = Utils.findRequiredViewAsType(source, R.id.mEtWorkArea, "field 'mEtWorkArea'", EditText.class);
    target.mEtWorkPrice = Utils.findRequiredViewAsType(source, R.id.mEtWorkPrice, "field 'mEtWorkPrice'", EditText.class);
    target.mLlPriceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'mLlPriceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIcon = null;
    target.mTitle = null;
    target.mRlSelectPlane = null;
    target.mTvConfirm = null;
    target.mTvPlane = null;
    target.mTbWork = null;
    target.mEtWorkArea = null;
    target.mEtWorkPrice = null;
    target.mLlPriceLayout = null;

    this.target = null;
  }
}
