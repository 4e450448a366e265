/*
 * Does the same binding for a joined-alliance row, covering six views: the tag, name and member
 * count text views and the count, order and work statistics panels. The joined holder declares no
 * apply or recruitment panel. The constructor does all lookups, and each one fails with an
 * exception if its view is missing or of another class. unbind nulls the six fields and the
 * target, and throws if called again.
 */
package com.alnelio.alliance.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AllianceListAdapter$AllianceJoinViewHolder_ViewBinding<T extends AllianceListAdapter.AllianceJoinViewHolder> implements Unbinder {
  protected T target;

  @android.support.annotation.UiThread
  public AllianceListAdapter$AllianceJoinViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvAllianceName = Utils.findRequiredViewAsType(source, R.id.tv_alliance_name, "field 'mTvAllianceName'", TextView.class);
    target.mTvAllianceTag = Utils.findRequiredViewAsType(source, R.id.tv_alliance_tag, "field 'mTvAllianceTag'", TextView.class);
    target.mTvAllianceNumber = Utils.findRequiredViewAsType(source, R.id.tv_alliance_number, "field 'mTvAllianceNumber'", TextView.class);
    target.mLlAllianceNumber = Utils.findRequiredViewAsType(source, R.id.ll_alliance_number, "field 'mLlAllianceNumber'", LinearLayout.class);
    target.mLlAllianceOrder = Utils.findRequiredViewAsType(source, R.id.ll_alliance_order, "field 'mLlAllianceOrder'", LinearLayout.class);
    target.mLlWorkStatistics = Utils.findRequiredViewAsType(source, R.id.ll_work_statistics, "field 'mLlWorkStatistics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching a
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAllianceName = null;
    target.mTvAllianceTag = null;
    target.mTvAllianceNumber = null;
    target.mLlAllianceNumber = null;
    target.mLlAllianceOrder = null;
    target.mLlWorkStatistics = null;

    this.target = null;
  }
}
