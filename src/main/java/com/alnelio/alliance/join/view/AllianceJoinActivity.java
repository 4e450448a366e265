/*
 * Join-alliance screen that acts as the presenter's view. initView creates the presenter, which
 * registers itself through setPresenter. onStart then asks it to check permission and load the
 * applied-to list. Clicks are forwarded to the presenter: search, apply, the no-permission guide
 * button and back. The presenter calls back into this class to switch between the guide and search
 * layouts, fill or update the adapter, scroll and show toasts. The adapter's order must match the
 * presenter's list, because apply clicks pass adapter positions to it.
 */
package com.alnelio.alliance.join.view;

import android.support.annotation.NonNull;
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

import com.alnelio.R;
import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.join.presenter.AllianceJoinPresenter;
import com.alnelio.alliance.join.presenter.IAllianceJoinPresenter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.adjunction.view.AddTeamActivity;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 加入联盟页面View层
 */

public class AllianceJoinActivity extends BaseActivity implements IAllianceJoinView, View.OnClickListener, AllianceJoinAdapter.OnItemApplyClickListener {

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tv_alliance_search)
    protected TextView mTvAllianceSearch;
    @BindView(R.id.tv_guide_create_team)
    protected TextView mTvGuideCreateTeam;
    @BindView(R.id.et_alliance_search)
    protected EditText mEtAllianceSearch;
    @BindView(R.id.ll_guide_create_team)
    protected LinearLayout mLlGuideCreateTeam;
    @BindView(R.id.ll_search_content)
    protected LinearLayout mLlSearchContent;
    @BindView(R.id.rv_alliance_result)
    protected RecyclerView mRvAllianceResult;
    private AllianceJoinAdapter mJoinAdapter;

    private IAllianceJoinPresenter mJoinPresenter;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so coming back from the create-team or
        // team-management page rechecks permission and reloads the list. This depends on initView
        // having already set mJoinPresenter.
        mJoinPresenter.start();
    }

    @Override
    public void setPresenter(IAllianceJoinPresenter presenter) {
        this.mJoinPresenter = presenter;
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    @Override
    public void showToast(int promptCode, String promptMsg) {
        // A non-empty message is shown as given; otherwise the code is mapped to a string
        // resource.
        if (!TextUtils.isEmpty(promptMsg))
            CustomTools.showToast(promptMsg, false);
        else
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(promptCode), false);
    }

    @Override
    public String getUserId_2() {
        return AccountInfo.getInstance().getUserId();
    }

    @Override
    public void showNoPermissionView(int jumpWidgetLabel) {
        mLlGuideCreateTeam.setVisibility(View.VISIBLE);
        mLlSearchContent.setVisibility(View.GONE);
        // Shows the guide and hides search; the label code from the presenter is turned into
        // display text.
        mTvGuideCreateTeam.setText(MessageCodeConverter.convertErrorCode2StrResId(jumpWidgetLabel));
    }

    @Override
    public void showNewSearchResult(@NonNull AllianceDigestBean allianceDigestBean) {
        // Inserting at the front mirrors the presenter's addFirst, and scrolling to 0 brings the
        // new item into view.
        mJoinAdapter.addDataToFirst(allianceDigestBean);
        mRvAllianceResult.scrollToPosition(0);
    }

    @Override
    public void showAllApplyingAllianceView(List<AllianceDigestBean> allianceDigestBeanList) {
        mLlGuideCreateTeam.setVisibility(View.GONE);
        mLlSearchContent.setVisibility(View.VISIBLE);
        // Shows the search layout again in case the guide was visible from an earlier start.
        mJoinAdapter.replaceData(allianceDigestBeanList);
    }

    @Override
    public boolean checkJoinAlliancePermission() {
        return PlatformPermissionsManagementUtil.getInstance().hasPermissionToJoinAlliance();
    }

    @Override
    public boolean isPersonalRole() {
        return PlatformPermissionsManagementUtil.getInstance().isPersonalRole();
    }

    @Override
    public void showAllianceByPosition(int position) {
        mRvAllianceResult.scrollToPosition(position);
    }

    @Override
    public void updateAllianceByPosition(int position, AllianceDigestBean allianceDigestBean) {
        mJoinAdapter.updateItem(position, allianceDigestBean);
    }

    @Override
    public void gotoCreateTeamPage() {
        gotoActivity(AddTeamActivity.class);
    }

    @Override
    public void gotoTeamManagePage() {
        gotoActivity(TeamManagementListActivity.class);
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.join_alliance);
        mTitleLeftImage.setOnClickListener(this);
        mTvAllianceSearch.setOnClickListener(this);
        mTvGuideCreateTeam.setOnClickListener(this);

        // The reference is not kept here; the constructor's setPresenter call stores it in
        // mJoinPresenter.
        new AllianceJoinPresenter(new AllianceDataSource(), this);
        mJoinAdapter = new AllianceJoinAdapter(this);
        mRvAllianceResult.setLayoutManager(new LinearLayoutManager(this));
        mRvAllianceResult.setAdapter(mJoinAdapter);
        mJoinAdapter.setOnItemApplyClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_alliance_join);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy so its pending requests are cancelled
        // while the activity still exists.
        mJoinPresenter.destroy();
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guide_create_team:
                mJoinPresenter.processNoPermissionClick();
                break;
            case R.id.tv_alliance_search:
                mJoinPresenter.searchAlliance(getTextValueText(mEtAllianceSearch));
                break;
            case R.id.titleLeftImage:
                onBackPressed();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String getTextValueText(TextView textView) {
        // A missing view gives null and missing text gives "", and the presenter rejects both as
        // empty searches.
        return textView == null ? null : (textView.getText() == null ? "" : String.valueOf(textView.getText()));
    }

    @Override
    public void onApplyClick(View v, AllianceDigestBean replayEntity, int position) {
        // Sends the alliance's ID, while search lookups match on its code; position indexes the
        // presenter's list.
        mJoinPresenter.applyToJoinAlliance(replayEntity.getId(), position);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller, even when nothing was applied for.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
