/*
 * Binds the selection activity's seven view fields: the constructor finds each view by id in
 * source, casts it to the field's type and assigns it to target. unbind sets those fields and
 * target to null, so a second unbind throws IllegalStateException.
 */
package com.alnelio.personal.uav.selection.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class SelectionUavListActivity_ViewBinding<T extends SelectionUavListActivity> implements Unbinder {
  protected T target;

  public SelectionUavListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the view is missing or
    // has the wrong type.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mBack'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mNextTextView'", TextView.class);
    target.mLvUavList = Utils.findRequiredViewAsType(source, R.id.lv_uav_list, "field 'mLvUavList'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_uav_list, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
    target.mTvUavCommit = Utils.findRequiredViewAsType(source, R.id.tv_uav_commit, "field 'mTvUavCommit'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_uav_list_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitleText = null;
    target.mNextTextView = null;
    target.mLvUavList = null;
    target.mSwipeRefreshLayout = null;
    target.mTvUavCommit = null;
    target.mLlContent = null;

    this.target = null;
  }
}
