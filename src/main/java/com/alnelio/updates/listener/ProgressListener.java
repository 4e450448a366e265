/*
 * Receives update progress as current and total amounts, plus a completion flag.
 */
package com.alnelio.updates.listener;

/**
 * 自动升级进度信息监听器
 */
public interface ProgressListener {
    void onProgress(long current, long total, boolean done);
}
