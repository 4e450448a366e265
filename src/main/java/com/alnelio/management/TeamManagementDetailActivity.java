/*
 * Shows one team member's details. initView reads the member id from the intent extras, rejects 0
 * and fetches the member with NetWorkActions.queryTeamPersonInfo. On success, fillUiContent fills
 * in the avatar, name, phone, role and position. Tapping the position row opens LineEditorActivity
 * for a result, and onActivityResult writes the returned text back into the position row. The
 * contact row dials the number that fillUiContent stored as the phone view's tag, so it does
 * nothing until a load with a nonzero phone has succeeded.
 */
package com.alnelio.management;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.management.team.managent.data.bean.TeamPersonDetailBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Request;

/**
 * 团队管理 -- 详情
 */
public class TeamManagementDetailActivity extends BaseActivity {

    /**
     * Ties the position editor started in goToLineEditorActivity to its case in onActivityResult.
     */
    private static final int REQUEST_CODE_MODIFY_CAPACITY = 2001;
    //传递Key值
    public static final String PASS_INTENT_KEY_TEAM_PERSON_ID = "teamPersonId";
    // 存入的键
    private static final String SAVE_KEY_TEAM_PERSON_ID = "teamPersonId";
    //日志标签
    private static final String TAG = TeamManagementDetailActivity.class.getSimpleName();

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu;

    @BindView(R.id.im_head)
    protected ImageView mImHead;
    @BindView(R.id.tv_name)
    protected TextView mTvName;
    @BindView(R.id.tv_phone)
    protected TextView mTvPhone;

    @BindView(R.id.right_role)
    protected ImageView mIvRightRole;
    @BindView(R.id.tv_team_hint)
    protected TextView mTeamHint;
    @BindView(R.id.mRlRole)
    protected RelativeLayout mRlRole;
    @BindView(R.id.mTvRole)
    protected TextView mTvRole;

    @BindView(R.id.mRlPosition)
    protected RelativeLayout mRlPosition;
    @BindView(R.id.mTvPosition)
    protected TextView mTvPosition;
    @BindView(R.id.right_position)
    protected ImageView mIvRightPosition;

    /**
     * Id of the member being shown; 0 is treated as invalid.
     */
    private int mTeamPersonId;
    /**
     * The last successfully loaded detail; it stays null until a response with error code 0
     * arrives.
     */
    private TeamPersonDetailBean.DatasEntity.TeamDetailEntity mTeamPersonInfo;
    /**
     * Text sent to the editor as "textValue" and replaced by whatever text the editor returns; it
     * starts as "".
     */
    private String mPositionStr = "";
    private String mRoleStr = "";

