package com.alnelio.alliance.selection.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class OrderTaskSelectionView_ViewBinding<T extends OrderTaskSelectionView> implements Unbinder {
  protected T target;

  public OrderTaskSelectionView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTitleRightButton = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mTitleRightButton'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTitleRightButton = null;
    target.mRv = null;


    this.target = null;
  }
}
