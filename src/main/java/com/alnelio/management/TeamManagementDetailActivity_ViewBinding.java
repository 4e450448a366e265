package com.alnelio.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class TeamManagementDetailActivity_ViewBinding<T extends TeamManagementDetailActivity> implements Unbinder {
  protected T target;

  private View view_titleLeftImage;

  private View view_mRlRole;

  private View view_mRlPosition;

  private View view_rl_contact_person;

  public TeamManagementDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view_titleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mIvTitleMenu = Utils.findRequiredViewAsType(source, R.id.title_ivMenu, "field 'mIvTitleMenu'", ImageView.class);
    target.mImHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'mImHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvRightRole = Utils.findRequiredViewAsType(source, R.id.right_role, "field 'mIvRightRole'", ImageView.class);
    target.mTeamHint = Utils.findRequiredViewAsType(source, R.id.tv_team_hint, "field 'mTeamHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlRole, "field 'mRlRole' and method 'onClick'");
    target.mRlRole = Utils.castView(view, R.id.mRlRole, "field 'mRlRole'", RelativeLayout.class);
    view_mRlRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.mTvRole, "field 'mTvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlPosition, "field 'mRlPosition' and method 'onClick'");
    target.mRlPosition = Utils.castView(view, R.id.mRlPosition, "field 'mRlPosition'", RelativeLayout.class);
    view_mRlPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.mTvPosition, "field 'mTvPosition'", TextView.class);
    target.mIvRightPosition = Utils.findRequiredViewAsType(source, R.id.right_position, "field 'mIvRightPosition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_person, "method 'onClick'");
    view_rl_contact_person = view;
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

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mIvTitleMenu = null;
    target.mImHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvRightRole = null;
    target.mTeamHint = null;
    target.mRlRole = null;
    target.mTvRole = null;
    target.mRlPosition = null;
    target.mTvPosition = null;
    target.mIvRightPosition = null;

    view_titleLeftImage.setOnClickListener(null);
    view_titleLeftImage = null;
    view_mRlRole.setOnClickListener(null);
    view_mRlRole = null;
    view_mRlPosition.setOnClickListener(null);
    view_mRlPosition = null;
    view_rl_contact_person.setOnClickListener(null);
    view_rl_contact_person = null;

    this.target = null;
  }
}
