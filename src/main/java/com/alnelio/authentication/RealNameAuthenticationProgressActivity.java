/*
 * Shows an audit-in-progress screen for one of two certifications, picking its texts from a
 * boolean intent extra. The extra holds true for the real-name texts and false, or no value, for
 * the pilot texts. setContentView binds the three TextViews, so it has to run before initView
 * writes to them. The back image closes the screen, and the contact button opens the phone app
 * with the configured contact number.
 */
package com.alnelio.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;

/**
 * 实名认证界面
 *
 */
public class RealNameAuthenticationProgressActivity extends BaseActivity {


    /**
     * Callers put a boolean under this key in the intent extras.
     */
    public static final String INTENT_PASS_KEY_IS_REAL_NAME = "realName";
    private boolean mIsRealName;
    @BindView(R.id.mTvAuditText)
    protected TextView mTvAuditText;
    @BindView(R.id.mTvMessage)
    protected TextView mTvMessage;
    @BindView(R.id.title_text)
    protected TextView mTvTitle;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_real_name_authentication_progress);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras the flag keeps its default of false, so the pilot texts are shown.
        if (bundle != null) {
            mIsRealName = bundle.getBoolean(INTENT_PASS_KEY_IS_REAL_NAME);
        }
        if (mIsRealName) {
            // The auto_audio format string receives the certification name as its argument.
            mTvAuditText.setText(String.format(getString(R.string.auto_audio), getString(R.string.real_name_text)));
            mTvMessage.setText(getString(R.string.real_name_message));
            mTvTitle.setText(getString(R.string.authentication));
        } else {
            mTvAuditText.setText(String.format(getString(R.string.auto_audio), getString(R.string.pilot_text)));
            mTvMessage.setText(getString(R.string.pilot_message));
            mTvTitle.setText(getString(R.string.pilot_certification));
        }
    }

    @OnClick({R.id.titleLeftImage, R.id.tvContactCustomerService})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.tvContactCustomerService:
                CustomTools.openSystemPhone(this, getString(R.string.contact_number));
                break;
            default:
                break;
        }
    }
}
