/*
 * Binds UavListFragment's list, refresh layout and placeholder fields to views under the
 * fragment's root, and clears them again. Each lookup throws if its id is missing or of another
 * type. unbind nulls all three fields and then the target, so calling it twice throws
 * IllegalStateException.
 */
package com.alnelio.personal.uav.list.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class UavListFragment_ViewBinding<T extends UavListFragment> implements Unbinder {
  protected T target;

  public UavListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvUavList = Utils.findRequiredViewAsType(source, R.id.lv_uav_list, "field 'mLvUavList'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_uav_list, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
    target.mNoAddTeamMemberShowLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNoAddTeamMemberShowLinearLayout, "field 'mNoAddTeamMemberShowLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvUavList = null;
    target.mSwipeRefreshLayout = null;
    target.mNoAddTeamMemberShowLinearLayout = null;

    this.target = null;
  }
}
