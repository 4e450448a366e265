/*
 * Shows one team member's state for an order. initView reads the team, order, work type, message
 * type and member-state extras, checks them and asks the presenter for data; it closes with an
 * error toast when they are missing. The presenter then calls back into the IMemberStateView
 * methods to fill the header, the reversed record list or the empty page. The header phone button
 * dials the member. The title menu appears only when the bean allows it and opens a popup whose
 * single action calls exitSynergyWork, posts an order-refresh event and closes with RESULT_OK.
 */
package com.alnelio.order.memberstate.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.application.MyApplication;
import com.alnelio.base.BaseActivity;
import com.alnelio.eventbus.EventTypeEnum;
import com.alnelio.eventbus.RefleshOrderBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.memberstate.data.MemberStateRepository;
import com.alnelio.order.memberstate.data.bean.MemberStateBean;
import com.alnelio.order.memberstate.presenter.IMemberStatePresenter;
import com.alnelio.order.memberstate.presenter.MemberStatePresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 成员状态
 */

public class MemberStateActivity extends BaseActivity implements IMemberStateView{

    //团队id
    public static final String INTENT_PASS_PARAM_KEY_TEAM_ID = "TeamID";
    //订单编号
    public static final String INTENT_PASS_PARAM_KEY_ORDER_NUMBER = "orderNumber";
    //订单的状态
    public static final String INTENT_PASS_PARAM_KEY_WORK_TYPE = "workType";
    public static final String INTENT_PASS_PARAM_KEY_MSG_TYPE = "msgType";
    //传过来的状态值，根据不同值显示不同信息
    public static final String INTENT_PASS_MEMBER_STATE = "memberState";
    //是否是自营单
    public static final String INTENT_PASS_PARAM_KEY_IS_SELF_OPERATING_ORDER="isSelfOperatingOrder";


    /**
     * Keys for onSaveInstanceState. Only the team id, order number, self-operated flag and work
     * type are saved; the message type and member state come from the intent alone.
     */
    private static final String SAVE_INSTANCE_KEY_TEAM_ID = "teamID";
    private static final String SAVE_INSTANCE_KEY_ORDER_NUMBER = "orderNumber";
    private static final String SAVE_INSTANCE_KEY_ENTRANCE = "entrance";
    private static final String SAVE_INSTANCE_KEY_IS_SELF_OPERATING_ORDER = "isSelfOperatingOrder";


    private MemberStateAdapter mAdapter;
    private IMemberStatePresenter mPresenter;
    private String mTeamId;
    private String mOrderNumber;
    private String mPhoneNumber;
    private boolean mIsSelfOperatingOrder;
    /**
     * Member-state extra; showNoDate compares it with "1" to decide whether an empty result shows
     * the empty layout.
     */
    private String mMemberState;
    private String mMsgType;
    /**
     * Work type extra. It must be above zero and is sent as the state argument of the request.
     */
    private int mEntranceType;

    @BindView(R.id.im_head)
    protected ImageView mIvHead;

    @BindView(R.id.tv_name)
    protected TextView mTvName;

    @BindView(R.id.tv_phone)
    protected TextView mTvPhone;

    @BindView(R.id.title_ivMenu)
    protected ImageView mIvMenu;

    @BindView(R.id.listView)
    protected ListView mListView;

    @BindView(R.id.mMemberStateNodataLinearLayout)
    protected LinearLayout mMemberStateNodataLinearLayout;

    @BindView(R.id.mMemberStateNodataText)
    protected TextView mMemberStateNodataText;

    @BindView(R.id.title_text)
    protected TextView mTvTitle;

    /**
     * A new popup is built on every open and the field is set to null when a tap closes it.
     */
    private PopupWindow mPopupWindow;
    /**
     * PopupWindow宽度，屏幕宽度的一半
     */
    private int mPopupWindowWidth;

