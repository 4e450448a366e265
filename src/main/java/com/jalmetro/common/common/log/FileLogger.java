/*
 * Appends text to two log files, errors.log and actions.log, in a syslog folder under the app's
 * external storage root; each is opened once through a lazy singleton getter. Opening a file first
 * hands an oversized file to FileUtils for trimming, then opens it in append mode. Every text line
 * is prefixed with the app version and a timestamp, both kept in shared static state that
 * initialize() sets up before the first logger is built. closeAll() closes both streams and clears
 * that state, so the next getter call rebuilds everything.
 */
package com.jalmetro.common.common.log;

import android.content.pm.PackageInfo;
import android.util.Log;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FileLogger {
  private static final String TAG = "FileLogger";

  public static synchronized FileLogger getErrorLogger() {
    if (null == sErrorLogger) {
      initialize();
      // Cap of 1024 * 1024 = 1048576 bytes, checked only when the file is opened.
      sErrorLogger = new FileLogger("errors.log", 1024 * 1024);
    }

    return sErrorLogger;
  }

  public static synchronized FileLogger getActionLogger() {
    if (null == sActionLogger) {
      initialize();
      sActionLogger = new FileLogger("actions.log", 1024 * 1024);
    }

    return sActionLogger;
  }

  public static synchronized void closeAll() {
    if (null != sActionLogger) {
      sActionLogger.close();
      sActionLogger = null;
    }

    if (null != sErrorLogger) {
      sErrorLogger.close();
      sErrorLogger = null;
    }

    sApkVer = null;
    sDateFormatter = null;
  }

  /**
   * Writes raw bytes with no prefix. When the stream is null (the open failed or closeAll ran),
   * the data is dropped silently; I/O errors only reach logcat.
   */
  public void write(byte[] data) {
    try {
      if (null != mLogFileOutputStream) {
        mLogFileOutputStream.write(data);
      }
    } catch (NullPointerException | IOException e) {
      Log.e(TAG, "write bytes " + e);
    }
  }

  /**
   * Builds one line of the form "<version> <yyyyMMdd-HHmmss> <data>\n"; a null message is logged
   * as the text "null".
   */
  public void write(String data) {
    if (null == data) {
      data = "null";
    }

    StringBuilder sb = new StringBuilder();
    String time;
    // SimpleDateFormat is not thread-safe, so the shared formatter is only used under the class
    // lock.
    synchronized (FileLogger.class) {
      time = sDateFormatter.format(System.currentTimeMillis());
    }
    sb.append(sApkVer).append(' ').append(time)
        .append(' ').append(data).append('\n');
    write(sb.toString().getBytes());
  }

  /**
   * Renders the stack trace into memory so it passes through write(String) and gets the same
   * prefix.
   */
  public void write(Throwable t) {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(stream);
    t.printStackTrace(ps);
    write(stream.toString());
  }

  public void flush() {
    if (null != mLogFileOutputStream) {
      try {
        mLogFileOutputStream.flush();
      } catch (NullPointerException | IOException e) {
        Log.e(TAG, mLogFilePath + " flush fail " + e);
      }
    }
  }

  public String getFilePath() {
    return mLogFilePath;
  }

  // private methods
  private static synchronized void initialize() {
    if (null == sDateFormatter) {
      sDateFormatter = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA);
    }

    if (null == sApkVer) {
      try {
        PackageInfo info = BaseApplication.getAppContext().getPackageManager().getPackageInfo(
          BaseApplication.getAppContext().getPackageName(), 0);
        // Stored as versionName-versionCode. If the lookup fails it stays null and log lines show
        // "null" in its place.
        sApkVer = info.versionName + '-' + info.versionCode;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private FileLogger() {
  }

  private FileLogger(String loggerFileName, int maxFileSize) {
    try {
      File baseDirH = new File(FileUtils.getAppRootDirectoryOnExternalStorage(), "syslog");
      if (!baseDirH.exists()) {
        boolean ret = baseDirH.mkdirs();
        Log.v(TAG, "mkdir ret=" + ret + ", " + baseDirH.isDirectory());
      }

      File logFile = new File(baseDirH, loggerFileName);
      mLogFilePath = logFile.getAbsolutePath();
      // For a 1.5 MiB file and a 1 MiB cap, the offset passed is 0.5 MiB, which is where the final
      // 1 MiB begins.
      if (logFile.length() >= maxFileSize) {
        FileUtils.truncateFileFromPosition(logFile, logFile.length() - maxFileSize);
      }
      // true opens the file in append mode, so entries from earlier runs are kept.
      mLogFileOutputStream = new FileOutputStream(mLogFilePath, true);
      Log.v(TAG, "file " + loggerFileName + " ready");
    } catch (Exception e) {
      Log.e(TAG, loggerFileName + " init fail " + e);
    }
  }

  private void close() {
    try {
      if (null != mLogFileOutputStream) {
        mLogFileOutputStream.close();
      }
    } catch (NullPointerException | IOException e) {
      Log.e(TAG, mLogFilePath + " close fail " + e);
    }
    // Nulled even when close fails, so later writes are dropped instead of reaching a closed
    // stream.
    mLogFileOutputStream = null;
  }

  private static FileLogger sErrorLogger;
  private static FileLogger sActionLogger;
  private static String sApkVer;
  private static SimpleDateFormat sDateFormatter;

  private String mLogFilePath;
  private FileOutputStream mLogFileOutputStream;
}
