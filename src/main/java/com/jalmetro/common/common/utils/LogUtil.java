/*
 * Writes tagged log lines to file loggers unless mock mode is switched on with set4Mock, in which
 * case no call writes anything. d, i and w go to the action logger with a [D], [I] or [W] prefix,
 * and both e methods go to the error logger without a prefix.
 */
package com.jalmetro.common.common.utils;

import com.jalmetro.common.common.log.FileLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 日志输出类。
 */
public class LogUtil {

    /**
     * Static and false by default, so file logging is on until set4Mock(true) is called, and the
     * setting applies to every caller.
     */
    private static boolean sIs4Mock;

    public static void set4Mock(boolean is4Mock) {
        sIs4Mock = is4Mock;
    }

    public static void v(String tag, String msg) {
        if (sIs4Mock) {
        }
    }

    public static void d(String tag, String msg) {
        if (sIs4Mock) {
        } else {
            FileLogger.getActionLogger().write("[D]" + tag + " " + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sIs4Mock) {
        } else {
            FileLogger.getActionLogger().write("[I]" + tag + " " + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sIs4Mock) {
        } else {
            FileLogger.getActionLogger().write("[W]" + tag + " " + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sIs4Mock) {
        } else {
            FileLogger.getErrorLogger().write(tag + " " + msg);
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (sIs4Mock) {
        } else {
            // The stack trace is printed into a byte buffer and written as a second error entry
            // after the message.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream out = new PrintStream(baos);
            t.printStackTrace(out);
            FileLogger.getErrorLogger().write(tag + " " + msg);
            FileLogger.getErrorLogger().write(tag + " " + baos.toString());
        }
    }

}
