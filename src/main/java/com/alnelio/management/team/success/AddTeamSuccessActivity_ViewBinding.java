package com.alnelio.management.team.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AddTeamSuccessActivity_ViewBinding<T extends AddTeamSuccessActivity> implements Unbinder {
  protected T target;

  private View view_titleLeftImage;

  private View view_tv_invite_member;

  private View view_tv_add_uav;

  public AddTeamSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view_titleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_member, "method 'onClick'");
    view_tv_invite_member = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_uav, "method 'onClick'");
    view_tv_add_uav = view;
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

    view_titleLeftImage.setOnClickListener(null);
    view_titleLeftImage = null;
    view_tv_invite_member.setOnClickListener(null);
    view_tv_invite_member = null;
    view_tv_add_uav.setOnClickListener(null);
    view_tv_add_uav = null;

    this.target = null;
  }
}
