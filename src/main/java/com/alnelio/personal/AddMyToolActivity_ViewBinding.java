package com.alnelio.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds AddMyToolActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class AddMyToolActivity_ViewBinding<T extends AddMyToolActivity> implements Unbinder {
  protected T target;

  private View view2131690599;

  private View view2131690609;

  private View view2131690615;

  private View view2131690199;


  private View view2131691775;


  public AddMyToolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mModelEdit = Utils.findRequiredViewAsType(source, R.id.model_edit, "field 'mModelEdit'", EditText.class);
    target.mImageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'mImageResult'", ImageView.class);
    target.mImageRl = Utils.findRequiredViewAsType(source, R.id.image_rl, "field 'mImageRl'", RelativeLayout.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'mTypeTextView'", TextView.class);
    target.mTypeRl = Utils.findRequiredViewAsType(source, R.id.type_rl, "field 'mTypeRl'", LinearLayout.class);
    target.mFlowMeterEdit = Utils.findRequiredViewAsType(source, R.id.mFlowMeterEdit, "field 'mFlowMeterEdit'", EditText.class);
    target.mFowMeterImage = Utils.findRequiredViewAsType(source, R.id.mFowMeterImage, "field 'mFowMeterImage'", ImageView.class);
    target.mFowMeterRelativelayout = Utils.findRequiredViewAsType(source, R.id.mFowMeterRelativelayout, "field 'mFowMeterRelativelayout'", RelativeLayout.class);
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mSummbit = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mSummbit'", TextView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_result, "method 'onClick'");
    view2131690599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_rl, "method 'onClick'");
    view2131690609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFowMeterImage, "method 'onClick'");
    view2131690615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view2131690199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_textView, "method 'onClick'");
    view2131691775 = view;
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

    target.mModelEdit = null;
    target.mImageResult = null;
    target.mImageRl = null;
    target.mTypeTextView = null;
    target.mTypeRl = null;
    target.mFlowMeterEdit = null;
    target.mFowMeterImage = null;
    target.mFowMeterRelativelayout = null;
    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mSummbit = null;
    target.mSubmitBtn = null;

    view2131690599.setOnClickListener(null);
    view2131690599 = null;
    view2131690609.setOnClickListener(null);
    view2131690609 = null;
    view2131690615.setOnClickListener(null);
    view2131690615 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131691775.setOnClickListener(null);
    view2131691775 = null;

    this.target = null;
  }
}
