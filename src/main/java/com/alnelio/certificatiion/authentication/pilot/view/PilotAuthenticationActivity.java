/*
 * Hosts the pilot real-name authentication screen. It inflates the layout, binds views with
 * ButterKnife, sets the title and places one PilotAuthenticationFragment into the container.
 * initView reads fields that are bound in setContentView, so they can be used only after that
 * binding. The tip line is hidden unless the account's real-name state is PASSED.
 */
package com.alnelio.certificatiion.authentication.pilot.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 飞手认证实名认证activity
 */

public class PilotAuthenticationActivity extends BaseActivity {

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;

    @BindView(R.id.mTitleText)
    protected TextView mTitleText;

    @BindView(R.id.tv_pilot_auth_tip)
    protected TextView mTvPilotAuthTip;

    @OnClick(R.id.titleLeftImage)
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the title back image is wired to this handler; every click is reported to
        // SensorsData after it is handled.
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
    protected void initView() {
        mTitleText.setText(R.string.pilot_text);
        initFragment();

        // Any state other than PASSED removes the tip from the layout, not just hides it.
        if (AccountInfo.getInstance().getRealNameAuthenticationState() != RealNameAuthenticationStateEnum.PASSED) {
            mTvPilotAuthTip.setVisibility(View.GONE);
        }
    }

    private void initFragment() {
        // Reuses a fragment already registered under this tag, such as one restored by the
        // fragment manager, so a second instance is not built. Replace then leaves just that one
        // in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PilotAuthenticationFragment");
        if (null == fragment) {
            fragment = PilotAuthenticationFragment.getInstance(null);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, "PilotAuthenticationFragment").commit();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pilot_auth);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
