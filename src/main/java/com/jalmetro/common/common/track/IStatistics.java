/*
 * Declares one callback that records an occurrence of the given event id.
 */
package com.jalmetro.common.common.track;

public interface IStatistics {
    /**
     *	 统计事件点
     */
    void addEventPoint(String eventId);
}
