package com.jalmetro.common.common.eventbus;

/**
 * 事件列表
 */
public class CommonEventType {
    /**
     * 发送初始路径指令执行链接
     */
    public static final int SEND_ORIGIN_PATH_INSTRUCTIONS_URL = 1;

    /**
     * 用户登录
     */
    public static final int EVENT_TYPE_USER_LOGIN = 2;

    /**
     * 通过推送发送的消息
     */
    public static final int PUSH_SEND_MESSAGE = 3;

    /**
     * 广播信息处理成功
     */
    public static final int BROADCAST_MESSAGE_READ = 4;

    /**
     * 使应用第一次启动的事件
     */
    public static final int EVENT_TYPE_FIRST_APP = 0x10000;

    /**
     * 使ProgressDialog显示事件
     */
    public static final int FORM_MESSAGE_TYPE_SHOW_LOADING = 5;

    /**
     * 使ProgressDialog影藏事件
     */
    public static final int FORM_MESSAGE_TYPE_HIDE_LOADING = 6;
}
