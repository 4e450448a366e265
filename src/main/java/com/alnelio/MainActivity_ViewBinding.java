/*
 * Binds the main screen's title bar, tab group, content frame and personal tab into a
 * MainActivity, and wires two clickable views to the activity's onClick. Both click listeners
 * debounce, so a fast second tap is ignored. The two clickable views are also kept in this
 * binding's own fields, so unbind can take their listeners off after it has cleared the activity's
 * fields. The constructor must run before unbind, and unbind works only once.
 */
package com.alnelio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the reservation-order view so unbind can remove its click listener, even though target's
   * field is set to null first.
   */
  private View reservationOrderView;

  private View redEnvelopesView;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.main_layout_tab, "field 'mTabs'", RadioGroup.class);
    target.mTitleDraw = Utils.findRequiredViewAsType(source, R.id.tv_title_draw, "field 'mTitleDraw'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mIvAdd'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mMainLayoutContentFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_content, "field 'mMainLayoutContentFrameLayout'", FrameLayout.class);
    target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", ImageView.class);
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'mTitleImage'", ImageView.class);
    target.mMainLayoutTabPersonal = Utils.findRequiredViewAsType(source, R.id.main_layout_tab_personal, "field 'mMainLayoutTabPersonal'", RadioButton.class);
    // The lookup and the cast are done in two steps because this view is needed both as a
    // LinearLayout field and as a plain View for the listener.
    View view = Utils.findRequiredView(source, R.id.reservationOrderLinearLayout, "field 'mReservationOrderLinearLayout' and method 'onClick'");
    target.mReservationOrderLinearLayout = Utils.castView(view, R.id.reservationOrderLinearLayout, "field 'mReservationOrderLinearLayout'", LinearLayout.class);
    reservationOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled. Both views call the same target.onClick, so that method has to tell them apart by
    // the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused here, so the reservation view is reached only through
    // reservationOrderView from this point on.
    view = Utils.findRequiredView(source, R.id.iv_red_envelopes, "field 'mImRedEnvelopes' and method 'onClick'");
    target.mImRedEnvelopes = Utils.castView(view, R.id.iv_red_envelopes, "field 'mImRedEnvelopes'", ImageView.class);
    redEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This makes a second unbind fail, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTabs = null;
    target.mTitleDraw = null;
    target.mIvAdd = null;
    target.mTitleText = null;
    target.mMainLayoutContentFrameLayout = null;
    target.mBtnSetting = null;
    target.mTitleImage = null;
    target.mMainLayoutTabPersonal = null;
    target.mReservationOrderLinearLayout = null;
    target.mImRedEnvelopes = null;

    // The listeners are removed so the views no longer call into the unbound activity.
    reservationOrderView.setOnClickListener(null);
    reservationOrderView = null;
    redEnvelopesView.setOnClickListener(null);
    redEnvelopesView = null;

    this.target = null;
  }
}
