/*
 * Binds a UavListActivity to its layout. The constructor looks up the back image, title text, Add
 * text, list and refresh layout by id and writes them into the activity's fields. It throws,
 * naming the quoted field, if an id is missing or of the wrong type. unbind clears the same five
 * fields and the target, so a second unbind throws.
 */
package com.alnelio.personal.uav.list.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class UavListActivity_ViewBinding<T extends UavListActivity> implements Unbinder {
  protected T target;

  public UavListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mNextTextView'", TextView.class);
    target.mLvUavList = Utils.findRequiredViewAsType(source, R.id.lv_uav_list, "field 'mLvUavList'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_uav_list, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mNextTextView = null;
    target.mLvUavList = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
