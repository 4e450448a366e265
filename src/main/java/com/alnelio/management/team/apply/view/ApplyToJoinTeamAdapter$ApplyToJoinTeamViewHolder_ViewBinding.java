/*
 * Binds the three text views of one list row to its view holder by id and nulls them on unbind. As
 * with the activity binding, the holder is kept until unbind, and a second unbind throws.
 */
package com.alnelio.management.team.apply.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class ApplyToJoinTeamAdapter$ApplyToJoinTeamViewHolder_ViewBinding<T extends ApplyToJoinTeamAdapter.ApplyToJoinTeamViewHolder> implements Unbinder {
  protected T target;

  public ApplyToJoinTeamAdapter$ApplyToJoinTeamViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These ids are the same as those of the activity's content panel, but here they are looked up
    // inside the row view.
    target.mTvApplyTeamName = Utils.findRequiredViewAsType(source, R.id.tv_apply_team_name, "field 'mTvApplyTeamName'", TextView.class);
    target.mTvApplyTeamAddress = Utils.findRequiredViewAsType(source, R.id.tv_apply_team_address, "field 'mTvApplyTeamAddress'", TextView.class);
    target.mTvApplyTeamState = Utils.findRequiredViewAsType(source, R.id.tv_apply_team_state, "field 'mTvApplyTeamState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvApplyTeamName = null;
    target.mTvApplyTeamAddress = null;
    target.mTvApplyTeamState = null;

    this.target = null;
  }
}
