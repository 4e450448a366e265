package com.alnelio.personal.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds UpdateActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class UpdateActivity_ViewBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  private View viewtitleLeftImage;

  private View viewupdate_submit_btn;

  public UpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mUpdateContenText = Utils.findRequiredViewAsType(source, R.id.update_conten_text, "field 'mUpdateContenText'", TextView.class);
    target.mVersionNewText = Utils.findRequiredViewAsType(source, R.id.version_new_text, "field 'mVersionNewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    viewtitleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_submit_btn, "method 'onClick'");
    viewupdate_submit_btn = view;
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
    target.mUpdateContenText = null;
    target.mVersionNewText = null;

    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;
    viewupdate_submit_btn.setOnClickListener(null);
    viewupdate_submit_btn = null;

    this.target = null;
  }
}
