package com.alnelio.unifiedprotectionandgovernance.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Wires UnifiedProtectionAndGovernanceDetailActivity's fields and click handlers to the views in source; unbind undoes it once.
 */
public class UnifiedProtectionAndGovernanceDetailActivity_ViewBinding<T extends UnifiedProtectionAndGovernanceDetailActivity> implements Unbinder {
  protected T target;


  public UnifiedProtectionAndGovernanceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRegion = Utils.findRequiredViewAsType(source, R.id.region, "field 'mRegion'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mCropPrice = Utils.findRequiredViewAsType(source, R.id.crop_price, "field 'mCropPrice'", TextView.class);
    target.mExchangePrice = Utils.findRequiredViewAsType(source, R.id.exchange_price, "field 'mExchangePrice'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.mLinkName = Utils.findRequiredViewAsType(source, R.id.link_name, "field 'mLinkName'", TextView.class);
    target.mLinkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'mLinkPhone'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mKnowMoreBtn = Utils.findRequiredViewAsType(source, R.id.know_more, "field 'mKnowMoreBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mRegion = null;
    target.mProjectName = null;
    target.mDate = null;
    target.mCropPrice = null;
    target.mExchangePrice = null;
    target.mArea = null;
    target.mLinkName = null;
    target.mLinkPhone = null;
    target.mImg = null;
    target.mKnowMoreBtn = null;


    this.target = null;
  }
}
