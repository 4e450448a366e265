/*
 * Binds the view fields of a ReservationOrderActivity to the views of its layout, and later
 * releases them. The constructor looks up each view by resource id inside source and writes it
 * straight into the target's fields, casting to a widget type where one is given. unbind() nulls
 * those same fields and drops the target reference. Each instance is meant to be built once, after
 * the layout exists, and unbound once; a second unbind() throws.
 */
package com.alnelio.order.reservation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class ReservationOrderActivity_ViewBinding<T extends ReservationOrderActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; it becomes null after unbind(), and that null
   * is what marks the binding as already cleared.
   */
  protected T target;

  /**
   * Every listed id must exist in source. Otherwise ButterKnife's required lookup throws, and its
   * message names the field from the description string, e.g. "field 'mTitle'".
   */
  public ReservationOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The AsType lookups also check the widget class, so a layout change that makes titleLeftImage
    // anything other than an ImageView fails here, not later at a cast.
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mBackIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    // findRequiredView does no type check, so fields bound this way only need to accept a plain
    // View.
    target.mReservationStateLayout = Utils.findRequiredView(source, R.id.reservation_state_layout, "field 'mReservationStateLayout'");
    target.mReservationState = Utils.findRequiredViewAsType(source, R.id.reservation_state, "field 'mReservationState'", TextView.class);
    target.mReservationStateLayoutDivider = Utils.findRequiredView(source, R.id.reservation_state_layout_divider, "field 'mReservationStateLayoutDivider'");
    target.mCarTeamLeaderLayout = Utils.findRequiredView(source, R.id.car_team_leader_layout, "field 'mCarTeamLeaderLayout'");
    target.mCarPlatformNumberLayout = Utils.findRequiredView(source, R.id.car_platform_number_layout, "field 'mCarPlatformNumberLayout'");
    target.mInReservationNotify = Utils.findRequiredViewAsType(source, R.id.in_reservation_notify, "field 'mInReservationNotify'", TextView.class);
    target.mReservationPlaneView = Utils.findRequiredView(source, R.id.rl_reservation_plane, "field 'mReservationPlaneView'");
    target.mReservationWorkAreaView = Utils.findRequiredView(source, R.id.rl_reservation_work, "field 'mReservationWorkAreaView'");
    // The confirm control must be a Button, while the view at next_textView only needs to be a
    // TextView.
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_reservation_confirm, "field 'mConfirmBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mCancelBtn'", TextView.class);
    target.mCarTeamLeader = Utils.findRequiredViewAsType(source, R.id.car_team_leader, "field 'mCarTeamLeader'", TextView.class);
    target.mCarPlatformNumber = Utils.findRequiredViewAsType(source, R.id.car_platform_number, "field 'mCarPlatformNumber'", EditText.class);
    target.mReservationPlane = Utils.findRequiredViewAsType(source, R.id.tv_reservation_plane, "field 'mReservationPlane'", TextView.class);
    target.mReservationAddress = Utils.findRequiredViewAsType(source, R.id.tv_reservation_work, "field 'mReservationAddress'", TextView.class);
    target.mPriceRootView = Utils.findRequiredView(source, R.id.ll_reservation_price, "field 'mPriceRootView'");
    target.mFeedBack = Utils.findRequiredView(source, R.id.tv_feedback, "field 'mFeedBack'");
    target.mPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_reservation_price_container, "field 'mPriceContainer'", LinearLayout.class);
    target.mIvCarTeamLeader = Utils.findRequiredViewAsType(source, R.id.iv_car_team_leader, "field 'mIvCarTeamLeader'", ImageView.class);
    target.mIvCarPlatformNumber = Utils.findRequiredViewAsType(source, R.id.iv_car_platform_number, "field 'mIvCarPlatformNumber'", ImageView.class);
    target.mIvReservationWork = Utils.findRequiredViewAsType(source, R.id.iv_reservation_work, "field 'mIvReservationWork'", ImageView.class);
    target.mIvReservationPlane = Utils.findRequiredViewAsType(source, R.id.iv_reservation_plane, "field 'mIvReservationPlane'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields on an activity
    // that no longer owns this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the views be collected once the activity lets go of its layout, and
    // turns any later use of a field into a NullPointerException.
    target.mBackIcon = null;
    target.mTitle = null;
    target.mReservationStateLayout = null;
    target.mReservationState = null;
    target.mReservationStateLayoutDivider = null;
    target.mCarTeamLeaderLayout = null;
    target.mCarPlatformNumberLayout = null;
    target.mInReservationNotify = null;
    target.mReservationPlaneView = null;
    target.mReservationWorkAreaView = null;
    target.mConfirmBtn = null;
    target.mCancelBtn = null;
    target.mCarTeamLeader = null;
    target.mCarPlatformNumber = null;
    target.mReservationPlane = null;
    target.mReservationAddress = null;
    target.mPriceRootView = null;
    target.mFeedBack = null;
    target.mPriceContainer = null;
    target.mIvCarTeamLeader = null;
    target.mIvCarPlatformNumber = null;
    target.mIvReservationWork = null;
    target.mIvReservationPlane = null;
    target.mScrollView = null;
    target.mLinearLayout = null;

    // Clearing the target last is what makes the next unbind() call hit the exception above.
    this.target = null;
  }
}
