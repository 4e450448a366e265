package com.alnelio.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds UpgradeSignActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class UpgradeSignActivity_ViewBinding<T extends UpgradeSignActivity> implements Unbinder {
  protected T target;

  private View viewtitleLeftImage;

  private View viewbtn_immediately_upgrade;

  public UpgradeSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitleText'", TextView.class);
    target.mSignPrivilegeLv = Utils.findRequiredViewAsType(source, R.id.sign_privilege_lv, "field 'mSignPrivilegeLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    viewtitleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_immediately_upgrade, "method 'onClick'");
    viewbtn_immediately_upgrade = view;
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

    target.mTvTitleText = null;
    target.mSignPrivilegeLv = null;

    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;
    viewbtn_immediately_upgrade.setOnClickListener(null);
    viewbtn_immediately_upgrade = null;

    this.target = null;
  }
}
