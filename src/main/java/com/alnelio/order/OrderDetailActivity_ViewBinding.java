/*
 * Connects an order-detail screen's layout to its activity. The constructor looks up each required
 * view in the given root view by resource ID, stores it into a field of the activity, and attaches
 * a debounced click listener to the clickable ones, all of which forward to the activity's single
 * onClick method. Views that carry a listener are also kept in private fields so that unbind can
 * detach those listeners later. The expected lifecycle is to construct once after the layout is
 * inflated, then call unbind once when the screen goes away; a second unbind throws. Lookups fail
 * fast: a missing ID or a view of the wrong class throws during construction.
 */
package com.alnelio.order;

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

import com.alnelio.R;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.CustomProgress;
import com.alnelio.widget.OrderDetailScrollView;
import com.alnelio.widget.ShufflingImageView;
import com.alnelio.widget.SwitchView;

/**
 * Binds one activity instance. The type parameter lets a subclass of OrderDetailActivity reuse
 * this binding while target keeps its exact type.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value marks the bindings as
   * already released, which is why unbind checks it first.
   */
  protected T target;

  /**
   * Each of these private fields holds a view that received a click listener. They are kept so
   * unbind can remove the listener after the matching activity field has been nulled, or when the
   * activity has no field for that view at all.
   */
  private View detailMapLayoutView;

  private View titleMenuView;

  private View addDrugCropView;

  private View leadTheWayRlView;

  private View weatherLayoutView;

  private View gotoAssembledAddressView;

  private View coordinationWorkView;

  private View operationStandardView;

  private View reportProgressView;

  private View orderRemindView;

  private View hideImageView;

  private View cancelView;

  private View cancelDetailView;

  private View titleLeftImageView;

  private View orderMapFrameView;

  private View flyTrajectoryView;

  private View workStandardView;

  private View receiptAddressView;

  /**
   * source is the root that is searched. target is captured by every listener below, so until
   * unbind runs, the views hold a reference back to the activity. Binding runs top to bottom with
   * no rollback: if a later lookup throws, the fields and listeners set before it stay in place.
   */
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is absent from source or the
    // view is not an instance of the given class. The quoted text names the field in that message.
    target.mRlUnitPrice = Utils.findRequiredViewAsType(source, R.id.rl_unitPrice, "field 'mRlUnitPrice'", RelativeLayout.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", ShufflingImageView.class);
    target.mOrderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'mOrderIdText'", TextView.class);
    target.mAreaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'mAreaText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'mPriceText'", TextView.class);
    target.mCropsText = Utils.findRequiredViewAsType(source, R.id.crops_text, "field 'mCropsText'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_item_time, "field 'mOrderTime'", TextView.class);
    target.mOrderTagGridView = Utils.findRequiredViewAsType(source, R.id.order_tag_gridView, "field 'mOrderTagGridView'", GridView.class);
    // Clickable views are bound in three steps: find the raw view, cast it for the typed field,
    // and keep the uncast reference for listener removal. The description mentions both the field
    // and onClick, so an error for a missing ID reports both uses.
    View view = Utils.findRequiredView(source, R.id.order_detail_map_layout, "field 'mDetailMapLayout' and method 'onClick'");
    target.mDetailMapLayout = Utils.castView(view, R.id.order_detail_map_layout, "field 'mDetailMapLayout'", RelativeLayout.class);
    detailMapLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // next frame. That gate is shared by all debounced listeners, so a fast tap on two different
    // clickable views here triggers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes into the same onClick and passes the clicked view. The
        // activity must tell the sources apart itself, for example by view ID, so adding a
        // clickable view here also needs a matching branch there.
        target.onClick(p0);
      }
    });
    target.mLlReceiptAddressParent = Utils.findRequiredViewAsType(source, R.id.mLlReceiptAddressParent, "field 'mLlReceiptAddressParent'", LinearLayout.class);
    target.mSceneNoteText = Utils.findRequiredViewAsType(source, R.id.scene_note_text, "field 'mSceneNoteText'", TextView.class);
    target.mIvCropsImage = Utils.findRequiredViewAsType(source, R.id.mIvCropsImageUrl, "field 'mIvCropsImage'", ImageView.class);
    target.mSceneCropsText = Utils.findRequiredViewAsType(source, R.id.scene_crops_text, "field 'mSceneCropsText'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.mTvOrderState, "field 'mTvOrderState'", TextView.class);
    target.mOtherDescText = Utils.findRequiredViewAsType(source, R.id.other_desc_text, "field 'mOtherDescText'", TextView.class);
    target.mCashText = Utils.findRequiredViewAsType(source, R.id.xianjin_text, "field 'mCashText'", TextView.class);
    target.mOrderPriceText = Utils.findRequiredViewAsType(source, R.id.order_price_text, "field 'mOrderPriceText'", TextView.class);
    target.mRentTitleText = Utils.findRequiredViewAsType(source, R.id.rent_title_text, "field 'mRentTitleText'", TextView.class);
    // The layout must declare this project widget class, or a subclass of it, at this ID;
    // otherwise the type check throws when the screen opens. The same rule holds for the other
    // project widgets bound here, such as SwitchView, OrderDetailScrollView and CustomProgress.
    target.mWaitVerifyText = Utils.findRequiredViewAsType(source, R.id.wait_verify_text, "field 'mWaitVerifyText'", CountDownTextView.class);
    target.mCashSubsidilesRl = Utils.findRequiredViewAsType(source, R.id.cash_subsidiles_rl, "field 'mCashSubsidilesRl'", RelativeLayout.class);
    target.mCashSubsidilesText = Utils.findRequiredViewAsType(source, R.id.cash_subsidiles_text, "field 'mCashSubsidilesText'", TextView.class);
    target.mEarningText = Utils.findRequiredViewAsType(source, R.id.earnings_text, "field 'mEarningText'", TextView.class);
    target.mRentUvaSwitch = Utils.findRequiredViewAsType(source, R.id.order_uva_rent_switch, "field 'mRentUvaSwitch'", SwitchView.class);
    target.mAssistSwitch = Utils.findRequiredViewAsType(source, R.id.order_uva_assist_switch, "field 'mAssistSwitch'", SwitchView.class);
    target.mRentCostText = Utils.findRequiredViewAsType(source, R.id.rent_cost_text, "field 'mRentCostText'", TextView.class);
    // Fields are paired with layout IDs only through the ID passed here, and several field names
    // differ from their IDs, as in this line. Renaming an ID in the layout therefore means editing
    // the ID on the matching line here, not the field name.
    target.mRentUanRl = Utils.findRequiredViewAsType(source, R.id.hind_view_rl, "field 'mRentUanRl'", LinearLayout.class);
    target.mRentAssistRl = Utils.findRequiredViewAsType(source, R.id.rent_cost_rl, "field 'mRentAssistRl'", LinearLayout.class);
    target.mRentUavDescText = Utils.findRequiredViewAsType(source, R.id.rent_uav_desc_text, "field 'mRentUavDescText'", TextView.class);
    target.mUavModelGridView = Utils.findRequiredViewAsType(source, R.id.uav_model_gridView, "field 'mUavModelGridView'", GridView.class);
    target.mTotalPriceText = Utils.findRequiredViewAsType(source, R.id.total_price_text, "field 'mTotalPriceText'", TextView.class);
    target.mTotalPriceText02 = Utils.findRequiredViewAsType(source, R.id.total_price_text_02, "field 'mTotalPriceText02'", TextView.class);
    target.mFundPoolText03 = Utils.findRequiredViewAsType(source, R.id.fund_pool_text_03, "field 'mFundPoolText03'", TextView.class);
    target.mPrepaidText = Utils.findRequiredViewAsType(source, R.id.prepaid_text, "field 'mPrepaidText'", TextView.class);
    target.mWaitVerifyText01 = Utils.findRequiredViewAsType(source, R.id.wait_verifyText, "field 'mWaitVerifyText01'", TextView.class);
    target.mOrderStateLayout = Utils.findRequiredViewAsType(source, R.id.orderState_layout, "field 'mOrderStateLayout'", RelativeLayout.class);
    target.mTotalRl = Utils.findRequiredViewAsType(source, R.id.total_rl, "field 'mTotalRl'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", OrderDetailScrollView.class);
    // Bound as a plain View with no cast, so any view type at this ID is accepted. The divider
    // lines further down are bound the same way.
    target.mHorizontalLine = Utils.findRequiredView(source, R.id.horizontalLine, "field 'mHorizontalLine'");
    target.mAccountContactRl = Utils.findRequiredViewAsType(source, R.id.contact_rl, "field 'mAccountContactRl'", LinearLayout.class);
    target.mLlTotalRevenue = Utils.findRequiredViewAsType(source, R.id.mLlTotalRevenue, "field 'mLlTotalRevenue'", LinearLayout.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_id_text, "field 'mAccountName'", TextView.class);
    target.mBdRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mBdRelativeLayout, "field 'mBdRelativeLayout'", RelativeLayout.class);
    target.mBdInfoRelativeLayouBottomLine = Utils.findRequiredView(source, R.id.mBdInfoRelativeLayouBottomLine, "field 'mBdInfoRelativeLayouBottomLine'");
    target.mRewardRelative = Utils.findRequiredViewAsType(source, R.id.rewardRelative, "field 'mRewardRelative'", RelativeLayout.class);
    target.mRealReward = Utils.findRequiredViewAsType(source, R.id.mRealReward, "field 'mRealReward'", TextView.class);
    // The local view variable is reused as a temporary for each clickable view. Only the private
    // field assigned just after it survives the constructor.
    view = Utils.findRequiredView(source, R.id.title_ivMenu, "field 'mIvTitleMenu' and method 'onClick'");
    target.mIvTitleMenu = Utils.castView(view, R.id.title_ivMenu, "field 'mIvTitleMenu'", ImageView.class);
    titleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAssignedTeamMember = Utils.findRequiredViewAsType(source, R.id.mAssignedTeamMember, "field 'mAssignedTeamMember'", LinearLayout.class);
    target.mAssignedTeamMemberListview = Utils.findRequiredViewAsType(source, R.id.mAssignedTeamMemberListview, "field 'mAssignedTeamMemberListview'", ListView.class);
    target.mWorkAssistanceLinearLayoutUpLine = Utils.findRequiredView(source, R.id.mWorkAssistanceLinearLayoutUpLine, "field 'mWorkAssistanceLinearLayoutUpLine'");
    target.mWorkAssistanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.mWorkAssistanceLinearLayout, "field 'mWorkAssistanceLinearLayout'", LinearLayout.class);
    target.mTransitionText = Utils.findRequiredViewAsType(source, R.id.mTransitionText, "field 'mTransitionText'", TextView.class);
    target.mCoolieText = Utils.findRequiredViewAsType(source, R.id.mCoolieText, "field 'mCoolieText'", TextView.class);
    target.mEatingProblemText = Utils.findRequiredViewAsType(source, R.id.mEatingProblemText, "field 'mEatingProblemText'", TextView.class);
    target.mAccommodationProblemText = Utils.findRequiredViewAsType(source, R.id.mAccommodationProblemText, "field 'mAccommodationProblemText'", TextView.class);
    target.mDispensingText = Utils.findRequiredViewAsType(source, R.id.mDispensingText, "field 'mDispensingText'", TextView.class);
    target.mChargeText = Utils.findRequiredViewAsType(source, R.id.mChargeText, "field 'mChargeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLl_add_drug_scop, "field 'mRlAddDrugCrop' and method 'onClick'");
    target.mRlAddDrugCrop = Utils.castView(view, R.id.mLl_add_drug_scop, "field 'mRlAddDrugCrop'", LinearLayout.class);
    addDrugCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderPersonPhone = Utils.findRequiredViewAsType(source, R.id.mOrderPersonPhone, "field 'mOrderPersonPhone'", ImageView.class);
    target.mLeadTheWayText = Utils.findRequiredViewAsType(source, R.id.mLeadTheWayText, "field 'mLeadTheWayText'", TextView.class);
    target.mLeadTheWayPhone = Utils.findRequiredViewAsType(source, R.id.mLeadTheWayPhone, "field 'mLeadTheWayPhone'", ImageView.class);
    // This clickable row is bound to account_contact_rl, which is a different ID from contact_rl,
    // bound earlier to mAccountContactRl. Each field gets whatever view the layout has at its own
    // ID.
    view = Utils.findRequiredView(source, R.id.account_contact_rl, "field 'mLeadTheWayRl' and method 'onClick'");
    target.mLeadTheWayRl = Utils.castView(view, R.id.account_contact_rl, "field 'mLeadTheWayRl'", RelativeLayout.class);
    leadTheWayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Divider views like this one are bound only as activity fields. They get no listener, so they
    // need no private field and no entry in the listener-removal block of unbind.
    target.mLeadTheWayRlUpLine = Utils.findRequiredView(source, R.id.account_contact_rl_upline, "field 'mLeadTheWayRlUpLine'");
    target.mAircraftPathEntrance = Utils.findRequiredViewAsType(source, R.id.effect_track_layout, "field 'mAircraftPathEntrance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.weatherLinearLayout, "field 'mWeatherLinearLayout' and method 'onClick'");
    target.mWeatherLinearLayout = Utils.castView(view, R.id.weatherLinearLayout, "field 'mWeatherLinearLayout'", LinearLayout.class);
    weatherLayoutView = view;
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
    target.mAssembledAddressUpLine = Utils.findRequiredView(source, R.id.gotoAssembledAddressBottomLine, "field 'mAssembledAddressUpLine'");
    target.mWorkProgressLayout = Utils.findRequiredViewAsType(source, R.id.mWorkProgressLayout, "field 'mWorkProgressLayout'", LinearLayout.class);
    target.mBeforerConfirmWorkLayout = Utils.findRequiredViewAsType(source, R.id.mBeforerConfirmWorkLayout, "field 'mBeforerConfirmWorkLayout'", RelativeLayout.class);
    target.mFinishWorkArea = Utils.findRequiredViewAsType(source, R.id.mFinishWorkArea, "field 'mFinishWorkArea'", TextView.class);
    target.mNotFinishWorkArea = Utils.findRequiredViewAsType(source, R.id.mNotFinishWorkArea, "field 'mNotFinishWorkArea'", TextView.class);
    target.mAfterConfirmWorkLayout = Utils.findRequiredViewAsType(source, R.id.mAfterConfirmWorkLayout, "field 'mAfterConfirmWorkLayout'", RelativeLayout.class);
    target.mAfterConfirmWorkInfo = Utils.findRequiredViewAsType(source, R.id.mAfterConfirmWorkInfo, "field 'mAfterConfirmWorkInfo'", TextView.class);
    target.mSettlementWorkLayout = Utils.findRequiredViewAsType(source, R.id.mSettlementWorkLayout, "field 'mSettlementWorkLayout'", RelativeLayout.class);
    target.mSettlementWorkInfo = Utils.findRequiredViewAsType(source, R.id.mSettlementWorkInfo, "field 'mSettlementWorkInfo'", TextView.class);
    target.mOrderWorkAreaProgressbar = Utils.findRequiredViewAsType(source, R.id.mOrderWorkAreaProgressbar, "field 'mOrderWorkAreaProgressbar'", CustomProgress.class);
    target.mTotalArea = Utils.findRequiredViewAsType(source, R.id.mTotalArea, "field 'mTotalArea'", TextView.class);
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
    target.mCoordinationWork = Utils.findRequiredViewAsType(source, R.id.mCoordinationWork, "field 'mCoordinationWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mOperationStandardRelativeLayout, "field 'mOperationStandardRelativeLayout' and method 'onClick'");
    target.mOperationStandardRelativeLayout = Utils.castView(view, R.id.mOperationStandardRelativeLayout, "field 'mOperationStandardRelativeLayout'", RelativeLayout.class);
    operationStandardView = view;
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
    target.mLlOrdeRemind = Utils.findRequiredViewAsType(source, R.id.order_remind_layout, "field 'mLlOrdeRemind'", LinearLayout.class);
    // The field name TvOrdeRemind lacks the m prefix its neighbours have. It is written by that
    // exact name here and in unbind, so a rename in the activity must be matched in both places.
    view = Utils.findRequiredView(source, R.id.mTvOrdeRemind, "field 'TvOrdeRemind' and method 'onClick'");
    target.TvOrdeRemind = Utils.castView(view, R.id.mTvOrdeRemind, "field 'TvOrdeRemind'", TextView.class);
    orderRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReportProgressUploadNowText = Utils.findRequiredViewAsType(source, R.id.mReportProgressUploadNowText, "field 'mReportProgressUploadNowText'", TextView.class);
    target.mUpLoadNowText = Utils.findRequiredViewAsType(source, R.id.mUpLoadNowText, "field 'mUpLoadNowText'", TextView.class);
    target.mCutPaymentContainer = Utils.findRequiredViewAsType(source, R.id.cut_payment_rl, "field 'mCutPaymentContainer'", RelativeLayout.class);
    target.mCutPaymentCount = Utils.findRequiredViewAsType(source, R.id.cut_payment_count, "field 'mCutPaymentCount'", TextView.class);
    target.mBossPromptReportProgress = Utils.findRequiredViewAsType(source, R.id.mLl_report_progress_boss_prompt, "field 'mBossPromptReportProgress'", LinearLayout.class);
    target.mFitCaptain = Utils.findRequiredViewAsType(source, R.id.mFitCaptain, "field 'mFitCaptain'", TextView.class);
    // Each clickable entry touches four places: its private field, its block here, the field
    // nulling in unbind, and the listener removal in unbind. If the last one is missed, the
    // listener keeps a reference to the activity for as long as the view lives.
    view = Utils.findRequiredView(source, R.id.mHideImageLinearLayout, "field 'mHideImageLinearLayout' and method 'onClick'");
    target.mHideImageLinearLayout = Utils.castView(view, R.id.mHideImageLinearLayout, "field 'mHideImageLinearLayout'", LinearLayout.class);
    hideImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFitCaptainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mFitCaptainRelativeLayout, "field 'mFitCaptainRelativeLayout'", RelativeLayout.class);
    target.mSubscribeOrderText = Utils.findRequiredViewAsType(source, R.id.mSubscribeOrderText, "field 'mSubscribeOrderText'", TextView.class);
    // The layout ID is spelled mCancleTextView while the field is mCancelTextView. The lookup uses
    // the ID spelling and the assignment uses the field spelling, so each must match its own side.
    view = Utils.findRequiredView(source, R.id.mCancleTextView, "field 'mCancelTextView' and method 'onClick'");
    target.mCancelTextView = Utils.castView(view, R.id.mCancleTextView, "field 'mCancelTextView'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCancelDetailWholeLinearLayout = Utils.findRequiredViewAsType(source, R.id.mCancleDetailWholeLinearLayout, "field 'mCancelDetailWholeLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mCancleDetailRelativeLayout, "field 'mCancelDetailRelativeLayout' and method 'onClick'");
    target.mCancelDetailRelativeLayout = Utils.castView(view, R.id.mCancleDetailRelativeLayout, "field 'mCancelDetailRelativeLayout'", RelativeLayout.class);
    cancelDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvIsAddress = Utils.findRequiredViewAsType(source, R.id.mTvIsAddress, "field 'mTvIsAddress'", TextView.class);
    // From here on, views get a click listener but no activity field. The private field is the
    // only reference kept to them and the only way unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_map_framelayout, "method 'onClick'");
    orderMapFrameView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_work_standard, "method 'onClick'");
    workStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding in the constructor. Any clickable view added later must also be appended to the
    // listener-removal block of unbind, or its listener keeps a reference to the activity while
    // the view lives.
    view = Utils.findRequiredView(source, R.id.mRlReceiptAddress, "method 'onClick'");
    receiptAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set, in a fixed order: null every activity field, then
   * detach and drop each stored listener view, then drop target. Afterwards the activity no longer
   * reaches its views through these fields, and the views no longer reach the activity through
   * their listeners.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the rest of the method works on one reference, even though
    // this.target is cleared at the end.
    T target = this.target;
    // A second call to unbind ends here, because the last step of the first call set target to
    // null. Code that may release twice must track that itself or catch this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the view tree be garbage-collected even if the activity object
    // lives on. Activity code that reads any of these fields after unbind sees null and fails on
    // first use.
    target.mRlUnitPrice = null;
    target.mTitleRl = null;
    target.mTitleText = null;
    target.mAdView = null;
    target.mOrderIdText = null;
    target.mAreaText = null;
    target.mPriceText = null;
    target.mCropsText = null;
    target.mOrderTime = null;
    target.mOrderTagGridView = null;
    target.mDetailMapLayout = null;
    target.mLlReceiptAddressParent = null;
    target.mSceneNoteText = null;
    target.mIvCropsImage = null;
    target.mSceneCropsText = null;
    target.mTvOrderState = null;
    target.mOtherDescText = null;
    target.mCashText = null;
    target.mOrderPriceText = null;
    target.mRentTitleText = null;
    target.mWaitVerifyText = null;
    target.mCashSubsidilesRl = null;
    target.mCashSubsidilesText = null;
    target.mEarningText = null;
    target.mRentUvaSwitch = null;
    target.mAssistSwitch = null;
    target.mRentCostText = null;
    target.mRentUanRl = null;
    target.mRentAssistRl = null;
    target.mRentUavDescText = null;
    target.mUavModelGridView = null;
    target.mTotalPriceText = null;
    target.mTotalPriceText02 = null;
    target.mFundPoolText03 = null;
    target.mPrepaidText = null;
    target.mWaitVerifyText01 = null;
    target.mOrderStateLayout = null;
    target.mTotalRl = null;
    target.mScrollView = null;
    target.mHorizontalLine = null;
    target.mAccountContactRl = null;
    target.mLlTotalRevenue = null;
    target.mAccountName = null;
    target.mBdRelativeLayout = null;
    target.mBdInfoRelativeLayouBottomLine = null;
    target.mRewardRelative = null;
    target.mRealReward = null;
    target.mIvTitleMenu = null;
    target.mAssignedTeamMember = null;
    target.mAssignedTeamMemberListview = null;
    target.mWorkAssistanceLinearLayoutUpLine = null;
    target.mWorkAssistanceLinearLayout = null;
    target.mTransitionText = null;
    target.mCoolieText = null;
    target.mEatingProblemText = null;
    target.mAccommodationProblemText = null;
    target.mDispensingText = null;
    target.mChargeText = null;
    target.mRlAddDrugCrop = null;
    target.mOrderPersonPhone = null;
    target.mLeadTheWayText = null;
    target.mLeadTheWayPhone = null;
    target.mLeadTheWayRl = null;
    target.mLeadTheWayRlUpLine = null;
    target.mAircraftPathEntrance = null;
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
    target.mWorkProgressLayout = null;
    target.mBeforerConfirmWorkLayout = null;
    target.mFinishWorkArea = null;
    target.mNotFinishWorkArea = null;
    target.mAfterConfirmWorkLayout = null;
    target.mAfterConfirmWorkInfo = null;
    target.mSettlementWorkLayout = null;
    target.mSettlementWorkInfo = null;
    target.mOrderWorkAreaProgressbar = null;
    target.mTotalArea = null;
    target.mWeatherLinearLayoutUpLine = null;
    target.mCoordinationWorkRelativeLayout = null;
    target.mCoordinationWork = null;
    target.mOperationStandardRelativeLayout = null;
    target.mLinearLayoutReportProgress = null;
    target.mLlOrdeRemind = null;
    target.TvOrdeRemind = null;
    target.mReportProgressUploadNowText = null;
    target.mUpLoadNowText = null;
    target.mCutPaymentContainer = null;
    target.mCutPaymentCount = null;
    target.mBossPromptReportProgress = null;
    target.mFitCaptain = null;
    target.mHideImageLinearLayout = null;
    target.mFitCaptainRelativeLayout = null;
    target.mSubscribeOrderText = null;
    target.mCancelTextView = null;
    target.mCancelDetailWholeLinearLayout = null;
    target.mCancelDetailRelativeLayout = null;
    target.mTvIsAddress = null;

    // Listeners are removed through the private copies because the activity fields were nulled
    // just above. Removing a listener also drops the anonymous listener's captured target, which
    // breaks the view-to-activity reference.
    detailMapLayoutView.setOnClickListener(null);
    detailMapLayoutView = null;
    titleMenuView.setOnClickListener(null);
    titleMenuView = null;
    addDrugCropView.setOnClickListener(null);
    addDrugCropView = null;
    leadTheWayRlView.setOnClickListener(null);
    leadTheWayRlView = null;
    weatherLayoutView.setOnClickListener(null);
    weatherLayoutView = null;
    gotoAssembledAddressView.setOnClickListener(null);
    gotoAssembledAddressView = null;
    coordinationWorkView.setOnClickListener(null);
    coordinationWorkView = null;
    operationStandardView.setOnClickListener(null);
    operationStandardView = null;
    reportProgressView.setOnClickListener(null);
    reportProgressView = null;
    orderRemindView.setOnClickListener(null);
    orderRemindView = null;
    hideImageView.setOnClickListener(null);
    hideImageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    cancelDetailView.setOnClickListener(null);
    cancelDetailView = null;
    // These remaining views are reachable only through their private fields, so this is the only
    // place their listeners are detached.
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    orderMapFrameView.setOnClickListener(null);
    orderMapFrameView = null;
    flyTrajectoryView.setOnClickListener(null);
    flyTrajectoryView = null;
    workStandardView.setOnClickListener(null);
    workStandardView = null;
    receiptAddressView.setOnClickListener(null);
    receiptAddressView = null;

    // Cleared last so that the null check at the top of this method rejects any later call.
    this.target = null;
  }
}
