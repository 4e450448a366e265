/*
 * Types push messages by code: 1 is a notification, 2 a custom message and 3 a tap on the
 * notification bar. Each constant also carries a Chinese label.
 */
package com.jalmetro.common.common.constants;

//推送消息的类型  1 通知消息  2自定义消息  3 点击推送通知栏
public enum PushInformType implements CommonEnumInterface{

    NOTIFICATIONMESSAGE (1),
    CUSTOMMESSAGE (2),
    NOTIFICATIONMESSAGECLICK (3);

    private int mValue;
    private String mName;
    private PushInformType(int value)
    {
        mValue = value;
        switch (mValue)
        {
            case 1:
                mName = "通知消息";
                break;
            case 2:
                mName = "自定义消息";
                break;
            case 3:
                mName = "点击推送通知栏";
                break;
            default:
        }
    }

    /**
     * Returns null for codes outside 1 to 3, so the caller must handle an unrecognised push type
     * rather than treat it as a notification.
     */
    public static PushInformType getEnum(int value)
    {
        PushInformType type;
        switch (value)
        {
            case 1:
                type = NOTIFICATIONMESSAGE;
                break;
            case 2:
                type = CUSTOMMESSAGE;
                break;
            case 3:
                type = NOTIFICATIONMESSAGECLICK;
                break;
            default:
                type = null;
        }
        return type;
    }
    @Override
    public int getValue() {
        return mValue;
    }
    @Override
    public String getName() {
        return mName;
    }
}
