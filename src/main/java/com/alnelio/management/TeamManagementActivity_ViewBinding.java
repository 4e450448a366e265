package com.alnelio.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class TeamManagementActivity_ViewBinding<T extends TeamManagementActivity> implements Unbinder {
  protected T target;

  private View view_titleLeftImage;

  private View view_tvComplete;

  private View view_ll_team_apply;

  public TeamManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.teamManagementListView = Utils.findRequiredViewAsType(source, R.id.team_management_listView, "field 'teamManagementListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view_titleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    view_tvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_rad_point, "field 'mRedPoint'", ImageView.class);
    target.transparentView = Utils.findRequiredView(source, R.id.transparent_view, "field 'transparentView'");
    view = Utils.findRequiredView(source, R.id.ll_team_apply, "method 'onClick'");
    view_ll_team_apply = view;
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

    target.teamManagementListView = null;
    target.mTitleLeftImage = null;
    target.titleText = null;
    target.tvComplete = null;
    target.mRedPoint = null;
    target.transparentView = null;

    view_titleLeftImage.setOnClickListener(null);
    view_titleLeftImage = null;
    view_tvComplete.setOnClickListener(null);
    view_tvComplete = null;
    view_ll_team_apply.setOnClickListener(null);
    view_ll_team_apply = null;

    this.target = null;
  }
}
