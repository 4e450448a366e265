/*
 * Binds the smaller task row in the same way the order row is bound. The constructor fills
 * seventeen view fields of a TaskViewHolder from the given root view, and any missing or wrongly
 * typed view throws. unbind nulls those fields and then its own target, and a second call throws
 * IllegalStateException.
 */
package com.alnelio.alliance.selection.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class OrderTaskAdapter$TaskViewHolder_ViewBinding<T extends OrderTaskAdapter.TaskViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if its id is missing from source or has another view class, naming
   * the field in the message.
   */
  public OrderTaskAdapter$TaskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mProvinceAddressInfo = Utils.findRequiredViewAsType(source, R.id.mProvinceAddressInfo, "field 'mProvinceAddressInfo'", TextView.class);
    target.mDivider3 = Utils.findRequiredView(source, R.id.divider3, "field 'mDivider3'");
    target.mCropImage = Utils.findRequiredViewAsType(source, R.id.mCropImage, "field 'mCropImage'", ImageView.class);
    target.mCropName = Utils.findRequiredViewAsType(source, R.id.mCropName, "field 'mCropName'", TextView.class);
    target.mCropLeftRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mCropLeftRelativeLayout, "field 'mCropLeftRelativeLayout'", LinearLayout.class);
    target.mCropMuText = Utils.findRequiredViewAsType(source, R.id.mCropMuText, "field 'mCropMuText'", TextView.class);
    target.mCropMu = Utils.findRequiredViewAsType(source, R.id.mCropMu, "field 'mCropMu'", TextView.class);
    target.mCycleTime = Utils.findRequiredViewAsType(source, R.id.mCycleTime, "field 'mCycleTime'", TextView.class);
    target.mAssignPerson = Utils.findRequiredViewAsType(source, R.id.mAssignPerson, "field 'mAssignPerson'", TextView.class);
    // This id is looked up as RelativeLayout here, while the order row binding reads it as
    // LinearLayout. Each must match the view class in its own layout, or the lookup throws.
    target.mCropRightFirstLine = Utils.findRequiredViewAsType(source, R.id.mCropRightFirstLine, "field 'mCropRightFirstLine'", RelativeLayout.class);
    target.mCropRightSecondLine = Utils.findRequiredViewAsType(source, R.id.mCropRightSecondLine, "field 'mCropRightSecondLine'", LinearLayout.class);
    target.mCropRightThirdLine = Utils.findRequiredViewAsType(source, R.id.mCropRightThirdLine, "field 'mCropRightThirdLine'", LinearLayout.class);
    target.mCropInfoRightBottom = Utils.findRequiredViewAsType(source, R.id.mCropInfoRightBottom, "field 'mCropInfoRightBottom'", RelativeLayout.class);
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
    target.mOrderStateText = Utils.findRequiredViewAsType(source, R.id.mOrderStateText, "field 'mOrderStateText'", TextView.class);
    target.mCbSelection = Utils.findRequiredViewAsType(source, R.id.cb_selection, "field 'mCbSelection'", CheckBox.class);
    // ll_selection is the container whose click toggles the row's checkbox in the adapter's
    // fillTaskView.
    target.mLlSelection = Utils.findRequiredViewAsType(source, R.id.ll_selection, "field 'mLlSelection'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProvinceAddressInfo = null;
    target.mDivider3 = null;
    target.mCropImage = null;
    target.mCropName = null;
    target.mCropLeftRelativeLayout = null;
    target.mCropMuText = null;
    target.mCropMu = null;
    target.mCycleTime = null;
    target.mAssignPerson = null;
    target.mCropRightFirstLine = null;
    target.mCropRightSecondLine = null;
    target.mCropRightThirdLine = null;
    target.mCropInfoRightBottom = null;
    target.mDivider2 = null;
    target.mOrderStateText = null;
    target.mCbSelection = null;
    target.mLlSelection = null;

    // Clearing the target last makes any later unbind hit the check above.
    this.target = null;
  }
}
