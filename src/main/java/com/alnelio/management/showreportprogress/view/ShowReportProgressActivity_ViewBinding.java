/*
 * Connects the views of a ShowReportProgressActivity layout to the activity's fields using
 * ButterKnife. The constructor looks up each view by resource id in the given source view, casts
 * it to the field's type and assigns it to the target. unbind sets the same fields back to null
 * and drops the target. Construction and unbind form a single pair: once unbound, the object
 * cannot be reused.
 */
package com.alnelio.management.showreportprogress.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class ShowReportProgressActivity_ViewBinding<T extends ShowReportProgressActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when an id
   * is absent from source or the view has another type, so every id listed here must exist in the
   * layout.
   */
  public ShowReportProgressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Title bar: left image, title text and menu icon.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTitleIvMenu = Utils.findRequiredViewAsType(source, R.id.title_ivMenu, "field 'mTitleIvMenu'", ImageView.class);
    // Each info row binds three views in turn: the value text, its image and the row layout.
    target.mTimeTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mTimeTextViewInfo, "field 'mTimeTextViewInfo'", TextView.class);
    target.mTimeImageView = Utils.findRequiredViewAsType(source, R.id.mTimeImageView, "field 'mTimeImageView'", ImageView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.mTimeLayout, "field 'mTimeLayout'", LinearLayout.class);
    target.mWorkOrderTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mWorkOrderTextViewInfo, "field 'mWorkOrderTextViewInfo'", TextView.class);
    target.mWorkOrderTextViewInfoImageView = Utils.findRequiredViewAsType(source, R.id.mWorkOrderTextViewInfoImageView, "field 'mWorkOrderTextViewInfoImageView'", ImageView.class);
    target.mWorkOrderLayout = Utils.findRequiredViewAsType(source, R.id.mWorkOrderLayout, "field 'mWorkOrderLayout'", LinearLayout.class);
    target.mWorkMuTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mWorkMuTextViewInfo, "field 'mWorkMuTextViewInfo'", TextView.class);
    target.mWorkMuTextViewInfoImageView = Utils.findRequiredViewAsType(source, R.id.mWorkMuTextViewInfoImageView, "field 'mWorkMuTextViewInfoImageView'", ImageView.class);
    // This row layout's id is workMuLayout, without the m prefix its neighbours use, so that is
    // the id to keep in step with the layout file.
    target.mWorkMuLayout = Utils.findRequiredViewAsType(source, R.id.workMuLayout, "field 'mWorkMuLayout'", LinearLayout.class);
    target.mPlaneNumberTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mPlaneNumberTextViewInfo, "field 'mPlaneNumberTextViewInfo'", TextView.class);
    target.mPlaneNumberTextViewInfoImageView = Utils.findRequiredViewAsType(source, R.id.mPlaneNumberTextViewInfoImageView, "field 'mPlaneNumberTextViewInfoImageView'", ImageView.class);
    target.mPlaneNumberLayout = Utils.findRequiredViewAsType(source, R.id.mPlaneNumberLayout, "field 'mPlaneNumberLayout'", LinearLayout.class);
    target.mWorkPersonNumberTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mWorkPersonNumberTextViewInfo, "field 'mWorkPersonNumberTextViewInfo'", TextView.class);
    target.mWorkPersonNumberTextViewInfoImageView = Utils.findRequiredViewAsType(source, R.id.mWorkPersonNumberTextViewInfoImageView, "field 'mWorkPersonNumberTextViewInfoImageView'", ImageView.class);
    target.mWorkPersonNumberLayout = Utils.findRequiredViewAsType(source, R.id.mWorkPersonNumberLayout, "field 'mWorkPersonNumberLayout'", LinearLayout.class);
    target.mWorkCarNumberTextViewInfo = Utils.findRequiredViewAsType(source, R.id.mWorkCarNumberTextViewInfo, "field 'mWorkCarNumberTextViewInfo'", TextView.class);
    target.mWorkCarNumberTextViewInfoImageView = Utils.findRequiredViewAsType(source, R.id.mWorkCarNumberTextViewInfoImageView, "field 'mWorkCarNumberTextViewInfoImageView'", ImageView.class);
    target.mWorkCarNumberLayout = Utils.findRequiredViewAsType(source, R.id.mWorkCarNumberLayout, "field 'mWorkCarNumberLayout'", LinearLayout.class);
    // Remarks have only a text view, with no image or row layout.
    target.mRemarksInfo = Utils.findRequiredViewAsType(source, R.id.mRemarksInfo, "field 'mRemarksInfo'", TextView.class);
    // Bound as a RelativeLayout from title_rl despite the field name, so the field's declared type
    // must accept a RelativeLayout.
    target.mTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleLinearLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The null check makes a second call fail with IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field releases the activity's references to the views; the order follows the
    // constructor.
    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTitleIvMenu = null;
    target.mTimeTextViewInfo = null;
    target.mTimeImageView = null;
    target.mTimeLayout = null;
    target.mWorkOrderTextViewInfo = null;
    target.mWorkOrderTextViewInfoImageView = null;
    target.mWorkOrderLayout = null;
    target.mWorkMuTextViewInfo = null;
    target.mWorkMuTextViewInfoImageView = null;
    target.mWorkMuLayout = null;
    target.mPlaneNumberTextViewInfo = null;
    target.mPlaneNumberTextViewInfoImageView = null;
    target.mPlaneNumberLayout = null;
    target.mWorkPersonNumberTextViewInfo = null;
    target.mWorkPersonNumberTextViewInfoImageView = null;
    target.mWorkPersonNumberLayout = null;
    target.mWorkCarNumberTextViewInfo = null;
    target.mWorkCarNumberTextViewInfoImageView = null;
    target.mWorkCarNumberLayout = null;
    target.mRemarksInfo = null;
    target.mTitleLinearLayout = null;

    // Dropping the target marks this binding as cleared.
    this.target = null;
  }
}
