/*
 * Lists the current user's alliances and sends each row action to the screen that handles it.
 * initView wires the title, join and create buttons, builds the presenter and adapter, and
 * registers this activity as the adapter's click listener. onStart asks the presenter for the
 * user's alliance list once, and the IAllianceMainView methods here (list, empty, loading and
 * toast) show the outcome. Screens opened with REQUEST_CODE_NEED_REFRESH trigger a reload when
 * they return RESULT_OK. The first visible row is saved across recreation and scrolled back to
 * after the next load.
 */
package com.alnelio.alliance.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.constants.UnionRoleEnum;
import com.jalmetro.common.common.widget.CustomDialog;
import com.alnelio.R;
import com.alnelio.alliance.audit.view.AuditJoinActivity;
import com.alnelio.alliance.create.view.CreateAllianceActivity;
import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.detail.view.AllianceDetailActivity;
import com.alnelio.alliance.join.view.AllianceJoinActivity;
import com.alnelio.alliance.main.presenter.AllianceMainPresenter;
import com.alnelio.alliance.main.presenter.IAllianceMainPresenter;
import com.alnelio.alliance.recruitment.view.AllianceRecruitmentActivity;
import com.alnelio.alliance.statistical.view.AllianceWorkStatisticalActivity;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.order.leaderorderlist.view.LeaderOrderListActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 功能：加盟页
 */

public class AllianceMainActivity extends BaseActivity implements IAllianceMainView, View.OnClickListener, AllianceListAdapter.OnAllianceItemClick {

    /**
     * Bundle key for the index of the first visible row, kept across recreation.
     */
    private static final String SAVE_KEY_LAST_RECYCLEVIEW_POSITION = "lastRecycleViewPosition";

    /**
     * Request code for screens whose RESULT_OK return means the list may have changed;
     * onActivityResult reloads the list for it.
     */
    private static final int REQUEST_CODE_NEED_REFRESH = 0x11;

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;

    @BindView(R.id.title_text)
    protected TextView mTitleText;

    @BindView(R.id.ll_alliance_join)
    protected LinearLayout mLlAllianceJoin;

    @BindView(R.id.ll_alliance_establish)
    protected LinearLayout mLlAllianceEstablish;

    @BindView(R.id.tv_alliance_main_empty)
    protected TextView mTvAllianceMainEmpty;

    @BindView(R.id.rv_alliance_main)
    protected RecyclerView mRvAllianceMain;

    private AllianceListAdapter mAllianceListAdapter;
    /**
     * Set in initView and replaceable through setPresenter. onStart and onActivityResult call it,
     * so it must exist before the first onStart.
     */
    private IAllianceMainPresenter mMainPresenter;
    /**
     * Row index to restore after the next load, where 0 means there is nothing to restore.
     */
    private int mLastRecycleViewPosition;

