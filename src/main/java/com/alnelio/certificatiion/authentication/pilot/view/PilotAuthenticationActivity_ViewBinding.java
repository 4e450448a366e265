/*
 * Connects PilotAuthenticationActivity's annotated fields and click handler to views found under a
 * source view, and undoes this on unbind. The constructor looks up each required view and routes
 * back-image clicks through a debouncing listener to target.onClick. unbind nulls the three
 * fields, detaches that listener and clears target.
 */
package com.alnelio.certificatiion.authentication.pilot.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class PilotAuthenticationActivity_ViewBinding<T extends PilotAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back image.
   */
  private View view2131690199;

  public PilotAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    view2131690199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitleText, "field 'mTitleText'", TextView.class);
    target.mTvPilotAuthTip = Utils.findRequiredViewAsType(source, R.id.tv_pilot_auth_tip, "field 'mTvPilotAuthTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTvPilotAuthTip = null;

    // The listener is removed after the fields are cleared, so the back image stops calling into
    // the activity.
    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
