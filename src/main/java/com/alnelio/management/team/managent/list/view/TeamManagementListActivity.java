/*
 * Shows the team member list screen and acts as the view for TeamMemberListPresenter. initView
 * builds the list adapter and the presenter, and onStart requests the member list each time the
 * screen becomes visible. The presenter's callbacks switch the header among three role layouts
 * (pilot, boss, member), fill the list and pass the pending apply count. That count is compared
 * with a count stored in AccountInfo to decide whether the red dot shows. Header clicks either
 * open other screens directly or go through the presenter to join a team or share an invite. A
 * popup menu offers an invite action and a call-the-person-in-charge action.
 */
package com.alnelio.management.team.managent.list.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.Adapter.TeamManagementAdapter;
import com.alnelio.management.ApplyTeamMemberActivity;
import com.alnelio.management.team.adjunction.view.AddTeamActivity;
import com.alnelio.management.team.apply.view.ApplyToJoinTeamActivity;
import com.alnelio.management.team.detail.view.TeamDetailActivity;
import com.alnelio.management.team.managent.data.PermissManagementReposition;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.detail.view.TeamMemberDetailActivity;
import com.alnelio.management.team.managent.list.presenter.ITeamMemberListPresenter;
import com.alnelio.management.team.managent.list.presenter.TeamMemberListPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.workstatistical.WorkStatiscalActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

// 功能描述：团队成员列表展示入口

public class TeamManagementListActivity extends BaseActivity implements ITeamMangementListView {
    // 返回
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    // title text
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    // 下拉三个小点
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;
    // listView
    @BindView(R.id.team_management_listView)
    protected ListView mTeamManagementListView;
    // 加入团队、创建团队父布局
    @BindView(R.id.mRlAddTeamAndCreate)
    protected LinearLayout mRlAddAndCreateTeam;
    // 团队名称layout
    @BindView(R.id.mRlTeamName)
    protected RelativeLayout mRlTeamName;
    // 设置TextView,普通成员无法设置
    @BindView(R.id.mTvSetting)
    protected TextView mTvString;
    /**
     * Holds the member rows shown in the ListView. The item click handler reads rows back from it
     * by position.
     */
    private TeamManagementAdapter mAdapter;
    // 添加团队员工的布局
    @BindView(R.id.mLladdEmployees)
    protected LinearLayout mRlAddEmployeesParent;
    // 团队申请
    @BindView(R.id.ll_team_apply)
    protected LinearLayout mLlTeamApply;
    // 工作统计父布局
    @BindView(R.id.work_statistical)
    protected LinearLayout mLlWorkStatistical;
    // 团队名称控件
    @BindView(R.id.mTvName)
    protected TextView mTvName;
    // 飞手显示头像
    @BindView((R.id.mIvTeamVuaIco))
    protected ImageView mIvVuaIco;
    // 团队申请小红点
    @BindView(R.id.iv_rad_point)
    protected ImageView mRedPoint;

