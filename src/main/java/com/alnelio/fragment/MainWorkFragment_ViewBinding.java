/*
 * Butter Knife binding for MainWorkFragment, reached from ButterKnife.bind in its onCreateView.
 * The constructor finds the left title image, the title text and the add icon in the inflated root
 * and stores them in the fragment's fields, throwing if a view is absent. unbind nulls all three
 * fields.
 */
package com.alnelio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class MainWorkFragment_ViewBinding<T extends MainWorkFragment> implements Unbinder {
  protected T target;

  public MainWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.titleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'titleLeftImage'", ImageView.class);
    target.mTitleDraw = Utils.findRequiredViewAsType(source, R.id.tv_title_draw, "field 'mTitleDraw'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mIvAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.mTitleDraw = null;
    target.mIvAdd = null;

    this.target = null;
  }
}
