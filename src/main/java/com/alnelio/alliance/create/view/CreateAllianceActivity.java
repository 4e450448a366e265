/*
 * Screen where the user enters an alliance name and an optional remark and applies to create the
 * alliance. setContentView inflates the layout and binds the five view fields. initView then sets
 * the title, shows the submit text, and routes clicks on the back image and the submit text to
 * onClick. createAlliance checks the name, shows a loading indicator and sends the request. Its
 * listener hides the indicator, shows a toast with the outcome, and on success returns RESULT_OK
 * to the caller and closes the screen.
 */
package com.alnelio.alliance.create.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.CommonBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Request;

/**
 * <p>
 * 创建联盟界面
 */

public class CreateAllianceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_create_alliance_name)
    protected EditText mAllianceName;
    @BindView(R.id.et_create_alliance_remark)
    protected EditText mAllianceRemark;
    @BindView(R.id.next_textView)
    protected TextView mCommitText;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;

    /**
     * <p>
     * 进行所有界面初始化的操作
     */
    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.alliance_create_title_text));
        mTitleLeftImage.setOnClickListener(this);
        // The title-bar text is made visible and given the apply label; onClick treats a tap on it
        // as the submit action.
        mCommitText.setVisibility(View.VISIBLE);
        mCommitText.setText(getString(R.string.alliance_create_apply));
        mCommitText.setOnClickListener(this);
    }

    /**
     * <p>
     * 设置布局文件
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_alliance_create);
        // Binding must follow inflation because the views are looked up in the inflated layout;
        // the annotated fields stay null until it runs.
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.next_textView:
                createAlliance();
                break;
            default:
                break;

        }
        // The click is reported to the analytics SDK after either branch, so back presses and
        // submissions are both tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private synchronized void createAlliance() {
        String allianceName = mAllianceName.getText().toString().trim();
        // The name is trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(allianceName)) {
            CustomTools.showToast(getString(R.string.alliance_create_must_input), false);
            return;
        }

        // Unlike the name, the remark is sent untrimmed and may be empty.
        String allianceRemark = mAllianceRemark.getText().toString();
        showLoading();
        NetWorkActions.getInstance().applyToCreateAlliance(allianceName, allianceRemark, new BaseRequest.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean data, boolean isFromCache) {
                hideLoading();
                // Success needs a non-null body with error code 0; any other code, such as 1,
                // shows the same failure toast as a network failure.
                if (data != null && data.getErrorCode() == 0) {
                    CustomTools.showToast(getString(R.string.alliance_create_success), false);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CustomTools.showToast(getString(R.string.alliance_create_failure), false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                hideLoading();
                CustomTools.showToast(getString(R.string.alliance_create_failure), false);
            }
        }, this);
    }
}
