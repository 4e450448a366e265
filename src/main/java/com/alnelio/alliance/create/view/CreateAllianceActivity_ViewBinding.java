/*
 * Connects CreateAllianceActivity's annotated fields to views inside a source view and later
 * detaches them, as a ButterKnife Unbinder.
 */
package com.alnelio.alliance.create.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class CreateAllianceActivity_ViewBinding<T extends CreateAllianceActivity> implements Unbinder {
  protected T target;

  public CreateAllianceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name is
    // used in the error raised when a required view is absent.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mCommitText = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mCommitText'", TextView.class);
    target.mAllianceName = Utils.findRequiredViewAsType(source, R.id.et_create_alliance_name, "field 'mAllianceName'", EditText.class);
    target.mAllianceRemark = Utils.findRequiredViewAsType(source, R.id.et_create_alliance_remark, "field 'mAllianceRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mCommitText = null;
    target.mAllianceName = null;
    target.mAllianceRemark = null;

    this.target = null;
  }
}
