/*
 * Binds ApplyTeamMemberDetailActivity's nine annotated view fields to the inflated layout, routes
 * its three clickable views to the activity's onClick(View), and reverses all of it in unbind.
 * Each listener passes the clicked view on, so the activity's switch on view id decides what to
 * do. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.alnelio.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class ApplyTeamMemberDetailActivity_ViewBinding<T extends ApplyTeamMemberDetailActivity> implements Unbinder {
  protected T target;

  private View view2131689824;

  private View view2131689825;

  private View view2131690199;

  public ApplyTeamMemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mPilotImageHead = Utils.findRequiredViewAsType(source, R.id.pilot_image_head, "field 'mPilotImageHead'", ImageView.class);
    target.mTvPilotName = Utils.findRequiredViewAsType(source, R.id.tv_pilot_name, "field 'mTvPilotName'", TextView.class);
    target.mTvPoiltPhone = Utils.findRequiredViewAsType(source, R.id.iv_poilt_phone, "field 'mTvPoiltPhone'", TextView.class);
    target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTvTeamName'", TextView.class);
    // The refuse button is both a field and a click source, so it is looked up once, cast to
    // TextView for the field, and kept here for unbind. The description string names the field and
    // method in the error raised when the view is missing or has another type.
    view = Utils.findRequiredView(source, R.id.tv_refuse_btn, "field 'mTvRefuseBtn' and method 'onClick'");
    target.mTvRefuseBtn = Utils.castView(view, R.id.tv_refuse_btn, "field 'mTvRefuseBtn'", TextView.class);
    view2131689824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgreeBtn' and method 'onClick'");
    target.mTvAgreeBtn = Utils.castView(view, R.id.tv_agree, "field 'mTvAgreeBtn'", TextView.class);
    view2131689825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRl = Utils.findRequiredViewAsType(source, R.id.btn_rl, "field 'mBtnRl'", LinearLayout.class);
    target.mTvApplyState = Utils.findRequiredViewAsType(source, R.id.tv_apply_state, "field 'mTvApplyState'", TextView.class);
    // The back view is only a click source, so it is kept only here and not on the activity.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view2131690199 = view;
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
    target.mPilotImageHead = null;
    target.mTvPilotName = null;
    target.mTvPoiltPhone = null;
    target.mTvTeamName = null;
    target.mTvRefuseBtn = null;
    target.mTvAgreeBtn = null;
    target.mBtnRl = null;
    target.mTvApplyState = null;

    // Each of the three stored views loses its listener, so none of them calls into the activity
    // after unbind.
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
    view2131689825.setOnClickListener(null);
    view2131689825 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
