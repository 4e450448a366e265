/*
 * Shows the certification index page as two steps, real-name authentication and creating or
 * joining a team, whose buttons are restyled by the presenter's callbacks. initView builds the
 * presenter with a data source, and the presenter registers itself through setPresenter. onCreate
 * and onStart then call create and start on it. Each state method writes a button label, and
 * onClick reads that label back to choose the next page, so labels and click routes must stay in
 * step. The page also closes on one event bus event type.
 */
package com.alnelio.certificatiion.authentication.index.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.authentication.RealNameAuthenticationProgressActivity;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.certificatiion.authentication.AuthenticationSelectionActivity;
import com.alnelio.certificatiion.authentication.index.presenter.AuthenticationIndexPresenter;
import com.alnelio.certificatiion.authentication.index.presenter.IAuthenticationIndexPresenter;
import com.alnelio.certificatiion.data.AuthenticationDataSource;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.apply.view.ApplyToJoinTeamActivity;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 入驻认证中心首页
 */
@BindEventBus
public class AuthenticationIndexActivity extends BaseActivity implements IAuthenticationIndexView {
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.person_certification)
    protected Button mPersonCertification;
    @BindView(R.id.certify_success)
    protected ImageView mCertifySuccess;
    @BindView(R.id.two_link)
    protected View mTwoLink;
    @BindView(R.id.two_link_end)
    protected View mTwoLinkEnd;
    @BindView(R.id.to_create)
    protected Button mToCreate;
    @BindView(R.id.three_link)
    protected View mThreeLink;
    @BindView(R.id.rl_reservation_order)
    protected RelativeLayout mRlReservationOrder;
    @BindView(R.id.two_oval)
    protected TextView mTwoOval;
    @BindView(R.id.three_oval)
    protected TextView mThreeOval;
    @BindView(R.id.ll_container)
    protected LinearLayout mContainer;

    /**
     * Set only through setPresenter. It stays null until the presenter built in initView registers
     * itself.
     */
    private IAuthenticationIndexPresenter mPresenter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_authentication_index);
        // Binds the annotated fields and the click handler. It must follow setContentView so the
        // views already exist.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.auth_index);

        // The instance is not stored here. Its constructor calls setPresenter, which fills
        // mPresenter.
        new AuthenticationIndexPresenter(this,new AuthenticationDataSource(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mPresenter to be set already, so initView must have run during super.onCreate,
        // otherwise this throws NullPointerException.
        mPresenter.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the status each time the page becomes visible, for example after returning from
        // a page opened in onClick.
        mPresenter.start();
    }

    @OnClick({R.id.person_certification,
            R.id.to_create,
            R.id.titleLeftImage,
            R.id.rl_reservation_order})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.person_certification:
                //按钮显示“去认证”就是没有提交过认证信息，有未完成的认证信息则显示审核状态
                if (TextUtils.equals(mPersonCertification.getText(), getString(R.string.to_certify))) {
                    gotoActivity(AuthenticationSelectionActivity.class);
                } else {
                    // Any other label, such as the AUTHENTICATING name set by
                    // showAuthUnderReviewView, opens the progress page with the realName flag set
                    // to true.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("realName", true);
                    gotoActivity(RealNameAuthenticationProgressActivity.class, bundle);
                }
                break;
            case R.id.to_create:
                //按钮显示“去建队”就是没有提交过建队或入队申请，否则显示审核状态
                if (TextUtils.equals(mToCreate.getText(), getString(R.string.to_create))) {
                    gotoActivity(TeamManagementListActivity.class);
                } else {
                    // Reached when the label is the AUTHENTICATING name written by
                    // showJoinTeamUnderReviewView.
                    gotoActivity(ApplyToJoinTeamActivity.class);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 创建飞手队
     */
    private void setToCreateFlyTeamEnable() {
        // Turns both connecting links yellow and enables the step-two circle and button. Both
        // team-step state methods share this.
        mTwoLink.setBackgroundResource(R.drawable.authentication_index_yellow_link);
        mTwoLinkEnd.setBackgroundResource(R.drawable.authentication_index_yellow_link);
        mTwoOval.setEnabled(true);
        mToCreate.setEnabled(true);
    }

    @Override
    public void showLoadingProgress() {
        this.showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        this.hideLoading();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty message wins. Otherwise the error code is mapped to a string resource, so a
        // null or empty msg still shows text.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showToAuthView() {
        // Every state method makes the container visible, so it appears once any status has
        // arrived.
        mContainer.setVisibility(View.VISIBLE);
        // onClick compares against this exact label to open the selection page.
        mPersonCertification.setText(R.string.to_certify);
        mPersonCertification.setTextColor(getResources().getColor(R.color.white));
        mPersonCertification.setBackgroundResource(R.drawable.authentication_index_step_btn_bg);
    }

    @Override
    public void showAuthUnderReviewView() {
        mContainer.setVisibility(View.VISIBLE);
        // The enum's display name makes the label differ from to_certify, so a click opens the
        // progress page instead.
        mPersonCertification.setText(RealNameAuthenticationStateEnum.AUTHENTICATING.getName());
        mPersonCertification.setTextColor(getResources().getColor(R.color.text_prompt));
        mPersonCertification.setBackgroundResource(R.drawable.auth_index_real_name_checking);
    }

    @Override
    public void showAuthPassedView() {
        mContainer.setVisibility(View.VISIBLE);
        // Hiding the button leaves the success icon in its place, so this step can no longer be
        // clicked.
        mPersonCertification.setVisibility(View.GONE);
        mCertifySuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisableJoinOrCreateTeamView() {
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // 收到关闭事件时退出本页面
        if (event.getEventType() == 1048600) {
            // Only event type 1048600 closes the page. Other events are handled only by the base
            // class call above.
            finish();
        }
    }

    /**
     * 未建队或加入队伍
     */
    @Override
    public void showToJoinOrCreateTeamView() {
        mContainer.setVisibility(View.VISIBLE);
        setToCreateFlyTeamEnable();
        // onClick checks for this label to open the team management list.
        mToCreate.setText(R.string.to_create);
        mToCreate.setTextColor(getResources().getColor(R.color.white));
        mToCreate.setBackgroundResource(R.drawable.authentication_index_step_btn_bg);
    }

    @Override
    public void showJoinTeamUnderReviewView() {
        mContainer.setVisibility(View.VISIBLE);
        setToCreateFlyTeamEnable();
        // Reuses the real-name AUTHENTICATING name as the team review label, which routes clicks
        // to the join application page.
        mToCreate.setText(RealNameAuthenticationStateEnum.AUTHENTICATING.getName());
        mToCreate.setTextColor(getResources().getColor(R.color.text_prompt));
        mToCreate.setBackgroundResource(R.drawable.auth_index_real_name_checking);
    }

    @Override
    public void saveAuthState(UserRoleEnum userTypeEnum, RealNameAuthenticationStateEnum realNameAuthenticationStateEnum) {
        // Writes to shared singletons rather than page fields, so the values outlive this page.
        AccountInfo.getInstance().setRealNameAuthenticationState(realNameAuthenticationStateEnum);
        // The role is stored as the string form of its getValue(). A null role would throw here.
        PlatformPermissionsManagementUtil.getInstance().setUserRole(String.valueOf(userTypeEnum.getValue()));
    }

    @Override
    public void quitPage() {
        this.finish();
    }

    @Override
    public void setPresenter(IAuthenticationIndexPresenter presenter) {
        this.mPresenter = presenter;
    }
}
