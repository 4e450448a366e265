/*
 * Binds the activity's nine field views from a source view and clears them again. The constructor
 * looks up each id in source and assigns it to the matching protected field of the target,
 * checking that it has the stated type. unbind nulls every field and then the target reference, so
 * a second call throws IllegalStateException.
 */
package com.alnelio.management.team.detail.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class TeamDetailActivity_ViewBinding<T extends TeamDetailActivity> implements Unbinder {
  protected T target;

  public TeamDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when a view is missing or has the
    // wrong type, naming the quoted field, so every field is non-null once the constructor
    // finishes.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTitleMenu = Utils.findRequiredViewAsType(source, R.id.title_ivMenu, "field 'mTitleMenu'", ImageView.class);
    target.mEtTeamDetailName = Utils.findRequiredViewAsType(source, R.id.et_team_detail_name, "field 'mEtTeamDetailName'", EditText.class);
    target.mEtTeamDetailLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_team_detail_legal_person_name, "field 'mEtTeamDetailLegalPersonName'", EditText.class);
    target.mEtTeamDetailLegalPersonId = Utils.findRequiredViewAsType(source, R.id.et_team_detail_legal_person_id, "field 'mEtTeamDetailLegalPersonId'", EditText.class);
    target.mEtTeamDetailLocation = Utils.findRequiredViewAsType(source, R.id.et_team_detail_location, "field 'mEtTeamDetailLocation'", TextView.class);
    target.mEtTeamDetailDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_team_detail_detail_address, "field 'mEtTeamDetailDetailAddress'", EditText.class);
    target.mIvTeamDetailMap = Utils.findRequiredViewAsType(source, R.id.iv_team_detail_map, "field 'mIvTeamDetailMap'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTitleMenu = null;
    target.mEtTeamDetailName = null;
    target.mEtTeamDetailLegalPersonName = null;
    target.mEtTeamDetailLegalPersonId = null;
    target.mEtTeamDetailLocation = null;
    target.mEtTeamDetailDetailAddress = null;
    target.mIvTeamDetailMap = null;

    // Clearing the target is what makes a repeated unbind fail the check at the top of this
    // method.
    this.target = null;
  }
}
