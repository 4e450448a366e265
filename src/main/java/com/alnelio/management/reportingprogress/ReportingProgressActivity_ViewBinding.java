/*
 * Binds the progress-report screen's views to fields of the target activity through Butter Knife,
 * and releases them again. The constructor looks up each view by its resource ID in the given root
 * view and stores it in the matching target field. A view that is missing or has the wrong type
 * makes the lookup throw, and the field name string is used in that error message. unbind() clears
 * all twelve fields and drops the target. It may run only once per binding.
 */
package com.alnelio.management.reportingprogress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class ReportingProgressActivity_ViewBinding<T extends ReportingProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Runs once per activity instance, after the layout is set. All later field access depends on
   * these assignments having succeeded.
   */
  public ReportingProgressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTimeTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mTimeTextViewInfo, "field 'mTimeTextViewInfo'", TextView.class);
    target.mWorkOrderTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mWorkOrderTextViewInfo, "field 'mWorkOrderTextViewInfo'", TextView.class);
    target.mWorkOrderLayout = Utils.findRequiredViewAsType(source, R.id.mWorkOrderLayout, "field 'mWorkOrderLayout'", LinearLayout.class);
    target.mWorkMuTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mWorkMuTextViewInfo, "field 'mWorkMuTextViewInfo'", EditText.class);
    target.mPlaneNumberTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mPlaneNumberTextViewInfo, "field 'mPlaneNumberTextViewInfo'", EditText.class);
    target.mWorkPersonNumberTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mWorkPersonNumberTextViewInfo, "field 'mWorkPersonNumberTextViewInfo'", EditText.class);
    target.mWorkCarNumberTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mWorkCarNumberTextViewInfo, "field 'mWorkCarNumberTextViewInfo'", EditText.class);
    target.mRemarksInfo = Utils.findRequiredViewAsType(source, R.id.mRemarksInfo, "field 'mRemarksInfo'", EditText.class);
    target.mSumbitButton = Utils.findRequiredViewAsType(source, R.id.mSumbitButton, "field 'mSumbitButton'", Button.class);
    target.mTimeImageView = Utils.findRequiredViewAsType(source, R.id.mTimeImageView, "field 'mTimeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the null check and the clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTimeTextViewInfo = null;
    target.mWorkOrderTextViewInfo = null;
    target.mWorkOrderLayout = null;
    target.mWorkMuTextViewInfo = null;
    target.mPlaneNumberTextViewInfo = null;
    target.mWorkPersonNumberTextViewInfo = null;
    target.mWorkCarNumberTextViewInfo = null;
    target.mRemarksInfo = null;
    target.mSumbitButton = null;
    target.mTimeImageView = null;

    // Nulling the target is what makes a second unbind() fail with "Bindings already cleared."
    // instead of silently doing nothing.
    this.target = null;
  }
}
