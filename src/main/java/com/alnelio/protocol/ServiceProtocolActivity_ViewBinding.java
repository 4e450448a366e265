package com.alnelio.protocol;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds ServiceProtocolActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class ServiceProtocolActivity_ViewBinding<T extends ServiceProtocolActivity> implements Unbinder {
  protected T target;

  private View viewtitleLeftImage;

  public ServiceProtocolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.mNextTextView, "field 'mNextTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    viewtitleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mNextTextView = null;
    target.mRecyclerView = null;

    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;

    this.target = null;
  }
}
