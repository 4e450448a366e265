/*
 * Binds the six recruitment screen views into an AllianceRecruitmentActivity's fields and releases
 * them through butterknife's Unbinder. The constructor resolves each id in the source view and
 * assigns it to the target field by name, which is why the activity's bound fields are protected
 * rather than private.
 */
package com.alnelio.alliance.recruitment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AllianceRecruitmentActivity_ViewBinding<T extends AllianceRecruitmentActivity> implements Unbinder {
  protected T target;

  public AllianceRecruitmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, when the id is absent or the view has a different
    // type, so layout and fields must stay in step.
    target.mTvAllianceRecruitmentOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_alliance_recruitment_order_info, "field 'mTvAllianceRecruitmentOrderInfo'", TextView.class);
    target.mLlAllianceRecruitmentOrder = Utils.findRequiredViewAsType(source, R.id.ll_alliance_recruitment_order, "field 'mLlAllianceRecruitmentOrder'", LinearLayout.class);
    target.mEtAllianceRecruitmentNote = Utils.findRequiredViewAsType(source, R.id.et_alliance_recruitment_note, "field 'mEtAllianceRecruitmentNote'", EditText.class);
    target.mLlAllianceRecruitmentCreate = Utils.findRequiredViewAsType(source, R.id.ll_alliance_recruitment_create, "field 'mLlAllianceRecruitmentCreate'", LinearLayout.class);
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAllianceRecruitmentOrderInfo = null;
    target.mLlAllianceRecruitmentOrder = null;
    target.mEtAllianceRecruitmentNote = null;
    target.mLlAllianceRecruitmentCreate = null;
    target.mTitleLeftImage = null;
    target.mTitleText = null;

    this.target = null;
  }
}
