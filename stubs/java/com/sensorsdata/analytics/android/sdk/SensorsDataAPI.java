// Stand-in for the SensorsData analytics SDK: records nothing, lets the app's calls run.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

public class SensorsDataAPI {

    public enum DebugMode { DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK }

    public enum AutoTrackEventType { APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance(Context context, String serverUrl, DebugMode debugMode) {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void registerSuperProperties(JSONObject properties) {
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
    }

    public void enableLog(boolean enable) {
    }

    public void trackInstallation(String eventName, JSONObject properties) {
    }
}
