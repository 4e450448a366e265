package com.alnelio.authentication;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds RealNameAuthenticationProgressActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class RealNameAuthenticationProgressActivity_ViewBinding<T extends RealNameAuthenticationProgressActivity> implements Unbinder {
  protected T target;

  private View viewtitleLeftImage;

  private View viewtvContactCustomerService;

  public RealNameAuthenticationProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvAuditText = Utils.findRequiredViewAsType(source, R.id.mTvAuditText, "field 'mTvAuditText'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.mTvMessage, "field 'mTvMessage'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    viewtitleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactCustomerService, "method 'onClick'");
    viewtvContactCustomerService = view;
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

    target.mTvAuditText = null;
    target.mTvMessage = null;
    target.mTvTitle = null;

    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;
    viewtvContactCustomerService.setOnClickListener(null);
    viewtvContactCustomerService = null;

    this.target = null;
  }
}
