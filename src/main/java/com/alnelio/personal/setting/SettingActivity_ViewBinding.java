package com.alnelio.personal.setting;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds SettingActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewexit;

  private View viewtb_receive_msg;

  private View viewchange_pw;

  private View viewfeedback_rl;

  private View viewversion_rl;

  private View viewabout_rl;

  private View viewtitleLeftImage;

  private View viewrl_setting_service_agreement;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exit, "field 'mTvLogout' and method 'onClick'");
    target.mTvLogout = Utils.castView(view, R.id.exit, "field 'mTvLogout'", TextView.class);
    viewexit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVersionNew = Utils.findRequiredViewAsType(source, R.id.version_new_text, "field 'mVersionNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_receive_msg, "field 'mTbReceiveMsg' and method 'onClick'");
    target.mTbReceiveMsg = Utils.castView(view, R.id.tb_receive_msg, "field 'mTbReceiveMsg'", ToggleButton.class);
    viewtb_receive_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_pw, "method 'onClick'");
    viewchange_pw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_rl, "method 'onClick'");
    viewfeedback_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_rl, "method 'onClick'");
    viewversion_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "method 'onClick'");
    viewabout_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    viewtitleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_service_agreement, "method 'onClick'");
    viewrl_setting_service_agreement = view;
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

    target.mTvLogout = null;
    target.mVersionNew = null;
    target.mTbReceiveMsg = null;
    target.mTitleText = null;

    viewexit.setOnClickListener(null);
    viewexit = null;
    viewtb_receive_msg.setOnClickListener(null);
    viewtb_receive_msg = null;
    viewchange_pw.setOnClickListener(null);
    viewchange_pw = null;
    viewfeedback_rl.setOnClickListener(null);
    viewfeedback_rl = null;
    viewversion_rl.setOnClickListener(null);
    viewversion_rl = null;
    viewabout_rl.setOnClickListener(null);
    viewabout_rl = null;
    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;
    viewrl_setting_service_agreement.setOnClickListener(null);
    viewrl_setting_service_agreement = null;

    this.target = null;
  }
}
