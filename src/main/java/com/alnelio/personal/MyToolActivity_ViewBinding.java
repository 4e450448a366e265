/*
 * Finds each view MyToolActivity needs in source by id and stores it in the matching field of the
 * target. The title-bar back arrow and the add text both send clicks to target.onClick through
 * DebouncingOnClickListener, and both views are kept so that unbind can remove those listeners.
 * unbind clears every field and can run only once.
 */
package com.alnelio.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class MyToolActivity_ViewBinding<T extends MyToolActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-arrow view so that unbind can clear its click listener.
   */
  private View view2131690199;

  private View view2131691775;

  public MyToolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view2131690199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_textView, "field 'mTitleTextAdd' and method 'onClick'");
    target.mTitleTextAdd = Utils.castView(view, R.id.next_textView, "field 'mTitleTextAdd'", TextView.class);
    view2131691775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolRecyclerView = Utils.findRequiredViewAsType(source, R.id.myToolRecyclerView, "field 'mToolRecyclerView'", RecyclerView.class);
    target.mToolRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tool_swipeRefreshLayout, "field 'mToolRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleLeftImage = null;
    target.mTitle = null;
    target.mTitleTextAdd = null;
    target.mToolRecyclerView = null;
    target.mToolRefreshLayout = null;

    // Removing the listeners stops a later click from calling onClick on an unbound activity.
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131691775.setOnClickListener(null);
    view2131691775 = null;

    this.target = null;
  }
}
