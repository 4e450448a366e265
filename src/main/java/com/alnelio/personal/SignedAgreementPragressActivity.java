/*
 * Shows the signing progress of the cooperation agreement for the logged-in user. initView sets
 * the title, reads the user id from AccountInfo and calls doPost, which sends the progress query
 * through NetWorkActions with mListener as the callback. mListener fills the create, apply and
 * accept time views when the query succeeds, and shows a toast on a non-zero error code or a
 * network failure. The click handler either closes the screen or opens the phone dialer with the
 * contact number.
 */
package com.alnelio.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.QuerySignProgressInfoBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Request;

public class SignedAgreementPragressActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView mTvTitleText;

    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;

    @BindView(R.id.tv_accept_time)
    TextView mTvAcceptTime;

    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    /**
     * Used as the log tag and also passed as the request tag in doPost.
     */
    private static final String TAG = "SignedAgreementPragressActivity";

    private String mUserId;

    @Override
    protected void initView() {
        mTvTitleText.setText(getString(R.string.signed_cooperation_agreement));
        // The user id is read once and kept as a string in mUserId, so doPost has to run after
        // this line.
        mUserId = String.valueOf(AccountInfo.getInstance().getUserId());
        doPost();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_signed_cooperation_agreement_progress);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.btn_customer_service_phone})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:  //标题上返回按钮
                finish();
                break;
            case R.id.btn_customer_service_phone:  //联系客服
                CustomTools.openSystemPhone(this, getResources().getString(R.string.contact_number));
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including ids that fall through to default, so
        // each tap is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the reply to the request started in doPost. An errorCode of 0 means success; any
     * other code shows the server's info text instead.
     */
    private BaseRequest.Listener<QuerySignProgressInfoBean> mListener = new BaseRequest.Listener<QuerySignProgressInfoBean>() {
        @Override
        public void onResponse(QuerySignProgressInfoBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0) {
                LogUtil.i(TAG, "+++smsSucceed");
                // When datas is null, nothing is updated and the views keep their layout text.
                if (result.getDatas() != null) {
                    mTvCreateTime.setText(result.getDatas().getSigning().getSignCreateTime());
                    String applyTime = result.getDatas().getSigning().getContractReviewTime();
                    // Keeps only the text after the first dash, so "abc-def-ghi" becomes
                    // "def-ghi". The same value goes to both the apply view and the accept view.
                    // An empty value, or one without a dash, leaves both views unchanged.
                    if (!TextUtils.isEmpty(applyTime) && applyTime.contains("-")) {
                        int index = applyTime.indexOf("-");
                        applyTime = applyTime.substring(index + 1);
                        mTvApplyTime.setText(applyTime);
                        mTvAcceptTime.setText(applyTime);
                    }
                }
            } else {
                CustomTools.showToast(result.getInfo(), false);
                LogUtil.i(TAG, "+++" + result.getInfo());
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            // A network failure shows a generic query-failure toast; errorCode is not used.
            CustomTools.showToast(getResources().getString(R.string.querycompany_failure), false);
        }
    };

    private void doPost() {
        NetWorkActions.getInstance().getQuerysignprogress(mUserId, mListener, TAG);
    }
}
