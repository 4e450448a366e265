/*
 * Screen where the user types feedback and sends it. A tap on the bound submit view calls
 * submitFeedback. That method trims the text, checks that it is non-empty and that a network is
 * available, shows a loading indicator, and posts the text with the user id from AccountInfo.
 * feedbackListener then hides the indicator. When errorCode is 0 it shows a success toast and
 * closes the screen; otherwise it shows the server's info as a toast.
 */
package com.alnelio.personal.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.NetworkRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.ReturnResultBean;
import com.alnelio.net.NetRequestManager;
import com.alnelio.utils.CustomTools;

@Deprecated
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.titleLeftImage)
    ImageView mActivitySettingReturn;
    @BindView(R.id.edit_setting)
    EditText mEditSetting;
    @BindView(R.id.exit)
    TextView mEvaluateSubmit;
    /**
     * Holds the trimmed text from the latest submit attempt, which is the value sent in the
     * request.
     */
    public String feedback;
    @BindView(R.id.title_text)
    TextView mTitleText;

    /**
     * 用户意见反馈的请求的Listenerr
     */
    private NetworkRequest.RequestListener<ReturnResultBean> feedbackListener = new NetworkRequest.RequestListener<ReturnResultBean>() {
        @Override
        public void onFailure(int statusCode, IOException error) {
            hindLoading();
            CustomTools.showToast(getResources().getString(R.string.feedback_failure), false);
        }

        @Override
        public void onResponse(ReturnResultBean response, boolean fromCache) {
            hindLoading();
            if (0 == response.getErrorCode()) {
                CustomTools.showToast(getResources().getString(R.string.feedback_succeed), false);
                finish();
            } else {
                CustomTools.showToast(response.getInfo(), false);
            }
        }

    };

    /**
     * 用户意见反馈的网络请求
     */
    private void submitFeedback() {
        // Trimming first means input made only of spaces counts as empty and shows the feed_null
        // toast.
        feedback = mEditSetting.getText().toString().trim();
        if (!TextUtils.isEmpty(feedback)) {
            // The network check comes before showLoading, so the indicator appears only when a
            // request is actually sent and the listener will close it later.
            if (NetWorkUtils.isNetworkAvailable(getContext())) {
                showLoading();
                NetRequestManager.getInstance()
                        .postFeedback(AccountInfo.getInstance()
                                .getUserId(), feedback, feedbackListener,
                                "FeedBackAcitivity");
            } else {
                CustomTools.showToast(getResources()
                                .getString(R.string.network_err),
                        false);
            }
        } else {
            CustomTools.showToast(getResources()
                            .getString(R.string.feed_null),
                    false);
        }

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting_feedback);
        // Must follow setContentView, because binding looks the views up in the layout just set;
        // initView reads mTitleText, which stays null until this runs.
        ButterKnife.bind(this);

    }


    @Override
    protected void initView() {

        mTitleText.setText(getString(R.string.feedback));
    }


    @OnClick({R.id.titleLeftImage, R.id.exit})
    public void onClick(View v) {
        // The ids match the ones listed in @OnClick: the back image closes the screen, and exit
        // sends the feedback.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.exit:
                submitFeedback();
                break;

            default:
                break;
        }

    }
}
