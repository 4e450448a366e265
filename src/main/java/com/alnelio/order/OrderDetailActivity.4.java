package com.alnelio.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.form.FormConstant;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderChooseMemberBean;
import com.alnelio.bean.OrderOneDayWeatherBean;
import com.alnelio.bean.OrderOneDayWeatherNetBean;
import com.alnelio.form.FormActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.bean.OrderReportNetBean;
import com.alnelio.order.bean.QueryRedPacketInfoBean;
import com.alnelio.order.bean.RedPacketloanBean;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.GetRedPacketDialog;
import com.alnelio.widget.ShareRedPacketDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import okhttp3.Request;

/**
 * The order detail screen. It handles weather, progress reporting, red packet dialogs and the
 * aircraft track entry, and listens for countdown cancellation.
 */
@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant, CountDownTextView.CancelCountDownListener {
    private static long mStempTimeStamp;
    static {
        // This is a cutoff in seconds. Orders created at or before it do not show a receipt
        // address.
        mStempTimeStamp = 1529510400;// 秒级时间戳，早于此时间创建的订单不显示收货地址
    }
    /** 飞机轨迹入口*/
    @BindView(R.id.effect_track_layout)
    protected LinearLayout mAircraftPathEntrance;
    /** 农事天气*/
    @BindView(R.id.weatherLinearLayout)
    protected LinearLayout mWeatherLinearLayout;
    /** 农事天气线*/
    @BindView(R.id.weatherLinearLayoutUpLine)
    protected View mWeatherLinearLayoutUpLine;
    /** 农事天气-日期*/
    @BindView(R.id.mWeatherTime)
    protected TextView mWeatherTime;
    /** 农事天气-气候*/
    @BindView(R.id.mWeatherClimate)
    protected TextView mWeatherClimate;
    /** 农事天气-温度*/
    @BindView(R.id.mWeatherTemperature)
    protected TextView mWeatherTemperature;
    /** 农事天气-风力*/
    @BindView(R.id.mWeatherWind)
    protected TextView mWeatherWind;
    /** 汇报进度*/
    @BindView(R.id.mLl_report_progress)
    protected LinearLayout mLinearLayoutReportProgress;
    /** boss汇报进度*/
    @BindView(R.id.mLl_report_progress_boss_prompt)
    protected LinearLayout mBossPromptReportProgress;
    /** 立即汇报进度和短信和电话弹窗确认*/
    @BindView(R.id.mUpLoadNowText)
    protected TextView mUpLoadNowText;
    /** 立即汇报进度の弹窗*/
    @BindView(R.id.mReportProgressUploadNowText)
    protected TextView mReportProgressUploadNowText;
    /** 收货地址*/
    @BindView(R.id.mLlReceiptAddressParent)
    protected LinearLayout mLlReceiptAddressParent;
    /** 标题栏菜单*/
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;
    /**
     * Creation time in seconds, compared against mStempTimeStamp.
     */
    private long mOrderCreateTempStamp;
    private String mOrderId;
    /**
     * The user id is read once, when the instance is created. Later account changes do not alter
     * the preference key, while the report listener reads the current id each time.
     */
    String mPreUserId = AccountInfo.getInstance().getUserId();

    /**
     * 判断订单创建时间
     */
    private void checkTempDate() {// 订单创建时间不晚于该时间戳则隐藏收货地址
        // The comparison is inclusive, so an order created in the very second of the cutoff also
        // hides its address. Both values must be in seconds. Before the creation time is set it is
        // 0, which is below the cutoff and hides the address.
        if (mStempTimeStamp >= mOrderCreateTempStamp) {
            mLlReceiptAddressParent.setVisibility(View.GONE);
        }
    }

    /**
     * 保存订单成员数据
     */
    private void preferenceMemberInfo() {
        // The list is assumed non-null. An empty list writes nothing, so any value stored earlier
        // under this key stays.
        if (!mOrderBean.getReserveInfoBeanList().isEmpty()) {
            List<OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean> reserveInfoBeanList = mOrderBean.getReserveInfoBeanList();
            // 转换为成员选择结构
            List<OrderChooseMemberBean> orderChooseMemberBeanList = convertReserveInfoBean2OrderChooseMemberBean(reserveInfoBeanList);
            // 以订单id和用户id作为key
            Preferences.build(getApplicationContext(), mOrderId + mPreUserId).putString("order_choose_member", new Gson().toJson(orderChooseMemberBeanList));
        }
    }

    /**
     * {@link com.alnelio.order.bean.OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean} to {@link OrderChooseMemberBean}
     */
    private List<OrderChooseMemberBean> convertReserveInfoBean2OrderChooseMemberBean(List<OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean> reserveInfoBeanList) {
        List<OrderChooseMemberBean> orderChooseMemberBeanList;
        if (reserveInfoBeanList != null && !reserveInfoBeanList.isEmpty()) {
            orderChooseMemberBeanList = new ArrayList<>();
            for (OrderDetailNetBean.DatasBean.OrderBean.ReserveInfoBean reserveInfoBean : reserveInfoBeanList) {
                OrderChooseMemberBean orderChooseMemberBean = new OrderChooseMemberBean();
                orderChooseMemberBean.setApplicant(reserveInfoBean.getFleetCaptainApplicant());
                orderChooseMemberBean.setLiableName(reserveInfoBean.getFleetCaptainName());
                orderChooseMemberBeanList.add(orderChooseMemberBean);
            }
        } else {
            // The empty result is immutable, so callers must not add to it. The input order is
            // kept otherwise.
            orderChooseMemberBeanList = Collections.emptyList();
        }
        return orderChooseMemberBeanList;
    }

    /**
     * 设置作物图片所在位置，并且设置图片属性
     *
     * @param imageView   设置作物图片所在位置
     * @param imageUrlStr 作物图片的url
     */
    private void setCropsImage(ImageView imageView, String imageUrlStr) {

        // A null or empty URL displays nothing, so the view keeps its current image. The empty-URI
        // default only applies inside the loader.
        if (!TextUtils.isEmpty(imageUrlStr)) {
            ImageLoader.getInstance().displayImage(imageUrlStr, imageView, new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.crop_image_default)// uri为空时显示的默认图片
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)// 设置图片尺寸不够时拉伸
                    .showImageOnFail(R.drawable.crop_image_default)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解析类型
                    .displayer(new RoundedBitmapDisplayer(90)).build(), null);
        }
    }

    /**
     * 根据订单状态设置飞机轨迹入口是否可见
     *
     * @param stateStr 订单状态
     */
    private void visibleAircraftPath(String stateStr) {
        // Throws NumberFormatException on a null or non-numeric state.
        int state = Integer.parseInt(stateStr);
        // mIsSelfOperatingOrderOrder must be set before this runs, since it decides which state
        // enum applies.
        if (mIsSelfOperatingOrderOrder) {
            if (state == ProprietaryOrderStateEnum.TO_SPRAY.getValue() || state == ProprietaryOrderStateEnum.ORDER_COMPLETE.getValue()) {
                mAircraftPathEntrance.setVisibility(View.VISIBLE);
            } else {
                mAircraftPathEntrance.setVisibility(View.GONE);
            }
        } else {
            // 生效之后或已拆分状态
            if ((state >= OrderStateEnum.TO_SPRAY.getValue() && state <= OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.getValue()) || (state == OrderStateEnum.SPLIT.getValue())) {
                mAircraftPathEntrance.setVisibility(View.VISIBLE);
            } else {
                mAircraftPathEntrance.setVisibility(View.GONE);
            }
        }
    }

    /** 订单取消菜单是否可见，保存在菜单的tag中*/
    private void setOrderCancelMenuVisible(boolean visible) {
        // The visibility lives in the menu view's tag, so it lasts only as long as that view.
        mIvTitleMenu.setTag(Boolean.valueOf(visible));
    }

    private boolean getOrderCancelMenuVisibility() {
        Object tag = mIvTitleMenu.getTag();
        // A missing tag or one that is not a Boolean reads as not visible.
        return tag != null && tag instanceof Boolean && (Boolean) tag;
    }

    /**
     * Used to start activities and read display metrics, so it must be assigned before either
     * happens.
     */
    private Context mContext;

    /** 农事天气的请求监听*/
    private BaseRequest.Listener<OrderOneDayWeatherNetBean> mOrderOneDayWeatherListener = new BaseRequest.Listener<OrderOneDayWeatherNetBean>() {
        @Override
        public void onResponse(OrderOneDayWeatherNetBean result, boolean isFromCache) {
            hindLoading();
            if (result.getErrorno() == 0) {
                OrderOneDayWeatherNetBean.DataBean resultData = result.getData();
                if (resultData == null) {
                    // Null data with a success code throws inside the callback rather than hiding
                    // the block.
                    throw new NullPointerException("resultData is null");
                }
                OrderOneDayWeatherBean.DataBean bean = new OrderOneDayWeatherBean.DataBean(resultData.getRh(), resultData.getWeather(), resultData.getWindDegree(), resultData.getTime(), resultData.getWindSpeed(), resultData.getMaxTemperature(), resultData.getMinTemperature());
                // If any of the six fields is empty, the whole weather block is hidden. In the
                // else branch all of them are non-empty, so the checks before the temperature and
                // wind texts always pass.
                if (TextUtils.isEmpty(bean.getMaxTemperature()) || TextUtils.isEmpty(bean.getMinTemperature()) || TextUtils.isEmpty(bean.getTime()) || TextUtils.isEmpty(bean.getWeather()) || TextUtils.isEmpty(bean.getWindDegree()) || TextUtils.isEmpty(bean.getWindSpeed())) {
                    mWeatherLinearLayout.setVisibility(View.GONE);
                    mWeatherLinearLayoutUpLine.setVisibility(View.GONE);
                } else {
                    mWeatherLinearLayout.setVisibility(View.VISIBLE);
                    mWeatherLinearLayoutUpLine.setVisibility(View.VISIBLE);
                    try {
                        // The time is expected as yyyyMMdd and shown as MM/dd, e.g. month 03 day
                        // 07 becomes "03/07". On a parse failure the block stays visible with
                        // whatever text mWeatherTime already had.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        Date date = sdf.parse(bean.getTime());
                        SimpleDateFormat dateToStr = new SimpleDateFormat("MM/dd");
                        String str = dateToStr.format(date);
                        mWeatherTime.setText(str);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    mWeatherClimate.setText(bean.getWeather());
                    if (!TextUtils.isEmpty(bean.getMaxTemperature()) && !TextUtils.isEmpty(bean.getMinTemperature())) {
                        // The minimum comes first, e.g. "18℃/27℃".
                        mWeatherTemperature.setText(bean.getMinTemperature() + "℃/" + bean.getMaxTemperature() + "℃");
                    }
                    if (!TextUtils.isEmpty(bean.getWindDegree()) && !TextUtils.isEmpty(bean.getWindSpeed())) {
                        // Wind degree and speed are joined with no separator.
                        mWeatherWind.setText(bean.getWindDegree() + bean.getWindSpeed());
                    }
                }
            } else {
                mWeatherLinearLayout.setVisibility(View.GONE);
                mWeatherLinearLayoutUpLine.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            mWeatherLinearLayout.setVisibility(View.GONE);
            mWeatherLinearLayoutUpLine.setVisibility(View.GONE);
        }
    };

    /**
     * 汇报进度的请求监听，决定汇报进度按钮的显示
     */
    private BaseRequest.Listener<OrderReportNetBean> mOrderReportListener = new BaseRequest.Listener<OrderReportNetBean>() {
        @Override
        public void onResponse(OrderReportNetBean result, boolean isFromCache) {
            // The boss prompt needs message type "2", boss permission and a current user other
            // than the receiving person. It ignores the response, and it leaves the two upload
            // texts untouched.
            if ("2".equals(mOrderMsgType) && PlatformPermissionsManagementUtil.getInstance().hasPermissionisBoss() && !AccountInfo.getInstance().getUserId().equals(mReceivingpersonId)) {
                // BOSS汇报进度默认隐藏
                mLinearLayoutReportProgress.setVisibility(View.GONE);
                mBossPromptReportProgress.setVisibility(View.VISIBLE);
            } else {
                mBossPromptReportProgress.setVisibility(View.GONE);
                if (result.getErrno() == 0) {
                    if (result.getData() != null) {
                        // 是否可以汇报进度?
                        if (result.getData().getCanSchedule() == 0) {
                            mLinearLayoutReportProgress.setVisibility(View.GONE);
                        } else if (result.getData().getCanSchedule() == 1) {
                            mLinearLayoutReportProgress.setVisibility(View.VISIBLE);
                        }

                        // 立即汇报进度和短信和电话弹窗确认
                        if (result.getData().getIsShowSchedule() == 0) {
                            mReportProgressUploadNowText.setVisibility(View.GONE);
                        } else if (result.getData().getIsShowSchedule() == 1) {
                            mReportProgressUploadNowText.setVisibility(View.VISIBLE);
                        }

                        // 立即汇报进度の弹窗
                        if (result.getData().getConfirmation() == 0) {
                            mUpLoadNowText.setVisibility(View.VISIBLE);
                        } else if (result.getData().getConfirmation() == 1) {
                            mUpLoadNowText.setVisibility(View.GONE);
                        }
                    } else {
                        // Missing data falls back to showing all three report views, the same as a
                        // non-zero errno.
                        mLinearLayoutReportProgress.setVisibility(View.VISIBLE);
                        mUpLoadNowText.setVisibility(View.VISIBLE);
                        mReportProgressUploadNowText.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLinearLayoutReportProgress.setVisibility(View.VISIBLE);
                    mUpLoadNowText.setVisibility(View.VISIBLE);
                    mReportProgressUploadNowText.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            // Unlike the response path, this check leaves out the receiving-person test, so a boss
            // who is the receiver still gets the boss prompt when the request fails.
            if ("2".equals(mOrderMsgType) && PlatformPermissionsManagementUtil.getInstance().hasPermissionisBoss()) {
                mLinearLayoutReportProgress.setVisibility(View.GONE);
                mBossPromptReportProgress.setVisibility(View.VISIBLE);
            } else {
                LogUtil.i("OrderDetailActivity", "汇报进度接口请求失败");
                mLinearLayoutReportProgress.setVisibility(View.VISIBLE);
                mUpLoadNowText.setVisibility(View.VISIBLE);
                mReportProgressUploadNowText.setVisibility(View.VISIBLE);
            }
        }
    };

    private GetRedPacketDialog mGetRedPacketDialog;

    private boolean mIsSelfOperatingOrderOrder;
    /**
     * Compared with "2" to choose the boss prompt.
     */
    private String mOrderMsgType;
    private String mReceivingpersonId;

    /** 跳转到订单投诉页面*/
    private void gotoOrderComplaintActivity() {
        Intent intent = new Intent(mContext, FormActivity.class);
        HashMap<String, String> formData = new HashMap<>();
        formData.put("orderId", mOrderId);
        // HashMap is Serializable, so the form data travels as a Serializable extra.
        intent.putExtra("intent_key_submit_extra_info", formData);
        intent.putExtra("intent_key_form_type", FormConstant.FormPageType.INPUT);
        // Opens the input form with template "2", carrying the order id.
        intent.putExtra("intent_key_template_id", "2");
        mContext.startActivity(intent);
    }

    // 查询红包信息
    private BaseRequest.Listener<QueryRedPacketInfoBean> mRedPacketInfoListener = new BaseRequest.Listener<QueryRedPacketInfoBean>() {
        @Override
        public void onResponse(QueryRedPacketInfoBean result, boolean isFromCache) {
            hideLoading();
            if (result.getErrno() == 0) {
                if (result.getData() != null) {
                    // The local marker is read before the dialog is built. In case 1 the marker is
                    // set before the dialog shows, so the claimable dialog appears at most once
                    // per order until a successful tear removes the marker.
                    boolean redEnvelopeForOrder = AccountInfo.getInstance().getRedEnvelopeForOrder(mOrderId);
                    mGetRedPacketDialog = new GetRedPacketDialog(OrderDetailActivity.this);
                    if (mGetRedPacketDialog != null) {
                        mGetRedPacketDialog.setCancleButton(null);
                        mGetRedPacketDialog.setOpenButtonClick(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // Uses the order state at click time, so mOrderBean must be loaded
                                // by then.
                                tearRedPacket(mOrderBean.getState());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        //1 表示可领取
                        //2 已领取
                        //3 无红包
                        switch (result.getData().getRedEnvelopeState()) {
                            case 1:
                                if (!redEnvelopeForOrder) {
                                    //设置标记,本地标记,订单有唯一性id
                                    AccountInfo.getInstance().setRedEnvelopeForOrder(mOrderId);
                                    //展示可领取状态
                                    mGetRedPacketDialog.showGetRedPacketRelativeLayout();
                                    mGetRedPacketDialog.hideTairRedPacketRelativeLayout();
                                    mGetRedPacketDialog.show();
                                }
                                break;
                            case 2:
                                //展示已撕开红包的dialog
                                mGetRedPacketDialog.showTairRedPacketRelativeLayout();
                                mGetRedPacketDialog.hideGetRedPacketRelativeLayout();
                                mGetRedPacketDialog.show();
                                break;
                            case 3:
                                mGetRedPacketDialog.hideRedPacketOverallLayout();
                                mGetRedPacketDialog.dismiss();
                                break;
                            default:
                                mGetRedPacketDialog.hideRedPacketOverallLayout();
                                mGetRedPacketDialog.dismiss();
                        }
                    }
                }
            }
            // Logged on every response, including success.
            LogUtil.i("OrderDetailActivity", "后端错误码为:" + result.getErrno());
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            LogUtil.i("OrderDetailActivity", "请求失败错误码为:" + errorCode);
        }
    };

    // 撕开红包
    private BaseRequest.Listener<RedPacketloanBean> mTearRedPacketInfoListener = new BaseRequest.Listener<RedPacketloanBean>() {
        @Override
        public void onResponse(RedPacketloanBean result, boolean isFromCache) {
            // The rotation is stopped on both success and failure so the dialog does not keep
            // spinning.
            if (mGetRedPacketDialog != null) {
                mGetRedPacketDialog.cancleRotateAnimation();
            }
            if (result.getErrno() == 0) {
                if (result.getData() != null) {
                    if (mGetRedPacketDialog != null) {
                        mGetRedPacketDialog.dismiss();
                    }
                    //请求成功以后移除该标记,订单有唯一性id
                    AccountInfo.getInstance().removeRedEnvelopeForOrder(mOrderId);
                    final ShareRedPacketDialog dialog = new ShareRedPacketDialog(OrderDetailActivity.this);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.CENTER);//显示的位置
                    DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                    // The dialog takes 80% of the screen width and 70% of its height, truncated:
                    // 1080x1920 gives 864x1344.
                    lp.width = (int) (displayMetrics.widthPixels * 0.8); // 宽度
                    lp.height = (int) (displayMetrics.heightPixels * 0.7); // 高度
                    // Declared final so the share listener can capture it.
                    final double redEnvelopeMoney = result.getData().getRedEnvelopeMoney();
                    // The changed attributes take effect only once they are set back on the
                    // window.
                    dialogWindow.setAttributes(lp);
                    dialog.setCancleButton(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    dialog.setShareButtonClick(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            shareByWx(redEnvelopeMoney);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    dialog.setRedPacketMoneyInfo(redEnvelopeMoney);
                    dialog.show();
                }
            }
            LogUtil.i("OrderDetailActivity", "后端错误码为:" + result.getErrno());
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            // On failure the claim dialog stays open and the local marker is kept.
            if (mGetRedPacketDialog != null) {
                mGetRedPacketDialog.cancleRotateAnimation();
            }
            LogUtil.i("OrderDetailActivity", "请求失败错误码为:" + errorCode);
        }
    };

}
