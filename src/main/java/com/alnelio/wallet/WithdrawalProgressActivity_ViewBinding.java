/*
 * ButterKnife binding for WithdrawalProgressActivity. The constructor finds each annotated view by
 * id in the source view, checks its type and assigns it to the activity's field. It then hooks the
 * title back image to the activity's onClick. unbind nulls those fields and detaches the click
 * listener, and it may run only once per binding.
 */
package com.alnelio.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class WithdrawalProgressActivity_ViewBinding<T extends WithdrawalProgressActivity> implements Unbinder {
  /**
   * Held until unbind; null marks a binding that is already cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View view2131690199;

  public WithdrawalProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mBankLogoImage = Utils.findRequiredViewAsType(source, R.id.bank_logo_image, "field 'mBankLogoImage'", ImageView.class);
    target.mBankNameText = Utils.findRequiredViewAsType(source, R.id.bank_name_text, "field 'mBankNameText'", TextView.class);
    target.mWithdrawalMoneyText = Utils.findRequiredViewAsType(source, R.id.withdrawal_money_text, "field 'mWithdrawalMoneyText'", TextView.class);
    target.mWithdrawalStateText = Utils.findRequiredViewAsType(source, R.id.withdrawal_state_text, "field 'mWithdrawalStateText'", TextView.class);
    target.mCreateTimeText = Utils.findRequiredViewAsType(source, R.id.create_time_text, "field 'mCreateTimeText'", TextView.class);
    target.mPlan02 = Utils.findRequiredViewAsType(source, R.id.plan02, "field 'mPlan02'", ImageView.class);
    target.mPlayMonetText = Utils.findRequiredViewAsType(source, R.id.play_monet_text, "field 'mPlayMonetText'", TextView.class);
    target.mPlayMoneyTimeText = Utils.findRequiredViewAsType(source, R.id.play_money_time_text, "field 'mPlayMoneyTimeText'", TextView.class);
    target.mPlan03 = Utils.findRequiredViewAsType(source, R.id.plan03, "field 'mPlan03'", ImageView.class);
    target.mCompleteText = Utils.findRequiredViewAsType(source, R.id.complete_text, "field 'mCompleteText'", TextView.class);
    target.mCompleteTimeText = Utils.findRequiredViewAsType(source, R.id.complete_time_text, "field 'mCompleteTimeText'", TextView.class);
    target.mBankCardEndText = Utils.findRequiredViewAsType(source, R.id.bank_card_end_text, "field 'mBankCardEndText'", TextView.class);
    target.mArriveTimeText = Utils.findRequiredViewAsType(source, R.id.arrive_time_text, "field 'mArriveTimeText'", TextView.class);
    target.mCreateTimeEndText = Utils.findRequiredViewAsType(source, R.id.create_time_end_text, "field 'mCreateTimeEndText'", TextView.class);
    target.mWithdrawalIdText = Utils.findRequiredViewAsType(source, R.id.withdrawal_id_text, "field 'mWithdrawalIdText'", TextView.class);
    // The quoted text names the target method in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    view2131690199 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mBankLogoImage = null;
    target.mBankNameText = null;
    target.mWithdrawalMoneyText = null;
    target.mWithdrawalStateText = null;
    target.mCreateTimeText = null;
    target.mPlan02 = null;
    target.mPlayMonetText = null;
    target.mPlayMoneyTimeText = null;
    target.mPlan03 = null;
    target.mCompleteText = null;
    target.mCompleteTimeText = null;
    target.mBankCardEndText = null;
    target.mArriveTimeText = null;
    target.mCreateTimeEndText = null;
    target.mWithdrawalIdText = null;

    // Detaching the listener stops the view from calling back into an activity whose bindings are
    // gone.
    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
