package com.alnelio.management.selectunionmembers.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class SelectUnionMemberActivity_ViewBinding<T extends SelectUnionMemberActivity> implements Unbinder {
  protected T target;

  private View view_titleLeftImage;

  private View view_tv_submit;

  public SelectUnionMemberActivity_ViewBinding(final T target, View source) {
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
    target.mUnionListView = Utils.findRequiredViewAsType(source, R.id.mUnionRecyclerView, "field 'mUnionListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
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

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mUnionListView = null;
    target.mSubmit = null;

    view_titleLeftImage.setOnClickListener(null);
    view_titleLeftImage = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;

    this.target = null;
  }
}
