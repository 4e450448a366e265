/*
 * Update-check screen. initView sets the title, the back button closes the screen, and the submit
 * button runs CheckUpdate with the app's update URL and download folder.
 */
package com.alnelio.personal.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.update.CheckUpdate;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.GlobalConstant;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 检查更新界面
 */
public class UpdateActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView mTitleText;

    @BindView(R.id.update_conten_text)
    TextView mUpdateContenText;

    @BindView(R.id.version_new_text)
    TextView mVersionNewText;

    private static final String TAG = "UpdateActivity";

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.update_version));

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_update_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.update_submit_btn})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Ids that match no case do nothing, but every click is still reported by the analytics
        // call after the switch.
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.update_submit_btn:
                checkUpdate();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void checkUpdate() {
        try {
            // Makes the same call as the settings screen's update check, but with a null
            // interaction listener, so nothing here reacts to a latest-version result. Exceptions
            // are printed and then swallowed.
            CheckUpdate.init(this, UrlUtils.getUpdateAppUrl(), GlobalConstant.UPDATE_FOLDER, true, null, null, R.color.title_orange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
