package com.alnelio.personal;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.SettingPwBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the cooperation agreement. Agreeing posts a sign request. Leaving by the back image or the
 * disagree button returns result 10 with THE_ORDER_NULL set to 200.
 */
public class SignCooperationAgreementActivity extends BaseActivity implements ScreenTrackerAssistant {

    private static final String TAG = "SignCooperationAgreementActivity";
    private String mUserId;
    private Intent mIntent;
    @BindView(R.id.next_textView)
    TextView mNextTextView;
    @BindView(R.id.btn_not_agree)
    Button mBtnNotAgree;
    @BindView(R.id.btn_agree)
    Button mBtnAgree;
    @BindView(R.id.title_text)
    TextView mTitleText;

    /**
     * Every path calls hideLoading to close the dialog opened before doPost.
     */
    private BaseRequest.Listener<SettingPwBean> mListener =
            new BaseRequest.Listener<SettingPwBean>() {

                @Override
                public void onResponse(SettingPwBean result, boolean bIsHit) {
                    if (result.getErrorCode() == 0) {
                        LogUtil.i(TAG, "+++smsSucceed");
                        hideLoading();
                        // On success this opens the progress page, then returns result 10 with
                        // THE_ORDER_NULL set to 10. That value tells it apart from the 200 sent
                        // when leaving without agreeing.
                        gotoActivity(SignedAgreementPragressActivity.class);
                        mIntent = new Intent();
                        mIntent.putExtra("THE_ORDER_NULL", "10");
                        setResult(10, mIntent);
                        finish();

                    } else {
                        hideLoading();
                        CustomTools.showToast(result.getInfo(), false);
                        LogUtil.i(TAG, "+++" + result.getInfo());
                    }
                }

                @Override
                public void onFailure(int code, Request request) {
                    hideLoading();
                    // Only code 1 gets a connectivity check. With no network the network error is
                    // shown; otherwise the generic commit failure is shown.
                    if (code == BaseRequest.ERROR_NO_ACTIVE_NETWORK){//网络无连接时
                      if(!NetWorkUtils.isNetworkAvailable(getContext())){
                        CustomTools.showToast(getResources().getString(R.string.network_err),false);
                      }else {
                        CustomTools.showToast(getResources().getString(R.string.commit_failure),false);
                      }
                    }else{
                      CustomTools.showToast(getResources().getString(R.string.commit_failure),false);
                    }
                }
            };

    @Override
    protected void initView() {
        // doPost sends this id, so it must be set before the agree button is used.
        mUserId = String.valueOf(AccountInfo.getInstance().getUserId());
        mTitleText.setText(getString(R.string.signed_cooperation_agreement));
    }

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.activity_sign_cooperation_agreement);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.next_textView, R.id.btn_not_agree, R.id.btn_agree})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                mIntent = new Intent();
                mIntent.putExtra("THE_ORDER_NULL", "200");
                setResult(10, mIntent);
                finish();

                break;
            case R.id.btn_not_agree:
                mIntent = new Intent();
                mIntent.putExtra("THE_ORDER_NULL", "200");
                setResult(10, mIntent);
                finish();
                break;
            case R.id.btn_agree:
                // Connectivity is checked before the loading dialog opens, so nothing is sent and
                // no dialog appears while offline.
                if (!NetWorkUtils.isNetworkAvailable(getContext())) {
                    CustomTools.showToast(getResources().getString(R.string.network_err), false);
                } else {
                    showLoading("", false, null);
                    doPost();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void doPost() {
        LogUtil.d(TAG, "mUserId:" + mUserId + " TYPE=2");
        NetWorkActions.getInstance().getAddsign(mUserId, "2", mListener, TAG);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here; key repeats and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mIntent = new Intent();
            mIntent.putExtra("THE_ORDER_NULL", "200");
            finish();
            return true;
        }
        return false;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }
}
