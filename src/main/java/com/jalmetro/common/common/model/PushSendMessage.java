/*
 * Pairs a push notification type code with its message text. It also has a notification-click
 * flag, which the constructor leaves false until setNotificationClick is called.
 */
package com.jalmetro.common.common.model;

public class PushSendMessage {
    private int mPushInformType;
    private String mMessageContect;
    private boolean isNotificationClick;

    public PushSendMessage(int pushInformType, String messageContect) {
        mPushInformType = pushInformType;
        mMessageContect = messageContect;
    }

    public boolean isNotificationClick() {
        return isNotificationClick;
    }

    public void setNotificationClick(boolean notificationClick) {
        isNotificationClick = notificationClick;
    }

    public int getPushInformType() {
        return mPushInformType;
    }

    public void setPushInformType(int pushInformType) {
        this.mPushInformType = pushInformType;
    }

    public String getMessageContect() {
        return mMessageContect;
    }

    public void setMessageContect(String messageContect) {
        this.mMessageContect = messageContect;
    }
}
