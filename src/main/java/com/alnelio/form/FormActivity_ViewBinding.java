package com.alnelio.form;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Wires FormActivity's fields and click handlers to the views in source; unbind undoes it once.
 */
public class FormActivity_ViewBinding<T extends FormActivity> implements Unbinder {
  protected T target;

  private View view_titleLeftImage;
  private View view_tv_form_submit_btn;

  public FormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.mRvFormList = Utils.findRequiredViewAsType(source, R.id.rv_form_list, "field 'mRvFormList'", RecyclerView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_form_submit_btn, "field 'mSubmitBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view_titleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_form_submit_btn, "method 'onClick'");
    view_tv_form_submit_btn = view;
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

    target.mTitle = null;
    target.mRvFormList = null;
    target.mSubmitBtn = null;

    view_titleLeftImage.setOnClickListener(null);
    view_titleLeftImage = null;
    view_tv_form_submit_btn.setOnClickListener(null);
    view_tv_form_submit_btn = null;

    this.target = null;
  }
}
