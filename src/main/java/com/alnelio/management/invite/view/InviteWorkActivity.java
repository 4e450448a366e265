/*
 * Shows the current user's team members so one can be picked and returned to the calling screen,
 * and lets the user share a team invitation link. initView builds the presenter, reads flags from
 * the launch intent, creates the list adapter, then asks for members. Results return through the
 * IInviteWorkView callbacks, which fill the adapter and toggle the reservation tips banner.
 * Tapping a member puts its id, name and role into the result intent and finishes. The
 * add-employees button fetches team info, which showWxShare turns into an encoded share link.
 */
package com.alnelio.management.invite.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.Adapter.AssignedTaskAdapter;
import com.alnelio.management.invite.presenter.IInviteWorkPresenter;
import com.alnelio.management.invite.presenter.InviteWorkPresenter;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 邀请工人
 */
public class InviteWorkActivity extends BaseActivity implements IInviteWorkView {

    /**
     * Launch extra that is handed to the adapter constructor.
     */
    public static final String INTENT_PARAMETER_IS_MEMBER_WORKING_STATE = "mMemberWorkingState";
    /**
     * This and the next two keys carry the chosen member back to the caller with RESULT_OK.
     */
    public static final String RESULT_KEY_ROLE_ID = "roleId";
    public static final String INVITE_PERSONAL_ID = "mInvitePeronalId";
    public static final String INVITE_PERSONAL_NAME = "mInvitePeronalName";
    /**
     * Optional launch extra, false when absent, forwarded to the member-list request.
     */
    public static final String INTENT_KEY_IS_FROM_RESERVATION_PAGE = "isFromReservationPage";

    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tvComplete)
    protected TextView mTvRightText;
    @BindView(R.id.mListView)
    protected ListView mListView;
    @BindView(R.id.tv_submit)
    protected TextView mTvSubmit;
    @BindView(R.id.rl_buttom_submit)
    protected RelativeLayout mRlButtomSubmit;
    @BindView(R.id.next_textView)
    protected TextView mAddMemberIcon;

    @BindView(R.id.head_tips)
    protected RelativeLayout mReservationTips;
    @BindView(R.id.tv_tips)
    protected TextView mTvReservationTips;

    private AssignedTaskAdapter mAdapter;
    private IInviteWorkPresenter mPresenter;
    private boolean mIsMemberWorkingState;
    private boolean mIsFromReservationPage;

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.team_management));
        // The right-hand complete text and bottom submit bar stay hidden; the add-employees text
        // is the only action offered.
        mTvRightText.setVisibility(View.GONE);
        mRlButtomSubmit.setVisibility(View.GONE);

        mAddMemberIcon.setText(getString(R.string.add_employees));
        mAddMemberIcon.setVisibility(View.VISIBLE);
        mAddMemberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The share happens later in showWxShare, once the team info for this user
                // arrives.
                mPresenter.getTeamInfoAndWxShare(AccountInfo.getInstance().getUserId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // the presenter registers itself with this view through setPresenter
        new InviteWorkPresenter(this, new TeamManagementReposition());

        // Both flags default to false when absent; with no extras at all the screen reports an
        // illegal argument and finishes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsMemberWorkingState = bundle.getBoolean(INTENT_PARAMETER_IS_MEMBER_WORKING_STATE);
            mIsFromReservationPage = bundle.getBoolean(INTENT_KEY_IS_FROM_RESERVATION_PAGE, false);
        } else {
            showToast(0, getString(R.string.illegalargumentexception));
            finish();
        }

        // The adapter takes the working-state flag at construction, so the bundle must be read
        // first.
        mAdapter = new AssignedTaskAdapter(this, mIsMemberWorkingState);
        // Must run after the presenter exists and after mAdapter is created, because the success
        // callback writes into mAdapter.
        mPresenter.getInviteWorkPersonalList(AccountInfo.getInstance().getUserId(), mIsFromReservationPage);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The cast relies on the adapter's items being AssignedTaskCheckable wrappers
                // around each member entry.
                AssignedTaskAdapter.AssignedTaskCheckable personalBean = (AssignedTaskAdapter.AssignedTaskCheckable) mAdapter.getItem(position);
                Intent intent = new Intent();
                // Concatenating with an empty string makes the applicant id travel as a String
                // extra.
                intent.putExtra(INVITE_PERSONAL_ID, "" + personalBean.getTeamListEntity().getApplicant());
                intent.putExtra(INVITE_PERSONAL_NAME, personalBean.getTeamListEntity().getMemberName());
                intent.putExtra(RESULT_KEY_ROLE_ID, personalBean.getTeamListEntity().getRoleId());
                // The result must be set before finish for the caller to receive it.
                setResult(Activity.RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        mListView.setAdapter(mAdapter);
        mTvReservationTips.setText(getString(R.string.reservation_choose_member_tips));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invite_work_layout);
        // Binding must follow setContentView, since it looks views up in the layout just inflated.
        ButterKnife.bind(this);
    }

    /**
     * tv_tips and right_image both lead to the reservation tips page.
     */
    @OnClick({R.id.titleLeftImage, R.id.tv_tips,R.id.right_image})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            // No break here, so a tap on the tips text falls through to the right_image action.
            case R.id.tv_tips:
                // link to reservation tips page
            case R.id.right_image:
                gotoReservationTipsView();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the tips article in LinkBroadcastDetailActivity, asking it to show its own title.
     */
    private void gotoReservationTipsView() {
        Intent intent = new Intent(this, LinkBroadcastDetailActivity.class);
        intent.putExtra("showSelfTitle", true);
        intent.putExtra("url","http://api.agri-platform.example/front/university/#/show?id=744&articleType=1");
        startActivity(intent);
    }

    @Override
    public void hindloading() {
        hideLoading();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty message wins; otherwise the code is mapped to a string resource through
        // MessageCodeConverter.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showInviteWorkPersonalList(ArrayList<TeamListBean.MemberInfo> invitePersonalList) {
        mAdapter.setList(invitePersonalList);
    }

    @Override
    public void showWxShare(TeamInfoBean teamInfoBean) {
        // A null bean ends here without any share.
        if (teamInfoBean != null) {
            // share_title is filled with the user name and the team name, each first passed
            // through CustomTools.isEmpty.
            String shareTitle = String.format(getString(R.string.share_title), CustomTools.isEmpty(AccountInfo.getInstance().getUserName()), CustomTools.isEmpty(teamInfoBean.getTeamName()));
            IShare iShare = new WXShare(this, "YOUR_WECHAT_APP_ID");

            // Every query value is percent-encoded so spaces or ampersands in names cannot split
            // the parameters.
            String shareWXUrl = "http://api.agri-platform.example//front/h5utilpages/#/invite-players?phone="
                    + encodeQueryValue(teamInfoBean.getTeamCreatorPhone()) + "&teamName=" + encodeQueryValue(teamInfoBean.getTeamName()) + "&liableName="+ encodeQueryValue(AccountInfo.getInstance().getUserName());
            LogUtil.i("shareWXUrl", "shareWXUrl:" + shareWXUrl);
            iShare.shareWebPageMessage(shareWXUrl, shareTitle, getString(R.string.share_desc), "");
        }

    }

    /**
     * Encodes as UTF-8 and swaps the form-style plus for %20, so Team A&B becomes Team%20A%26B. A
     * null value becomes the text null through String.valueOf, and the unencoded text is returned
     * if encoding throws.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @Override
    public void hideReservationTips() {
        mReservationTips.setVisibility(View.GONE);
    }

    @Override
    public void showReservationTips() {
        mReservationTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(IInviteWorkPresenter presenter) {
        this.mPresenter = presenter;
    }
}