    /**
     * The presenter is built before the extras are read because mPresenter is assigned only
     * through setPresenter in the presenter's constructor, and it is used a few lines below.
     */
    @Override
    protected void initView() {
        // presenter通过setPresenter回设到mPresenter
        new MemberStatePresenter(this,new MemberStateRepository());

        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            mTeamId = bundle.getString(INTENT_PASS_PARAM_KEY_TEAM_ID);
            mOrderNumber = bundle.getString(INTENT_PASS_PARAM_KEY_ORDER_NUMBER);
            mIsSelfOperatingOrder = bundle.getBoolean(INTENT_PASS_PARAM_KEY_IS_SELF_OPERATING_ORDER);
            mEntranceType = bundle.getInt(INTENT_PASS_PARAM_KEY_WORK_TYPE);
            mMsgType = bundle.getString(INTENT_PASS_PARAM_KEY_MSG_TYPE);
            mMemberState = bundle.getString(INTENT_PASS_MEMBER_STATE);

            // Bundle.getInt returns 0 for a missing key, so an intent without the work type fails
            // this check the same way an empty order number does.
            if(!TextUtils.isEmpty(mOrderNumber) && mEntranceType > 0){

                mPresenter.getMemberStateInfo(mTeamId,mOrderNumber, mIsSelfOperatingOrder, mEntranceType, mMsgType);
            }else {
                CustomTools.showToast(getString(R.string.illegalargumentexception), false);
                fininsActivity();
            }
        }else {
            CustomTools.showToast(getString(R.string.illegalargumentexception), false);
            fininsActivity();
        }
        // finish only schedules the close, so the title and adapter are still set up on the error
        // paths above.
        mTvTitle.setText(getString(R.string.member_state));
        mAdapter = new MemberStateAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the four saved values after super.onCreate returns.
        if (savedInstanceState != null){
            mTeamId = savedInstanceState.getString(SAVE_INSTANCE_KEY_TEAM_ID);
            mOrderNumber = savedInstanceState.getString(SAVE_INSTANCE_KEY_ORDER_NUMBER);
            mIsSelfOperatingOrder = savedInstanceState.getBoolean(SAVE_INSTANCE_KEY_IS_SELF_OPERATING_ORDER);
            mEntranceType = savedInstanceState.getInt(SAVE_INSTANCE_KEY_ENTRANCE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVE_INSTANCE_KEY_TEAM_ID,mTeamId);
        outState.putString(SAVE_INSTANCE_KEY_ORDER_NUMBER,mOrderNumber);
        outState.putBoolean(SAVE_INSTANCE_KEY_IS_SELF_OPERATING_ORDER,mIsSelfOperatingOrder);
        outState.putInt(SAVE_INSTANCE_KEY_ENTRANCE,mEntranceType);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_member_state_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void hindloading() {
        hideLoading();
    }

    /**
     * 请求异常时提示
     *
     * @param errorCode
     * @param errorMessage
     */
    @Override
    public void showToast(int errorCode, String errorMessage) {
        // The server's message takes priority; only when it is empty is the code mapped to a local
        // string resource.
        if (!TextUtils.isEmpty(errorMessage)) {
            CustomTools.showToast(errorMessage,false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode),false);
        }
    }

