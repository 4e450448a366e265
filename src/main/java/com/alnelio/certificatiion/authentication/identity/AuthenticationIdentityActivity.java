/*
 * Runs a two-step authentication flow inside one container: a real-name fragment comes first, then
 * a pilot fragment is added over it while the real-name fragment is hidden. The current step is
 * held in the enabled state of the step-2 TextView, and that state drives the title, what back
 * does, and what gets saved. onCreate reads its flags from the saved state, or from the launch
 * extras when there is none, and onSaveInstanceState writes the same keys back. On first creation
 * it adds the real-name fragment and shows an intro dialog; later, nextView moves the flow to step
 * 2.
 */
package com.alnelio.certificatiion.authentication.identity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.widget.CustomDialog;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.certificatiion.authentication.name.view.RealNameAuthenticationFragment;
import com.alnelio.certificatiion.authentication.pilot.view.PilotAuthenticationFragment;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthenticationIdentityActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AuthenticationIdentityA";

    /**
     * The same key is written by the selection screen. When true, it hides the step indicator and
     * is passed on to the real-name fragment.
     */
    public static final String INTENT_KEY_ONLY_REAL_NAME_AUTH = "onlyRealNameAuth";
    public static final String SAVE_KEY_STEP2_ENABLE = "stepEnable";
    public static final String SAVE_KEY_SHOWN_DIALOG = "isShownDialog";

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tv_authentication_identity_step2)
    protected TextView mTvAuthenticationIdentityStep2;
    @BindView(R.id.fl_container)
    protected FrameLayout mFlContainer;
    @BindView(R.id.ll_auth_step)
    protected LinearLayout mAuthStep;

    /**
     * Becomes true as soon as the intro dialog is shown and is saved. A recreated activity
     * therefore neither shows the dialog again nor adds a second real-name fragment.
     */
    private boolean mHasShownDialog;
    private boolean mIsOnlyRealNameAuth;

    @Override
    protected void initView() {
        mTitleLeftImage.setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_authentication_identity);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The code below reads bound views, so they must already be bound when super.onCreate
        // returns, which is what the setContentView override does.
        super.onCreate(savedInstanceState);

        // On a first launch there is no saved state, so the same keys are read from the launch
        // extras. Keys absent from the extras, such as the dialog and step-2 flags, default to
        // false.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }

        // Throws only when neither a saved bundle nor any extras exist. An extras bundle that
        // lacks the key still passes and means false.
        if (savedInstanceState == null) {
            throw new IllegalArgumentException("INTENT_KEY_ONLY_REAL_NAME_AUTH can not be null");
        }

        mIsOnlyRealNameAuth = savedInstanceState.getBoolean(INTENT_KEY_ONLY_REAL_NAME_AUTH, false);
        mHasShownDialog = savedInstanceState.getBoolean(SAVE_KEY_SHOWN_DIALOG);
        // The step-2 flag is restored before the title, because the title is chosen from it:
        // enabled gives the pilot title, disabled gives the identity title.
        mTvAuthenticationIdentityStep2.setEnabled(savedInstanceState.getBoolean(SAVE_KEY_STEP2_ENABLE, false));
        mTitleText.setText(mTvAuthenticationIdentityStep2.isEnabled()
                ? R.string.pilot_certification_title : R.string.auth_identity);
        mAuthStep.setVisibility(mIsOnlyRealNameAuth ? View.GONE : View.VISIBLE);

        // Example: on a fresh launch from the selection screen the flag is false, so step 1 and
        // the dialog appear. After rotation it is true, and the fragment manager's own restore
        // puts back whichever fragments were added.
        if (!mHasShownDialog) {
            // 显示真名认证界面
            replaceRealNameAuthenticationFragment();
            showPromptDialog();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These are exactly the keys onCreate reads, so a recreated activity takes the saved
        // bundle instead of the extras.
        outState.putBoolean(INTENT_KEY_ONLY_REAL_NAME_AUTH, mIsOnlyRealNameAuth);
        outState.putBoolean(SAVE_KEY_SHOWN_DIALOG, mHasShownDialog);
        outState.putBoolean(SAVE_KEY_STEP2_ENABLE, mTvAuthenticationIdentityStep2.isEnabled());

    }

    /**
     * 显示第二个认证界面
     */
    public void nextView(AuthenticationBean bean) {
        // Adds a new pilot fragment for the given bean and switches the title and step flag to
        // step 2.
        LogUtil.d(TAG, "nextView");
        // 显示无人机身份认证界面
        replacePilotAuthenticationFragment(bean);
    }

    @Override
    public void onBackPressed() {
        // While the step-2 flag is set, back returns to the real-name step instead of leaving the
        // screen.
        if (mTvAuthenticationIdentityStep2.isEnabled()) {
            // 认证2到认证1的返回
            replaceRealNameAuthenticationFragment();
        } else {
            // 提醒用户在认证1中点击了返回
            showExitPromptDialog();
        }
    }

    /**
     * 显示退出界面
     */
    private void showExitPromptDialog() {
        // Only the exit button has an action, which finishes the activity. The continue button is
        // given no listener.
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getString(R.string.exit_authentication_tip));
        // 退出认证按钮
        customDialog.setNegativeButton(getString(R.string.exit_authentication),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        // 继续认证按钮
        customDialog.setPositiveButton(getString(R.string.continue_authentication), null);
        customDialog.show();
    }

    /**
     * 显示真名认证界面
     */
    private void replaceRealNameAuthenticationFragment() {
        // The fragment is looked up by tag so that returning from step 2 reuses the existing
        // real-name fragment with its entered state. The pilot fragment is removed in the same
        // transaction, so the next nextView can add a fresh one under that tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment authenticationFragment =
                getSupportFragmentManager().findFragmentByTag("RealNameAuthenticationFragment");

        if (authenticationFragment != null && authenticationFragment.isAdded()) {
            Fragment pilotAuthFragment =
                    getSupportFragmentManager().findFragmentByTag("PilotAuthenticationFragment");
            if (pilotAuthFragment != null) {
                transaction.remove(pilotAuthFragment);
            }
            transaction.show(authenticationFragment)
                    .commit();
        } else {
            transaction
                    .add(R.id.fl_container, getRealNameAuthFragment(), "RealNameAuthenticationFragment")
                    .commit();
        }

        // Applies to both branches, so the step flag and title always match step 1 after this
        // call.
        mTvAuthenticationIdentityStep2.setEnabled(false);
        mTitleText.setText(R.string.auth_identity);
    }

    /**
     * 显示无人机身份认证界面
     */
    private void replacePilotAuthenticationFragment(AuthenticationBean bean) {
        // The pilot fragment is added rather than replacing anything. The real-name fragment is
        // hidden by its tag, which relies on it having been added earlier.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, getPilotAuthFragment(bean), "PilotAuthenticationFragment")
                .hide(getSupportFragmentManager().findFragmentByTag("RealNameAuthenticationFragment"))
                .commit();

        mTvAuthenticationIdentityStep2.setEnabled(true);
        mTitleText.setText(R.string.pilot_certification_title);
    }

    private RealNameAuthenticationFragment getRealNameAuthFragment() {
        // Passes the route flag so the fragment knows whether it is the whole flow or only step 1.
        return RealNameAuthenticationFragment.getInstance(mIsOnlyRealNameAuth);
    }

    private PilotAuthenticationFragment getPilotAuthFragment(AuthenticationBean bean) {
        return PilotAuthenticationFragment.getInstance(bean);
    }

    private void showPromptDialog() {
        final CustomDialog customDialog = new CustomDialog(getContext());
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_authentication_index, null);

        // For the real-name-only route, the dialog swaps in a different background and gets a
        // minimum height of 340 dp, converted to pixels by CustomTools.dip2px.
        if (mIsOnlyRealNameAuth) {
            View mLlAuth = contentView.findViewById(R.id.ll_dialog_auth);
            mLlAuth.setBackgroundResource(R.drawable.dialog_auth_index_real_name);
            mLlAuth.setMinimumHeight(CustomTools.dip2px(340.0f));
        }

        // Touching outside does not close the dialog; tapping its content dismisses it.
        customDialog.setCanceledOnTouchOutside(false);
        contentView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        customDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        customDialog.setContentView(contentView);
        // Set before show, so any state saved from now on records that the dialog was already
        // displayed.
        mHasShownDialog = true;
        customDialog.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The title's back image goes through onBackPressed, so it follows the same step-dependent
        // logic as the system back key.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
