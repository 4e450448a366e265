/*
 * Binds the activity's five view fields by looking up each id in a source view, and clears them
 * again when unbind is called. The ButterKnife.bind call in the activity's setContentView uses a
 * binding of this kind.
 */
package com.alnelio.certificatiion.authentication.identity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AuthenticationIdentityActivity_ViewBinding<T extends AuthenticationIdentityActivity>
    implements Unbinder {
  protected T target;

  public AuthenticationIdentityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts the result to the given type. The quoted field
    // name is used in the error raised if the view is missing or of the wrong type.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvAuthenticationIdentityStep2 = Utils.findRequiredViewAsType(source, R.id.tv_authentication_identity_step2, "field 'mTvAuthenticationIdentityStep2'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mAuthStep = Utils.findRequiredViewAsType(source, R.id.ll_auth_step, "field 'mAuthStep'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Since target is cleared at the end of this method, a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTvAuthenticationIdentityStep2 = null;
    target.mFlContainer = null;
    target.mAuthStep = null;

    // Releasing the activity reference makes this binding single-use.
    this.target = null;
  }
}
