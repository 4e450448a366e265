/*
 * Fills the six view fields of AddClientActivity by ID in the constructor and clears them in
 * unbind. Each findRequiredViewAsType looks the view up in the source view and casts it to the
 * stated type; the quoted field text names the field in its error if the view is missing.
 */
package com.alnelio.clientmanage.addclient.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AddClientActivity_ViewBinding<T extends AddClientActivity> implements Unbinder {
  protected T target;

  public AddClientActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mBack'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mTvAdd'", TextView.class);
    target.mIvAddClientAvatar = Utils.findRequiredViewAsType(source, R.id.iv_add_client_avatar, "field 'mIvAddClientAvatar'", ImageView.class);
    target.mEtAddClientName = Utils.findRequiredViewAsType(source, R.id.et_add_client_name, "field 'mEtAddClientName'", EditText.class);
    target.mEtAddClientPhone = Utils.findRequiredViewAsType(source, R.id.et_add_client_phone, "field 'mEtAddClientPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitleText = null;
    target.mTvAdd = null;
    target.mIvAddClientAvatar = null;
    target.mEtAddClientName = null;
    target.mEtAddClientPhone = null;

    // Dropping the target reference, after nulling each field, releases the activity and marks the
    // binding as cleared.
    this.target = null;
  }
}
