/*
 * Binds the views of a SubscribeMessageActivity layout to the activity's fields and routes taps on
 * the title's left image to the activity's onClick. The constructor does all lookups and wiring;
 * unbind reverses them and may run only once.
 */
package com.alnelio.subscribemessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class SubscribeMessageActivity_ViewBinding<T extends SubscribeMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the title image so unbind can remove its click listener.
   */
  private View view2131690199;

  public SubscribeMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent from source, so the layout must contain all four
    // views.
    target.mTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskRecyclerView, "field 'mTaskRecyclerView'", RecyclerView.class);
    target.mTaskSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.task_swipeRefreshLayout, "field 'mTaskSwipeRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view2131690199 = view;
    // The debouncing listener ignores taps that come in quick succession before calling onClick.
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskRecyclerView = null;
    target.mTaskSwipeRefreshLayout = null;
    target.mTitleLeftImage = null;
    target.mTitleText = null;

    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    // Cleared last, so any later unbind fails the check above.
    this.target = null;
  }
}
