/*
 * Connects a UavDetailActivity to the widgets of its inflated layout. The constructor looks up
 * each widget by resource id in the source view and writes it straight into the activity's fields,
 * and unbind later clears those same fields. The two lists must stay in step, so a field added to
 * one needs a matching line in the other. Because the fields are assigned directly from this
 * class, they must not be private in the activity.
 */
package com.alnelio.personal.uav.detail.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * The type parameter lets a subclass of UavDetailActivity be bound with the same code.
 */
public class UavDetailActivity_ViewBinding<T extends UavDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each Butter Knife lookup throws, naming the quoted field, when the id is absent from source or
   * the view is not of the given class, so the activity's layout must contain every id below.
   */
  public UavDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mBack'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvUavBrandModelNumber = Utils.findRequiredViewAsType(source, R.id.tv_uav_brand_model_number, "field 'mTvUavBrandModelNumber'", TextView.class);
    target.mLlUavCoding = Utils.findRequiredViewAsType(source, R.id.ll_uav_coding, "field 'mLlUavCoding'", LinearLayout.class);
    target.mLlUavFlowMeterId = Utils.findRequiredViewAsType(source, R.id.ll_uav_flow_meter_id, "field 'mLlUavFlowMeterId'", LinearLayout.class);
    target.mLlUavUser = Utils.findRequiredViewAsType(source, R.id.ll_uav_user, "field 'mLlUavUser'", LinearLayout.class);
    target.mLlUavBrandModelNumber = Utils.findRequiredViewAsType(source, R.id.ll_uav_brand_model_number, "field 'mLlUavBrandModelNumber'", LinearLayout.class);
    target.mLlFilghtPath = Utils.findRequiredViewAsType(source, R.id.ll_uav_detail_flightpath, "field 'mLlFilghtPath'", LinearLayout.class);
    target.mTvUavCoding = Utils.findRequiredViewAsType(source, R.id.tv_uav_coding, "field 'mTvUavCoding'", TextView.class);
    target.mTvUavFlowMeterId = Utils.findRequiredViewAsType(source, R.id.tv_uav_flow_meter_id, "field 'mTvUavFlowMeterId'", TextView.class);
    target.mTvUavUser = Utils.findRequiredViewAsType(source, R.id.tv_uav_user, "field 'mTvUavUser'", TextView.class);
    target.mTvUavPhotoLabel = Utils.findRequiredViewAsType(source, R.id.tv_uav_photo_label, "field 'mTvUavPhotoLabel'", TextView.class);
    target.mGvUavPhotos = Utils.findRequiredViewAsType(source, R.id.gv_uav_photos, "field 'mGvUavPhotos'", GridView.class);
    target.mUavInterNumberLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_uav_inter_number, "field 'mUavInterNumberLinearlayout'", LinearLayout.class);
    target.mUavInterNumber = Utils.findRequiredViewAsType(source, R.id.tv_uav_inter_number, "field 'mUavInterNumber'", TextView.class);
    // This and mRemarksImage use the field name itself as the resource id, unlike the snake_case
    // ids around them.
    target.mRemarksTextInfo = Utils.findRequiredViewAsType(source, R.id.mRemarksTextInfo, "field 'mRemarksTextInfo'", TextView.class);
    target.mTvAssociatedUav = Utils.findRequiredViewAsType(source, R.id.tv_associated_uav, "field 'mTvAssociatedUav'", TextView.class);
    target.mUavRemarksRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_uav_remarks_info, "field 'mUavRemarksRelativeLayout'", RelativeLayout.class);
    target.mRemarksImage = Utils.findRequiredViewAsType(source, R.id.mRemarksImage, "field 'mRemarksImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field drops the activity's references to the layout's widgets.
    target.mBack = null;
    target.mTitleText = null;
    target.mTvUavBrandModelNumber = null;
    target.mLlUavCoding = null;
    target.mLlUavFlowMeterId = null;
    target.mLlUavUser = null;
    target.mLlUavBrandModelNumber = null;
    target.mLlFilghtPath = null;
    target.mTvUavCoding = null;
    target.mTvUavFlowMeterId = null;
    target.mTvUavUser = null;
    target.mTvUavPhotoLabel = null;
    target.mGvUavPhotos = null;
    target.mUavInterNumberLinearlayout = null;
    target.mUavInterNumber = null;
    target.mRemarksTextInfo = null;
    target.mTvAssociatedUav = null;
    target.mUavRemarksRelativeLayout = null;
    target.mRemarksImage = null;

    // Cleared last so the check above rejects any later call.
    this.target = null;
  }
}