    @Override
    protected void setContentView() {

        setContentView(R.layout.activity_team_person_info_layout);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout just set.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.team_person_info));

        // Sets widget visibility before any data is loaded.
        showUiWidgetPassUserSate();
        Bundle bundle = getIntent().getExtras();

        // Without extras no request is made and the screen keeps its layout defaults.
        if (bundle != null) {

            mTeamPersonId = bundle.getInt(PASS_INTENT_KEY_TEAM_PERSON_ID);
            // Bundle.getInt returns 0 for a missing key, so a missing id and an explicit 0 both
            // throw here.
            if (mTeamPersonId == 0) {
                throw new IllegalArgumentException("Parameter is not valid !");
            }
            teamPersonInfoByNet(mTeamPersonId);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            savedInstanceState.getInt(SAVE_KEY_TEAM_PERSON_ID);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current member id under SAVE_KEY_TEAM_PERSON_ID.
        outState.putInt(SAVE_KEY_TEAM_PERSON_ID, mTeamPersonId);
    }

    /**
     * One handler serves the four views bound by ButterKnife; the click is tracked after the
     * switch whichever branch ran.
     */
    @OnClick({R.id.titleLeftImage, R.id.mRlRole, R.id.mRlPosition, R.id.rl_contact_person})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.titleLeftImage:
                //返回
                onBackPressed();
                break;

            case R.id.mRlRole://角色

                CustomTools.showToast("mRlRole", false);
                break;

            case R.id.mRlPosition://职位

                goToLineEditorActivity();
                break;

            case R.id.rl_contact_person:

                // The tag is set only in fillUiContent for a nonzero phone, so until then this tap
                // does nothing.
                Object phoneObj = mTvPhone.getTag();
                String phoneNum;
                if (phoneObj != null) {
                    phoneNum = String.valueOf(phoneObj);
                    CustomTools.openSystemPhone(v.getContext(), phoneNum);
                }

                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 根据传递进来的Id获取成员信息
     *
     * @param teamPersonId 成员详情对应的Id
     */
    private void teamPersonInfoByNet(int teamPersonId) {
        // The loading dialog is shown here and hidden in both callbacks, so it closes on success,
        // on a server error and on a network failure.
        showLoading(getString(R.string.loading));

        NetWorkActions.getInstance().queryTeamPersonInfo(String.valueOf(teamPersonId), new BaseRequest.Listener<TeamPersonDetailBean>() {
            @Override
            public void onResponse(TeamPersonDetailBean result, boolean isFromCache) {
                hindLoading();
                // Error code 0 fills the screen; any other code shows the server's info text and
                // leaves the screen as it was.
                if (result.getErrorCode() == 0) {

                    mTeamPersonInfo = result.getDatas().getTeamDetail();
                    fillUiContent(mTeamPersonInfo);

                } else {

                    CustomTools.showToast(result.getInfo(), false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {

                hindLoading();
                // The failure code is not used; every network failure shows the same message.
                CustomTools.showToast(getString(R.string.network_err), false);
            }
        }, TAG);

    }

    /**
     * 根据获取到了Bean对象填充内容
     *
     * @param teamPersonInfo bean对象
     */
    private void fillUiContent(TeamPersonDetailBean.DatasEntity.TeamDetailEntity teamPersonInfo) {

        String headUrl = teamPersonInfo.getHeadUrl();
        String name = teamPersonInfo.getLiableName();
        // The phone comes as a long, and 0 is treated as no phone.
        long phone = teamPersonInfo.getPhone();

        // With an empty URL the avatar view keeps whatever image it already has.
        if (!TextUtils.isEmpty(headUrl)) {

            ImageLoader.getInstance().displayImage(headUrl, mImHead,
                    new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.image_loading)
                            .showImageOnFail(R.drawable.image_empty)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(5)))
                            .build(), null);

        }

        if (!TextUtils.isEmpty(name)) {

            mTvName.setText(name);

        }

        // The same string goes into the text and the tag; the contact click reads the tag, not the
        // text.
        if (phone != 0) {
            mTvPhone.setText(String.valueOf(phone));
            mTvPhone.setTag(String.valueOf(phone));
        }

        // Only the captain and member roles get a name; any other role id shows an empty role
        // text.
        String roleId = teamPersonInfo.getRoleId();
        String roleName = "";
        if (roleId.equals(UserRoleEnum.CAPTAIN_ROLE.getValue() + "")) {//队长

            roleName = UserRoleEnum.CAPTAIN_ROLE.getName();

        } else if (roleId.equals(UserRoleEnum.MEMBER_ROLE.getValue() + "")) {//队员

            roleName = UserRoleEnum.MEMBER_ROLE.getName();
        }
        mTvRole.setText(roleName);

        String positionName = teamPersonInfo.getPositionName();
        mTvPosition.setText(positionName);

    }

    /**
     * 根据用户状态控制角色、职位等控件的显示与可点击状态
     */
    private void showUiWidgetPassUserSate() {
        // The state tested is the local "0", so the first branch runs and shows the team hint and
        // the title menu. States "1" and "2" would disable the role and position rows and hide
        // their arrows, and any other value would hide the hint and the menu.
        String personState = "0";
        if ("0".equals(personState)) {

            mTeamHint.setVisibility(View.VISIBLE);
            mIvTitleMenu.setVisibility(View.VISIBLE);

        } else if ("1".equals(personState) || "2".equals(personState)) {

            mRlRole.setEnabled(false);
            mRlPosition.setEnabled(false);
            mIvRightRole.setVisibility(View.INVISIBLE);
            mIvRightPosition.setVisibility(View.INVISIBLE);
            mTeamHint.setVisibility(View.GONE);

        } else {

            mTeamHint.setVisibility(View.GONE);
            mIvTitleMenu.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到编辑框
     */
    private void goToLineEditorActivity() {

        // Sets up the editor through extras: the title bar layout and its view ids, the title, the
        // parameter name "max_work", the update URL and the current text. It is started for a
        // result under REQUEST_CODE_MODIFY_CAPACITY.
        Intent intent = new Intent(this, LineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.tvComplete);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("title_name", getString(R.string.zuoye));
        intent.putExtra("parameterName", "max_work");
        intent.putExtra("updateUrl", UrlUtils.getUpdatePersonalInfoUrl());
        intent.putExtra("textValue", mPositionStr);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_CAPACITY);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_CODE_MODIFY_CAPACITY:
                // A cancel or missing data leaves the position unchanged; an empty returned string
                // updates mPositionStr but leaves the shown text as it was.
                if (RESULT_OK == resultCode && data != null) {

                    mPositionStr = data.getStringExtra("textValue");

                    if (!TextUtils.isEmpty(mPositionStr)) {
                        mTvPosition.setText(mPositionStr);
                    }
                }
                break;

            default:
                break;
        }
    }
}
