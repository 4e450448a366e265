package com.alnelio.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.CommonBean;
import com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity;
import com.alnelio.management.team.managent.data.ITeamManagementRepositiory;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.bean.OrderReceivingPermissionNetBean;
import com.alnelio.order.constant.OrderReceivingErrorCodeEnum;
import com.alnelio.personal.uav.list.view.UavListContainerActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.EspressoIdlingResource;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.OrderDetailScrollView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

@BindEventBus
public class OrderDetailActivity extends BaseActivity implements ScreenTrackerAssistant, CountDownTextView.CancelCountDownListener {
    /**
     * 广播ID
     */
    private long mBroadcastId;
    /**
     * 订单ID
     */
    private String mOrderId;
    /**
     * 提示步骤
     */
    private String mOrderRemindSteps;


    /**
     * 订单信息实体类
     */
    private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;

    @BindView(R.id.order_remind_layout)
    protected LinearLayout mLlOrdeRemind;
    @BindView(R.id.mTvOrdeRemind)
    protected TextView TvOrdeRemind;

    /**
     * 是否需要解绑流向器
     */
    private boolean mIsUnBindFlowmeterId;

    private Context mContext;


    @BindView(R.id.orderState_layout)
    protected RelativeLayout mOrderStateLayout;
    @BindView(R.id.scrollView)
    protected OrderDetailScrollView mScrollView;



    @BindView(R.id.wait_verify_text)
    protected CountDownTextView mWaitVerifyText;

    private GoogleApiClient mClient;

    /**
     * This is read when the activity is constructed and is used in the countdown preference key,
     * so the key stays fixed for this activity even if the account changes later.
     */
    String mPreUserId = AccountInfo.getInstance().getUserId();

