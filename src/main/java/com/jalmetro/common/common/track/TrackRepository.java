/*
 * Turns a user's event name and string map into a JSON properties object and hands it to the
 * shared TrackAPI instance for that user, queueing it asynchronously and then requesting a flush.
 */
package com.jalmetro.common.common.track;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackRepository implements ITrackRepository {

    private static final String TAG = "TrackRepository";

    @Override
    public void track(String userId, String eventName, HashMap<String, String> eventValues) {
        try {
            TrackAPI trackAPI = TrackAPI.sharedInstance(BaseApplication.getAppContext(), userId);
            JSONObject properties = new JSONObject();

            // A null or empty map still tracks the event, with empty properties.
            if (null != eventValues && !eventValues.isEmpty()) {
                for (Map.Entry<String, String> entry : eventValues.entrySet()) {
                    // 验证键值对是否有效，无效键值对不加入properties中
                    if ( StringUtil.isEmpty(entry.getKey())
                            || StringUtil.isEmpty(entry.getValue())) {
                        // Skipped pairs are only logged; the event is still sent with the
                        // remaining ones.
                        LogUtil.w(TAG, "invalid key-value pair ("
                                + entry.getKey() + ", "
                                + entry.getValue() + ") for event " + eventName);
                    } else {
                        properties.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            trackAPI.trackAsync(eventName, properties);
            trackAPI.flush();
        } catch (JSONException | NumberFormatException e) {
            // Errors are printed and swallowed, so the caller never sees a failure.
            e.printStackTrace();
        }
    }
}
