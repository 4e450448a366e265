/*
 * Binding helper that fills the annotated view fields of a BailRechargeActivity from a root view
 * and clears them again. The constructor looks up each of the ten views by id and casts it to the
 * field's type. unbind sets every field and the target back to null and may be called only once.
 */
package com.alnelio.bail.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class BailRechargeActivity_ViewBinding<T extends BailRechargeActivity> implements Unbinder {
  protected T target;

  public BailRechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or belongs to another
    // view type, naming the field in the message.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.mRechargeMoneyEt = Utils.findRequiredViewAsType(source, R.id.input_recharge_money, "field 'mRechargeMoneyEt'", EditText.class);
    target.mWeiXinPayCb = Utils.findRequiredViewAsType(source, R.id.weixin_pay, "field 'mWeiXinPayCb'", CheckBox.class);
    target.mWalletPayCb = Utils.findRequiredViewAsType(source, R.id.wallet_pay, "field 'mWalletPayCb'", CheckBox.class);
    target.mWalletMoneyTv = Utils.findRequiredViewAsType(source, R.id.wallet_money, "field 'mWalletMoneyTv'", TextView.class);
    target.mRechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'mRechargeBtn'", Button.class);
    target.mWalletRechargeLayout = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_layout, "field 'mWalletRechargeLayout'", RelativeLayout.class);
    target.mWeiXinRechargeLayout = Utils.findRequiredViewAsType(source, R.id.weixin_recharge_layout, "field 'mWeiXinRechargeLayout'", RelativeLayout.class);
    target.mMoneyTagTv = Utils.findRequiredViewAsType(source, R.id.money_tag, "field 'mMoneyTagTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitle = null;
    target.mRechargeMoneyEt = null;
    target.mWeiXinPayCb = null;
    target.mWalletPayCb = null;
    target.mWalletMoneyTv = null;
    target.mRechargeBtn = null;
    target.mWalletRechargeLayout = null;
    target.mWeiXinRechargeLayout = null;
    target.mMoneyTagTv = null;

    this.target = null;
  }
}
