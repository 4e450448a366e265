/*
 * Screen shown after a team is created, offering to invite members with a share message or to open
 * AddUavActivity. setContentView inflates the layout and binds the annotated field and click
 * method, and initView then sets the title. The invite path first fetches the current user's team
 * info asynchronously, then builds the invitation title and link from it and hands them to a
 * WXShare instance. A loading indicator covers the fetch and is hidden on both success and
 * failure.
 */
package com.alnelio.management.team.success;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.team.managent.data.ITeamManagementRepositiory;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.personal.uav.adjunction.view.AddUavActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AddTeamSuccessActivity extends BaseActivity{
    @BindView(R.id.mTitleText)
    protected TextView mTitleText;

    @Override
    protected void initView() {
        mTitleText.setText(R.string.create_team_success);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_team_success);
        // initView reads mTitleText, so it only works once this binding has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage,R.id.tv_invite_member,R.id.tv_add_uav})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each branch keys on the clicked view's id. The tracking call after the switch runs for
        // every click, including the default case.
        switch (view.getId()) {
            case R.id.tv_invite_member:
                getTeamInfoAndWxShare();
                break;
            case R.id.tv_add_uav:
                gotoActivity(AddUavActivity.class);
                break;
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /* 发送微信分享 */
    /*获取团队信息*/
    private void getTeamInfoAndWxShare(){
        // The loading indicator shown here is hidden in both callbacks, so every outcome of the
        // request ends with hideLoading.
        showLoading();
        new TeamManagementReposition().getTeamInfoAsyn(AccountInfo.getInstance().getUserId(), new ITeamManagementRepositiory.TeamManagementDataListener<TeamInfoBean>() {
            @Override
            public void onSuccess(TeamInfoBean data) {
                hideLoading();
                showWXShare(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideLoading();
                // A server message is preferred. Only when it is null or empty is the numeric code
                // mapped to a string resource.
                if(!TextUtils.isEmpty(errorMsg)){
                    CustomTools.showToast(errorMsg, false);
                }else{
                    CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
                }
            }
        });
    }

    private void showWXShare(TeamInfoBean data) {
        // A null result shares nothing and shows no message.
        if (data != null) {
            String shareTitle = String.format(getString(R.string.share_title), CustomTools.isEmpty(AccountInfo.getInstance().getUserName()),
                    CustomTools.isEmpty(data.getTeamName()));
            IShare wxShare = new WXShare(AddTeamSuccessActivity.this, "WX_APP_ID_PLACEHOLDER");
            // Each query value goes through Uri.encode, so a & or a space in a team or user name
            // cannot split the query. For example, a team name of "A&B" is sent as A%26B.
            String shareUrl = "http://api.teamshare.example//front/h5utilpages/#/invite-players?phone=" + Uri.encode(data.getTeamCreatorPhone()) + "&teamName=" + Uri.encode(data.getTeamName()) + "&liableName=" + Uri.encode(AccountInfo.getInstance().getUserName());
            LogUtil.i("shareWXUrl", "shareWXUrl" + ":" + shareUrl);
            // The link goes out with the formatted title, the share_desc string and an empty
            // fourth argument.
            wxShare.shareWebPageMessage(shareUrl, shareTitle, getString(R.string.share_desc), "");
        }
    }
}
