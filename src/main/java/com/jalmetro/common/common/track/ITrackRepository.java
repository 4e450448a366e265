/*
 * Contract for recording a named event for a user with string properties.
 */
package com.jalmetro.common.common.track;

import java.util.HashMap;

public interface ITrackRepository {

    /**
     *	 统计action
     */
    void track(String userId, String eventName, HashMap<String, String> eventValues);
}
