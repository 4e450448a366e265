package com.alnelio.management.synergyworkchoose.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class SynergyWorkChooseActivity_ViewBinding<T extends SynergyWorkChooseActivity> implements Unbinder {
  protected T target;

  private View view_titleLeftImage;

  private View view_invite_alliance_member;

  private View view_invite_team_member;

  public SynergyWorkChooseActivity_ViewBinding(final T target, View source) {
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
    view = Utils.findRequiredView(source, R.id.invite_alliance_member, "field 'mInviteAllianceMember' and method 'onClick'");
    target.mInviteAllianceMember = Utils.castView(view, R.id.invite_alliance_member, "field 'mInviteAllianceMember'", Button.class);
    view_invite_alliance_member = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_team_member, "field 'mInviteTeamMember' and method 'onClick'");
    target.mInviteTeamMember = Utils.castView(view, R.id.invite_team_member, "field 'mInviteTeamMember'", Button.class);
    view_invite_team_member = view;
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
    target.mInviteAllianceMember = null;
    target.mInviteTeamMember = null;

    view_titleLeftImage.setOnClickListener(null);
    view_titleLeftImage = null;
    view_invite_alliance_member.setOnClickListener(null);
    view_invite_alliance_member = null;
    view_invite_team_member.setOnClickListener(null);
    view_invite_team_member = null;

    this.target = null;
  }
}
