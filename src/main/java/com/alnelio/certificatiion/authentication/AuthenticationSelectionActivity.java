/*
 * Lets the user choose between two identity-authentication routes and opens
 * AuthenticationIdentityActivity with a boolean extra that says whether only real-name
 * authentication is wanted. The fly-identity row sends false and the no-fly row sends true. Both
 * launches use REQUEST_CODE_AUTH, and this screen closes itself only when that request comes back
 * with RESULT_OK.
 */
package com.alnelio.certificatiion.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.certificatiion.authentication.identity.AuthenticationIdentityActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthenticationSelectionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared by both launches of the identity screen, so onActivityResult can recognise either of
     * them with one comparison.
     */
    public static final int REQUEST_CODE_AUTH = 1;
    @BindView(R.id.rl_no_fly_identity)
    protected RelativeLayout mRlNoFlyIdentity;
    @BindView(R.id.rl_fly_identity)
    protected RelativeLayout mRlFlyIdentity;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks the views up in
        // it, and the listener lines below use the bound fields.
        setContentView(R.layout.activity_authentication_selection);
        ButterKnife.bind(this);
        mTitleText.setText(R.string.authentication_selection);
        mRlFlyIdentity.setOnClickListener(this);
        mRlNoFlyIdentity.setOnClickListener(this);
        mTitleLeftImage.setOnClickListener(this);
    }

    /**
     * Left empty because onCreate above sets the layout and binds the views itself.
     */
    @Override
    protected void setContentView() {
    }

    @Override
    protected void initView() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The full route passes false, so the identity screen keeps its step indicator
            // visible. The no-fly branch below passes true, which hides the indicator and limits
            // the flow to real-name authentication.
            case R.id.rl_fly_identity:
                intent = new Intent(getContext(), AuthenticationIdentityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean(AuthenticationIdentityActivity.INTENT_KEY_ONLY_REAL_NAME_AUTH, false);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
                break;
            case R.id.rl_no_fly_identity:
                intent = new Intent(getContext(), AuthenticationIdentityActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean(AuthenticationIdentityActivity.INTENT_KEY_ONLY_REAL_NAME_AUTH, true);
                intent.putExtras(bundle1);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
                break;
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            default:
                break;
        }
        // Runs after the switch, so every click is reported to the analytics helper, including ids
        // that fall to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result leaves the user on this selection screen so they can pick a
        // route again.
        if (requestCode == REQUEST_CODE_AUTH && resultCode == RESULT_OK) {
            finish();
        }
    }
}
