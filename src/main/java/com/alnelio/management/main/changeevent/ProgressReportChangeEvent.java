/*
 * Opens DayReportProgressActivity. A tap from the management fragment is recorded first, and
 * navigation then requires the auth-state check to pass. A tap from any other caller class goes
 * through the same check and launch without tracking.
 */
package com.alnelio.management.main.changeevent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.management.dayreport.view.DayReportProgressActivity;
import com.alnelio.management.main.MainAdministrationFragment;
import com.alnelio.management.main.bean.AuthStateUtil;

/**
 * ProgressReportChangeEvent
 */

public class ProgressReportChangeEvent implements IPageChangeEvent {
    public static final int EVENT_ID = 20;
    private Context mContext;
    private Class mCallerClz;

    public ProgressReportChangeEvent(Context context, Class callerClz) {
        mContext = context;
        mCallerClz = callerClz;
    }

    @Override
    public void onChangeEvent() {
        // Tracking comes before the auth check, so a tap is counted even when the check then
        // blocks navigation.
        if (mCallerClz == MainAdministrationFragment.class) {
            BaiDuStatisticsTool.getInstance(mContext)
                    .addEventPoint(mContext.getString(R.string.bdstatistics_click_management_progress_report));
        }
        if (!new AuthStateUtil(mContext).checkAuthStatePassAndShowDialog()) {
            return;
        }
        gotoActivity(DayReportProgressActivity.class);
    }

    @Override
    public int getEventId() {
        return EVENT_ID;
    }

    private void gotoActivity(Class activity) {
        // Launches only from an Activity context; otherwise nothing happens and no error is
        // reported.
        if (mContext instanceof Activity) {
            Intent intent = new Intent(mContext, activity);
            mContext.startActivity(intent);
        }
    }
}
