/*
 * Looks up each view of an order list row by its resource id inside the given root view and stores
 * it in the matching field of the holder. unbind later sets every one of those fields to null and
 * then drops the reference to the holder. The constructor must run first. After that, unbind works
 * once; a second call finds the target already cleared and throws IllegalStateException. The text
 * passed to each lookup names the field, so a missing view or a view of the wrong class reports
 * which field failed.
 */
package com.alnelio.alliance.selection.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * T is OrderViewHolder or a subclass of it. This class is in the same package as the holder, so
 * each assignment below can reach the holder's protected fields directly.
 */
public class OrderTaskAdapter$OrderViewHolder_ViewBinding<T extends OrderTaskAdapter.OrderViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Every lookup is required. If an id is absent from source, or its view is not of the stated
   * class, the lookup throws and the fields assigned before it stay filled.
   */
  public OrderTaskAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.mEmptyTextView, "field 'mEmptyTextView'", TextView.class);
    // Dividers are fetched as plain View with no cast check, because the holder declares them as
    // View.
    target.mDivider1 = Utils.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
    target.mAddressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mAddressRelativeLayout, "field 'mAddressRelativeLayout'", RelativeLayout.class);
    target.mOrderStateText = Utils.findRequiredViewAsType(source, R.id.mOrderStateText, "field 'mOrderStateText'", TextView.class);
    // Here the resource id cb_selection differs from the field name; the message text carries the
    // field name, so errors point at mCbSelection.
    target.mCbSelection = Utils.findRequiredViewAsType(source, R.id.cb_selection, "field 'mCbSelection'", CheckBox.class);
    target.mStateRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mStateRelativeLayout, "field 'mStateRelativeLayout'", RelativeLayout.class);
    target.mAddressTitle = Utils.findRequiredViewAsType(source, R.id.mAddressTitle, "field 'mAddressTitle'", RelativeLayout.class);
    target.mDivider3 = Utils.findRequiredView(source, R.id.divider3, "field 'mDivider3'");
    target.mCropImage = Utils.findRequiredViewAsType(source, R.id.mCropImage, "field 'mCropImage'", ImageView.class);
    target.mCropName = Utils.findRequiredViewAsType(source, R.id.mCropName, "field 'mCropName'", TextView.class);
    target.mCropLeftRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mCropLeftRelativeLayout, "field 'mCropLeftRelativeLayout'", LinearLayout.class);
    target.mSinglePriceText = Utils.findRequiredViewAsType(source, R.id.mSinglePriceText, "field 'mSinglePriceText'", TextView.class);
    target.mSinglePrice = Utils.findRequiredViewAsType(source, R.id.mSinglePrice, "field 'mSinglePrice'", TextView.class);
    target.mCropPriceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mCropPriceRelativeLayout, "field 'mCropPriceRelativeLayout'", RelativeLayout.class);
    target.mShu1 = Utils.findRequiredViewAsType(source, R.id.mShu1, "field 'mShu1'", ImageView.class);
    target.mCropMuText = Utils.findRequiredViewAsType(source, R.id.mCropMuText, "field 'mCropMuText'", TextView.class);
    target.mShu2 = Utils.findRequiredViewAsType(source, R.id.mShu2, "field 'mShu2'", ImageView.class);
    target.mTotalPriceText = Utils.findRequiredViewAsType(source, R.id.mTotalPriceText, "field 'mTotalPriceText'", TextView.class);
    target.mCropMu = Utils.findRequiredViewAsType(source, R.id.mCropMu, "field 'mCropMu'", TextView.class);
    target.mCropRightFirstLine = Utils.findRequiredViewAsType(source, R.id.mCropRightFirstLine, "field 'mCropRightFirstLine'", LinearLayout.class);
    target.mAwardMoney = Utils.findRequiredViewAsType(source, R.id.mAwardMoney, "field 'mAwardMoney'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.mTotalPrice, "field 'mTotalPrice'", TextView.class);
    target.mCropRightSecondLine = Utils.findRequiredViewAsType(source, R.id.mCropRightSecondLine, "field 'mCropRightSecondLine'", LinearLayout.class);
    target.mCropRightThirdLine = Utils.findRequiredViewAsType(source, R.id.mCropRightThirdLine, "field 'mCropRightThirdLine'", LinearLayout.class);
    target.mCropInfoRightBottom = Utils.findRequiredViewAsType(source, R.id.mCropInfoRightBottom, "field 'mCropInfoRightBottom'", RelativeLayout.class);
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
    target.mTotalPticeAndAward = Utils.findRequiredViewAsType(source, R.id.mTotalPticeAndAward, "field 'mTotalPticeAndAward'", RelativeLayout.class);
    target.mProvinceAddressInfo = Utils.findRequiredViewAsType(source, R.id.mProvinceAddressInfo, "field 'mProvinceAddressInfo'", TextView.class);
    target.mSelfCreatedOrderIcon = Utils.findRequiredViewAsType(source, R.id.tv_self_created_order_icon, "field 'mSelfCreatedOrderIcon'", TextView.class);
    target.mCycleTime = Utils.findRequiredViewAsType(source, R.id.mCycleTime, "field 'mCycleTime'", TextView.class);
    target.mAssignPerson = Utils.findRequiredViewAsType(source, R.id.mAssignPerson, "field 'mAssignPerson'", TextView.class);
    target.mEvaluateImage = Utils.findRequiredViewAsType(source, R.id.mEvaluateImage, "field 'mEvaluateImage'", TextView.class);
    target.mTotalFrameLayout = Utils.findRequiredViewAsType(source, R.id.mTotalFrameLayout, "field 'mTotalFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read into a local and checked first, so a repeated unbind fails with an
    // exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field removes the holder's references to the row's views once the binding is
    // released.
    target.mEmptyTextView = null;
    target.mDivider1 = null;
    target.mAddressRelativeLayout = null;
    target.mOrderStateText = null;
    target.mCbSelection = null;
    target.mStateRelativeLayout = null;
    target.mAddressTitle = null;
    target.mDivider3 = null;
    target.mCropImage = null;
    target.mCropName = null;
    target.mCropLeftRelativeLayout = null;
    target.mSinglePriceText = null;
    target.mSinglePrice = null;
    target.mCropPriceRelativeLayout = null;
    target.mShu1 = null;
    target.mCropMuText = null;
    target.mShu2 = null;
    target.mTotalPriceText = null;
    target.mCropMu = null;
    target.mCropRightFirstLine = null;
    target.mAwardMoney = null;
    target.mTotalPrice = null;
    target.mCropRightSecondLine = null;
    target.mCropRightThirdLine = null;
    target.mCropInfoRightBottom = null;
    target.mDivider2 = null;
    target.mTotalPticeAndAward = null;
    target.mProvinceAddressInfo = null;
    target.mSelfCreatedOrderIcon = null;
    target.mCycleTime = null;
    target.mAssignPerson = null;
    target.mEvaluateImage = null;
    target.mTotalFrameLayout = null;

    // Clearing target last marks this binding as spent for the null check at the top.
    this.target = null;
  }
}
