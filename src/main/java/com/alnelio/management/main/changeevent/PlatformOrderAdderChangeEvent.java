/*
 * Opens EppoDemandListActivity once the account passes the auth-state check. If
 * checkAuthStatePassAndShowDialog returns false, nothing is opened. It records no statistics.
 */
package com.alnelio.management.main.changeevent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alnelio.management.demand.list.view.EppoDemandListActivity;
import com.alnelio.management.main.bean.AuthStateUtil;

public class PlatformOrderAdderChangeEvent implements IPageChangeEvent {
    public static final int EVENT_ID = 23;
    private Context mContext;

    public PlatformOrderAdderChangeEvent(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onChangeEvent() {
        if (!new AuthStateUtil(mContext).checkAuthStatePassAndShowDialog()) {
            return;
        }
        gotoActivity(EppoDemandListActivity.class);
    }

    private void gotoActivity(Class activity) {
        // Only an Activity context launches the screen. Any other Context makes the call do
        // nothing, and no error is reported.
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
