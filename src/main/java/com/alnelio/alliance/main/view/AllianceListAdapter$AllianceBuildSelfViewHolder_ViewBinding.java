/*
 * Looks up the eight views of a self-built alliance row in the inflated row view and stores them
 * in the holder's fields, then clears those fields again on unbind. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which fails with an exception when the id is absent from the layout or
 * the view is not of the stated class. The quoted field name labels that error. unbind may run
 * once per binding: it nulls every field and then the target, so a second call throws.
 */
package com.alnelio.alliance.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AllianceListAdapter$AllianceBuildSelfViewHolder_ViewBinding<T extends AllianceListAdapter.AllianceBuildSelfViewHolder> implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @android.support.annotation.UiThread
  public AllianceListAdapter$AllianceBuildSelfViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvAllianceTag = Utils.findRequiredViewAsType(source, R.id.tv_alliance_tag, "field 'mTvAllianceTag'", TextView.class);
    target.mTvAllianceName = Utils.findRequiredViewAsType(source, R.id.tv_alliance_name, "field 'mTvAllianceName'", TextView.class);
    target.mTvAllianceNumber = Utils.findRequiredViewAsType(source, R.id.tv_alliance_number, "field 'mTvAllianceNumber'", TextView.class);
    target.mLlAllianceNumber = Utils.findRequiredViewAsType(source, R.id.ll_alliance_number, "field 'mLlAllianceNumber'", LinearLayout.class);
    target.mLlAllianceApply = Utils.findRequiredViewAsType(source, R.id.ll_alliance_apply, "field 'mLlAllianceApply'", LinearLayout.class);
    target.mLlAllianceRecruitment = Utils.findRequiredViewAsType(source, R.id.ll_alliance_recruitment, "field 'mLlAllianceRecruitment'", LinearLayout.class);
    target.mLlAllianceOrder = Utils.findRequiredViewAsType(source, R.id.ll_alliance_order, "field 'mLlAllianceOrder'", LinearLayout.class);
    target.mLlWorkStatistics = Utils.findRequiredViewAsType(source, R.id.ll_work_statistics, "field 'mLlWorkStatistics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAllianceTag = null;
    target.mTvAllianceName = null;
    target.mTvAllianceNumber = null;
    target.mLlAllianceNumber = null;
    target.mLlAllianceApply = null;
    target.mLlAllianceRecruitment = null;
    target.mLlAllianceOrder = null;
    target.mLlWorkStatistics = null;

    this.target = null;
  }
}