    @Override
    public void showHeadView(MemberStateBean memberStateBean) {
        mTvName.setText(TextUtils.isEmpty(memberStateBean.getName()) ? "":memberStateBean.getName());
        mTvPhone.setText(TextUtils.isEmpty(memberStateBean.getPhone()) ? "":memberStateBean.getPhone());
        // Kept as-is, even when null or empty, for the phone button, which checks it before
        // dialing.
        mPhoneNumber = memberStateBean.getPhone();

        // Without a URL no load is started, so the image view is left unchanged.
        if(!TextUtils.isEmpty(memberStateBean.getHeadUrl())){
            ImageLoader.getInstance().displayImage(memberStateBean.getHeadUrl(),mIvHead,
                    new DisplayImageOptions.Builder()
                            .showImageForEmptyUri(R.drawable.head_round_bg)
                            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)    //设置图片以如何的编码方式显示
                            .showImageOnFail(R.drawable.head_round_bg)    //设置图片加载/解码过程中错误时候显示的图片
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .bitmapConfig(Bitmap.Config.RGB_565).build(),
                    null);
        }
        // The menu is the only way into the exit popup, so hiding it here removes that action.
        if (memberStateBean.isShowRightText()) {
            mIvMenu.setVisibility(View.VISIBLE);
        } else {
            mIvMenu.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空页面
     */
    @Override
    public void showNoDate() {
        // Only the value "1" swaps to the empty layout. Any other non-empty value keeps the list
        // visible with no rows, and a null or empty value changes nothing.
        if(!TextUtils.isEmpty(mMemberState)){
            if("1".equals(mMemberState)){
                mListView.setVisibility(View.GONE);
                mMemberStateNodataLinearLayout.setVisibility(View.VISIBLE);
            }else {
                mListView.setVisibility(View.VISIBLE);
                mMemberStateNodataLinearLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 在没有数据时将姓名显示到提示中
     * @param memberStateBean
     */
    @Override
    public void showNoDataViewText(MemberStateBean memberStateBean) {
        // Fills the resource's format placeholder with the member name, or with an empty string
        // when the name is empty.
        mMemberStateNodataText.setText(String.format(getString(R.string.member_state_name_no_data)
                ,TextUtils.isEmpty(memberStateBean.getName()) ? "":memberStateBean.getName()));
    }

    @Override
    public void showMemberStateList(ArrayList<MemberStateBean.MemberStateListBean> memberStateList) {
        mMemberStateNodataLinearLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        // setList reverses the list in place and already refreshes; the notify on the next line
        // repeats that refresh.
        mAdapter.setList(memberStateList);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showWorkInfo(ArrayList<MemberStateBean.WorkInfo> workInfoList) {

    }

    @Override
    public void fininsActivity() {
        finish();
    }

    @Override
    public void setPresenter(IMemberStatePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Handles the phone button, the back arrow and the title menu. Every click is reported to
     * SensorsData after the switch, whichever id it was.
     */
    @OnClick({R.id.im_gotoPhone,R.id.titleLeftImage, R.id.title_ivMenu})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_gotoPhone:
                // Nothing is dialed when the header had no phone number.
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    CustomTools.openSystemPhone(this,mPhoneNumber);
                }
                break;
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.title_ivMenu:
                showPopupWindow(view);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 弹出PopWindow
     *
     * @param view
     */
    private void showPopupWindow(View view) {
        // Works as a toggle: a tap while the popup is showing closes it and drops it; otherwise a
        // new popup is built and shown.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            // The x offset moves the popup left by its own width minus the anchor width less 2dp,
            // so its right edge sits 2dp inside the anchor's right edge. With a 540-pixel popup, a
            // 100-pixel anchor and 2dp as 6 pixels, x is -540 + 94 = -446.
            initPopupWindowView();
            // 以被点击控件为参照物，在其下方右对齐显示popupWindow
            mPopupWindow.showAsDropDown(view, -mPopupWindowWidth + (view.getWidth() - PhoneUtils.dip2px(2)), PhoneUtils.dip2px(2));
        }
    }

    private void initPopupWindowView() {
        // 获取自定义布局文件的视图
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On a 1080x1920 screen this gives a 540-pixel-wide popup and a height of 153, since the
        // int cast truncates 153.6.
        mPopupWindowWidth = (int) (dm.widthPixels * 0.5);
        int popupWindowHeight = (int) (dm.heightPixels * 0.08);
        View popupWindow_view = getLayoutInflater().inflate(R.layout.popwindow_goto_native_browser,
                null, false);
        // 创建PopupWindow实例，宽为屏幕宽度的一半，高为屏幕高度的8%
        mPopupWindow = new PopupWindow(popupWindow_view, mPopupWindowWidth, popupWindowHeight);
        // 点击其他地方消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        RelativeLayout mBrowserRl = (RelativeLayout) popupWindow_view.findViewById(R.id.rl_browser);
        TextView mBrowserTv = (TextView) popupWindow_view.findViewById(R.id.tv_browser);
        mBrowserTv.setText(getString(R.string.exit_synergy_work));
        // The layout's browser row is hidden so that only the exit row shows.
        popupWindow_view.findViewById(R.id.browser_ll).setVisibility(View.GONE);
        Drawable drawable = MyApplication.getAppContext().getResources().getDrawable(R.drawable.exit_team_ico);
        // setCompoundDrawables draws using these bounds, so they must be set first. Here the icon
        // spans left 8 to right 48 and top 4 to bottom 48, a 40 by 44 pixel box.
        drawable.setBounds(8, 4, 48, 48);
        // 第一：左，第二：上，第三：右，第四：下
        mBrowserTv.setCompoundDrawables(drawable, null, null, null);
        mBrowserRl.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The popup closes before the request starts, so it is gone while the loading
                // state shows.
                mPopupWindow.dismiss();
                exitSynergyWork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    /**
     * 退出协同工作接口调用
     */
    private void exitSynergyWork() {
        showLoading();
        NetWorkActions.getInstance().exitSynergyWork(mTeamId, mOrderNumber, new BaseRequest.Listener<ReturnBean>() {

            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                hideLoading();
                // Any response delivered here is handled as success. The server's info text is
                // shown, RESULT_OK tells the calling screen to refresh, an event carrying the
                // order number is posted, and the screen closes.
                CustomTools.showToast(result.getInfo(),false);
                // 刷新待接订单列表数据
                setResult(RESULT_OK);
                // 刷新订单状态返回bean
                RefleshOrderBean refleshOrderBean = new RefleshOrderBean(EventTypeEnum.getEnum(2).getName(), mOrderNumber);
                Event<RefleshOrderBean> refleshOrderEvent = new Event<>(65543, refleshOrderBean);
                EventBusUtil.sendEvent(refleshOrderEvent);
                finish();
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // On failure only a generic network message is shown; the screen stays open and
                // the menu can be used again.
                hideLoading();
                CustomTools.showToast(MemberStateActivity.this.getString(R.string.network_err),false);
            }

        }, null);

    }

}
