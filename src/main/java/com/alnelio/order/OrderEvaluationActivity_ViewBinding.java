/*
 * Binds the activity's annotated view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor does every lookup at once, so the target's fields are
 * usable as soon as it returns, and unbind reverses exactly those assignments. The type parameter
 * lets the same binding serve subclasses of the activity.
 */
package com.alnelio.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class OrderEvaluationActivity_ViewBinding<T extends OrderEvaluationActivity> implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared.
   */
  protected T target;

  public OrderEvaluationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type. A layout mismatch therefore shows up at binding time,
    // not on first use.
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRadioBtnOrder = Utils.findRequiredViewAsType(source, R.id.radioBtnOrder, "field 'mRadioBtnOrder'", RadioButton.class);
    target.mRadioBtnTask = Utils.findRequiredViewAsType(source, R.id.radioBtnTask, "field 'mRadioBtnTask'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvTitleDraw = Utils.findRequiredViewAsType(source, R.id.tv_title_draw, "field 'mTvTitleDraw'", TextView.class);
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'mTitleImage'", ImageView.class);
    target.mTitleIvMenu = Utils.findRequiredViewAsType(source, R.id.title_ivMenu, "field 'mTitleIvMenu'", ImageView.class);
    target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", ImageView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", ImageView.class);
    target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mNextTextView'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'mTvComplete'", TextView.class);
    // Plain View fields need no cast, so these use the untyped lookup.
    target.mTitleBottomLine = Utils.findRequiredView(source, R.id.title_bottom_line, "field 'mTitleBottomLine'");
    target.mTitleBottomLine2 = Utils.findRequiredView(source, R.id.title_bottom_line2, "field 'mTitleBottomLine2'");
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mHorizontalLine = Utils.findRequiredView(source, R.id.horizontal_line, "field 'mHorizontalLine'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.order_evaluation_listview, "field 'mListView'", ListView.class);
    target.mOrderEvaluationOther = Utils.findRequiredViewAsType(source, R.id.mOrderEvaluationOther, "field 'mOrderEvaluationOther'", EditText.class);
    target.mSumbitButton = Utils.findRequiredViewAsType(source, R.id.mSumbitButton, "field 'mSumbitButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity holds no references to its layout views, and these fields are
    // null and must not be used.
    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mRadioBtnOrder = null;
    target.mRadioBtnTask = null;
    target.mRadioGroup = null;
    target.mTvTitleDraw = null;
    target.mTitleImage = null;
    target.mTitleIvMenu = null;
    target.mBtnSetting = null;
    target.mTvAdd = null;
    target.mNextTextView = null;
    target.mTvComplete = null;
    target.mTitleBottomLine = null;
    target.mTitleBottomLine2 = null;
    target.mTitleRl = null;
    target.mHorizontalLine = null;
    target.mListView = null;
    target.mOrderEvaluationOther = null;
    target.mSumbitButton = null;

    // Cleared last so a repeated call hits the check above.
    this.target = null;
  }
}
