/*
 * Shows one application to join the team and lets the user approve or refuse it. initView reads
 * the application id from the launching intent and requests its details. fillUiContent copies the
 * returned fields into the views, and passApplyStateShowWidget shows either the agree/refuse
 * buttons or a status text, depending on the state code. Agree and refuse both call
 * teamMemberAgreeOrRefuse, which uses the list screen's state constants and closes this screen on
 * success. Requests are tagged with random doubles kept in mCancelRequstTagList, and onDestroy
 * cancels them all before calling super.
 */
package com.alnelio.management;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.ApplyDetailBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 申请加入团队详情界面
 *
 */
public class ApplyTeamMemberDetailActivity extends BaseActivity {
    /**
     * 申请详情的id
     */
    public static final String PASS_INTENT_KEY_APPLY_ID = "applyId";
    /**
     * Set once in initView and reused as the id for the detail query and the agree and refuse
     * requests.
     */
    private int mApplyId;

    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.pilot_image_head)
    protected ImageView mPilotImageHead;
    @BindView(R.id.tv_pilot_name)
    protected TextView mTvPilotName;
    @BindView(R.id.iv_poilt_phone)
    protected TextView mTvPoiltPhone;
    @BindView(R.id.tv_team_name)
    protected TextView mTvTeamName;
    @BindView(R.id.tv_refuse_btn)
    protected TextView mTvRefuseBtn;
    @BindView(R.id.tv_agree)
    protected TextView mTvAgreeBtn;
    @BindView(R.id.btn_rl)
    protected LinearLayout mBtnRl;
    @BindView(R.id.tv_apply_state)
    protected TextView mTvApplyState;
    private ArrayList<Double> mCancelRequstTagList = new ArrayList<>();

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.add_team_member_detail));
        // With no extras at all, nothing is loaded and mApplyId stays 0. Bundle.getInt returns 0
        // when the key is missing, so a bundle without PASS_INTENT_KEY_APPLY_ID reaches the throw
        // below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mApplyId = bundle.getInt(PASS_INTENT_KEY_APPLY_ID);
            if (mApplyId == 0) {
                throw new IllegalArgumentException("Parameter is not valid !");
            }
            if (mApplyId != 0) {
                queryApplyDetail();
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_apply_team_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.titleLeftImage, R.id.tv_refuse_btn, R.id.tv_agree})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.tv_agree:
                // Agree sends state 2 and refuse sends state 3, reusing ApplyTeamMemberActivity's
                // constants so that both screens share one set of codes.
                teamMemberAgreeOrRefuse(mApplyId, ApplyTeamMemberActivity.PILOT_STATE_AGREE);
                break;
            case R.id.tv_refuse_btn:
                teamMemberAgreeOrRefuse(mApplyId, ApplyTeamMemberActivity.PILOT_STATE_REFUSE);
                break;
            default:
                break;
        }
        // Runs after the switch for every click this method receives, and records the click with
        // the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * @param applyForId
     * @param waitApplyState 同意，拒绝的状态码
     */
    private void teamMemberAgreeOrRefuse(int applyForId, final int waitApplyState) {
        showLoading(getString(R.string.loading));
        double requestTag = Math.random();
        mCancelRequstTagList.add(requestTag);
        NetWorkActions.getInstance().teamMemberAgreeOrRefuse(applyForId, String.valueOf(waitApplyState),
                new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean result, boolean isFromCache) {
                        hindLoading();
                        /**
                         * 申请加入团队，同意和拒绝接口是同一个，0 成，非0，失败
                         */
                        if (result.getErrorCode() == 0) {
                            CustomTools.showToast(result.getInfo(), false);
                            // On success the detail screen closes instead of redrawing its state.
                            // On a non-zero code it stays open with the server's message shown.
                            finish();
                        } else {
                            CustomTools.showToast(result.getInfo(), false);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        hindLoading();
                        CustomTools.showToast(getString(R.string.network_err), false);
                    }
                }, requestTag);
    }

    private void queryApplyDetail() {
        showLoading(getString(R.string.loading));
        double requestTag = Math.random();
        mCancelRequstTagList.add(requestTag);
        NetWorkActions.getInstance().queryApplyDetail(mApplyId, new BaseRequest.Listener<ApplyDetailBean>() {
            @Override
            public void onResponse(ApplyDetailBean result, boolean isFromCache) {
                hindLoading();
                if (result.getErrorCode() == 0) {
                    // Only a zero error code reaches this line, and a null detail entity leaves
                    // the views as the layout defines them.
                    ApplyDetailBean.DatasEntity.ApplyForDetailEntity applyBean = result.getDatas().getApplyForDetail();
                    if (applyBean != null) {
                        fillUiContent(applyBean);
                    }
                } else {
                    CustomTools.showToast(result.getInfo(), false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                hindLoading();
                CustomTools.showToast(getString(R.string.network_err), false);

            }
        }, Double.valueOf(requestTag));
    }

    /**
     * 填数据
     *
     * @param detailsEntity
     */
    private void fillUiContent(ApplyDetailBean.DatasEntity.ApplyForDetailEntity detailsEntity) {


        /**
         * 下载飞手头像
         */
        if (!TextUtils.isEmpty(detailsEntity.getHeadUrl())) {
            // The avatar loads with a placeholder while loading and an empty image on failure, is
            // cached in memory and on disk, and has its corners rounded by 5 dp converted to
            // pixels for this device.
            ImageLoader.getInstance().displayImage(detailsEntity.getHeadUrl(), mPilotImageHead,
                    new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.image_loading)
                            .showImageOnFail(R.drawable.image_empty).cacheInMemory(true).cacheOnDisk(true)
                            .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(5.0F))).build(), null);
        }
        if (!TextUtils.isEmpty(detailsEntity.getLiableName())) {
            mTvPilotName.setText(detailsEntity.getLiableName());
        }
        // The phone is numeric and is printed with String.valueOf, with no formatting. Zero or a
        // negative value leaves the field's layout text in place.
        if (detailsEntity.getPhone() > 0) {
            mTvPoiltPhone.setText(String.valueOf(detailsEntity.getPhone()));
        }
        if (!TextUtils.isEmpty(detailsEntity.getTeamName())) {
            mTvTeamName.setText(detailsEntity.getTeamName());
        }
        // The state is applied even when the text fields above were skipped, so the buttons always
        // match the fetched state.
        passApplyStateShowWidget(detailsEntity.getState());
    }

    /**
     * 处理申请列表显示
     *
     * @param applyState
     */
    private void passApplyStateShowWidget(int applyState) {
        // INVISIBLE keeps the button row's space in the layout. A state other than 1, 2 or 3
        // matches no branch and leaves both the button row and the status text as they were.
        if (applyState == ApplyTeamMemberActivity.PILOT_STATE_AGREE) {
            mBtnRl.setVisibility(View.INVISIBLE);
            mTvApplyState.setText(getString(R.string.has_agree));
            mTvApplyState.setVisibility(View.VISIBLE);
        } else if (applyState == ApplyTeamMemberActivity.PILOT_STATE_REFUSE) {
            mBtnRl.setVisibility(View.INVISIBLE);
            mTvApplyState.setVisibility(View.VISIBLE);
            mTvApplyState.setText(getString(R.string.has_refuse));
        } else if (applyState == ApplyTeamMemberActivity.PILOT_STATE_APPLY) {
            mBtnRl.setVisibility(View.VISIBLE);
            mTvApplyState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Each tag recorded by the query, agree or refuse requests is cancelled before
        // super.onDestroy runs.
        for (double cancelTag : mCancelRequstTagList) {
            NetWorkActions.cancelRequest(cancelTag);
        }
        super.onDestroy();
    }

}
