/*
 * Fills the activity's ten view fields from a root view by id and clears them again on unbind. A
 * required view missing from the source makes the lookup fail, with a message naming the field.
 * The binding keeps the activity until unbind, which may run only once: it drops the reference, so
 * a second call throws IllegalStateException.
 */
package com.alnelio.management.team.apply.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class ApplyToJoinTeamActivity_ViewBinding<T extends ApplyToJoinTeamActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  public ApplyToJoinTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field description in each lookup goes into the error raised when the id is not found
    // under source.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleBack'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    target.mEtApplyTeamPhone = Utils.findRequiredViewAsType(source, R.id.et_apply_team_phone, "field 'mEtApplyTeamPhone'", EditText.class);
    target.mTvApplyTeamName = Utils.findRequiredViewAsType(source, R.id.tv_apply_team_name, "field 'mTvApplyTeamName'", TextView.class);
    target.mTvApplyTeamSearch = Utils.findRequiredViewAsType(source, R.id.tv_apply_team_search, "field 'mTvApplyTeamSearch'", TextView.class);
    target.mTvApplyTeamAddress = Utils.findRequiredViewAsType(source, R.id.tv_apply_team_address, "field 'mTvApplyTeamAddress'", TextView.class);
    target.mTvApplyTeamState = Utils.findRequiredViewAsType(source, R.id.tv_apply_team_state, "field 'mTvApplyTeamState'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mRvApplyingTeams = Utils.findRequiredViewAsType(source, R.id.rv_apply_team, "field 'mRvApplyingTeams'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleText = null;
    target.mTvComplete = null;
    target.mEtApplyTeamPhone = null;
    target.mTvApplyTeamName = null;
    target.mTvApplyTeamSearch = null;
    target.mTvApplyTeamAddress = null;
    target.mTvApplyTeamState = null;
    target.mLlContent = null;
    target.mRvApplyingTeams = null;

    // Dropping the reference last lets the null check above reject any later unbind.
    this.target = null;
  }
}
