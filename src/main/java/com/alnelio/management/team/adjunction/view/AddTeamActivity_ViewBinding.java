/*
 * Fills AddTeamActivity's annotated view fields from the inflated layout and clears them again,
 * following ButterKnife's binding pattern, which ButterKnife.bind relies on. The constructor looks
 * up each of the ten fields by id and casts it to its declared type. unbind sets them all back to
 * null and then drops the target.
 */
package com.alnelio.management.team.adjunction.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AddTeamActivity_ViewBinding<T extends AddTeamActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, naming the
   * field in the message, so a layout mismatch fails at bind time.
   */
  public AddTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", ImageView.class);
    target.mEtAddTeamName = Utils.findRequiredViewAsType(source, R.id.et_add_team_name, "field 'mEtAddTeamName'", EditText.class);
    target.mEtAddTeamLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_add_team_legal_person_name, "field 'mEtAddTeamLegalPersonName'", EditText.class);
    target.mEtAddTeamLegalPersonId = Utils.findRequiredViewAsType(source, R.id.et_add_team_legal_person_id, "field 'mEtAddTeamLegalPersonId'", EditText.class);
    target.mTvAddTeamLocation = Utils.findRequiredViewAsType(source, R.id.et_add_team_location, "field 'mTvAddTeamLocation'", TextView.class);
    target.mEtAddTeamDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_add_team_detail_address, "field 'mEtAddTeamDetailAddress'", EditText.class);
    target.mIvAddTeamMap = Utils.findRequiredViewAsType(source, R.id.iv_add_team_map, "field 'mIvAddTeamMap'", ImageView.class);
    target.mLlCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'mLlCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTvAdd = null;
    target.mEtAddTeamName = null;
    target.mEtAddTeamLegalPersonName = null;
    target.mEtAddTeamLegalPersonId = null;
    target.mTvAddTeamLocation = null;
    target.mEtAddTeamDetailAddress = null;
    target.mIvAddTeamMap = null;
    target.mLlCommit = null;

    this.target = null;
  }
}
