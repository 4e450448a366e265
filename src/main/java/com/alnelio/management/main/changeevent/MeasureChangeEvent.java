/*
 * Records a tap on the measuring tool with the statistics tool, choosing the event string by which
 * class created the action, then opens MeasureToolActivity. The launch bundle limits the map
 * choice to one type, sets the title layout and passes the current real-name authentication state.
 * No auth check gates this launch.
 */
package com.alnelio.management.main.changeevent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.adapter.BroadcastMessageAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.farmland.MeasureToolActivity;
import com.alnelio.management.main.MainAdministrationFragment;

import java.util.ArrayList;

/**
 * MeasureChangeEvent：测量事件
 */

public class MeasureChangeEvent implements IPageChangeEvent {
    public static final int EVENT_ID = 22;
    private Context mContext;
    /**
     * Compared by identity with known caller classes. Any other class, or null, skips tracking but
     * still navigates.
     */
    private Class mCallerClz;

    public MeasureChangeEvent(Context context, Class callerClz) {
        mContext = context;
        mCallerClz = callerClz;
    }

    @Override
    public void onChangeEvent() {
        // The home list adapter and the management fragment map to separate statistics strings, so
        // taps on the same tool are counted per entry point.
        if (mCallerClz == BroadcastMessageAdapter.class) {
            BaiDuStatisticsTool.getInstance(mContext)
                    .addEventPoint(mContext.getString(R.string.bdstatistics_click_home_measure_tool));
        } else if (mCallerClz == MainAdministrationFragment.class) {
            BaiDuStatisticsTool.getInstance(mContext)
                    .addEventPoint(mContext.getString(R.string.bdstatistics_click_management_measure_tool));
        }

        gotoMeasureActivity();
    }

    @Override
    public int getEventId() {
        return EVENT_ID;
    }

    private void gotoMeasureActivity() {
        Bundle bundle = new Bundle();
        ArrayList<MapTypeEnum> mapType = new ArrayList<>();
        mapType.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes", mapType);
        bundle.putInt("intentLayoutId", R.layout.base_title_layout);
        // Read from the AccountInfo singleton at the moment of the click and passed as the enum's
        // int value.
        bundle.putInt("AuthenticationState", AccountInfo.getInstance().getRealNameAuthenticationState().getValue());
        Intent intent = new Intent(mContext, MeasureToolActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
