package com.alnelio.certificatiion.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds AuthenticationSelectionActivity's views into the target's fields. unbind() reverses this and may run only once.
 */
public class AuthenticationSelectionActivity_ViewBinding<T extends AuthenticationSelectionActivity> implements Unbinder {
  protected T target;

  public AuthenticationSelectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRlNoFlyIdentity = Utils.findRequiredViewAsType(source, R.id.rl_no_fly_identity, "field 'mRlNoFlyIdentity'", RelativeLayout.class);
    target.mRlFlyIdentity = Utils.findRequiredViewAsType(source, R.id.rl_fly_identity, "field 'mRlFlyIdentity'", RelativeLayout.class);
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlNoFlyIdentity = null;
    target.mRlFlyIdentity = null;
    target.mTitleLeftImage = null;
    target.mTitleText = null;

    this.target = null;
  }
}
