/*
 * Shows one alliance team's details and lets the user leave the alliance when the team is their
 * own. Identifiers come from the launching intent or, after recreation, from the saved state. The
 * alliance id is required; without it the screen shows an error and closes. The presenter's reply
 * fills the list adapter and decides whether the title menu appears. The menu's popup starts the
 * exit request, and a successful exit returns RESULT_OK.
 */
package com.alnelio.alliance.teaminfo.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceTeamInfoBean;
import com.alnelio.alliance.teaminfo.presenter.AllianceTeamInfoPresenter;
import com.alnelio.alliance.teaminfo.presenter.IAllianceTeamInfoPresenter;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TeamInfoActivity extends BaseActivity implements View.OnClickListener, IAllianceTeamInfoView {
    /**
     * Extra keys used both in the launching intent and in the saved state bundle, so callers must
     * put values under these exact names.
     */
    public static final String INIENT_KEY_ALLIANCE_ID = "intent_key_alliance_id";
    public static final String INIENT_KEY_TEAM_ID = "intent_key_team_id";
    public static final String INIENT_KEY_TEAM_NAME = "intent_key_team_name";
    public static final String INIENT_KEY_TEAM_BOSS = "intent_key_team_boss";

    private String mAllianceId;
    private String mTeamId;
    private String mTeamName;
    private String mTeamBoss;

    @BindView(R.id.rv_alliance_team_info)
    protected RecyclerView mRvAllianceTeamInfo;

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.title_ivMenu)
    protected ImageView mTitleMenu;

    @BindView(R.id.tv_team_info_name)
    protected TextView mTeamInfoName;

    private TeamInfoAdapter mTeamInfoAdapter;

    private PopupWindow mPopupWindow;
    /**
     * Popup width in pixels, kept as a field because onClick needs it to offset the popup.
     */
    private int mPopupWindowWidth;

    private IAllianceTeamInfoPresenter mAllianceTeamInfoPresenter;

    public static final int ALLIANCE_IS_ONE_SELF = 1;

    @Override
    protected void initView() {

        // Building the presenter also registers it through setPresenter, so both assignments leave
        // the same object in the field.
        mAllianceTeamInfoPresenter = new AllianceTeamInfoPresenter(new AllianceDataSource(), this);

        mTitleText.setText(getString(R.string.alliance_team_info_title));
        mTitleLeftImage.setOnClickListener(this);

        mTeamInfoAdapter = new TeamInfoAdapter(this);
        mRvAllianceTeamInfo.setLayoutManager(new LinearLayoutManager(this));
        mRvAllianceTeamInfo.setAdapter(mTeamInfoAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh launch, so values come from the intent; otherwise the copies
        // written in onSaveInstanceState are used.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mAllianceId = intent.getStringExtra(INIENT_KEY_ALLIANCE_ID);
            mTeamId = intent.getStringExtra(INIENT_KEY_TEAM_ID);
            mTeamName = intent.getStringExtra(INIENT_KEY_TEAM_NAME);
            mTeamBoss = intent.getStringExtra(INIENT_KEY_TEAM_BOSS);
        } else {
            mAllianceId = savedInstanceState.getString(INIENT_KEY_ALLIANCE_ID);
            mTeamId = savedInstanceState.getString(INIENT_KEY_TEAM_ID);
            mTeamName = savedInstanceState.getString(INIENT_KEY_TEAM_NAME);
            mTeamBoss = savedInstanceState.getString(INIENT_KEY_TEAM_BOSS);
        }

        // Only the alliance id is checked; the team id is passed on even when it is empty.
        if (!TextUtils.isEmpty(mAllianceId)) {
            mAllianceTeamInfoPresenter.getAllianceTeamInfo(mTeamId, mAllianceId);
        } else {
            CustomTools.showToast(getString(R.string.illegalargumentexception), false);
            // finish() does not return from onCreate, so the team name below is still set before
            // the screen closes.
            finish();
        }

        if (!TextUtils.isEmpty(mTeamName)) {
            mTeamInfoName.setText(mTeamName);
        }
    }

    /**
     * Both overloads write the same four values, so onCreate can restore them whichever one the
     * system calls.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString(INIENT_KEY_ALLIANCE_ID, mAllianceId);
        outState.putString(INIENT_KEY_TEAM_ID, mTeamId);
        outState.putString(INIENT_KEY_TEAM_NAME, mTeamName);
        outState.putString(INIENT_KEY_TEAM_BOSS, mTeamBoss);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INIENT_KEY_ALLIANCE_ID, mAllianceId);
        outState.putString(INIENT_KEY_TEAM_ID, mTeamId);
        outState.putString(INIENT_KEY_TEAM_NAME, mTeamName);
        outState.putString(INIENT_KEY_TEAM_BOSS, mTeamBoss);
    }

    private void setUpView(AllianceTeamInfoBean teamInfoBean) {
        if (teamInfoBean != null) {
            // Only the user's own team may be left, so the menu is shown just for it
            if (teamInfoBean.getData().getOneself().equals(String.valueOf(ALLIANCE_IS_ONE_SELF))) {
                mTitleMenu.setVisibility(View.VISIBLE);
                mTitleMenu.setOnClickListener(this);
            } else {
                mTitleMenu.setVisibility(View.GONE);
                // Clearing the listener as well as hiding the icon means a later update for a team
                // that is not the user's own leaves no working exit entry.
                mTitleMenu.setOnClickListener(null);
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_alliance_team_info);
        ButterKnife.bind(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.title_ivMenu:
                initPopupWindowView();
                // The x offset moves the popup left by its own width minus the icon width, which
                // lines its right edge up with the icon's. For example, a 1080 px screen gives a
                // 540 px popup, and with a 96 px icon the offset is -444. The y offset is one dp.
                mPopupWindow.showAsDropDown(v, -mPopupWindowWidth + mTitleMenu.getWidth(), PhoneUtils.dip2px(1));
                break;
            case R.id.ll_popwindow_team_info_menu:
                // Dismissing and dropping the popup means the next menu tap builds a fresh one
                // through initPopupWindowView.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
                mAllianceTeamInfoPresenter.exitAlliance(mTeamId, mAllianceId);
                break;
        }
        // Every click, including ids not handled above, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initPopupWindowView() {
        // Built once and reused until the exit tap clears it. It is half the screen width by a
        // tenth of its height, so a 1080 by 1920 screen gives 540 by 192 px.
        if (mPopupWindow == null) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            mPopupWindowWidth = (int) (dm.widthPixels * 0.5);
            int mPopupWindowHeight = (int) (dm.heightPixels * 0.1);
            View customView = getLayoutInflater().inflate(R.layout.popwindow_team_info_menu, null, false);
            mPopupWindow = new PopupWindow(customView, mPopupWindowWidth, mPopupWindowHeight);
            mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
            mPopupWindow.setFocusable(true);

            // onClick reaches the exit case only if this inflated root view carries the id
            // ll_popwindow_team_info_menu.
            customView.setOnClickListener(this);
        }
    }

    @Override
    public void setPresenter(IAllianceTeamInfoPresenter presenter) {
        this.mAllianceTeamInfoPresenter = presenter;
    }

    @Override
    public void showLoadingProgress() {
        this.showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        this.hideLoading();
    }

    /**
     * A non-empty message wins; otherwise the numeric code is turned into a string resource
     * through MessageCodeConverter.
     */
    @Override
    public void showToast(int promptCode, String promptMsg) {
        if (!TextUtils.isEmpty(promptMsg)) {
            CustomTools.showToast(promptMsg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(promptCode), false);
        }
    }

    @Override
    public void setData(AllianceTeamInfoBean data) {
        // Rows are rebuilt from the bean and the whole list is redrawn, then the menu visibility
        // is decided from the same bean.
        mTeamInfoAdapter.setData(data);
        mTeamInfoAdapter.notifyDataSetChanged();
        setUpView(data);
    }

    @Override
    public void onExitAllianceSuccess() {
        CustomTools.showToast(getString(R.string.alliance_team_info_exit_success), false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAllianceTeamInfoPresenter.destroy();
    }

}
