/*
 * Binds and releases BailActivity's seven view fields: the constructor looks up each id in the
 * source view and assigns it, cast to its type, to the matching field, and unbind sets them all to
 * null. The lookups are required, so a layout that lacks one of these ids, or uses another widget
 * type for it, fails at binding time with the field name in the message. unbind can run only once;
 * it clears target at the end, so a second call throws.
 */
package com.alnelio.bail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class BailActivity_ViewBinding<T extends BailActivity> implements Unbinder {
  protected T target;

  public BailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.mBailMoneyTv = Utils.findRequiredViewAsType(source, R.id.bail_money, "field 'mBailMoneyTv'", TextView.class);
    target.mRechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'mRechargeBtn'", Button.class);
    target.mTransactionListView = Utils.findRequiredViewAsType(source, R.id.transaction_list, "field 'mTransactionListView'", RecyclerView.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoDataView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitle = null;
    target.mBailMoneyTv = null;
    target.mRechargeBtn = null;
    target.mTransactionListView = null;
    target.mNoDataView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
