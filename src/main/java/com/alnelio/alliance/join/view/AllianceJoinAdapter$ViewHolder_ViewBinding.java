/*
 * Binds the three text views of one alliance list row into its holder by resource id, and nulls
 * them on unbind. Unbind may run once; a second call throws because the target is already cleared.
 */
package com.alnelio.alliance.join.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AllianceJoinAdapter$ViewHolder_ViewBinding<T extends AllianceJoinAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AllianceJoinAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the row layout lacks this id or
    // holds another widget type.
    target.mTvApplyAllianceName = Utils.findRequiredViewAsType(source, R.id.tv_apply_alliance_name, "field 'mTvApplyAllianceName'", TextView.class);
    target.mTvApplyAllianceCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_apply_alliance_creator_name, "field 'mTvApplyAllianceCreatorName'", TextView.class);
    target.mTvApplyAllianceState = Utils.findRequiredViewAsType(source, R.id.tv_apply_alliance_state, "field 'mTvApplyAllianceState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTvApplyAllianceName = null;
    target.mTvApplyAllianceCreatorName = null;
    target.mTvApplyAllianceState = null;

    this.target = null;
  }
}
