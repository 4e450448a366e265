/*
 * Screen where a user types a phone number, searches for the team behind it, and then applies to
 * join it or shares an invitation, while a list shows teams already applied to. Clicks are
 * forwarded to the presenter, which answers through the IApplyToJoinTeamView methods. What the
 * state button does depends on mApplyTeamStateBean, the last bean a team panel was shown with.
 * That bean is saved with the instance state and replayed through restoreView on re-creation, and
 * onStart asks the presenter to reload the applying list each time.
 */
package com.alnelio.management.team.apply.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.widget.emptyview.EmptyViewAdapter;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.team.apply.presenter.ApplyTeamPresenter;
import com.alnelio.management.team.apply.presenter.IApplyTeamPresenter;
import com.alnelio.management.team.data.TeamDataSource;
import com.alnelio.management.team.data.bean.ApplyTeamStateBean;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.OrderItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ApplyToJoinTeamActivity extends BaseActivity implements IApplyToJoinTeamView, View.OnClickListener {


    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleBack;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tvComplete)
    protected TextView mTvComplete;
    @BindView(R.id.et_apply_team_phone)
    protected EditText mEtApplyTeamPhone;
    @BindView(R.id.tv_apply_team_name)
    protected TextView mTvApplyTeamName;
    @BindView(R.id.tv_apply_team_search)
    protected TextView mTvApplyTeamSearch;
    @BindView(R.id.tv_apply_team_address)
    protected TextView mTvApplyTeamAddress;
    @BindView(R.id.tv_apply_team_state)
    protected TextView mTvApplyTeamState;
    @BindView(R.id.ll_content)
    protected LinearLayout mLlContent;
    @BindView(R.id.rv_apply_team)
    protected RecyclerView mRvApplyingTeams;


    /**
     * Bundle key under which mApplyTeamStateBean is saved and read back.
     */
    private static final String SAVE_TEAM_OBJECT = "saveTeamObject";

    private IApplyTeamPresenter mApplyTeamPresenter;
    /**
     * Team currently shown in the content panel; null until a search, restore or join result is
     * shown, and while null the state button does nothing.
     */
    private ApplyTeamStateBean mApplyTeamStateBean;
    private ApplyToJoinTeamAdapter mAdapter;

    @Override
    protected void initView(){
        mTitleText.setText(R.string.apply_team_title);
        mTvComplete.setVisibility(View.GONE);
        mTvApplyTeamState.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        mTvApplyTeamSearch.setOnClickListener(this);
        mRvApplyingTeams.setLayoutManager(new LinearLayoutManager(this));
        mRvApplyingTeams.addItemDecoration(new OrderItemDecoration(this,1));
        mAdapter = new ApplyToJoinTeamAdapter();
        // The RecyclerView gets the EmptyViewAdapter wrapper, while mAdapter is the inner adapter
        // that receives the data.
        mRvApplyingTeams.setAdapter(new EmptyViewAdapter(mAdapter));

        // the presenter registers itself with this view through setPresenter
        new ApplyTeamPresenter(new TeamDataSource(this),this);
    }
    @Override
    protected void setContentView(){
        setContentView(R.layout.activity_apply_team);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mApplyTeamPresenter must already be set here; it is assigned only by setPresenter, which
        // the presenter constructor in initView calls.
        if(savedInstanceState != null){
            mApplyTeamStateBean = savedInstanceState.getParcelable(SAVE_TEAM_OBJECT);
            // The saved bean is null when no team had been shown, and then nothing is restored.
            if(mApplyTeamStateBean != null){
                mApplyTeamPresenter.restoreView(mApplyTeamStateBean);
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null bean is stored as well, and onCreate skips it.
        outState.putParcelable(SAVE_TEAM_OBJECT, mApplyTeamStateBean);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after any restore in onCreate, so the restored panel and the freshly loaded list
        // can both be on screen.
        mApplyTeamPresenter.start();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.tv_apply_team_search:
                // A null Editable becomes an empty string, which the presenter reports as empty
                // input.
                mApplyTeamPresenter.searchTeamInfo(mEtApplyTeamPhone.getText() == null ? "" : mEtApplyTeamPhone.getText().toString());
                break;
            case R.id.tv_apply_team_state://申请加入
                // The same button applies in APPLY_TO_JOIN, shares an invitation in FAIL and does
                // nothing in any other state; in APPLYING it is also disabled.
                if(mApplyTeamStateBean != null){
                    if (ApplyTeamStateBean.SearchTeamState.APPLY_TO_JOIN.equals(mApplyTeamStateBean.getApplyTeamState())) {
                        // The phone is read from the field at click time, not taken from the bean.
                        mApplyTeamPresenter.applyToJoinTeam(mEtApplyTeamPhone.getText() == null ? "" : mEtApplyTeamPhone.getText().toString(), mApplyTeamStateBean);
                    } else if (ApplyTeamStateBean.SearchTeamState.FAIL.equals(mApplyTeamStateBean.getApplyTeamState())) {
                        gotoWxShare();
                    }
                }
                break;
            default:
                break;
        }
        // Records the click with the analytics helper after every branch, including the default
        // one.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 显示正在加载view
     */
    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    /**
     * 隐藏正在加载view
     */
    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    private void gotoWxShare(){
        // The title format receives whatever CustomTools.isEmpty returns for the user name.
        String shareTitle = String.format(getString(R.string.invite_team_share_title), CustomTools.isEmpty(AccountInfo.getInstance().getUserName()));
        IShare share = new WXShare(this, "WX_APP_ID_PLACEHOLDER");
        // Uri.encode percent-escapes the name, so a user name "A B" ends the link with
        // "?liableName=A%20B".
        String shareUrl = UrlUtils.getInvitationJoinTeam() + "?liableName=" + Uri.encode(AccountInfo.getInstance().getUserName());
        LogUtil.i("shareWXUrl", "shareWXUrl:" + shareUrl);
        share.shareWebPageMessage(shareUrl,shareTitle, getString(R.string.share_desc), "" );

    }

    /**
     * 显示正在申请中的团队view
     *
     * @param applyTeamStateBean 申请加入团队bean
     */
    @Override
    public void showApplyingView(@NonNull ApplyTeamStateBean applyTeamStateBean) {
        mRvApplyingTeams.setVisibility(View.GONE);
        mLlContent.setVisibility(View.VISIBLE);
        // Each show method stores its bean, which then decides what the state button does and is
        // what gets saved.
        mApplyTeamStateBean = applyTeamStateBean;
        mTvApplyTeamName.setText(applyTeamStateBean.getTeamName());
        mTvApplyTeamAddress.setText(applyTeamStateBean.getTeamAddress());
        mTvApplyTeamState.setText(applyTeamStateBean.getApplyTeamState().getName());
        // This is the only team panel that disables the state button, so a pending application
        // cannot be submitted twice from here.
        mTvApplyTeamState.setEnabled(false);
    }

    /**
     * 显示邀请加入团队的view
     *
     * @param applyTeamStateBean 申请加入团队bean
     */
    @Override
    public void showInvitationView(@NonNull ApplyTeamStateBean applyTeamStateBean) {
        mRvApplyingTeams.setVisibility(View.GONE);
        mLlContent.setVisibility(View.VISIBLE);
        mApplyTeamStateBean = applyTeamStateBean;
        mTvApplyTeamName.setText(applyTeamStateBean.getTeamName());
        mTvApplyTeamAddress.setText(applyTeamStateBean.getTeamAddress());
        mTvApplyTeamState.setText(applyTeamStateBean.getApplyTeamState().getName());
        // Enabled so that a click in FAIL state opens the invitation share.
        mTvApplyTeamState.setEnabled(true);
     }

    /**
     * 显示申请加入团队的view
     *
     * @param applyTeamStateBean 申请加入团队bean
     */
    @Override
    public void showApplyToJoinView(@NonNull ApplyTeamStateBean applyTeamStateBean) {
        mRvApplyingTeams.setVisibility(View.GONE);
        mLlContent.setVisibility(View.VISIBLE);
        mApplyTeamStateBean = applyTeamStateBean;
        mTvApplyTeamName.setText(applyTeamStateBean.getTeamName());
        mTvApplyTeamAddress.setText(applyTeamStateBean.getTeamAddress());
        mTvApplyTeamState.setText(applyTeamStateBean.getApplyTeamState().getName());
        mTvApplyTeamState.setEnabled(true);

    }

    /**
     * 显示申请加入团队成功的view
     *
     * @param applyTeamStateBean 申请加入团队bean
     */
    @Override
    public void showApplySuccess(@NonNull ApplyTeamStateBean applyTeamStateBean) {
        // Success closes the screen without showing the bean.
        finish();
    }

    /**
     * 显示所有正在申请中的团队列表
     *
     * @param applyTeamStateBeen
     */
    @Override
    public void showAllApplyingTeams(@NonNull List<ApplyTeamStateBean> applyTeamStateBeen) {
        // Makes the list visible but leaves the content panel's visibility as it was.
        mRvApplyingTeams.setVisibility(View.VISIBLE);
        mAdapter.replaceData(applyTeamStateBeen);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 提示错误信息
     *
     * @param messageCode 错误码
     * @param msg         错误信息
     */
    @Override
    public void showPromptInformation(int messageCode, @Nullable String msg) {
        // Text wins over the code: only a null or empty msg falls back to the string resource
        // mapped from messageCode, as with the presenter's empty-phone prompt, which passes null.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(messageCode), false);
        }
    }

    /**
     * 设置展示页面的P层
     * @param presenter view对应的presenter
     */
    @Override
    public void setPresenter(IApplyTeamPresenter presenter) {
        // Called from the ApplyTeamPresenter constructor, which runs in initView.
        mApplyTeamPresenter = presenter;
    }
}
