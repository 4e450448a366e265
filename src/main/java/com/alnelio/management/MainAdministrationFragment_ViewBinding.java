/*
 * Holder that ButterKnife uses for MainAdministrationFragment: the constructor looks up the four
 * views by id in the given root and stores them in the fragment's fields, and unbind clears those
 * fields and releases the target. findRequiredViewAsType fails at bind time if an id is missing or
 * of the wrong type.
 */
package com.alnelio.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class MainAdministrationFragment_ViewBinding<T extends MainAdministrationFragment> implements Unbinder {
  protected T target;

  public MainAdministrationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTeamManagementImag = Utils.findRequiredViewAsType(source, R.id.mTeamManagementImag, "field 'mTeamManagementImag'", ImageView.class);
    target.mTeamManagementRl = Utils.findRequiredViewAsType(source, R.id.mTeamManagementRl, "field 'mTeamManagementRl'", RelativeLayout.class);
    target.mCustomerManagementImag = Utils.findRequiredViewAsType(source, R.id.mCustomerManagementImag, "field 'mCustomerManagementImag'", ImageView.class);
    target.mCustomerManagementRl = Utils.findRequiredViewAsType(source, R.id.mCustomerManagementRl, "field 'mCustomerManagementRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTeamManagementImag = null;
    target.mTeamManagementRl = null;
    target.mCustomerManagementImag = null;
    target.mCustomerManagementRl = null;

    this.target = null;
  }
}
