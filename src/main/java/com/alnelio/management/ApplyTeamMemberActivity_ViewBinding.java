/*
 * Connects ApplyTeamMemberActivity's annotated view fields and its back-button handler to the
 * inflated layout, and undoes that in unbind. The constructor looks each view up by id in source
 * and assigns it to the target. unbind must run at most once, since a second call finds target
 * null and throws.
 */
package com.alnelio.management;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class ApplyTeamMemberActivity_ViewBinding<T extends ApplyTeamMemberActivity> implements Unbinder {
  protected T target;

  private View view2131690199;

  public ApplyTeamMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", ImageView.class);
    target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mNextTextView'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    target.mRvAddPilot = Utils.findRequiredViewAsType(source, R.id.RvAddPilot, "field 'mRvAddPilot'", RecyclerView.class);
    // The titleLeftImage view is stored here only, not on the activity, so that unbind can remove
    // its listener. DebouncingOnClickListener drops rapid repeated clicks before it calls onClick.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view2131690199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mBtnSetting = null;
    target.mNextTextView = null;
    target.mTvComplete = null;
    target.mRvAddPilot = null;

    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
