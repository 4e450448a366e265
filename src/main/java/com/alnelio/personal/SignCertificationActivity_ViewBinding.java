/*
 * Connects SignCertificationActivity's annotated fields to their views and its onClick method to
 * two of them. The constructor looks up each view by id in source and stores it in the target's
 * matching field, checking its type. The back image and next_textView also get click listeners
 * that forward to target.onClick. unbind reverses this: it nulls every field, detaches both
 * listeners and drops the target, so a second call throws.
 */
package com.alnelio.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class SignCertificationActivity_ViewBinding<T extends SignCertificationActivity> implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener that was set on the back image.
   */
  private View backView;

  private View nextView;

  public SignCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing from source or the view is not a RelativeLayout. The
    // quoted text names the field in that error.
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_certification_type, "field 'mTvCertificationType'", TextView.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'mIdCard'", TextView.class);
    target.mCertificateNumber = Utils.findRequiredViewAsType(source, R.id.certificate_number, "field 'mCertificateNumber'", TextView.class);
    target.mCardNumberDefault = Utils.findRequiredViewAsType(source, R.id.card_number_default, "field 'mCardNumberDefault'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvRealNameDefault = Utils.findRequiredViewAsType(source, R.id.tv_real_name_default, "field 'mTvRealNameDefault'", TextView.class);
    target.mTvCertificationResault = Utils.findRequiredViewAsType(source, R.id.tv_certification_resault, "field 'mTvCertificationResault'", TextView.class);
    target.mTvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'mTvCertification'", TextView.class);
    target.mThroughTimeDefault = Utils.findRequiredViewAsType(source, R.id.through_time_default, "field 'mThroughTimeDefault'", TextView.class);
    target.mCongratulations = Utils.findRequiredViewAsType(source, R.id.congratulations, "field 'mCongratulations'", TextView.class);
    target.mTvFeishouCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_feishou_certification_type, "field 'mTvFeishouCertificationType'", TextView.class);
    target.mSginFarmer = Utils.findRequiredViewAsType(source, R.id.sgin_farmer, "field 'mSginFarmer'", TextView.class);
    target.mFeishouCertificateNumber = Utils.findRequiredViewAsType(source, R.id.feishou_certificate_number, "field 'mFeishouCertificateNumber'", TextView.class);
    target.mFeishouCardNumberDefault = Utils.findRequiredViewAsType(source, R.id.feishou_card_number_default, "field 'mFeishouCardNumberDefault'", TextView.class);
    target.mTvFeishouRealName = Utils.findRequiredViewAsType(source, R.id.tv_feishou_real_name, "field 'mTvFeishouRealName'", TextView.class);
    target.mTvFeishouRealNameDefault = Utils.findRequiredViewAsType(source, R.id.tv_feishou_real_name_default, "field 'mTvFeishouRealNameDefault'", TextView.class);
    target.mTvFeishouCertificationResault = Utils.findRequiredViewAsType(source, R.id.tv_feishou_certification_resault, "field 'mTvFeishouCertificationResault'", TextView.class);
    target.mTvFeishouCertification = Utils.findRequiredViewAsType(source, R.id.tv_feishou_certification, "field 'mTvFeishouCertification'", TextView.class);
    target.mFeishouThroughTimeDefault = Utils.findRequiredViewAsType(source, R.id.feishou_through_time_default, "field 'mFeishouThroughTimeDefault'", TextView.class);
    target.mFeishouCongratulations = Utils.findRequiredViewAsType(source, R.id.feishou_congratulations, "field 'mFeishouCongratulations'", TextView.class);
    target.mRlSingPilot = Utils.findRequiredViewAsType(source, R.id.sing_pilot_rl, "field 'mRlSingPilot'", RelativeLayout.class);
    target.mCerficationIcon = Utils.findRequiredViewAsType(source, R.id.iv_certification_icon, "field 'mCerficationIcon'", ImageView.class);
    // The field is declared as a plain View, so the view is looked up without a type cast.
    target.mSignContainer = Utils.findRequiredView(source, R.id.rl_sign_page_container, "field 'mSignContainer'");
    // The view is looked up once and used twice: it is cast into mBack and it gets the click
    // listener. The message names both uses in case it is missing.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.titleLeftImage, "field 'mBack'", ImageView.class);
    backView = view;
    // A debouncing listener that ignores a click arriving too soon after the previous one and
    // passes the rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    // Same pattern as the back image: it fills mNextTextView and attaches a listener to the same
    // view.
    view = Utils.findRequiredView(source, R.id.next_textView, "field 'mNextTextView' and method 'onClick'");
    target.mNextTextView = Utils.castView(view, R.id.next_textView, "field 'mNextTextView'", TextView.class);
    nextView = view;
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
    // Guards against a second unbind, which would otherwise reach backView after it has been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleRl = null;
    target.mTvCertificationType = null;
    target.mIdCard = null;
    target.mCertificateNumber = null;
    target.mCardNumberDefault = null;
    target.mTvRealName = null;
    target.mTvRealNameDefault = null;
    target.mTvCertificationResault = null;
    target.mTvCertification = null;
    target.mThroughTimeDefault = null;
    target.mCongratulations = null;
    target.mTvFeishouCertificationType = null;
    target.mSginFarmer = null;
    target.mFeishouCertificateNumber = null;
    target.mFeishouCardNumberDefault = null;
    target.mTvFeishouRealName = null;
    target.mTvFeishouRealNameDefault = null;
    target.mTvFeishouCertificationResault = null;
    target.mTvFeishouCertification = null;
    target.mFeishouThroughTimeDefault = null;
    target.mFeishouCongratulations = null;
    target.mRlSingPilot = null;
    target.mCerficationIcon = null;
    target.mSignContainer = null;
    target.mBack = null;
    target.mTitleText = null;
    target.mNextTextView = null;

    // Removes the listener, which holds a reference to the activity, before the field is dropped.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // Cleared last, after the guard and all the field writes are done, so a later call hits the
    // exception above.
    this.target = null;
  }
}
