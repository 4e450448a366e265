/*
 * Notified when an update check finishes or is skipped.
 */
package com.jalmetro.common.common.update;

public interface CheckUpdateDoneListener {
    void checkUpdateDone();
}
