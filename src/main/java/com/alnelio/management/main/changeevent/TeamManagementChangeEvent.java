/*
 * Tracks a tap on team management, choosing the statistics string by caller class. It then opens
 * TeamManagementListActivity only when the auth-state check passes and the context is an Activity.
 */
package com.alnelio.management.main.changeevent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.adapter.BroadcastMessageAdapter;
import com.alnelio.management.main.MainAdministrationFragment;
import com.alnelio.management.main.bean.AuthStateUtil;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;

public class TeamManagementChangeEvent implements IPageChangeEvent {
    public static final int EVENT_ID = 17;
    private Context mContext;
    /**
     * Compared by identity with the home adapter and the management fragment; any other value
     * skips tracking.
     */
    private Class mCallerClz;

    public TeamManagementChangeEvent(Context context, Class callerClz) {
        mContext = context;
        mCallerClz = callerClz;
    }

    @Override
    public void onChangeEvent() {
        // The two entry points have two statistics strings, so home taps and management taps are
        // counted apart.
        if (mCallerClz == BroadcastMessageAdapter.class) {
            BaiDuStatisticsTool.getInstance(mContext)
                    .addEventPoint(mContext.getString(R.string.bdstatistics_click_home_team_management));
        } else if (mCallerClz == MainAdministrationFragment.class) {
            BaiDuStatisticsTool.getInstance(mContext)
                    .addEventPoint(mContext.getString(R.string.bdstatistics_click_management_team_management));
        }
        // Runs after tracking, so taps that the check blocks are still counted.
        if (!new AuthStateUtil(mContext).checkAuthStatePassAndShowDialog()) {
            return;
        }
        gotoActivity(TeamManagementListActivity.class);
    }

    @Override
    public int getEventId() {
        return EVENT_ID;
    }

    private void gotoActivity(Class activity) {
        // A non-Activity context makes this method do nothing.
        if (mContext instanceof Activity) {
            Intent intent = new Intent(mContext, activity);
            mContext.startActivity(intent);
        }
    }
}
