/*
 * Connects FeedBackActivity's annotated fields and its click handler to the views under source.
 * The constructor looks up each required view, casts it and assigns it to the target, then adds a
 * debouncing click listener to titleLeftImage and exit that forwards to target.onClick. unbind
 * reverses this by clearing the fields and listeners.
 */
package com.alnelio.personal.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View titleLeftImageView;

  private View exitView;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing one of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mActivitySettingReturn' and method 'onClick'");
    target.mActivitySettingReturn = Utils.castView(view, R.id.titleLeftImage, "field 'mActivitySettingReturn'", ImageView.class);
    // Kept so that unbind can remove this view's listener later.
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditSetting = Utils.findRequiredViewAsType(source, R.id.edit_setting, "field 'mEditSetting'", EditText.class);
    view = Utils.findRequiredView(source, R.id.exit, "field 'mEvaluateSubmit' and method 'onClick'");
    target.mEvaluateSubmit = Utils.castView(view, R.id.exit, "field 'mEvaluateSubmit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActivitySettingReturn = null;
    target.mEditSetting = null;
    target.mEvaluateSubmit = null;
    target.mTitleText = null;

    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    this.target = null;
  }
}
