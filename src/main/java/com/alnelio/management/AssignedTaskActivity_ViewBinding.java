package com.alnelio.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.gridview.HorizontalGridView;

public class AssignedTaskActivity_ViewBinding<T extends AssignedTaskActivity> implements Unbinder {
  protected T target;

  private View view_titleLeftImage;

  private View view_tvComplete;

  private View view_ll_team_apply;

  private View view_tv_submit;

  public AssignedTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTeamManagementListView = Utils.findRequiredViewAsType(source, R.id.team_management_listView, "field 'mTeamManagementListView'", ListView.class);
    target.mTransparentView = Utils.findRequiredView(source, R.id.transparent_view, "field 'mTransparentView'");
    target.mGridViewName = Utils.findRequiredViewAsType(source, R.id.horizontalGridView, "field 'mGridViewName'", HorizontalGridView.class);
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
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'mTvComplete' and method 'onClick'");
    target.mTvComplete = Utils.castView(view, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    view_tvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoAddTeamMemberShowLinearLayout = Utils.findRequiredViewAsType(source, R.id.mNoAddTeamMemberShowLinearLayout, "field 'mNoAddTeamMemberShowLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_team_apply, "method 'onClick'");
    view_ll_team_apply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view_tv_submit = view;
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

    target.mTeamManagementListView = null;
    target.mTransparentView = null;
    target.mGridViewName = null;
    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTvComplete = null;
    target.mNoAddTeamMemberShowLinearLayout = null;

    view_titleLeftImage.setOnClickListener(null);
    view_titleLeftImage = null;
    view_tvComplete.setOnClickListener(null);
    view_tvComplete = null;
    view_ll_team_apply.setOnClickListener(null);
    view_ll_team_apply = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;

    this.target = null;
  }
}
