/*
 * Binds six views of the alliance main screen into an AllianceMainActivity's fields and releases
 * them through butterknife's Unbinder. The constructor looks each id up in the source view and
 * writes the result straight into the target's field, so those fields cannot be private; unbind
 * nulls the same fields, then drops the target.
 */
package com.alnelio.alliance.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AllianceMainActivity_ViewBinding<T extends AllianceMainActivity> implements Unbinder {
  protected T target;

  public AllianceMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvAllianceMainEmpty = Utils.findRequiredViewAsType(source, R.id.tv_alliance_main_empty, "field 'mTvAllianceMainEmpty'", TextView.class);
    target.mRvAllianceMain = Utils.findRequiredViewAsType(source, R.id.rv_alliance_main, "field 'mRvAllianceMain'", RecyclerView.class);
    target.mLlAllianceJoin = Utils.findRequiredViewAsType(source, R.id.ll_alliance_join, "field 'mLlAllianceJoin'", LinearLayout.class);
    target.mLlAllianceEstablish = Utils.findRequiredViewAsType(source, R.id.ll_alliance_establish, "field 'mLlAllianceEstablish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTvAllianceMainEmpty = null;
    target.mRvAllianceMain = null;
    target.mLlAllianceJoin = null;
    target.mLlAllianceEstablish = null;

    this.target = null;
  }
}
