/*
 * Binds six views of the link broadcast detail screen into the fields of a
 * LinkBroadcastDetailActivity by id, and clears them again. The constructor fills the fields from
 * the source view, and unbind sets them back to null. The target is kept between the two calls so
 * that unbind can find it.
 */
package com.alnelio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LinkBroadcastDetailActivity_ViewBinding<T extends LinkBroadcastDetailActivity> implements Unbinder {
  protected T target;

  public LinkBroadcastDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the field's type. The quoted
    // text names the field in the error ButterKnife raises when the id is missing or the cast
    // fails.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mBack'", ImageView.class);
    target.mIvTitleExit = Utils.findRequiredViewAsType(source, R.id.titleExitImage, "field 'mIvTitleExit'", ImageView.class);
    target.mIvBrowser = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mIvBrowser'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mFailLoadLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mFailLoadLinearLayout'", LinearLayout.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebViewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the end of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mIvTitleExit = null;
    target.mIvBrowser = null;
    target.mTitleText = null;
    target.mFailLoadLinearLayout = null;
    target.mWebViewContainer = null;

    this.target = null;
  }
}
