/*
 * Connects BelongPilotTeamActivity's fields to views found in source and wires the back button to
 * target.onClick(). unbind nulls those fields and detaches the listener. It may run only once; a
 * second call finds target null and throws IllegalStateException.
 */
package com.alnelio.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * BelongPilotTeamActivity 的 ButterKnife 绑定器类
 *
 */
public class BelongPilotTeamActivity_ViewBinding<T extends BelongPilotTeamActivity> implements Unbinder{
    /** 绑定目标 */
    protected T target;
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View view2131690199;

    public BelongPilotTeamActivity_ViewBinding(final T target, View source){
        this.target = target;
        View view;
        // findRequiredView throws when the id is absent from source, and the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
        target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        view2131690199 = view;
        // DebouncingOnClickListener ignores a repeat tap that arrives before the earlier one has
        // been handled, so one burst of taps calls finish() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();;
            }
        });
        // These are plain typed lookups with no listener; mContactCaptain's click handler is set
        // by the activity itself in initView.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mTvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'mTvCaptainName'", TextView.class);
        target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTvTeamName'", TextView.class);
        target.mTvTeamPhone = Utils.findRequiredViewAsType(source, R.id.tv_team_phone, "field 'mTvTeamPhone'", TextView.class);
        target.mContactCaptain = Utils.findRequiredViewAsType(source, R.id.ll_client_contract_phone, "field 'mContactCaptain'", LinearLayout.class);
    }

    @Override
    public void unbind(){
        // A null target means the bindings were already cleared.
        T target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mTvCaptainName = null;
        target.mTvTeamName = null;
        target.mTvTeamPhone = null;
        target.mContactCaptain = null;

        // Detaching the listener and dropping the view reference stops the view from keeping the
        // target reachable after unbind.
        view2131690199.setOnClickListener(null);
        view2131690199 = null;
        this.target = null;
    }


}
