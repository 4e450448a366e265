/*
 * Binds a plant-protection demand detail screen's views to fields on its target object, and routes
 * four of those views' clicks to the target's onClick method. The constructor looks up every view
 * by resource id inside the given source view and stores it on the target. It also remembers the
 * four clickable views in private fields so their listeners can be removed later. unbind()
 * reverses all of this exactly once: it nulls each target field, detaches the listeners and drops
 * the target, so the order of use is construct, then unbind.
 */
package com.alnelio.plantprotection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.MyGridView;
import com.alnelio.widget.OrderDetailScrollView;
import com.alnelio.widget.ShufflingImageView;

/**
 * Holds the target between construction and unbind() and implements Unbinder so the owner can
 * release every view reference through one call.
 */
public class PlantProtectionRequirementsDetails_ViewBinding<T extends PlantProtectionRequirementsDetails>
        implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here to detect a
     * second call.
     */
    protected T target;

    /**
     * The four View fields keep the views that received click listeners, because unbind() must
     * reach those exact views to clear their listeners.
     */
    private View viewTitleLeftImage;
    private View viewTitleIvMenu;
    private View viewDemandMapFramelayout;
    private View viewDemandDetailMapLayout;

    /**
     * The source must contain every listed id, because each lookup is a required one. The target's
     * fields are assigned in the same order as the lookups below.
     */
    public PlantProtectionRequirementsDetails_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clickable view so it can be cast into the target field,
        // saved for unbind() and given a listener.
        View view;
        // ButterKnife's findRequiredView throws IllegalStateException, naming the quoted field and
        // method, when the id is missing. castView on the next line throws when the view is not
        // the requested class.
        view = Utils.findRequiredView(source, R.id.title_left_image, "field 'mTitleLeftImage' and method 'onClick'");
        target.mTitleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'mTitleLeftImage'", ImageView.class);
        viewTitleLeftImage = view;
        // DebouncingOnClickListener drops clicks that arrive before the current click's frame has
        // passed, so a quick double tap on the back image calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same target.onClick with the clicked view, so the
                // target must tell the sources apart by the view itself or its id.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that only need a field and no listener.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_ivMenu, "field 'mTitleIvMenu' and method 'onClick'");
        target.mTitleIvMenu = Utils.castView(view, R.id.title_ivMenu, "field 'mTitleIvMenu'", ImageView.class);
        viewTitleIvMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", ShufflingImageView.class);
        target.mDemandRobImage = Utils.findRequiredViewAsType(source, R.id.order_rob_image, "field 'mDemandRobImage'", ImageView.class);
        target.mDemandIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'mDemandIdText'", TextView.class);
        target.mAreaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'mAreaText'", TextView.class);
        target.mPriceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'mPriceText'", TextView.class);
        target.mCropsText = Utils.findRequiredViewAsType(source, R.id.crops_text, "field 'mCropsText'", TextView.class);
        target.mDemandWorkTime = Utils.findRequiredViewAsType(source, R.id.order_item_time, "field 'mDemandWorkTime'", TextView.class);
        target.mDemandWorkAddress = Utils.findRequiredViewAsType(source, R.id.order_item_address, "field 'mDemandWorkAddress'", TextView.class);
        target.mDemandTagGridView = Utils.findRequiredViewAsType(source, R.id.order_tag_gridView, "field 'mDemandTagGridView'", MyGridView.class);
        // The map frame layout and the detail map layout below follow the same four steps as the
        // title views: look up, cast, remember, attach a debounced click.
        view = Utils.findRequiredView(source, R.id.order_map_framelayout, "field 'mDemandMapFramelayout' and method 'onClick'");
        target.mDemandMapFramelayout = Utils.castView(view, R.id.order_map_framelayout, "field 'mDemandMapFramelayout'", FrameLayout.class);
        viewDemandMapFramelayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_map_layout, "field 'mDemandDetailMapLayout' and method 'onClick'");
        target.mDemandDetailMapLayout = Utils.castView(view, R.id.order_detail_map_layout, "field 'mDemandDetailMapLayout'", RelativeLayout.class);
        viewDemandDetailMapLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to the end of the constructor every view is field-only. None of them gets a
        // listener, so none needs a slot for unbind().
        target.mCrops = Utils.findRequiredViewAsType(source, R.id.crops, "field 'mCrops'", TextView.class);
        target.mSceneCropsText = Utils.findRequiredViewAsType(source, R.id.scene_crops_text, "field 'mSceneCropsText'", TextView.class);
        target.mSceneNoteText = Utils.findRequiredViewAsType(source, R.id.scene_note_text, "field 'mSceneNoteText'", TextView.class);
        target.mOtherDescText = Utils.findRequiredViewAsType(source, R.id.other_desc_text, "field 'mOtherDescText'", TextView.class);
        target.mCashText = Utils.findRequiredViewAsType(source, R.id.xianjin_text, "field 'mCashText'", TextView.class);
        target.mMainItemRl3 = Utils.findRequiredViewAsType(source, R.id.main_item_rl3, "field 'mMainItemRl3'", LinearLayout.class);
        target.mEarningsText = Utils.findRequiredViewAsType(source, R.id.earnings_text, "field 'mEarningsText'", TextView.class);
        target.mDemandPriceText = Utils.findRequiredViewAsType(source, R.id.order_price_text, "field 'mDemandPriceText'", TextView.class);
        // Lines bound with plain findRequiredView and no type, like this one, go into fields the
        // call assigns as a plain View, so no cast is checked for them.
        target.mCashSubsidilesRlTopLine = Utils.findRequiredView(source, R.id.cash_subsidiles_rl_top_line, "field 'mCashSubsidilesRlTopLine'");
        target.mTotalPriceText = Utils.findRequiredViewAsType(source, R.id.total_price_text, "field 'mTotalPriceText'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", OrderDetailScrollView.class);
        target.mHorizontalLine = Utils.findRequiredView(source, R.id.horizontalLine, "field 'mHorizontalLine'");
        target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
        target.mTotalPriceText02 = Utils.findRequiredViewAsType(source, R.id.total_price_text_02, "field 'mTotalPriceText02'", TextView.class);
        target.mTotalRl = Utils.findRequiredViewAsType(source, R.id.total_rl, "field 'mTotalRl'", RelativeLayout.class);
        target.mFundPoolText03 = Utils.findRequiredViewAsType(source, R.id.fund_pool_text_03, "field 'mFundPoolText03'", TextView.class);
        // This id and the one for mTvPaymentState two lines below differ only in an underscore
        // versus camel case. They are separate resources, so edit the right one.
        target.mWaitVerifyText = Utils.findRequiredViewAsType(source, R.id.wait_verify_text, "field 'mWaitVerifyText'", TextView.class);
        target.mTvPrepaidMoney = Utils.findRequiredViewAsType(source, R.id.prepaid_text, "field 'mTvPrepaidMoney'", TextView.class);
        target.mTvPaymentState = Utils.findRequiredViewAsType(source, R.id.wait_verifyText, "field 'mTvPaymentState'", TextView.class);
        target.mDemandStateLayout = Utils.findRequiredViewAsType(source, R.id.orderState_layout, "field 'mDemandStateLayout'", RelativeLayout.class);
        target.mDemandState = Utils.findRequiredViewAsType(source, R.id.mDemandState, "field 'mDemandState'", TextView.class);
        target.mPlaneRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_plane, "field 'mPlaneRelativeLayout'", RelativeLayout.class);
        target.mPlaneNumber = Utils.findRequiredViewAsType(source, R.id.plane_text, "field 'mPlaneNumber'", TextView.class);
        target.mAssembledAddress = Utils.findRequiredViewAsType(source, R.id.order_assembled_address, "field 'mAssembledAddress'", TextView.class);
        target.mGotoAssembledAddress = Utils.findRequiredViewAsType(source, R.id.gotoAssembledAddress, "field 'mGotoAssembledAddress'", ImageView.class);
        target.mAssembledAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.assembled_address_LinearLayout, "field 'mAssembledAddressLinearLayout'", LinearLayout.class);
        target.mLlButtomBar = Utils.findRequiredViewAsType(source, R.id.complete_buttom_layout, "field 'mLlButtomBar'", LinearLayout.class);
        target.mRlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'mRlPrice'", RelativeLayout.class);
        target.mRlTotalRevenue = Utils.findRequiredViewAsType(source, R.id.ll_totalRevenue, "field 'mRlTotalRevenue'", LinearLayout.class);
        // The assigned team member ListView is only stored here. Its adapter and data are set
        // elsewhere by the target.
        target.mLlAssignedTeamMember = Utils.findRequiredViewAsType(source, R.id.mAssignedTeamMember, "field 'mLlAssignedTeamMember'", LinearLayout.class);
        target.mAssignedTeamMemberListView = Utils.findRequiredViewAsType(source, R.id.mAssignedTeamMemberListview, "field 'mAssignedTeamMemberListView'", ListView.class);
        target.mBusinessContactLinearLayout = Utils.findRequiredViewAsType(source, R.id.contact_rl, "field 'mBusinessContactLinearLayout'", LinearLayout.class);
        target.mBdNameText = Utils.findRequiredViewAsType(source, R.id.account_id_text, "field 'mBdNameText'", TextView.class);
        target.mOrderPersonPhone = Utils.findRequiredViewAsType(source, R.id.mOrderPersonPhone, "field 'mOrderPersonPhone'", ImageView.class);
        target.mBdInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mBdRelativeLayout, "field 'mBdInfoRelativeLayout'", RelativeLayout.class);
        target.mBdInfoRelativeLayouBottomLine = Utils.findRequiredView(source, R.id.mBdInfoRelativeLayouBottomLine, "field 'mBdInfoRelativeLayouBottomLine'");
        target.mLeadTheWayRlUpLine = Utils.findRequiredView(source, R.id.account_contact_rl_upline, "field 'mLeadTheWayRlUpLine'");
        target.mLeadTheWayText = Utils.findRequiredViewAsType(source, R.id.mLeadTheWayText, "field 'mLeadTheWayText'", TextView.class);
        target.mLeadTheWayPhone = Utils.findRequiredViewAsType(source, R.id.mLeadTheWayPhone, "field 'mLeadTheWayPhone'", ImageView.class);
        target.mLeadTheWayRl = Utils.findRequiredViewAsType(source, R.id.account_contact_rl, "field 'mLeadTheWayRl'", RelativeLayout.class);
        target.mDrugTypeLinearLayout = Utils.findRequiredViewAsType(source, R.id.mDrugTypeLinearLayout, "field 'mDrugTypeLinearLayout'", LinearLayout.class);
        target.mDrugTypeText = Utils.findRequiredViewAsType(source, R.id.mDrugTypeText, "field 'mDrugTypeText'", TextView.class);
        // If any lookup above throws, the fields and listeners set before it stay in place and no
        // Unbinder is returned to release them.
        target.mIvCropsImageUrl = Utils.findRequiredViewAsType(source, R.id.mIvCropsImageUrl, "field 'mIvCropsImageUrl'", ImageView.class);
    }

    /**
     * Clears every reference taken in the constructor, so the target no longer holds views after
     * its layout is gone. It must be called at most once.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of failing later on the null
        // listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field assigned in the constructor is set back to null. After this, any access to
        // these fields from the target must be null-checked.
        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mTitleIvMenu = null;
        target.mTitleRl = null;
        target.mAdView = null;
        target.mDemandRobImage = null;
        target.mDemandIdText = null;
        target.mAreaText = null;
        target.mPriceText = null;
        target.mCropsText = null;
        target.mDemandWorkTime = null;
        target.mDemandWorkAddress = null;
        target.mDemandTagGridView = null;
        target.mDemandMapFramelayout = null;
        target.mDemandDetailMapLayout = null;
        target.mCrops = null;
        target.mSceneCropsText = null;
        target.mSceneNoteText = null;
        target.mOtherDescText = null;
        target.mCashText = null;
        target.mMainItemRl3 = null;
        target.mEarningsText = null;
        target.mDemandPriceText = null;
        target.mCashSubsidilesRlTopLine = null;
        target.mTotalPriceText = null;
        target.mScrollView = null;
        target.mHorizontalLine = null;
        target.mTotal = null;
        target.mTotalPriceText02 = null;
        target.mTotalRl = null;
        target.mFundPoolText03 = null;
        target.mWaitVerifyText = null;
        target.mTvPrepaidMoney = null;
        target.mTvPaymentState = null;
        target.mDemandStateLayout = null;
        target.mDemandState = null;
        target.mPlaneRelativeLayout = null;
        target.mPlaneNumber = null;
        target.mAssembledAddress = null;
        target.mGotoAssembledAddress = null;
        target.mAssembledAddressLinearLayout = null;
        target.mLlButtomBar = null;
        target.mRlPrice = null;
        target.mRlTotalRevenue = null;
        target.mLlAssignedTeamMember = null;
        target.mAssignedTeamMemberListView = null;
        target.mBusinessContactLinearLayout = null;
        target.mBdNameText = null;
        target.mOrderPersonPhone = null;
        target.mBdInfoRelativeLayout = null;
        target.mBdInfoRelativeLayouBottomLine = null;
        target.mLeadTheWayRlUpLine = null;
        target.mLeadTheWayText = null;
        target.mLeadTheWayPhone = null;
        target.mLeadTheWayRl = null;
        target.mDrugTypeLinearLayout = null;
        target.mDrugTypeText = null;
        target.mIvCropsImageUrl = null;

        // The anonymous listeners capture target. Clearing them breaks the reference from the
        // views back to the target, and nulling the saved fields drops this object's hold on the
        // views.
        viewTitleLeftImage.setOnClickListener(null);
        viewTitleLeftImage = null;
        viewTitleIvMenu.setOnClickListener(null);
        viewTitleIvMenu = null;
        viewDemandMapFramelayout.setOnClickListener(null);
        viewDemandMapFramelayout = null;
        viewDemandDetailMapLayout.setOnClickListener(null);
        viewDemandDetailMapLayout = null;


        // Done last so that a failure in the steps above leaves target set. This null is the
        // marker the check at the start of unbind() relies on.
        this.target = null;
    }
}
