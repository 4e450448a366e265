/*
 * Opens UavListContainerActivity. A tap from the management fragment is recorded first, then
 * navigation depends on the auth-state check and on the context being an Activity. Other caller
 * classes skip only the tracking.
 */
package com.alnelio.management.main.changeevent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.management.main.MainAdministrationFragment;
import com.alnelio.management.main.bean.AuthStateUtil;
import com.alnelio.personal.uav.list.view.UavListContainerActivity;

/**
 * UavManagementChangeEvent
 */

public class UavManagementChangeEvent implements IPageChangeEvent {
    public static final int EVENT_ID = 18;
    private Context mContext;
    private Class mCallerClz;

    public UavManagementChangeEvent(Context context, Class callerClz) {
        mContext = context;
        mCallerClz = callerClz;
    }

    @Override
    public void onChangeEvent() {
        // Only the management fragment is tracked here. There is no branch for the home adapter,
        // so its taps are not counted.
        if (mCallerClz == MainAdministrationFragment.class) {
            BaiDuStatisticsTool.getInstance(mContext)
                    .addEventPoint(mContext.getString(R.string.bdstatistics_click_management_uav_management));
        }
        // If the check fails, the method returns before gotoActivity, but the tap above has
        // already been recorded.
        if (!new AuthStateUtil(mContext).checkAuthStatePassAndShowDialog()) {
            return;
        }
        gotoActivity(UavListContainerActivity.class);
    }

    private void gotoActivity(Class activity) {
        if (mContext instanceof Activity) {
            Intent intent = new Intent(mContext, activity);
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getEventId() {
        return EVENT_ID;
    }
}
