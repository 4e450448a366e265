package com.alnelio.management.team.managent.joinorder.view;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class JoinOrderActivity_ViewBinding<T extends JoinOrderActivity> implements Unbinder {
  protected T target;

  private View view_titleLeftImage;

  public JoinOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRlJoinOrderEmpty = Utils.findRequiredViewAsType(source, R.id.join_order_is_empty, "field 'mRlJoinOrderEmpty'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view_titleLeftImage = view;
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
    target.mRlJoinOrderEmpty = null;
    target.mListView = null;

    view_titleLeftImage.setOnClickListener(null);
    view_titleLeftImage = null;

    this.target = null;
  }
}
