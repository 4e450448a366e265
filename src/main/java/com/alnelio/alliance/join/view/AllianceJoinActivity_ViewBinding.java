/*
 * Binds the join-alliance activity's view fields to widgets looked up by resource id in a source
 * view, and clears them again on unbind. The constructor does every lookup at once. Unbind nulls
 * each field and then drops the target, so a second unbind throws. Create one binding per inflated
 * layout, and unbind it once when those views go away.
 */
package com.alnelio.alliance.join.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AllianceJoinActivity_ViewBinding<T extends AllianceJoinActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; null here marks bindings that were
     * already released.
     */
    protected T target;


    public AllianceJoinActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required and typed: ButterKnife's findRequiredViewAsType throws, quoting
        // the field description, if the id is absent or the widget is another class, so layout
        // mismatches surface at bind time.
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mTvGuideCreateTeam = Utils.findRequiredViewAsType(source, R.id.tv_guide_create_team, "field 'mTvGuideCreateTeam'", TextView.class);
        target.mLlGuideCreateTeam = Utils.findRequiredViewAsType(source, R.id.ll_guide_create_team, "field 'mLlGuideCreateTeam'", LinearLayout.class);
        target.mEtAllianceSearch = Utils.findRequiredViewAsType(source, R.id.et_alliance_search, "field 'mEtAllianceSearch'", EditText.class);
        target.mTvAllianceSearch = Utils.findRequiredViewAsType(source, R.id.tv_alliance_search, "field 'mTvAllianceSearch'", TextView.class);
        target.mRvAllianceResult = Utils.findRequiredViewAsType(source, R.id.rv_alliance_result, "field 'mRvAllianceResult'", RecyclerView.class);
        target.mLlSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'mLlSearchContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards the once-only rule, since the field assignments below would otherwise hit a null
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mTvGuideCreateTeam = null;
        target.mLlGuideCreateTeam = null;
        target.mEtAllianceSearch = null;
        target.mTvAllianceSearch = null;
        target.mRvAllianceResult = null;
        target.mLlSearchContent = null;

        // Cleared last so any later unbind call trips the check above.
        this.target = null;
    }
}
