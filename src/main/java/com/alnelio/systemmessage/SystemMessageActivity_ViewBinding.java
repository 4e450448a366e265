/*
 * Fills the target activity's view fields from its inflated layout, then routes a debounced click
 * on the title's left image to the activity's onClick. The constructor looks up each required view
 * by id, casts it and stores it on the target. It also keeps the clickable view so that unbind can
 * detach its listener. unbind may run only once, because a second call finds target already null
 * and throws.
 */
package com.alnelio.systemmessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  private View titleLeftImageView;

  public SystemMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskRecyclerView, "field 'mTaskRecyclerView'", RecyclerView.class);
    target.mTaskSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.task_swipeRefreshLayout, "field 'mTaskSwipeRefreshLayout'", RefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    // Kept in this binding so unbind can clear the listener without going through the target's
    // field, which unbind nulls first.
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskRecyclerView = null;
    target.mTaskSwipeRefreshLayout = null;
    target.mTitleLeftImage = null;
    target.mTitleText = null;

    // Clearing the listener drops the anonymous listener's reference to target along with it.
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;

    this.target = null;
  }
}