    // 网络获取到的团队申请数目
    private int mTeamApplyNumberFromNet;
    //PopWindow宽
    private int mPopupWindowWidth;
    // 负责人手机号
    private String mChargePhone;
    // 分享时所需信息
    private TeamInfoBean mTeamInfoBean;
    // P层
    private ITeamMemberListPresenter mPresenter;
    /**
     * Null when no popup has been built or after the toggle dismissed it. It is rebuilt from
     * scratch on every open.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_team_management);
        ButterKnife.bind(this);
    }

    /**
     * Runs after the views are bound, since it uses mTitleText and mTeamManagementListView.
     */
    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.team_management));
        // 监听listView中的item
        listViewOnItemCliclListener();
        // The adapter is created empty. Rows only appear after the presenter's success callback
        // passes a list to showTeamMenberList.
        mAdapter = new TeamManagementAdapter(this);
        mTeamManagementListView.setAdapter(mAdapter);

        // The instance is not kept here. Its constructor calls setPresenter, which stores it in
        // mPresenter for onStart and the click handlers.
        new TeamMemberListPresenter(this, new TeamManagementReposition(), new PermissManagementReposition());
    }

    /**
     * onStart relies on mPresenter already being set through initView. The request repeats on
     * every return to the screen, so changes made on the detail, add or apply screens show up
     * without extra wiring.
     */
    @Override
    protected void onStart() {
        // 直接获取团队详情，首次进入或者删除、添加成员均会调用
        mPresenter.getTeamMemberList(AccountInfo.getInstance().getUserId());
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registers a single item click listener. The position it receives indexes into mAdapter.
     */
    private void listViewOnItemCliclListener() {
        mTeamManagementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The Sensors tracking call comes after navigation, so tracking is recorded even
                // though the screen is changing.
                gotoTeamMenberDetail(i);
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    /**
     * 进入团队成员详情
     */
    private void gotoTeamMenberDetail(int position) {
        // Assumes every adapter item is a TeamListBean.MemberInfo. The member's applyForId is
        // passed to the detail screen under the key "teamPersonId".
        TeamListBean.MemberInfo teanBean = (TeamListBean.MemberInfo) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // 团队人员ID
        bundle.putInt("teamPersonId", teanBean.getApplyForId());
        gotoActivity(TeamMemberDetailActivity.class, bundle);
    }

    /**
     * One handler serves eight view ids. Each case either navigates, finishes, toggles the popup
     * or delegates to the presenter, and tracking is sent after the switch for every id.
     */
    @OnClick({R.id.ll_team_apply, R.id.titleLeftImage, R.id.title_ivMenu,
            R.id.mTvSetting, R.id.mll_home_statistics, R.id.mRlCreateTeam,
            R.id.mRlAddTeam, R.id.rl_contact_person})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_team_apply:
                // 点击团队申请
                // 既没有添加到团队的申请记录又点击进入
                if (mTeamApplyNumberFromNet != 0) {
                    // Saving the latest network count as the stored count marks all current
                    // applications as seen. isShowRedPoint then keeps the dot hidden until the
                    // network count grows past it. A zero count leaves the stored value unchanged.
                    AccountInfo.getInstance().setCurrentTeamNumber(mTeamApplyNumberFromNet);
                }
                // The dot is hidden right away instead of waiting for the next list reload to
                // recompute it.
                if (mRedPoint.getVisibility() == View.VISIBLE) {
                    mRedPoint.setVisibility(View.GONE);
                }
                gotoActivity(ApplyTeamMemberActivity.class);
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.title_ivMenu:
                // 弹出下拉框选项
                showPopupWindow(view);
                break;
            case R.id.mTvSetting:
                // 点击进入团队资料
                Bundle bundle = new Bundle();
                // The team id from AccountInfo is passed under the key "creatorId" for the team
                // detail screen.
                bundle.putString("creatorId", AccountInfo.getInstance().getTeamId());
                gotoActivity(TeamDetailActivity.class, bundle);
                break;
            case R.id.mll_home_statistics:
                // 团队个人统计
                gotoActivity(WorkStatiscalActivity.class);
                break;
            case R.id.mRlCreateTeam:
                // 创建团队
                gotoActivity(AddTeamActivity.class);
                break;
            case R.id.mRlAddTeam:
                //加入团队
                mPresenter.getAppliableForTeam(AccountInfo.getInstance().getUserId());
                break;
            case R.id.rl_contact_person:
                // 联系负责人:通过url分享
                mPresenter.getTeamInfoAndWxShare(AccountInfo.getInstance().getUserId());
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    /**
     * A non-empty server message is shown as is. Otherwise the numeric error code is mapped to a
     * string resource by MessageCodeConverter. For example, an empty msg with code 500 shows
     * whatever resource convertErrorCode2StrResId returns for 500.
     */
    @Override
    public void showToast(int errorCode, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg,false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showTeamMenberList(ArrayList<TeamListBean.MemberInfo> memberList) {
        // Replaces the adapter's rows with the list from the latest response.
        mAdapter.setList(memberList);
    }

    /**
     * Layout for a member who may modify the team. It differs from the member layout by showing
     * team applications and the settings text, and by hiding the three-dot menu.
     */
    @Override
    public void showBossUiWidget(String teamName, String chargePhone) {
        // 保存负责人手机号
        mChargePhone = chargePhone;
        // 团队名称layout
        mRlTeamName.setVisibility(View.VISIBLE);
        // 隐藏加入或创建团队
        mRlAddAndCreateTeam.setVisibility(View.GONE);
        // 团队申请
        mLlTeamApply.setVisibility(View.VISIBLE);
        // 添加团队员工布局
        mRlAddEmployeesParent.setVisibility(View.VISIBLE);
        // 隐藏三小点
        mIvTitleMenu.setVisibility(View.GONE);
        // 展示listView
        mTeamManagementListView.setVisibility(View.VISIBLE);
        // 团队名称
        mTvName.setText(CustomTools.isEmpty(teamName));
        // 工作统计
        mLlWorkStatistical.setVisibility(View.VISIBLE);
        // 显示设置文字
        mTvString.setVisibility(View.VISIBLE);
    }

    /**
     * Layout for an ordinary member. The three-dot menu is shown so the member can invite or
     * contact the person in charge, while applications and settings are hidden.
     */
    @Override
    public void showMemberUiWidget(String teamName, String chargePhone) {
        // 保存负责人手机号
        mChargePhone = chargePhone;
        // 团队名称layout
        mRlTeamName.setVisibility(View.VISIBLE);
        //隐藏团队申请
        mLlTeamApply.setVisibility(View.GONE);
        // 展示listView
        mTeamManagementListView.setVisibility(View.VISIBLE);
        // 隐藏加入或创建团队
        mRlAddAndCreateTeam.setVisibility(View.GONE);
        //团队添加员工或乘客
        mRlAddEmployeesParent.setVisibility(View.VISIBLE);
        //三点
        mIvTitleMenu.setVisibility(View.VISIBLE);
        // 设置文字隐藏
        mTvString.setVisibility(View.GONE);
        // 团队名称
        mTvName.setText(CustomTools.isEmpty(teamName));
        // 工作统计
        mLlWorkStatistical.setVisibility(View.VISIBLE);
    }

    /**
     * Layout for an individual pilot with no team. Team views are hidden and the join and create
     * entries are shown. The name text comes from the account's user name, not from the argument.
     */
    @Override
    public void showPilotUiWidget(String memberHeadUrl) {
        // 隐藏团队布局
        mRlTeamName.setVisibility(View.GONE);
        // 团队申请
        mLlTeamApply.setVisibility(View.GONE);
        //隐藏listView
        mTeamManagementListView.setVisibility(View.GONE);
        // 显示加入或创建团队
        mRlAddAndCreateTeam.setVisibility(View.VISIBLE);
        //团队添加员工或乘客
        mRlAddEmployeesParent.setVisibility(View.GONE);
        //隐藏三点
        mIvTitleMenu.setVisibility(View.GONE);
        //设置隐藏
        mTvString.setVisibility(View.GONE);
        // 团队名称，默认显示飞手用户名
        mTvName.setText(CustomTools.isEmpty(AccountInfo.getInstance().getUserName()));
        //飞手显示头像
        ImageLoader.getInstance().displayImage(memberHeadUrl, mIvVuaIco, new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.item_head_ico)
                .displayer(new RoundedBitmapDisplayer(10))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.drawable.item_head_ico)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build(), null);
    }

    /**
     * Shows the dot only when the network count is strictly greater than the stored count. With
     * stored 3 and network 5 it shows; with 3 and 3, or 3 and 2, it hides.
     */
    @Override
    public void isShowRedPoint( int applyTeamNumberFromNet) {
        // The stored count is zero until setApplyNumber seeds it or the apply entry is clicked.
        int localTeamNumber = AccountInfo.getInstance().getCurrentTeamNumber();
        if (applyTeamNumberFromNet > localTeamNumber) {
            // 网络申请数量大于本地记录的数量，需要显示小红点
            mRedPoint.setVisibility(View.VISIBLE);
        } else {
            mRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the share title from the current user's name and the team name, and builds the page
     * URL from the creator's phone, the team name and the user name. Each value is URI-encoded, so
     * spaces or ampersands in a name cannot break the query string.
     */
    @Override
    public void showWXShare(TeamInfoBean teamInfoBean) {
        if (teamInfoBean != null) {
            // The latest team info is kept in mTeamInfoBean each time a share starts.
            mTeamInfoBean = teamInfoBean;

            // 用户名动态获取
            String shareTitle = String.format(getString(R.string.share_title),
                    CustomTools.isEmpty(AccountInfo.getInstance().getUserName()),
                    CustomTools.isEmpty(teamInfoBean.getTeamName()));
            // 开始拼接Url
            IShare wxShare = new WXShare(this, "WX_APP_ID_PLACEHOLDER");
            // Uri.encode escapes the query values. CustomTools.isEmpty is used only for the title
            // values.
            String shareWXUrl = "http://h5.example//front/h5utilpages/#/invite-players?phone=" + Uri.encode(teamInfoBean.getTeamCreatorPhone())
                    + "&teamName=" + Uri.encode(teamInfoBean.getTeamName()) + "&liableName=" + Uri.encode(AccountInfo.getInstance().getUserName());
            LogUtil.i("shareWXUrl", "shareWXUrl:" + shareWXUrl);
            // 标题及描述取自字符串资源
            wxShare.shareWebPageMessage(shareWXUrl, shareTitle
                    , getString(R.string.share_desc), "");
        }
    }

    /**
     * An empty string leaves the count, the dot and the stored value unchanged. A non-numeric
     * string would make Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void setApplyNumber(String applyNumberFromNet) {
        // The dot check runs before the seeding below, so on the very first load (stored 0,
        // network 4) the dot appears. The stored value then becomes 4, and it stays hidden on
        // later loads until the count exceeds 4.
        if (!TextUtils.isEmpty(applyNumberFromNet)) {
            // 网络获取到的申请数目
            mTeamApplyNumberFromNet = Integer.parseInt(applyNumberFromNet);
            //判断小红点
            isShowRedPoint(Integer.parseInt(applyNumberFromNet));
            //在删除本地消息时，考虑到用户可能退出登录 判断获取cache内申请数量
            if (AccountInfo.getInstance().getCurrentTeamNumber() == 0) {
                // Seeds the stored count only when it is zero, so a count already saved by the
                // apply click is not overwritten.
                AccountInfo.getInstance().setCurrentTeamNumber(Integer.parseInt(applyNumberFromNet));
            }
        }
    }

    @Override
    public void gotoApplyToJoinTeamView() {
        // Called by the presenter only after the permission request succeeds.
        gotoActivity(ApplyToJoinTeamActivity.class);
    }


    // 下拉三个点选项框点击事件
    private void showPopupWindow(View view) {
        // Acts as a toggle: a tap while the popup is showing dismisses it and drops the instance,
        // and any other tap builds a new one.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            // initPopupWindowView must run before showAsDropDown, because it creates mPopupWindow
            // and sets mPopupWindowWidth, which the offset uses. The x offset is -width +
            // menuWidth - dip2px(10). With width 415, menuWidth 96 and dip2px(10) equal to 30, the
            // popup shifts 349 px left of the anchor.
            initPopupWindowView();
            // 与菜单按钮右侧对齐并向下偏移
            mPopupWindow.showAsDropDown(view, -mPopupWindowWidth + (mIvTitleMenu.getWidth()
                    - PhoneUtils.dip2px(10)), PhoneUtils.dip2px(2));
        }
    }

    /**
     * 初始化popUp界面
     */
    private void initPopupWindowView() {
        // 按屏幕尺寸计算PopupWindow宽高
        DisplayMetrics dm = new DisplayMetrics();
        // The popup is sized from screen pixels, so it scales with the display rather than using
        // fixed dp values.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        double widthSpacePercent = 0.385;
        // On a 1080 px wide screen, 1080 * 0.385 = 415.8, which the cast truncates to 415 px.
        mPopupWindowWidth = (int) (dm.widthPixels * widthSpacePercent);
        double heightSpacePercent = 0.08;
        // On a 1920 px tall screen, 1920 * 0.08 = 153.6, which becomes 153 px.
        int popupWindowHeight = (int) (dm.heightPixels * heightSpacePercent);
        // 获取自定义布局文件xml的视图
        View customView = getLayoutInflater().inflate(R.layout.popwindow_team_management, null, false);
        // 创建PopupWindow实例
        mPopupWindow = new PopupWindow(customView, mPopupWindowWidth, popupWindowHeight);
        // A background drawable is set so that setOutsideTouchable below can dismiss the popup on
        // outside touches.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        // 设置点击窗口外边窗口消失
        mPopupWindow.setOutsideTouchable(true);
        // 邀请好友
        customView.findViewById(R.id.mRlInvitation).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the presenter call, so the loading progress is not
                // covered by the menu.
                mPopupWindow.dismiss();
                // 分享到第三方
                mPresenter.getTeamInfoAndWxShare(AccountInfo.getInstance().getUserId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 退出团队
        customView.findViewById(R.id.mRlExitTeam).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // 拨打电话dailog
                showOpenSystemPhoneDialog(mChargePhone);
                // The dialog is shown first using mChargePhone. That value is null for a pilot,
                // and in that case CustomTools.isEmpty formats it for the message.
                mPopupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void showOpenSystemPhoneDialog(final String chargePersonPhoneNumber) {
        // A new dialog is built on each call. It can only be closed by its buttons because outside
        // touches and back-press cancel are both disabled.
        final CustomDialog customDialog = new CustomDialog(this);
        String dialogTitleMsg = String.format(getResources().getString(R.string.contact_charge),
                CustomTools.isEmpty(chargePersonPhoneNumber));
        // The phone number is inserted into the contact_charge string format, with
        // CustomTools.isEmpty applied to it first.
        customDialog.setMessage(dialogTitleMsg);
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel),
                new View.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.immediately_contact),
                new View.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // 打开系统拨打电话功能
                        CustomTools.openSystemPhone(TeamManagementListActivity.this, chargePersonPhoneNumber);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        // Together with setCancelable(false), this makes the dialog close only through its two
        // buttons. The cancel button only records tracking.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Called from the TeamMemberListPresenter constructor during initView.
     */
    @Override
    public void setPresenter(ITeamMemberListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter cancel its permission request before the activity is torn down.
        mPresenter.destroy();
        super.onDestroy();
    }
}
