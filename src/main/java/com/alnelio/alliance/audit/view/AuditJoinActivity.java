/*
 * Screen that lists teams waiting to join an alliance and lets the user agree to or refuse each
 * one. It reads the alliance id from saved state or the launching intent. In initView it builds
 * the list adapter and an AuditJoinPresenter, which hands itself back through setPresenter.
 * onStart asks the presenter to load, and the presenter calls the IAuditJoinView methods here to
 * show progress, toasts and rows. Row clicks from the adapter go to the presenter with the team id
 * and position.
 */
package com.alnelio.alliance.audit.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.alliance.audit.presenter.AuditJoinPresenter;
import com.alnelio.alliance.audit.presenter.IAuditJoinPresenter;
import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.data.bean.TeamDigestBean;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AuditJoinActivity extends BaseActivity implements IAuditJoinView, View.OnClickListener, AuditJoinAdapter.OnItemClickListener {
    public static final String INTENT_KEY_ALLIANCE_ID = "allianceId";
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.rv_audit_join)
    protected RecyclerView mRvAuditJoin;
    private IAuditJoinPresenter mPresenter;
    private AuditJoinAdapter mAuditAdapter;
    private String mAllianceId;

    /* *
     * @data: 创建活动
     * @param savedInstanceState 当前活动的状态信息或类似信息
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred. On a first launch there is none, so the intent extras are used
        // instead, and either way the bundle must hold a non-empty alliance id or
        // checkInputParameter throws.
        if (savedInstanceState == null) {
            Intent extraIntent = getIntent();
            if (extraIntent != null) {
                savedInstanceState = extraIntent.getExtras();
            }
        }
        if (checkInputParameter(savedInstanceState)) {
            mAllianceId = savedInstanceState.getString(INTENT_KEY_ALLIANCE_ID);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Relies on mPresenter having been set by the presenter built in initView. Loading runs
        // again on every start, and each run replaces the list.
        mPresenter.start();
    }

    /**
     * @data: 判断输入信息是否正确
     * @param bundle 需要判断的入参
     * */
    private boolean checkInputParameter(Bundle bundle) {
        if (bundle == null) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }
        if (TextUtils.isEmpty(bundle.getString(INTENT_KEY_ALLIANCE_ID))) {
            throw new NullPointerException("INTENT_KEY_ALLIANCE_ID must not be empty");
        }
        return true;
    }

    @Override
    public void setPresenter(IAuditJoinPresenter auditJoinPresenter) {
        mPresenter = auditJoinPresenter;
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
    public void showToast(int errorCode, String toast) {
        // Server text wins when present. Otherwise the error code is mapped to a string resource,
        // so an empty message still shows a toast.
        if (!TextUtils.isEmpty(toast)) {
            CustomTools.showToast(toast,false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode),false);
        }
    }

    @Override
    public void updateTeamInfoByPosition(int position, TeamDigestBean teamDigestBean) {
        mAuditAdapter.updateItem(position, teamDigestBean);
    }

    @Override
    public void showAllAuditTeamView(List<TeamDigestBean> teamDigestBeanList) {
        mAuditAdapter.replaceData(teamDigestBeanList);
    }

    /* *
     * @data: 当前活动将要销毁
     * */
    @Override
    protected void onDestroy() {
        // The presenter cancels its requests before the activity is torn down.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the id lets a recreated activity read it from savedInstanceState rather than
        // from the intent.
        outState.putString(INTENT_KEY_ALLIANCE_ID, mAllianceId);
    }

    @Override
    public String getAllianceId() {
        return mAllianceId;
    }

    /* *
     * @data: 初始化视图
     * */
    @Override
    protected void initView() {
        mTitleText.setText(R.string.alliance_audit_join_team);

        mAuditAdapter = new AuditJoinAdapter(this);
        mRvAuditJoin.setLayoutManager(new LinearLayoutManager(this));
        mRvAuditJoin.setAdapter(mAuditAdapter);

        mTitleLeftImage.setOnClickListener(this);
        mAuditAdapter.setOnItemAgreeClickListener(this);

        // The instance is not kept here. Its constructor calls setPresenter, which is how
        // mPresenter gets set.
        new AuditJoinPresenter(this, new AllianceDataSource());
    }

    /* *
     * @data: 给当前活动指定布局
     * */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_audit_join_alliance);
        ButterKnife.bind(this);
    }

    /* *
     * @data: 当view被点击时的响应动作
     * @View 被点击的view
     * */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        // Every back path, the title arrow included, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onAgreeClick(View v, TeamDigestBean teamDigestBean, int position) {
        // The adapter position is passed on, and the presenter uses it to index its own copy of
        // the list, so both lists must share the same order.
        mPresenter.agreeApplication(teamDigestBean.getTeamId(), position);
    }

    @Override
    public void onDisagreeClick(View v, TeamDigestBean teamDigestBean, int position) {
        mPresenter.refuseApplication(teamDigestBean.getTeamId(), position);
    }
}
