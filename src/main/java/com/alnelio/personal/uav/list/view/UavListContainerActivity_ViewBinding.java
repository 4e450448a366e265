/*
 * Connects UavListContainerActivity's annotated view fields to the views in its layout, and
 * releases them later. The constructor looks up each id under the source view and casts it;
 * findRequiredViewAsType throws if an id is absent or has another type, and the message names the
 * field. unbind nulls every field and then the target, so a second call throws
 * IllegalStateException.
 */
package com.alnelio.personal.uav.list.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class UavListContainerActivity_ViewBinding<T extends UavListContainerActivity> implements Unbinder {
  protected T target;

  public UavListContainerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mRadioBtnOrder = Utils.findRequiredViewAsType(source, R.id.radioBtnOrder, "field 'mRadioBtnOrder'", RadioButton.class);
    target.mRadioBtnTask = Utils.findRequiredViewAsType(source, R.id.radioBtnTask, "field 'mRadioBtnTask'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mTvAdd'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mIvRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mRadioBtnOrder = null;
    target.mRadioBtnTask = null;
    target.mRadioGroup = null;
    target.mTvAdd = null;
    target.mIvRefresh = null;

    this.target = null;
  }
}
