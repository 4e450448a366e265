/*
 * Wires TeamInfoActivity's annotated view fields. The constructor looks up each id in the given
 * root view and casts it to the field's type. unbind sets those fields back to null so the
 * activity no longer holds its views. A lookup fails with an exception that names the field if the
 * view is absent or of another type.
 */
package com.alnelio.alliance.teaminfo.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class TeamInfoActivity_ViewBinding<T extends TeamInfoActivity> implements Unbinder {
    protected T target;

    public TeamInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mTitleMenu = Utils.findRequiredViewAsType(source, R.id.title_ivMenu, "field 'mTitleMenu'", ImageView.class);
        target.mRvAllianceTeamInfo = Utils.findRequiredViewAsType(source, R.id.rv_alliance_team_info, "field 'mRvAllianceTeamInfo'", RecyclerView.class);
        target.mTeamInfoName = Utils.findRequiredViewAsType(source, R.id.tv_team_info_name, "field 'mTeamInfoName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mTitleMenu = null;
        target.mRvAllianceTeamInfo = null;
        target.mTeamInfoName = null;

        this.target = null;
    }
}
