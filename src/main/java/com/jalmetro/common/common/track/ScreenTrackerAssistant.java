/*
 * Contract for supplying an event's property JSON; building it may throw JSONException.
 */
package com.jalmetro.common.common.track;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenTrackerAssistant {
    /**
     * 获取Event事件的参数部分
     */
    JSONObject getTrackProperties() throws JSONException;
}
