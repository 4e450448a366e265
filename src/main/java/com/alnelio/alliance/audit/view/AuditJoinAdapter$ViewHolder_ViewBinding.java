/*
 * Connects the five view fields of an AuditJoinAdapter view holder to views in an inflated row,
 * and releases them again on unbind.
 */
package com.alnelio.alliance.audit.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AuditJoinAdapter$ViewHolder_ViewBinding<T extends AuditJoinAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public AuditJoinAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup needs the id to exist in the row with the given type. The quoted field name
        // identifies which field failed.
        target.mLlApplyAlliance = Utils.findRequiredViewAsType(source, R.id.ll_alliance_apply, "field 'mLlApplyAlliance'", LinearLayout.class);
        target.mTvApplyAllianceName = Utils.findRequiredViewAsType(source, R.id.tv_apply_alliance_name, "field 'mTvApplyAllianceName'", TextView.class);
        target.mTvApplyAllianceCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_apply_alliance_creator_name, "field 'mTvApplyAllianceCreatorName'", TextView.class);
        target.mTvApplyAllianceState = Utils.findRequiredViewAsType(source, R.id.tv_apply_alliance_state, "field 'mTvApplyAllianceState'", TextView.class);
        target.mTvApplyAllianceStateRefuse = Utils.findRequiredViewAsType(source, R.id.tv_apply_alliance_state_refuse, "field 'mTvApplyAllianceStateRefuse'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlApplyAlliance = null;
        target.mTvApplyAllianceName = null;
        target.mTvApplyAllianceCreatorName = null;
        target.mTvApplyAllianceState = null;
        target.mTvApplyAllianceStateRefuse = null;

        this.target = null;
    }
}
