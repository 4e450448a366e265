package com.alnelio.personal;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds SignCooperationAgreementActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class SignCooperationAgreementActivity_ViewBinding<T extends SignCooperationAgreementActivity> implements Unbinder {
  protected T target;

  private View viewnext_textView;

  private View viewbtn_not_agree;

  private View viewbtn_agree;

  private View viewtitleLeftImage;

  public SignCooperationAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_textView, "field 'mNextTextView' and method 'onClick'");
    target.mNextTextView = Utils.castView(view, R.id.next_textView, "field 'mNextTextView'", TextView.class);
    viewnext_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_agree, "field 'mBtnNotAgree' and method 'onClick'");
    target.mBtnNotAgree = Utils.castView(view, R.id.btn_not_agree, "field 'mBtnNotAgree'", Button.class);
    viewbtn_not_agree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree' and method 'onClick'");
    target.mBtnAgree = Utils.castView(view, R.id.btn_agree, "field 'mBtnAgree'", Button.class);
    viewbtn_agree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    viewtitleLeftImage = view;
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

    target.mNextTextView = null;
    target.mBtnNotAgree = null;
    target.mBtnAgree = null;
    target.mTitleText = null;

    viewnext_textView.setOnClickListener(null);
    viewnext_textView = null;
    viewbtn_not_agree.setOnClickListener(null);
    viewbtn_not_agree = null;
    viewbtn_agree.setOnClickListener(null);
    viewbtn_agree = null;
    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;

    this.target = null;
  }
}
