/*
 * Binds the activity's view fields by id and routes clicks on the title back icon and the menu
 * icon to its onClick; unbind later clears those fields and listeners. Each required lookup throws
 * if the id is missing or has the wrong type, so a layout change shows up at bind time rather than
 * as a null field later.
 */
package com.alnelio.alliance.detail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AllianceDetailActivity_ViewBinding<T extends AllianceDetailActivity> implements Unbinder {
    protected T target;

    private View titleIvMenuView;
    private View titleLeftImageView;

    public AllianceDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        // One lookup serves both the menu icon field and its click handler; the view is kept so
        // unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.title_ivMenu, "field 'mImTitleIvMenu' and method 'onClick'");
        target.mImTitleIvMenu = Utils.castView(view, R.id.title_ivMenu, "field 'mImTitleIvMenu'", ImageView.class);
        titleIvMenuView = view;
        // ButterKnife's DebouncingOnClickListener ignores taps that arrive in quick succession, so
        // a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvAllianceName = Utils.findRequiredViewAsType(source, R.id.mTvAllianceName, "field 'mTvAllianceName'", TextView.class);
        target.mIvUpdateTvAllianceName = Utils.findRequiredViewAsType(source, R.id.ivUpdateTvAllianceName, "field 'mIvUpdateTvAllianceName'", ImageView.class);
        target.mTvChampionsName = Utils.findRequiredViewAsType(source, R.id.mTvChampionsName, "field 'mTvChampionsName'", TextView.class);
        target.mTvAllianceNumber = Utils.findRequiredViewAsType(source, R.id.mTvAllianceNumber, "field 'mTvAllianceNumber'", TextView.class);
        target.mTvAllianceNote = Utils.findRequiredViewAsType(source, R.id.mTvAllianceNote, "field 'mTvAllianceNote'", TextView.class);
        target.mIvUpdateTvAllianceNote = Utils.findRequiredViewAsType(source, R.id.ivUpdateTvAllianceNote, "field 'mIvUpdateTvAllianceNote'", ImageView.class);
        target.mTvTeamInfo = Utils.findRequiredViewAsType(source, R.id.mTvTeamInfo, "field 'mTvTeamInfo'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The back icon has no field, only a click binding.
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
        titleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleText = null;
        target.mImTitleIvMenu = null;
        target.mTvAllianceName = null;
        target.mIvUpdateTvAllianceName = null;
        target.mTvChampionsName = null;
        target.mTvAllianceNumber = null;
        target.mTvAllianceNote = null;
        target.mIvUpdateTvAllianceNote = null;
        target.mTvTeamInfo = null;
        target.mRecyclerView = null;

        // Listeners are removed so the views stop referring to the activity through these
        // callbacks.
        titleIvMenuView.setOnClickListener(null);
        titleIvMenuView = null;
        titleLeftImageView.setOnClickListener(null);
        titleLeftImageView = null;

        this.target = null;
    }
}
