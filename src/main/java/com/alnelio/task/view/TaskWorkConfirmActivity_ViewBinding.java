/*
 * Connects TaskWorkConfirmActivity to its inflated layout. The constructor finds each required
 * view by ID in source, casts it to the field's type, stores it on the target, and attaches click
 * listeners that forward to target.onClick. unbind reverses all of this and clears the target, so
 * it can run only once.
 */
package com.alnelio.task.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.MyGridView;
import com.alnelio.widget.SwitchView;

/**
 * Typed on T, so a subclass of the activity can be bound with the same field assignments.
 */
public class TaskWorkConfirmActivity_ViewBinding<T extends TaskWorkConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that has a click listener is kept here so that unbind can detach the listener later,
   * including for views that have no matching field.
   */
  private View view2131559509;

  private View view2131559412;

  private View view2131559286;

  private View view2131559287;

  private View view2131559050;

  /**
   * findRequiredView fails when an ID is absent from source, and the quoted text names the field
   * or method involved.
   */
  public TaskWorkConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view2131559509 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before calling doClick,
    // which then forwards to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderArea = Utils.findRequiredViewAsType(source, R.id.tv_order_area, "field 'mTvOrderArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_order_area, "field 'mSwitchOrderArea' and method 'onClick'");
    target.mSwitchOrderArea = Utils.castView(view, R.id.switch_order_area, "field 'mSwitchOrderArea'", SwitchView.class);
    view2131559412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditActualArea = Utils.findRequiredViewAsType(source, R.id.ed_actual_area, "field 'mEditActualArea'", EditText.class);
    target.mLlSwitvhHindview = Utils.findRequiredViewAsType(source, R.id.hindview_rl, "field 'mLlSwitvhHindview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_drug_dose_amount, "field 'mEditDrugAmount' and method 'onClick'");
    target.mEditDrugAmount = Utils.castView(view, R.id.ed_drug_dose_amount, "field 'mEditDrugAmount'", EditText.class);
    view2131559286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.mgridview, "field 'mGridview'", MyGridView.class);
    // These two IDs are bound only for clicks and have no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_pictures_methods, "method 'onClick'");
    view2131559287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131559050 = view;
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
    // After a first unbind the target is null, so a second call throws here instead of touching
    // the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTvOrderNumber = null;
    target.mTvOrderArea = null;
    target.mSwitchOrderArea = null;
    target.mEditActualArea = null;
    target.mLlSwitvhHindview = null;
    target.mEditDrugAmount = null;
    target.mGridview = null;

    // Detaching the listeners removes the views' references to the target through the anonymous
    // listener classes.
    view2131559509.setOnClickListener(null);
    view2131559509 = null;
    view2131559412.setOnClickListener(null);
    view2131559412 = null;
    view2131559286.setOnClickListener(null);
    view2131559286 = null;
    view2131559287.setOnClickListener(null);
    view2131559287 = null;
    view2131559050.setOnClickListener(null);
    view2131559050 = null;

    this.target = null;
  }
}
