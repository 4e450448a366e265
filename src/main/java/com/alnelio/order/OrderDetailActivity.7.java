package com.alnelio.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PilotOrderStateHelper;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.ShufflingImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 订单详情
 */
@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant,
        CountDownTextView.CancelCountDownListener{
    @BindView(R.id.ad_view)
    protected ShufflingImageView mAdView;
    @BindView(R.id.order_item_time)
    protected TextView mOrderTime;
    @BindView(R.id.plane_text)
    protected TextView mPlaneNumber;
    @BindView(R.id.orderState_layout)
    protected RelativeLayout mOrderStateLayout;
    @BindView(R.id.price_text)
    protected TextView mPriceText;
    @BindView(R.id.prepaid_text)
    protected TextView mPrepaidText;
    @BindView(R.id.rent_title_text)
    protected TextView mRentTitleText;
    @BindView(R.id.rl_plane)
    protected RelativeLayout mPlaneRelativeLayout;
    @BindView(R.id.earnings_text)
    protected TextView mEarningText;
    @BindView(R.id.wait_verify_text)
    protected CountDownTextView mWaitVerifyText;
    @BindView(R.id.wait_verifyText)
    protected TextView mWaitVerifyText01;
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;
    @BindView(R.id.mWorkProgressLayout)
    protected LinearLayout mWorkProgressLayout;
    @BindView(R.id.order_assembled_address)
    protected TextView mAssembledAddress;
    @BindView(R.id.assembled_address_LinearLayout)
    protected LinearLayout mAssembledAddressLinearLayout;
    @BindView(R.id.gotoAssembledAddressBottomLine)
    protected View mAssembledAddressUpLine;
    @BindView(R.id.mAssignedTeamMemberListview)
    protected ListView mAssignedTeamMemberListview;
    @BindView(R.id.mAssignedTeamMember)
    protected LinearLayout mAssignedTeamMember;
    @BindView(R.id.cut_payment_rl)
    protected RelativeLayout mCutPaymentContainer;
    @BindView(R.id.cut_payment_count)
    protected TextView mCutPaymentCount;
    @BindView(R.id.crops_text)
    protected TextView mCropsText;
    @BindView(R.id.scene_crops_text)
    protected TextView mSceneCropsText;
    @BindView(R.id.other_desc_text)
    protected TextView mOtherDescText;
    @BindView(R.id.scene_note_text)
    protected TextView mSceneNoteText;
    @BindView(R.id.xianjin_text)
    protected TextView mCashText;
    @BindView(R.id.area_text)
    protected TextView mAreaText;
    @BindView(R.id.order_id_text)
    protected TextView mOrderIdText;
    @BindView(R.id.contact_rl)
    protected LinearLayout mAccountContactRl;
    @BindView(R.id.rewardRelative)
    protected RelativeLayout mRewardRelative;
    @BindView(R.id.mRealReward)
    protected TextView mRealReward;
    @BindView(R.id.effect_track_layout)
    protected LinearLayout mAircraftPathEntrance;
    @BindView(R.id.fund_pool_text_03)
    protected TextView mFundPoolText03;
    @BindView(R.id.mCoordinationWorkRelativeLayout)
    protected RelativeLayout mCoordinationWorkRelativeLayout;
    @BindView(R.id.mCoordinationWork)
    protected TextView mCoordinationWork;
    @BindView(R.id.total_rl)
    protected RelativeLayout mTotalRl;

    private Context mContext;
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;
    private AssignedTeamMemberAdapter mAssignedTeamMemberAdapter;
    private ArrayList<String> mPhotoList;
    private String mAssembledAddressLongitude;
    private String mAssembledAddressLatitude;
    /**
     * Set to true only for stamp type 1 in orderChapter.
     */
    private boolean mIsRobedOrder = false;
    /**
     * 是否是自营订单
     */
    private boolean mIsSelfOperatingOrderOrder;

    /**
     * 判断是否显示减免款并做处理
     */
    private void setCutPaymentUi() {
        if (null != mOrderBean) {
            // Only a positive deduction shows the row, and zero or negative hides it. A null order
            // leaves the row untouched.
            final double deductMoney = mOrderBean.getDeductMoney();
            if (deductMoney > 0) {
                mCutPaymentContainer.setVisibility(View.VISIBLE);
                // String.valueOf gives the double's Java text, so 5 shows as "5.0". The click
                // handler sends the same text.
                mCutPaymentCount.setText(getString(R.string.yuan_cut, String.valueOf(deductMoney)));
                mCutPaymentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The amount is captured when the listener is set. The order number and
                        // reason are read from mOrderBean at click time.
                        Intent intent = new Intent(mContext, CutPaymentActivity.class);
                        intent.putExtra("intent_order_id", mOrderBean.getOrder_number());
                        intent.putExtra("intent_cut_payment", String.valueOf(deductMoney));
                        intent.putExtra("intent_cut_reason", mOrderBean.getDeductMoneyReason());
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                mCutPaymentContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置执行人列表
     *
     * @param teamMemberList 执行人列表
     */
    private void setAssignedTeamMemberList(ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> teamMemberList) {
        if (teamMemberList.isEmpty()) {
            mAssignedTeamMember.setVisibility(View.GONE);
        } else {
            mAssignedTeamMember.setVisibility(View.VISIBLE);
            // The adapter is created on first use and reused by later calls.
            if (mAssignedTeamMemberAdapter == null) {
                mAssignedTeamMemberAdapter = new AssignedTeamMemberAdapter(getContext());
                mAssignedTeamMemberListview.setAdapter(mAssignedTeamMemberAdapter);
            }
            mAssignedTeamMemberAdapter.setList(teamMemberList);
            mAssignedTeamMemberAdapter.notifyDataSetChanged();
        }
        // The height is recomputed in both branches, including when the list is hidden.
        setListViewHeightBasedOnChildren(mAssignedTeamMemberListview);
    }

    /**
     * 获取订单状态
     *
     * @param memberList 订单状态值
     * @return 执行人状态码，无法识别时为 null
     */
    private String getMemberState(String memberList) {
        // Maps a numeric order state to the executor status code shown for team members.
        // Self-operated orders map to 1, 2, 3 or 4, and other orders to 1, 2, 3, 7 or 8. A
        // non-numeric value, or a state with no case here, yields null.
        try {
            int orderState = Integer.parseInt(memberList);
            OrderStateEnum orderStateEnum = OrderStateEnum.getEnum(orderState);
            ProprietaryOrderStateEnum proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(orderState);
            // The same number is looked up in both enums, and only the one matching the order type
            // is used.
            if (mIsSelfOperatingOrderOrder) {
                switch (proprietaryOrderStateEnum) {
                    case DISPATCHED: //已调度
                        return "1";
                    case CANCELED: //已取消
                        return "4";
                    case TO_SPRAY: //进行中
                        return "2";
                    case ORDER_COMPLETE: //已完成
                        return "3";
                }
            } else if (!mIsSelfOperatingOrderOrder) {
                switch (orderStateEnum) {
                    case TO_AUDIT:
                    case DISPATCHED: //已调度
                        return "1";
                    case CANCELED: //已取消
                        return "8";
                    case TO_SPRAY: //待喷洒
                        return "2";
                    case TO_AUDIT_COMPLETENESS: //已喷洒
                    case COMPLETENESS_AUDIT_PASS: //工作验收通过
                    case TO_AUDIT_SPRAY_EFFECT: //喷洒效果已审核
                    case TO_RESPRAY: //待补喷
                    case TO_AUDIT_RESPRAY_EFFECT: //已补喷
                    case RESPRAY_EFFECT_AUDIT_FAIL: //补喷未通过
                        return "3";
                    case EFFECT_AUDIT_PASS: //喷洒效果已通过
                    case RESPRAY_EFFECT_AUDIT_PASS: //补喷效果已通过
                        return "7";
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 是否显示执行人列表item
     *
     * @param assignedTeams 执行人列表
     */
    private void showAssignedTeamMember(ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> assignedTeams) {
        String orderState = mOrderBean.getState();
        OrderStateEnum orderStateEnum;
        ProprietaryOrderStateEnum proprietaryOrderStateEnum;
        //订单状态的判断
        try {
            // A non-numeric state returns early and leaves the executor list visibility as it was.
            // States not listed below do the same.
            int state = Integer.parseInt(orderState);
            orderStateEnum = OrderStateEnum.getEnum(state);
            proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(state);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        if (mIsSelfOperatingOrderOrder) {
            switch (proprietaryOrderStateEnum) {
                case DISPATCHED: //已调度
                case CANCELED: //已取消
                    mAssignedTeamMember.setVisibility(View.GONE);
                    break;
                case TO_SPRAY: //进行中
                case ORDER_COMPLETE: //已完成
                    setAssignedTeamMemberList(assignedTeams);
                    break;
            }
        } else if (!mIsSelfOperatingOrderOrder) {
            switch (orderStateEnum) {
                case DISPATCHED: //已调度
                case CANCELED: //已取消
                case TO_AUDIT: //待派单
                case AUDIT_FAIL: //审核未通过
                case SPLIT: //已拆包
                case TO_REPLENISH: //待补充
                    mAssignedTeamMember.setVisibility(View.GONE);
                    break;
                case TO_SPRAY: //待喷洒
                case TO_AUDIT_COMPLETENESS: //已喷洒
                case COMPLETENESS_AUDIT_PASS: //工作验收通过
                case TO_AUDIT_SPRAY_EFFECT: //喷洒效果已审核
                case TO_RESPRAY: //待补喷
                case TO_AUDIT_RESPRAY_EFFECT: //已补喷
                case RESPRAY_EFFECT_AUDIT_FAIL: //补喷未通过
                case EFFECT_AUDIT_PASS: //喷洒效果已通过
                case RESPRAY_EFFECT_AUDIT_PASS: //补喷效果已通过
                    setAssignedTeamMemberList(assignedTeams);
                    break;
            }
        }
    }

    /**
     * 根据抢单状态显示
     */
    private void checkDetermineValue() {
        //轮播图
        try {
            ArrayList<ShufflingImageBean> imageInfos = new ArrayList<ShufflingImageBean>();
            mPhotoList = new ArrayList<>();
            if (!TextUtils.isEmpty(mOrderBean.getPicture_url())) {
                if (TextUtils.isEmpty(mOrderBean.getPlantsLargeUrl())) {
                    throw new NullPointerException("mOrderBean.getPlantsLargeUrl() is null");
                }
                // Every occurrence of the placeholder image URL is replaced by the large plant
                // image. The exception thrown above is not an InflateException, so it leaves this
                // method.
                String imgUrls = mOrderBean.getPicture_url().replaceAll("http://assets.example/banner.jpg",
                        mOrderBean.getPlantsLargeUrl());
                // The list is comma-separated, so "a,b" gives two slides and two photo entries.
                // mPhotoList is rebuilt on every call.
                String[] imageUrls = imgUrls.split(",");
                for (int i = 0; i < imageUrls.length; i++) {
                    ShufflingImageBean shufflingImageBean = new ShufflingImageBean();
                    shufflingImageBean.setUrl(imageUrls[i]);
                    mPhotoList.add(imageUrls[i]);
                    imageInfos.add(shufflingImageBean);
                }
            }
            LogUtil.d("OrderDetailActivity", "imageList:" + imageInfos.size());
            mAdView.setImageResources(imageInfos, mAdCycleViewListener);
        } catch (InflateException e) {
            LogUtil.e("OrderDetailActivity", "", e);
        }

        mOrderIdText.setText(String.format(getString(R.string.orderId), mOrderBean.getOrder_number()));
        mAreaText.setText(CustomTools.checkOrderDetailArea(mOrderBean.getArea()));
        mPriceText.setText(CustomTools.checkPrice(mOrderBean.getUnit_prices()));
        mSceneCropsText.setText(mOrderBean.getCrops_highly()); //作物高度
        mOtherDescText.setText(mOrderBean.getOrderNote());
        mSceneNoteText.setText(mOrderBean.getTransitionsDescribe());
        mCropsText.setText(mOrderBean.getCrops_name());
        mRentTitleText.setText(mContext.getResources().getString(R.string.rent_uav)); //标示的是租用飞机
        //集结地址
        if (!TextUtils.isEmpty(mOrderBean.getAssembledAddress())) {
            mAssembledAddress.setText(mOrderBean.getAssembledAddress());
        }
        // Both coordinates are required. If either is empty, the fields keep values from any
        // earlier call.
        if (!TextUtils.isEmpty(mOrderBean.getAssembledAddressLatitude()) && !TextUtils.isEmpty(mOrderBean.getAssembledAddressLongitude())) {
            mAssembledAddressLongitude = mOrderBean.getAssembledAddressLongitude();
            mAssembledAddressLatitude = mOrderBean.getAssembledAddressLatitude();
        }
        // The rally-point row needs both coordinates and non-empty address text. The text is set
        // only when the order has one, so it can still hold an earlier value.
        if (TextUtils.isEmpty(mAssembledAddressLongitude) || TextUtils.isEmpty(mAssembledAddressLatitude) || TextUtils.isEmpty(mAssembledAddress.getText().toString())) {
            mAssembledAddressLinearLayout.setVisibility(View.GONE);
            mAssembledAddressUpLine.setVisibility(View.GONE);
        } else {
            mAssembledAddressLinearLayout.setVisibility(View.VISIBLE);
            mAssembledAddressUpLine.setVisibility(View.VISIBLE);
        }
        //预约施药时间
        if (mOrderBean.getSprayingTimeStamp() <= 0 && !TextUtils.isEmpty(mOrderBean.getSpraying_time())) {
            mOrderTime.setText(mOrderBean.getSpraying_time());
        } else {
            // The stamp is treated as seconds and multiplied by 1000 into milliseconds before
            // formatting.
            long time = mOrderBean.getSprayingTimeStamp() * 1000;
            String orderShowTime = DateUtil.formatDateYYYYMMDD(time); //用来显示的时间
            // 作业周期
            if (mOrderBean.getDays() <= 0) {
                mOrderTime.setText(orderShowTime + "开始");
            } else {
                mOrderTime.setText(orderShowTime + "开始" + ",作业周期" + mOrderBean.getDays() + "天");
            }
        }
        if (mOrderBean.getPlaneNumber() <= 0) {
            mPlaneRelativeLayout.setVisibility(View.GONE);
        } else {
            mPlaneRelativeLayout.setVisibility(View.VISIBLE);
            mPlaneNumber.setText(mOrderBean.getPlaneNumber() + "");
        }
        //可能收益 与 预计收益
        String earningStr;
        // Only the exact state string "2" gets the expected-earnings label. Every other state uses
        // the plain earnings label.
        if (mOrderBean.getState().equals("2")) {
            earningStr = getResources().getString(R.string.expect_earning_text);
        } else {
            earningStr = getResources().getString(R.string.earning_text);
        }
        mEarningText.setText(earningStr);
    }

    /**
     * 根据icon图标的类型，显示 或者 字体
     */
    private void orderChapter() {
        LogUtil.v("OrderDetailActivity", "orderChapter stampType=" + mOrderBean.getStampType());
        //订单状态
        String getState = mOrderBean.getState();
        // If the state is not numeric, orderState stays 0 and orderStateEnum stays null for the
        // switch below.
        int orderState = 0;
        OrderStateEnum orderStateEnum = null;
        //订单状态的判断
        try {
            orderState = Integer.parseInt(getState);
            orderStateEnum = OrderStateEnum.getEnum(orderState);
            mWaitVerifyText01.setText(PilotOrderStateHelper.getNextOperationName(orderStateEnum,
                    TextUtils.isEmpty(mOrderBean.getOrderPayPercentage()) ? 0 : Double.parseDouble(mOrderBean.getOrderPayPercentage())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The stamp type drives the status panel: 1 grabbed, 2 cancelled, 3 the payment and
        // next-step display, 4 awaiting acceptance. Any other value leaves the panel as set above.
        switch (mOrderBean.getStampType()) {
            case 1:
                mWaitVerifyText.setText(getString(R.string.expired));//已抢单
                // Grabbed orders hide progress, executors, the contact row and the flight-track
                // entry. They show the menu without the cancel entry.
                mIsRobedOrder = true;
                mWorkProgressLayout.setVisibility(View.GONE);
                mAssignedTeamMember.setVisibility(View.GONE);//订单详情隐去执行人列表
                showAccountContactRlRelyOnState();
                hintTitleRightImage(1);//订单详情中更多键的隐去(已抢单订单)
                setAircraftPathGone(1); //  已抢单订单隐去飞行轨迹入口
                break;
            case 2:
                mWaitVerifyText.setText("已取消");//已取消
                mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fdc));
                mOrderStateLayout.setEnabled(false);
                break;
            case 3:
                // The total price is shown, except in the failed-respray state, where the advance
                // payment is shown instead.
                if (OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.compareTo(orderStateEnum) != 0) {
                    mPrepaidText.setText(String.format(getString(R.string.yuan_), CustomTools.checkPrice(mOrderBean.getTotal_price())));
                } else {
                    mPrepaidText.setText(String.format(getString(R.string.yuan_), CustomTools.checkPrice(mOrderBean.getPay_advance())));
                }
                mPrepaidText.setVisibility(View.VISIBLE);//预付款
                mWaitVerifyText01.setVisibility(View.VISIBLE);//下一步

                mWaitVerifyText.setVisibility(View.GONE);//距离验收：:
                // This sets the next-step text again from the same inputs. The failed-respray
                // branch below may replace it.
                mWaitVerifyText01.setText(
                        PilotOrderStateHelper.getNextOperationName(orderStateEnum, TextUtils.isEmpty(mOrderBean.getOrderPayPercentage()) ? 0 : Double.parseDouble(mOrderBean.getOrderPayPercentage())));
                //补喷未通过的异常处理
                if (orderState == OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.getValue()) {
                    String payPartialPercentage = mOrderBean.getOrderPayPercentage();
                    // Only these exact strings count as a zero percentage. A value such as "0.000"
                    // goes to the branch that shows it as a percent.
                    if (TextUtils.isEmpty(payPartialPercentage) || "0".equals(payPartialPercentage)
                            || "0.00".equals(mOrderBean.getOrderPayPercentage()) || "0.0".equals(mOrderBean.getOrderPayPercentage())) {
                        mWaitVerifyText.setText("补喷未通过");
                        mWaitVerifyText.setVisibility(View.VISIBLE);//补喷未通过
                        mWaitVerifyText01.setVisibility(View.GONE);//下一步
                        mPrepaidText.setVisibility(View.GONE);//预付款
                    } else {
                        mPrepaidText.setVisibility(View.VISIBLE);
                        // For example, "30" is shown as "30%" followed by the percentage label.
                        mWaitVerifyText01.setText(mOrderBean.getOrderPayPercentage() + "%" + getString(R.string.orderPayPercentage));
                    }
                }
                break;
            case 4://待验收

                mPrepaidText.setText(String.format(getString(R.string.yuan_), CustomTools.checkPrice(mOrderBean.getPay_advance())));
                mPrepaidText.setVisibility(View.VISIBLE);//预付款//待验收订单状态验收百分比处理
                showOrderPayPercentage();
                break;
        }
    }

    /**
     * 待验收 和已验收 订单详情下方联系人的展示
     */
    private void showAccountContactRlRelyOnState() {
        // Always hides the contact row, whatever the order state.
        mAccountContactRl.setVisibility(View.GONE);
    }

    /**
     * 隐去或者侧现title右侧Button图标
     *
     * @param stampType 订单图标类型
     */
    private void hintTitleRightImage(int stampType) {
        // Only stamp type 1 is handled, and other values change nothing.
        switch (stampType) {
            case 1: //已抢单订单
                mIvTitleMenu.setVisibility(View.VISIBLE);
                setOrderCancelMenuVisible(false);
                mCoordinationWorkRelativeLayout.setVisibility(View.GONE);
                mCoordinationWork.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 已抢单订单隐去飞行轨迹入口
     *
     * @param stampType 订单图标类型
     */
    private void setAircraftPathGone(int stampType) {
        // Only stamp type 1 is handled, and other values leave the entry as it is.
        switch (stampType) {
            case 1: //已抢单订单
                mAircraftPathEntrance.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 订单详情补贴
     */
    private void setListSubsidies() {
        //每亩奖励,就是实际收益
        double cashSubsidies = -1;
        // The -1 start value marks a missing or unparseable amount. Only amounts above zero are
        // shown.
        if (!StringUtil.isEmpty(mOrderBean.getRewardPerMu())) {
            try {
                cashSubsidies = Double.parseDouble(mOrderBean.getRewardPerMu());
            } catch (NumberFormatException e) {
                LogUtil.d("OrderDetailActivity", "setListSubsidies>getRewardPerMu>" + e.getMessage());
            }
        }
        //奖金池总金额
        double cashsubsidiesTotal = -1;
        if (!StringUtil.isEmpty(mOrderBean.getCash_subsidies())) {
            try {
                cashsubsidiesTotal = Double.parseDouble(mOrderBean.getCash_subsidies());
            } catch (NumberFormatException e) {
                LogUtil.d("OrderDetailActivity", "setListSubsidies>getCash_subsidies>" + e.getMessage());
            }
        }
        //资金池总的补贴的金额
        if (cashsubsidiesTotal > 0) {
            String tpl2;
            String cashsubsidiesTotalStr = formatRewardAmount(cashsubsidiesTotal);
            tpl2 = getString(R.string.xianjin_butie_);
            mFundPoolText03.setText(String.format(tpl2, cashsubsidiesTotalStr));
            mRewardRelative.setVisibility(View.VISIBLE);
            //每亩奖励金额
            if (cashSubsidies > 0) {
                String cashSubsidiesStr = formatRewardAmount(cashSubsidies);
                mRealReward.setText(cashSubsidiesStr);
            } else {
                String jiangli = getString(R.string.jiangli);
                mRealReward.setText(String.format(jiangli, cashsubsidiesTotalStr));
            }
        } else {
            //没有补贴的情况
            mCashText.setVisibility(View.GONE);
            // With no subsidy, the subsidy rows are hidden and the total row gets a 20dip top
            // padding.
            mTotalRl.setPadding(0, (int) getResources().getDimension(R.dimen.dimen_20_dip), 0, 0);
            mRewardRelative.setVisibility(View.GONE);
        }
    }

    /**
     * Formats a reward with two decimals when it has a fractional part and with none otherwise.
     * Locale.CHINA keeps '.' as the decimal separator.
     */
    private String formatRewardAmount(double amount) {
        // The int cast truncates toward zero and caps at the int range. So 12.5 gives "12.50",
        // 12.00005 gives "12", and 3e9 exceeds the int maximum by far more than 0.0001, so it is
        // shown as "3000000000.00". Callers pass only amounts above zero.
        if (amount - (int) amount > 0.0001) {
            return String.format(Locale.CHINA, "%.2f", amount);
        } else {
            return String.format(Locale.CHINA, "%.0f", amount);
        }
    }

}
