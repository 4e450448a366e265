/*
 * Fills the item holder's subject and content text fields from a row view by id and type, and
 * clears both on unbind. Unbinding twice throws, because the target is dropped after the first
 * call.
 */
package com.alnelio.alliance.teaminfo.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class TeamInfoAdapter$AllianceJoinViewHolder_ViewBinding<T extends TeamInfoAdapter.AllianceJoinViewHolder> implements Unbinder {
    protected T target;

    public TeamInfoAdapter$AllianceJoinViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both fields must be set before the holder reads mItemContent's default text colors.
        target.mItemSubject = Utils.findRequiredViewAsType(source, R.id.tv_team_item_subject, "field 'mItemSubject'", TextView.class);
        target.mItemContent = Utils.findRequiredViewAsType(source, R.id.tv_team_item_content, "field 'mItemContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemSubject = null;
        target.mItemContent = null;

        this.target = null;
    }
}
