/*
 * Binds views from a layout to fields of an AddUavActivity and clears them again. The constructor
 * looks up each view by id in source and writes it into the matching field of target.
 * Utils.findRequiredViewAsType fails when the id is missing or the view has the wrong class, and
 * its message uses the quoted field name. unbind nulls the same eighteen fields and drops target,
 * so a binding can be cleared only once.
 */
package com.alnelio.personal.uav.adjunction.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AddUavActivity_ViewBinding<T extends AddUavActivity> implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards is what marks the bindings as cleared.
     */
    protected T target;

    public AddUavActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source, so every id below must exist in the view hierarchy passed
        // in, or construction fails on that field.
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mAddUav = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mAddUav'", TextView.class);
        target.mTvUavBrandModelNumber = Utils.findRequiredViewAsType(source, R.id.tv_uav_brand_model_number, "field 'mTvUavBrandModelNumber'", TextView.class);
        target.mLlUavBrandModelNumber = Utils.findRequiredViewAsType(source, R.id.ll_uav_brand_model_number, "field 'mLlUavBrandModelNumber'", LinearLayout.class);
        target.mEtUavCoding = Utils.findRequiredViewAsType(source, R.id.et_uav_coding, "field 'mEtUavCoding'", EditText.class);
        // Bound as a TextView despite the iv prefix, so the activity's field must accept a
        // TextView; the same holds for the two other tip fields.
        target.mIvUavCodingTip = Utils.findRequiredViewAsType(source, R.id.iv_uav_coding_tip, "field 'mIvUavCodingTip'", TextView.class);
        target.mEtUavFlowMeterId = Utils.findRequiredViewAsType(source, R.id.et_uav_flow_meter_id, "field 'mEtUavFlowMeterId'", EditText.class);
        target.mIvUavFlowMeterIdTip = Utils.findRequiredViewAsType(source, R.id.iv_uav_flow_meter_id_tip, "field 'mIvUavFlowMeterIdTip'", TextView.class);
        target.mTvUavUser = Utils.findRequiredViewAsType(source, R.id.tv_uav_user, "field 'mTvUavUser'", TextView.class);
        target.mTvUavPhotoLabel = Utils.findRequiredViewAsType(source, R.id.tv_uav_photo_label, "field 'mTvUavPhotoLabel'", TextView.class);
        target.mGvUavPhotos = Utils.findRequiredViewAsType(source, R.id.gv_uav_photos, "field 'mGvUavPhotos'", GridView.class);
        target.mIvUavInterNumberTip = Utils.findRequiredViewAsType(source, R.id.iv_uav_interna_number_tip, "field 'mIvUavInterNumberTip'", TextView.class);
        target.mIvUavCodingScan = Utils.findRequiredViewAsType(source, R.id.iv_uav_coding_scan, "field 'mIvUavCodingScan'", ImageView.class);
        // The layout id has a tv prefix but the view is bound as an EditText, so the field type is
        // EditText.
        target.mEdUavInterNumber = Utils.findRequiredViewAsType(source, R.id.tv_uav_internaNumber, "field 'mEdUavInterNumber'", EditText.class);
        target.mRemarks = Utils.findRequiredViewAsType(source, R.id.mRemarks, "field 'mRemarks'", EditText.class);
        target.mUavUserLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_uav_user, "field 'mUavUserLayout'", LinearLayout.class);
        target.mUavUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_uav_user_icon, "field 'mUavUserIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this line with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // This list must match the constructor's assignments field for field, so a view added
        // above also needs nulling here.
        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mAddUav = null;
        target.mTvUavBrandModelNumber = null;
        target.mLlUavBrandModelNumber = null;
        target.mEtUavCoding = null;
        target.mIvUavCodingTip = null;
        target.mEtUavFlowMeterId = null;
        target.mIvUavFlowMeterIdTip = null;
        target.mTvUavUser = null;
        target.mTvUavPhotoLabel = null;
        target.mGvUavPhotos = null;
        target.mIvUavInterNumberTip = null;
        target.mIvUavCodingScan = null;
        target.mEdUavInterNumber = null;
        target.mRemarks = null;
        target.mUavUserLayout = null;
        target.mUavUserIcon = null;

        // Cleared last so that the guard above rejects any later call.
        this.target = null;
    }
}
