package com.alnelio.alliance.audit.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AuditJoinActivity_ViewBinding<T extends AuditJoinActivity> implements Unbinder {
  protected T target;

  public AuditJoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRvAuditJoin = Utils.findRequiredViewAsType(source, R.id.rv_audit_join, "field 'mRvAuditJoin'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mRvAuditJoin = null;


    this.target = null;
  }
}
