/*
 * Connects a TaskDetailActivity to the views inside a given root view. The constructor looks up
 * each layout id, casts the view to its declared widget type and stores it in a field of the
 * activity. It also attaches a click listener to ten of these views, and every listener forwards
 * the click to the activity's single onClick method. Views that carry a listener are also kept in
 * private fields here, because unbind needs them to detach the listeners. The constructor must run
 * first and unbind at most once; unbind nulls the activity's fields, removes the listeners and
 * then drops the activity reference.
 */
package com.alnelio.task.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetro.common.common.agis.cmap.map.OrderDetailMapView;
import com.alnelio.R;
import com.alnelio.widget.OrderDetailScrollView;
import com.alnelio.widget.ShufflingImageView;

/**
 * The type parameter lets a subclass of TaskDetailActivity be bound by the same code. Every access
 * goes to fields and to onClick on the activity, so none of them can be private for these direct
 * assignments to compile.
 */
public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is what unbind checks to refuse
   * a second call.
   */
  protected T target;

  /**
   * Each private View field holds a view that received a listener, so unbind can remove it. Four
   * of them have no field on the activity and are reachable only here: order_detail_map_layout,
   * order_map_framelayout, fly_trajectory_rl and mOperationStandardRelativeLayout.
   */
  private View titleLeftImageView;

  private View weatherLinearLayoutView;

  private View gotoAssembledAddressView;

  private View coordinationWorkView;

  private View addDrugScopView;

  private View reportProgressView;

  private View orderDetailMapLayoutView;

  private View orderMapFrameLayoutView;

  private View flyTrajectoryView;

  private View operationStandardView;

  /**
   * If an id is missing from source or its view has the wrong class, the Utils lookups throw, and
   * the quoted description names the field or method in that error. The assignments run in order,
   * so a failure partway through leaves earlier activity fields set and later ones unset.
   */
  public TaskDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so each block reassigns it
    // just before use.
    View view;
    // The description names both the field and onClick, because this single lookup serves both the
    // cast into mBackImage and the listener below.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'mBackImage' and method 'onClick'");
    target.mBackImage = Utils.castView(view, R.id.title_left_image, "field 'mBackImage'", ImageView.class);
    // Kept apart from target.mBackImage because unbind nulls the activity field before it detaches
    // this listener, so it needs its own reference.
    titleLeftImageView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // second click on any debounced view is ignored until the re-enable posted to the main thread
    // has run, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same target.onClick with the clicked view, so the activity
        // has to tell them apart from the view it is given.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. Views bound this way get no
    // listener, so no private copy is kept here.
    target.mTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleLinearLayout'", RelativeLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mShufflingImageView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mShufflingImageView'", ShufflingImageView.class);
    target.mTaskIdText = Utils.findRequiredViewAsType(source, R.id.task_id_text, "field 'mTaskIdText'", TextView.class);
    target.mAreaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'mAreaText'", TextView.class);
    target.mCropsText = Utils.findRequiredViewAsType(source, R.id.crops_text, "field 'mCropsText'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.task_item_time, "field 'mOrderTime'", TextView.class);
    target.mOrderItemAddress = Utils.findRequiredViewAsType(source, R.id.task_item_address, "field 'mOrderItemAddress'", TextView.class);
    target.mOrderTagGridView = Utils.findRequiredViewAsType(source, R.id.task_tag_gridView, "field 'mOrderTagGridView'", GridView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.task_map, "field 'mMapView'", OrderDetailMapView.class);
    target.mRobOrderImage = Utils.findRequiredViewAsType(source, R.id.order_rob_image, "field 'mRobOrderImage'", ImageView.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.task_state_text, "field 'mStateText'", TextView.class);
    target.mWaitVerifyText = Utils.findRequiredViewAsType(source, R.id.wait_verify_text, "field 'mWaitVerifyText'", TextView.class);
    target.mSceneNoteText = Utils.findRequiredViewAsType(source, R.id.scene_note_text, "field 'mSceneNoteText'", TextView.class);
    target.mSceneCropsText = Utils.findRequiredViewAsType(source, R.id.scene_crops_text, "field 'mSceneCropsText'", TextView.class);
    target.mOtherDescText = Utils.findRequiredViewAsType(source, R.id.other_desc_text, "field 'mOtherDescText'", TextView.class);
    target.mOrderStateLayout = Utils.findRequiredViewAsType(source, R.id.orderState_layout, "field 'mOrderStateLayout'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", OrderDetailScrollView.class);
    // Bound as a plain View with no cast, so any widget class in the layout is accepted for this
    // field.
    target.mHorizontalLine = Utils.findRequiredView(source, R.id.horizontalLine, "field 'mHorizontalLine'");
    target.mIvTitleMenu = Utils.findRequiredViewAsType(source, R.id.title_ivMenu, "field 'mIvTitleMenu'", ImageView.class);
    target.mWorkAssistanceLinearLayoutUpLine = Utils.findRequiredView(source, R.id.mWorkAssistanceLinearLayoutUpLine, "field 'mWorkAssistanceLinearLayoutUpLine'");
    target.mWorkAssistanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.mWorkAssistanceLinearLayout, "field 'mWorkAssistanceLinearLayout'", LinearLayout.class);
    target.mTransitionText = Utils.findRequiredViewAsType(source, R.id.mTransitionText, "field 'mTransitionText'", TextView.class);
    target.mCoolieText = Utils.findRequiredViewAsType(source, R.id.mCoolieText, "field 'mCoolieText'", TextView.class);
    target.mEatingProblemText = Utils.findRequiredViewAsType(source, R.id.mEatingProblemText, "field 'mEatingProblemText'", TextView.class);
    target.mAccommodationProblemText = Utils.findRequiredViewAsType(source, R.id.mAccommodationProblemText, "field 'mAccommodationProblemText'", TextView.class);
    target.mDispensingText = Utils.findRequiredViewAsType(source, R.id.mDispensingText, "field 'mDispensingText'", TextView.class);
    target.mChargeText = Utils.findRequiredViewAsType(source, R.id.mChargeText, "field 'mChargeText'", TextView.class);
    target.mLeadTheWayText = Utils.findRequiredViewAsType(source, R.id.mLeadTheWayText, "field 'mLeadTheWayText'", TextView.class);
    target.mLeadTheWayPhone = Utils.findRequiredViewAsType(source, R.id.mLeadTheWayPhone, "field 'mLeadTheWayPhone'", ImageView.class);
    // Several field names differ from their ids: this one, contact_rl, account_id_text, and the
    // bottomline id bound to mAssembledAddressUpLine. A search of the layout should go by the id
    // shown here.
    target.mLeadTheWayRl = Utils.findRequiredViewAsType(source, R.id.account_contact_rl, "field 'mLeadTheWayRl'", RelativeLayout.class);
    target.mLeadTheWayRlUpLine = Utils.findRequiredView(source, R.id.account_contact_rl_upline, "field 'mLeadTheWayRlUpLine'");
    target.mBusinessContactLinearLayout = Utils.findRequiredViewAsType(source, R.id.contact_rl, "field 'mBusinessContactLinearLayout'", LinearLayout.class);
    target.mAircraftPathEntrance = Utils.findRequiredViewAsType(source, R.id.effect_track_layout, "field 'mAircraftPathEntrance'", LinearLayout.class);
    target.mAssignedTeamMember = Utils.findRequiredViewAsType(source, R.id.mAssignedTeamMember, "field 'mAssignedTeamMember'", LinearLayout.class);
    target.mAssignedTeamMemberListview = Utils.findRequiredViewAsType(source, R.id.mAssignedTeamMemberListview, "field 'mAssignedTeamMemberListview'", ListView.class);
    // Same pattern as the back image: one lookup feeds both the field and the listener, and the
    // view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.weatherLinearLayout, "field 'mWeatherLinearLayout' and method 'onClick'");
    target.mWeatherLinearLayout = Utils.castView(view, R.id.weatherLinearLayout, "field 'mWeatherLinearLayout'", LinearLayout.class);
    weatherLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWeatherTime = Utils.findRequiredViewAsType(source, R.id.mWeatherTime, "field 'mWeatherTime'", TextView.class);
    target.mWeatherClimate = Utils.findRequiredViewAsType(source, R.id.mWeatherClimate, "field 'mWeatherClimate'", TextView.class);
    target.mWeatherTemperature = Utils.findRequiredViewAsType(source, R.id.mWeatherTemperature, "field 'mWeatherTemperature'", TextView.class);
    target.mWeatherWind = Utils.findRequiredViewAsType(source, R.id.mWeatherWind, "field 'mWeatherWind'", TextView.class);
    target.mDrugTypeLinearLayout = Utils.findRequiredViewAsType(source, R.id.mDrugTypeLinearLayout, "field 'mDrugTypeLinearLayout'", LinearLayout.class);
    target.mDrugTypeText = Utils.findRequiredViewAsType(source, R.id.mDrugTypeText, "field 'mDrugTypeText'", TextView.class);
    target.mPlaneRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_plane, "field 'mPlaneRelativeLayout'", RelativeLayout.class);
    target.mPlaneNumber = Utils.findRequiredViewAsType(source, R.id.plane_text, "field 'mPlaneNumber'", TextView.class);
    target.mAssembledAddress = Utils.findRequiredViewAsType(source, R.id.order_assembled_address, "field 'mAssembledAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoAssembledAddress, "field 'mGotoAssembledAddress' and method 'onClick'");
    target.mGotoAssembledAddress = Utils.castView(view, R.id.gotoAssembledAddress, "field 'mGotoAssembledAddress'", ImageView.class);
    gotoAssembledAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAssembledAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.assembled_address_LinearLayout, "field 'mAssembledAddressLinearLayout'", LinearLayout.class);
    target.mAssembledAddressUpLine = Utils.findRequiredView(source, R.id.assembled_address_LinearLayout_bottomline, "field 'mAssembledAddressUpLine'");
    target.mBdNameText = Utils.findRequiredViewAsType(source, R.id.account_id_text, "field 'mBdNameText'", TextView.class);
    target.mOrderPersonPhone = Utils.findRequiredViewAsType(source, R.id.mOrderPersonPhone, "field 'mOrderPersonPhone'", ImageView.class);
    target.mBdInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mBdInfoRelativeLayout, "field 'mBdInfoRelativeLayout'", RelativeLayout.class);
    target.mBdInfoRelativeLayouBottomLine = Utils.findRequiredView(source, R.id.mBdInfoRelativeLayouBottomLine, "field 'mBdInfoRelativeLayouBottomLine'");
    target.mButtomBtn = Utils.findRequiredViewAsType(source, R.id.complete_buttom_layout, "field 'mButtomBtn'", LinearLayout.class);
    target.mCropImage = Utils.findRequiredViewAsType(source, R.id.mCropImage, "field 'mCropImage'", ImageView.class);
    target.mWeatherLinearLayoutUpLine = Utils.findRequiredView(source, R.id.weatherLinearLayoutUpLine, "field 'mWeatherLinearLayoutUpLine'");
    view = Utils.findRequiredView(source, R.id.mCoordinationWorkRelativeLayout, "field 'mCoordinationWorkRelativeLayout' and method 'onClick'");
    target.mCoordinationWorkRelativeLayout = Utils.castView(view, R.id.mCoordinationWorkRelativeLayout, "field 'mCoordinationWorkRelativeLayout'", RelativeLayout.class);
    coordinationWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is to LinearLayout, matching the mLl_ id rather than the Rl in the field name.
    // castView checks the class of the view in the layout, not the name.
    view = Utils.findRequiredView(source, R.id.mLl_add_drug_scop, "field 'mRlAddDrugCrop' and method 'onClick'");
    target.mRlAddDrugCrop = Utils.castView(view, R.id.mLl_add_drug_scop, "field 'mRlAddDrugCrop'", LinearLayout.class);
    addDrugScopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLl_report_progress, "field 'mLinearLayoutReportProgress' and method 'onClick'");
    target.mLinearLayoutReportProgress = Utils.castView(view, R.id.mLl_report_progress, "field 'mLinearLayoutReportProgress'", LinearLayout.class);
    reportProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReportProgressUploadNowText = Utils.findRequiredViewAsType(source, R.id.mReportProgressUploadNowText, "field 'mReportProgressUploadNowText'", TextView.class);
    target.mUpLoadNowText = Utils.findRequiredViewAsType(source, R.id.mUpLoadNowText, "field 'mUpLoadNowText'", TextView.class);
    // Only a listener is bound here: the description has no field part, and the activity receives
    // no reference to this view. Until unbind, the view is held only through
    // orderDetailMapLayoutView.
    view = Utils.findRequiredView(source, R.id.order_detail_map_layout, "method 'onClick'");
    orderDetailMapLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_map_framelayout, "method 'onClick'");
    orderMapFrameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fly_trajectory_rl, "method 'onClick'");
    flyTrajectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the ten listener bindings. Adding another means a new private View field, a block
    // like this one, and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.mOperationStandardRelativeLayout, "method 'onClick'");
    operationStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must mirror the constructor: each activity field set there is nulled here and each stored
   * listener view is detached. A new binding therefore has to be added in both places.
   */
  @Override
  public void unbind() {
    // Read into a local so the null check and all the clearing below use one value before
    // this.target is dropped at the end.
    T target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's references releases the views even if the activity object lives on.
    // Any later use of these fields then fails with a NullPointerException instead of touching
    // views that are no longer bound.
    target.mBackImage = null;
    target.mTitleLinearLayout = null;
    target.mTitleText = null;
    target.mShufflingImageView = null;
    target.mTaskIdText = null;
    target.mAreaText = null;
    target.mCropsText = null;
    target.mOrderTime = null;
    target.mOrderItemAddress = null;
    target.mOrderTagGridView = null;
    target.mMapView = null;
    target.mRobOrderImage = null;
    target.mStateText = null;
    target.mWaitVerifyText = null;
    target.mSceneNoteText = null;
    target.mSceneCropsText = null;
    target.mOtherDescText = null;
    target.mOrderStateLayout = null;
    target.mScrollView = null;
    target.mHorizontalLine = null;
    target.mIvTitleMenu = null;
    target.mWorkAssistanceLinearLayoutUpLine = null;
    target.mWorkAssistanceLinearLayout = null;
    target.mTransitionText = null;
    target.mCoolieText = null;
    target.mEatingProblemText = null;
    target.mAccommodationProblemText = null;
    target.mDispensingText = null;
    target.mChargeText = null;
    target.mLeadTheWayText = null;
    target.mLeadTheWayPhone = null;
    target.mLeadTheWayRl = null;
    target.mLeadTheWayRlUpLine = null;
    target.mBusinessContactLinearLayout = null;
    target.mAircraftPathEntrance = null;
    target.mAssignedTeamMember = null;
    target.mAssignedTeamMemberListview = null;
    target.mWeatherLinearLayout = null;
    target.mWeatherTime = null;
    target.mWeatherClimate = null;
    target.mWeatherTemperature = null;
    target.mWeatherWind = null;
    target.mDrugTypeLinearLayout = null;
    target.mDrugTypeText = null;
    target.mPlaneRelativeLayout = null;
    target.mPlaneNumber = null;
    target.mAssembledAddress = null;
    target.mGotoAssembledAddress = null;
    target.mAssembledAddressLinearLayout = null;
    target.mAssembledAddressUpLine = null;
    target.mBdNameText = null;
    target.mOrderPersonPhone = null;
    target.mBdInfoRelativeLayout = null;
    target.mBdInfoRelativeLayouBottomLine = null;
    target.mButtomBtn = null;
    target.mCropImage = null;
    target.mWeatherLinearLayoutUpLine = null;
    target.mCoordinationWorkRelativeLayout = null;
    target.mRlAddDrugCrop = null;
    target.mLinearLayoutReportProgress = null;
    target.mReportProgressUploadNowText = null;
    target.mUpLoadNowText = null;

    // The anonymous listeners capture target, so removing them from the views cuts the path from
    // each view back to the activity. This works after the activity fields are nulled only because
    // the private copies were kept.
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    weatherLinearLayoutView.setOnClickListener(null);
    weatherLinearLayoutView = null;
    gotoAssembledAddressView.setOnClickListener(null);
    gotoAssembledAddressView = null;
    coordinationWorkView.setOnClickListener(null);
    coordinationWorkView = null;
    addDrugScopView.setOnClickListener(null);
    addDrugScopView = null;
    reportProgressView.setOnClickListener(null);
    reportProgressView = null;
    orderDetailMapLayoutView.setOnClickListener(null);
    orderDetailMapLayoutView = null;
    orderMapFrameLayoutView.setOnClickListener(null);
    orderMapFrameLayoutView = null;
    flyTrajectoryView.setOnClickListener(null);
    flyTrajectoryView = null;
    operationStandardView.setOnClickListener(null);
    operationStandardView = null;

    // Cleared last, so the guard above rejects any later unbind call; only the constructor sets
    // this field.
    this.target = null;
  }
}