    /**
     * 验证成员是否有接订单权限
     */
    private void checkUserReceiveOrderPermission() {
        // 广播ID无效时提示并关闭页面
        if (mBroadcastId <= 0) {
            CustomTools.showToast(getString(R.string.network_other_err), false);
            finish();
            return;
        }

        showLoading();
        // Each increment is matched by one decrement in onResponse and in onFailure, so the
        // Espresso idle count returns to zero on either outcome.
        EspressoIdlingResource.increment();
        NetWorkActions.getInstance().checkOrderReceivingPermission(mBroadcastId, mOrderId, new BaseRequest.Listener<OrderReceivingPermissionNetBean>() {
            @Override
            public void onResponse(OrderReceivingPermissionNetBean response, boolean isFromCache) {
                // Loading is hidden on both the response and failure paths, so the indicator never
                // stays on screen.
                hideLoading();
                EspressoIdlingResource.decrement();
                // Code 10 must be tested before the generic non-zero branch below; otherwise it
                // would open the error dialog instead of member selection. The unbind flag is set
                // before the prompt so promptUser2SelectMember already sees it.
                if (response.getErrorCode() == 0 && response.getDatas() != null && response.getDatas().getPrompt() != null && response.getDatas().getPrompt().getPromptCode() == 10) {
                    mIsUnBindFlowmeterId = true;
                    promptUser2SelectMember();
                } else if (response.getErrorCode() == 0 && response.getDatas() != null && response.getDatas().getPrompt() != null && response.getDatas().getPrompt().getPromptCode() != 0) {
                    OrderReceivingPermissionNetBean.DatasBean.PromptBean promptBean = response.getDatas().getPrompt();
                    showOrderReceivingErrorDialog(promptBean.getPromptCode(), promptBean.getPrompt());
                } else if (response.getErrorCode() == 0 && response.getDatas() != null && response.getDatas().getPrompt() != null && response.getDatas().getPrompt().getPromptCode() == 0) {
                    promptUser2TakeOrder();
                } else {
                    // This branch also catches errorCode 0 when datas or prompt is null, so the
                    // toast shows the server's info text.
                    CustomTools.showToast(response.getInfo(), false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                EspressoIdlingResource.decrement();
                hideLoading();
                CustomTools.showToast(getString(R.string.result_err), false);
            }
        }, this);
    }

    /**
     * 显示接单错误提示对话框
     *
     * @param msgCode
     */
    private void showOrderReceivingErrorDialog(int msgCode, String msg) {
        // A code that matches none of the branches below gets only the dismiss button and no
        // positive button.
        final OrderReceivingErrorCodeEnum errorCode = OrderReceivingErrorCodeEnum.getEnum(msgCode);
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage(msg);
        // Touching outside does not close the dialog, so the user has to press one of its buttons.
        dialog.setCanceledOnTouchOutside(false);
        // 取消按钮
        if (errorCode != OrderReceivingErrorCodeEnum.TEAM_MEMBER && errorCode != OrderReceivingErrorCodeEnum.AUTHENTICATION_AUDIT &&
                errorCode != OrderReceivingErrorCodeEnum.PLATFORM_PROHIBITED) {
            dialog.setNegativeButton(-1, getString(R.string.dismiss), null);
        }
        // 确定按钮
        if (errorCode == OrderReceivingErrorCodeEnum.UNAUTHENTICATED_AUTHENTICATION || errorCode == OrderReceivingErrorCodeEnum.AUTHENTICATION_FAIL) {
            dialog.setPositiveButton(-1, getString(R.string.goto_cerification_text), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    startActivity(new Intent(OrderDetailActivity.this, AuthenticationIndexActivity.class));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (errorCode == OrderReceivingErrorCodeEnum.AUTHENTICATION_AUDIT || errorCode == OrderReceivingErrorCodeEnum.PLATFORM_PROHIBITED ||
                errorCode == OrderReceivingErrorCodeEnum.TEAM_MEMBER) {
            dialog.setPositiveButton(-1, getString(R.string.confirm), null);
        } else if (errorCode == OrderReceivingErrorCodeEnum.TEAM_MEMBER_COUNT_SMALL) {
            dialog.setPositiveButton(-1, getString(R.string.invitat), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    inviteMemberToJoinTeam();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (errorCode == OrderReceivingErrorCodeEnum.INDIVIDUAL_UAV_COUNT_SMALL) {
            dialog.setPositiveButton(-1, getString(R.string.add), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("defaultShowMode", 18);
                    gotoActivity(UavListContainerActivity.class, bundle);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (errorCode == OrderReceivingErrorCodeEnum.TEAM_UAV_COUNT_SMALL) {
            dialog.setPositiveButton(-1, getString(R.string.invitat), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    inviteMemberToAddUav();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (errorCode == OrderReceivingErrorCodeEnum.INDIVIDUAL) {
            dialog.setPositiveButton(-1, getString(R.string.order_receiving_error_code_individual), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    gotoActivity(TeamManagementListActivity.class);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        dialog.show();
    }

    /**
     * 邀请队员添加飞机
     */
    private void inviteMemberToAddUav() {
        showLoading();
        NetWorkActions.getInstance().inviteMemberToAddUav(new BaseRequest.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response, boolean isFromCache) {
                hideLoading();
                if (response.getErrorCode() == 0) {
                    CustomTools.showToast(R.string.invite_member_add_uav_success, false);
                } else {
                    CustomTools.showToast(R.string.invite_member_add_uav_fail, false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                hideLoading();
                CustomTools.showToast(R.string.invite_member_add_uav_fail, false);
            }
        }, this);
    }

    /**
     * 邀请队员加入团队
     */
    private void inviteMemberToJoinTeam() {
        showLoading();
        TeamManagementReposition repo = new TeamManagementReposition();
        repo.getTeamInfoAsyn(AccountInfo.getInstance().getUserId(), new ITeamManagementRepositiory.TeamManagementDataListener<TeamInfoBean>() {
            @Override
            public void onSuccess(TeamInfoBean data) {
                hideLoading();
                showWxShare(data);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                hideLoading();
                // A non-empty server message is preferred; otherwise the error code is mapped to a
                // string resource.
                if (!TextUtils.isEmpty(message)) {
                    CustomTools.showToast(message, false);
                } else {
                    CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
                }
            }
        });
    }

    /**
     * 分享团队数据至微信，邀请好友加入团队
     */
    private void showWxShare(TeamInfoBean data) {
        // With null team data nothing is shared, and the user gets no message.
        if (data != null) {
            // The user name fills the first placeholder of share_title and the team name the
            // second.
            String title = String.format(getString(R.string.share_title), CustomTools.isEmpty(AccountInfo.getInstance().getUserName()), CustomTools.isEmpty(data.getTeamName()));
            IShare shareUtil = new WXShare(this, "YOUR_WX_APP_ID");
            String url = "http://api.company.example//front/h5utilpages/#/invite-players?phone=" + data.getTeamCreatorPhone() + "&teamName=" + data.getTeamName() + "&liableName=" + AccountInfo.getInstance().getUserName();
            LogUtil.i("shareWXUrl","shareWXUrl:"+url);
            shareUtil.shareWebPageMessage(url, title, getString(R.string.share_desc), "");
        }
    }


    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("OrderDetail Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The app-indexing view is ended before the client disconnects, since ending it uses the
        // client.
        AppIndex.AppIndexApi.end(mClient, getIndexApiAction());
        mClient.disconnect();

        // Cancelling the countdown in onStop keeps it from running while the page is not visible.
        mWaitVerifyText.cancelCountDown();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }


    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        if (event != null) {
            switch (event.getEventType()) {
                // Only this event type is handled here; other events are passed only to the
                // superclass.
                case 65543:
                    Handler handler = new Handler();
                    // Posting defers fullScroll to a later turn of this thread's message queue, so
                    // it does not run in the middle of handling the event.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    break;
            }
        }
    }


    private void startTime(CountDownTextView waitVerifyText, RelativeLayout orderStateLayout) {
        // Both views are disabled while counting down, so taps on the accept area do nothing until
        // hadCancle re-enables the layout.
        waitVerifyText.setTextColor(getResources().getColor(R.color.white));
        mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray));
        waitVerifyText.setEnabled(false);
        orderStateLayout.setEnabled(false);
        waitVerifyText.startCountDown();
    }

    private void confirmationPlatformOrder() {
        mWaitVerifyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
        mOrderStateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_color));
        RealNameAuthenticationStateEnum stateEnum = AccountInfo.getInstance().getRealNameAuthenticationState();
        if (RealNameAuthenticationStateEnum.PASSED == stateEnum) {
            // The tag is set only when real-name authentication has passed. Otherwise it is
            // cleared, so an earlier tag does not remain on the layout.
            mOrderStateLayout.setTag("track_tag_accept_order");
        } else {
            mOrderStateLayout.setTag(null);
        }
        mOrderStateLayout.setEnabled(true);
        mOrderStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Only msg_type "1" runs the permission check; for other types the click is only
                // tracked.
                if ("1".equals(mOrderBean.getMsg_type())) {
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_order_accept_confirmation));
                    checkUserReceiveOrderPermission();
                }
                // This tracking call runs on every click, whether or not the check ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    //倒计时结束时调用
    @Override
    public void hadCancle() {
        // 记录该订单倒计时已结束
        Preferences lg = Preferences.build(getApplicationContext(), mOrderId + mPreUserId);
        lg.putBoolean("orderIsShowCountDown", true);
        // The flag is saved first, then the accept layout is re-enabled and given its click
        // handler.
        confirmationPlatformOrder();
    }

    //倒计时中停止时调用
    @Override
    public void halfwayCancle() {

    }


    /**
     * 检查是否显示倒计时布局
     */
    private boolean checkIsShowCountDown() {
        Preferences preferences = Preferences.build(getApplicationContext(), mOrderId + mPreUserId);
        // This defaults to false until hadCancle has stored true for this order and user, so true
        // means the countdown has already ended.
        boolean isShow = preferences.getBoolean("orderIsShowCountDown", false);
        return isShow;
    }

    /**
     * 查看订单状态
     */
    private void checkOrderStateShowRemindlayout() {
        int state;
        String orderState = mOrderBean.getState();
        OrderStateEnum stateEnum;
        try {
            // A null or non-numeric state throws NumberFormatException here; the method then
            // returns and leaves the remind layout as it was.
            state = Integer.parseInt(orderState);
            stateEnum = OrderStateEnum.getEnum(state);
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
            return;
        }
        // Each handled state sets both the remind text and the step number "1" to "5". The default
        // case only hides the layout and leaves mOrderRemindSteps unchanged.
        switch (stateEnum) {
            case TO_AUDIT_SPRAY_EFFECT:
                setOrderRemindValue(getString(R.string.effect));
                mOrderRemindSteps = "4";
                break;
            case EFFECT_AUDIT_PASS:
            case RESPRAY_EFFECT_AUDIT_PASS:
                setOrderRemindValue(getString(R.string.order_complete));
                mOrderRemindSteps = "5";
                break;
            case TO_AUDIT_COMPLETENESS:
                setOrderRemindValue(getString(R.string.report_work_confirm));
                mOrderRemindSteps = "3";
                break;
            case TO_SPRAY:
                StringBuffer mStringBuffer = new StringBuffer();
                // The spraying timestamp is compared in seconds, so milliseconds are divided by
                // 1000, e.g. 5000 ms becomes 5 s. A time equal to now still counts as before work
                // (step 1).
                if (mOrderBean.getSprayingTimeStamp() >= System.currentTimeMillis() / 1000) {
                    mOrderRemindSteps = "1";
                    mStringBuffer.append(getString(R.string.order_remind_work_before));
                } else {
                    mOrderRemindSteps = "2";
                    mStringBuffer.append(getString(R.string.order_remind_working));
                }
                setOrderRemindValue(mStringBuffer.toString());
                break;
            default:
                mLlOrdeRemind.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 设置订单提示内容
     *
     * @param remindValue
     */
    private void setOrderRemindValue(String remindValue) {
        mLlOrdeRemind.setVisibility(View.VISIBLE);
        // A null or empty value becomes "", so setText never gets null.
        TvOrdeRemind.setText(TextUtils.isEmpty(remindValue) ? "" : remindValue);
    }

    /**
     * 当前登录人是否是最终接单人
     *
     * @return
     */
    private boolean isOrderRecipient() {
        //getSingleId的user id是否等于当前登录的user id
        return mOrderBean.getSingleId() != null && mOrderBean.getSingleId().equals(AccountInfo.getInstance().getUserId());
    }


    /**
     * 是否有添加收货地址
     *
     * @return
     */
    private boolean isAddReceiveAddress() {
        // This is true only when the value is present and is not "1"; null gives false.
        return mOrderBean.getHasReceiveAddress() != null && !"1".equals(mOrderBean.getHasReceiveAddress());
    }

}
