/*
 * Receives the user's download choice, or an ignore reason given by the constants below.
 */
package com.jalmetro.common.common.update;

public interface InteractionWithUserListener {

    int IGNORE_REASON_IS_THE_LATEST_VERSION = 1;
    int IGNORE_REASON_DELAY_TO_UPDATE = 2;
    int IGNORE_REASON_EXIT_APP = 3;

    void downLoadNewVersion(boolean isUpdate);

    void ignoreDownLoad(int ignoreReason);
}
