/*
 * Binds the views of the team rank list layout onto the fields of a TeamRankListFragment and sends
 * clicks on five of them to the fragment's single onClick method. The constructor looks up each
 * view in the source view by resource id, casts it to the field's type and stores it on the
 * target. The five clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. unbind clears every bound field and listener and then drops the target,
 * so it can run only once per binding; a second call throws IllegalStateException.
 */
package com.alnelio.workstatistical.teamrank.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * The type parameter lets the same binding serve TeamRankListFragment and its subclasses, because
 * every field is assigned through the target reference.
 */
public class TeamRankListFragment_ViewBinding<T extends TeamRankListFragment> implements Unbinder {
    /**
     * Holds the fragment from construction until unbind, which uses null here to mark the binding
     * as already cleared.
     */
    protected T target;

    /**
     * Each of these fields keeps a clickable view only so that unbind can remove its listener
     * later.
     */
    private View view2131690990;
    private View view2131690042;
    private View view2131690992;
    private View view2131691762;
    private View view2131691885;

    public TeamRankListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from source, and the description string
        // names the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        view2131690990 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive while an earlier click is
        // still being handled, so a quick double tap reaches onClick only once; the fragment tells
        // the views apart by the p0 it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view2131690042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onClick'");
        target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", TextView.class);
        view2131690992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_me_info, "field 'mLlMeInfo' and method 'onClick'");
        target.mLlMeInfo = Utils.castView(view, R.id.ll_me_info, "field 'mLlMeInfo'", LinearLayout.class);
        view2131691762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only read and never clicked, so findRequiredViewAsType finds and casts
        // each one in a single step and no copy is kept here.
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        target.mImHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'mImHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'mTvWorkArea'", TextView.class);
        target.mTvJoinOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_join_order_sum, "field 'mTvJoinOrderSum'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
        target.mLlTeamRank = Utils.findRequiredViewAsType(source, R.id.ll_team_rummary, "field 'mLlTeamRank'", LinearLayout.class);
        // The empty-state container is cast to ScrollView, so a different view type at this id
        // fails at bind time.
        target.mLlTeamRankIsEmpty = Utils.findRequiredViewAsType(source, R.id.ll_work_summary_is_empty, "field 'mLlTeamRankIsEmpty'", ScrollView.class);
        // Only a click handler is bound for this view, so no fragment field receives it and this
        // binding holds the only reference.
        view = Utils.findRequiredView(source, R.id.tv_goto_add_demand, "method 'onClick'");
        view2131691885 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fragment's fields lets the old view hierarchy be collected while the
        // fragment instance itself stays alive.
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mIvRefresh = null;
        target.mLlMeInfo = null;
        target.mTvRank = null;
        target.mImHead = null;
        target.mTvName = null;
        target.mTvWorkArea = null;
        target.mTvJoinOrderSum = null;
        target.mListView = null;
        target.mLlTeamRank = null;
        target.mLlTeamRankIsEmpty = null;

        // Listeners are removed before the references are dropped, because once the fields are
        // null these views can no longer be reached.
        view2131690990.setOnClickListener(null);
        view2131690990 = null;
        view2131690042.setOnClickListener(null);
        view2131690042 = null;
        view2131690992.setOnClickListener(null);
        view2131690992 = null;
        view2131691762.setOnClickListener(null);
        view2131691762 = null;
        view2131691885.setOnClickListener(null);
        view2131691885 = null;

        // This is cleared last, and it is what makes a second unbind call fail the check above.
        this.target = null;
    }
}