    /**
     * True only from creation until the first onStart load, so returning from another screen does
     * not reload by itself.
     */
    private boolean mIsNeedRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsNeedRefresh = true;
        if (savedInstanceState != null) {
            // The saved position is applied in showAllianceView, once the reloaded rows exist.
            mLastRecycleViewPosition = savedInstanceState.getInt(SAVE_KEY_LAST_RECYCLEVIEW_POSITION);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mIsNeedRefresh) {
            mMainPresenter.getAllianceList(AccountInfo.getInstance().getUserId());
            mIsNeedRefresh = false;
        }
    }

    @Override
    public void setPresenter(IAllianceMainPresenter presenter) {
     this.mMainPresenter = presenter;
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
        // Prefers the message text, and a null or empty message falls back to the string resource
        // mapped from the code.
        if (!TextUtils.isEmpty(promptMsg)) {
            CustomTools.showToast(promptMsg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(promptCode), false);
        }
    }

    @Override
    public void showEmptyAllianceView() {
        mTvAllianceMainEmpty.setVisibility(View.VISIBLE);
        mRvAllianceMain.setVisibility(View.GONE);
    }

    @Override
    public void showAllianceView(List<AllianceDigestBean> allianceList) {
        showAllianceView();
        mAllianceListAdapter.replaceData(allianceList);
        // Only positive indexes cause a scroll. 0 is already the top, and -1, which
        // findFirstVisibleItemPosition gives when no row is visible, is skipped. For example, a
        // saved 5 puts row 5 at the top edge with offset 0.
        if (mLastRecycleViewPosition > 0) {
            ((LinearLayoutManager) mRvAllianceMain.getLayoutManager()).scrollToPositionWithOffset(mLastRecycleViewPosition, 0);
            // Reset so that a later reload, such as one from onActivityResult, does not jump back
            // to the saved row.
            mLastRecycleViewPosition = 0;
        }
    }

    private void showAllianceView() {
        mTvAllianceMainEmpty.setVisibility(View.GONE);
        mRvAllianceMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds because initView installs a LinearLayoutManager.
        outState.putInt(SAVE_KEY_LAST_RECYCLEVIEW_POSITION,
                ((LinearLayoutManager) mRvAllianceMain.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.alliance);
        mLlAllianceJoin.setOnClickListener(this);
        mTitleLeftImage.setOnClickListener(this);
        mLlAllianceEstablish.setOnClickListener(this);
        // The presenter gets a new data source and this activity as its view.
        mMainPresenter = new AllianceMainPresenter(new AllianceDataSource(), this);
        mAllianceListAdapter = new AllianceListAdapter(this);
        mRvAllianceMain.setLayoutManager(new LinearLayoutManager(this));
        mRvAllianceMain.setAdapter(mAllianceListAdapter);
        // Must be set before replaceData binds rows, because the adapter wires the panels only
        // when a listener is present at bind time.
        mAllianceListAdapter.setAllianceItemClick(this);
    }

    @Override
    protected void onDestroy() {
        mMainPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_alliance_main);
        // Binding right after setContentView lets the @BindView fields resolve against the layout
        // just set, and initView then uses them.
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_alliance_join:
                // Opened for a result so that a RESULT_OK return reloads the list.
                gotoActivityForResult(AllianceJoinActivity.class, REQUEST_CODE_NEED_REFRESH);
                break;

            case R.id.ll_alliance_establish:
                // Creating an alliance needs the platform permission. Without it, only a notice
                // dialog appears and no screen opens.
                if(PlatformPermissionsManagementUtil.getInstance().hasPermissionToCreateAlliance()){
                    gotoActivityForResult(CreateAllianceActivity.class, REQUEST_CODE_NEED_REFRESH);
                } else {
                    showNoPermissionToCreateAllianceDialog();
                }
                break;

            case R.id.titleLeftImage:
                onBackPressed();
                break;

            default:
                break;
        }
        // Runs for every click, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAllianceCountItemClick(@NonNull AllianceDigestBean allianceDigestBean) {
        Intent intent = new Intent(this,AllianceDetailActivity.class);
        // Passes the alliance id under the "allianceId" extra, and the detail screen's RESULT_OK
        // return reloads the list.
        intent.putExtra("allianceId", allianceDigestBean.getId());
        startActivityForResult(intent,REQUEST_CODE_NEED_REFRESH);
    }

    @Override
    public void onAllianceApplyItemClick(@NonNull AllianceDigestBean allianceDigestBean) {
        Bundle bundle = new Bundle();
        bundle.putString("allianceId",allianceDigestBean.getId());
        Intent intent = new Intent(this,AuditJoinActivity.class);
        // Uses the same "allianceId" key as the detail screen, set through a Bundle, and this
        // screen also returns through the refresh request code.
        intent.putExtras(bundle);
        startActivityForResult(intent,REQUEST_CODE_NEED_REFRESH);
    }

    @Override
    public void onAllianceAllOrderItemClick(@NonNull AllianceDigestBean allianceDigestBean) {
        Bundle bundle = new Bundle();
        // The whole bean goes under "intentdata", and the role to query as is derived from its
        // type. An unknown type leaves out the role key.
        bundle.putSerializable("intentdata",allianceDigestBean);
        int type = allianceDigestBean.getType();
        switch (type) {
            // self-built alliance: query as leader
            case AllianceDigestBean.TYPE_SELF_BUILD:
                bundle.putString("query_order_person_type", UnionRoleEnum.LEADER.getName());
                break;
            // joined alliance: query as member
            case AllianceDigestBean.TYPE_JOIN:
                bundle.putString("query_order_person_type", UnionRoleEnum.MEMBER.getName());
                break;
            default:
                break;
        }
        // Opened without a result, so returning from the order list never reloads.
        gotoActivity(LeaderOrderListActivity.class,bundle);
    }

    @Override
    public void onAllianceWorkStatisticsItemClick(@NonNull AllianceDigestBean allianceDigestBean) {
        Bundle bundle = new Bundle();
        // Work statistics and recruitment both receive the alliance code under "allianceNumber",
        // not the id.
        bundle.putString("allianceNumber", allianceDigestBean.getCode());
        gotoActivity(AllianceWorkStatisticalActivity.class, bundle);
    }

    @Override
    public void onAllianceRecruitmentItemClick(@NonNull AllianceDigestBean allianceDigestBean) {
        Bundle bundle = new Bundle();
        bundle.putString("allianceNumber", allianceDigestBean.getCode());
        gotoActivity(AllianceRecruitmentActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs after onStart, so the list is reloaded here directly.
        if (requestCode == REQUEST_CODE_NEED_REFRESH && resultCode == Activity.RESULT_OK) {
            // Reached only for the refresh request code with RESULT_OK. Other codes and cancelled
            // results leave the list as it is.
            mMainPresenter.getAllianceList(AccountInfo.getInstance().getUserId());
        }
    }

    private void showNoPermissionToCreateAllianceDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.no_permissions_create_alliance_tip));
        // The confirm button gets no listener of its own.
        customDialog.setPositiveButton(getString(R.string.confirm), null);
        customDialog.show();
    }
}
