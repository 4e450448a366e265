package com.alnelio.utils.broadcastdata;

/**
 * Purpose:文字消息更新阅读状态
 *
 */
public interface BroadcastReadState {
    /**
     * 更新阅读状态
     */
    void updateReadState(long msgId);

}
