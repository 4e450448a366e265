/*
 * Collects a diagnostic bundle and uploads it in the background. report() skips a task id that is
 * already pending, looks up the user id, and queues the work on a single-thread executor, so
 * reports run one after another. The work (doReport) appends the installed-package list to the
 * error log, zips the error and action log files next to the action log, uploads the zip and then
 * deletes it. Pending tasks live in mReportTasks under the instance lock; a task leaves that list
 * when its upload callback fires, or once it is more than ten minutes old.
 */
package com.jalmetro.common.common.log;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.AccountInfo;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.ZipCompressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BugReporter {
  private static final String TAG = "BugReporter";

  /**
   * Age after which a pending task no longer blocks a new report with the same id: 1000 * 60 * 10
   * = 600000 ms.
   */
  private static final long TASK_EXPIRE_TIME_IN_MILLISECONDS = 1000 * 60 * 10; // 10 mins
  private static BugReporter sInstance;
  private static ExecutorService sThreadPools;

  public interface BugReporterListener {
    void reportDone(boolean succeed);
  }

  /**
   * Creates the singleton and its executor together under the class lock. The constructor is
   * private, so any instance came through here and sThreadPools is already set when report() uses
   * it.
   */
  public static synchronized BugReporter getInstance() {
    if (sInstance == null) {
      sInstance = new BugReporter();
      sThreadPools = Executors.newSingleThreadExecutor();
    }

    return sInstance;
  }

  public void report(final String taskId, final BugReporterListener listener) {
    // Expired tasks are pruned first, so an id that has been pending for over ten minutes can be
    // reported again.
    dropExpiredTasks();
    if (isTaskRunning(taskId)) {
      return;
    }

    final ReportTask task = new ReportTask(taskId);
    String userId = "unknown";
    // Falls back to "unknown" when the account lookup throws; the value ends up in the zip file
    // name.
    try {
      userId = AccountInfo.getInstance(Preferences.build(BaseApplication.getAppContext())
          .getString("userId", null)).getUserId();
    } catch (Exception e) {
      e.fillInStackTrace();
    }
    final String userId_tmp = userId;
    // The Thread object is never started. The executor calls its run() like a plain Runnable on
    // the executor's single worker thread.
    task.mThread = new Thread(new Runnable() {
      @Override
      public void run() {
        // The wrapped listener removes the task before notifying the caller, so a caller that
        // reports again from reportDone is not rejected as a duplicate.
        doReport(userId_tmp, new BugReporterListener() {
          @Override
          public void reportDone(boolean succeed) {
            removeTask(taskId);
            if (listener != null) {
              listener.reportDone(succeed);
            }
          }
        });
      }
    });
    sThreadPools.execute(task.mThread);
    addTask(task);
  }

  private BugReporter() {
  }

  /**
   * Collects expired entries first and removes them afterwards, because removing from an ArrayList
   * inside a for-each over it throws ConcurrentModificationException.
   */
  private synchronized void dropExpiredTasks() {
    List<ReportTask> dropList = new ArrayList<>();
    for (ReportTask task : mReportTasks) {
      if (System.currentTimeMillis() - task.mStartTime > TASK_EXPIRE_TIME_IN_MILLISECONDS) {
        dropList.add(task);
      }
    }
    mReportTasks.removeAll(dropList);
  }

  private synchronized boolean isTaskRunning(String taskId) {
    for (ReportTask task : mReportTasks) {
      if (task.mTaskId.equals(taskId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Matches by id; if several entries share the id, the last one found is removed.
   */
  private synchronized void removeTask(String taskId) {
    ReportTask deleteTask = null;
    for (ReportTask task : mReportTasks) {
      if (task.mTaskId.equals(taskId)) {
        deleteTask = task;
      }
    }
    if (deleteTask != null) {
      mReportTasks.remove(deleteTask);
    }
  }

  private synchronized void addTask(ReportTask task) {
    mReportTasks.add(task);
  }

  /**
   * Runs on the executor thread. The package listing is best-effort: any Throwable is printed and
   * the log files are zipped anyway.
   */
  private void doReport(String loginAccount, final BugReporterListener listener) {
    // get installed packages
    try {
      PackageManager pm = BaseApplication.getAppContext().getPackageManager();
      List<PackageInfo> infoList = pm.getInstalledPackages(0);
      StringBuilder sb = new StringBuilder("apps installed \n");
      for (PackageInfo pi : infoList) {
        sb.append("packageName ").append(pi.packageName)
          .append(", versionCode ").append(pi.versionCode)
          .append(", versionName ").append(pi.versionName)
          .append(", firstInstallTime ").append(pi.firstInstallTime)
          .append(", lastUpdateTime ").append(pi.lastUpdateTime)
          .append("\n");
      }
      FileLogger.getErrorLogger().write(sb.toString());
    } catch (Throwable t) {
      t.printStackTrace();
    }

    // compress logs
    List<String> files = new ArrayList<>();
    files.add(FileLogger.getErrorLogger().getFilePath());
    files.add(FileLogger.getActionLogger().getFilePath());
    // The name takes the form bug_report_<account>_<yyyyMMddHHmmss>.zip and the file goes in the
    // action log's directory, so reports from different accounts or seconds get distinct files.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    String zipFileName = "bug_report_" + loginAccount + '_' + sdf.format(System.currentTimeMillis()) + ".zip";
    final String zipFilePath =
      new File(new File(FileLogger.getActionLogger().getFilePath()).getParentFile(), zipFileName).getAbsolutePath();
    ZipCompressor zc = new ZipCompressor(files, zipFilePath);
    zc.compress();

    // upload zip to server
    final List<String> uploadObjs = new ArrayList<>();
    uploadObjs.add(zipFilePath);
    UploadImageClient uic = UploadImageClient.getInstance(BaseApplication.getAppContext());
    // Success needs one successful path per uploaded file, here exactly one. A null or shorter
    // list counts as failure and the failed entries are logged; the zip is deleted in both cases.
    uic.uploadFiles(null, uploadObjs, true, new UploadImageHelper.UploadImageCallback() {
      @Override
      public void onUploadImageFinish(List<String> s, List<UploadImage> f) {
        if ((s != null) && (s.size() == uploadObjs.size())) {
          LogUtil.v(TAG, "upload bug report succeed");
          if (listener != null) {
            listener.reportDone(true);
          }
        } else {
          if (listener != null) {
            listener.reportDone(false);
          }
          if (f != null) {
            for (UploadImage fail : f) {
              LogUtil.e(TAG, "fail to upload " + fail.toString());
            }
          }
        }

        // delete zip file at last
        new File(zipFilePath).delete();
      }
    }, null, null);
  }

  /**
   * Pending report tasks. Every access goes through the synchronized helpers above.
   */
  private final List<ReportTask> mReportTasks = new ArrayList<>();

  /**
   * Bookkeeping for one pending report: its id, the creation time used for expiry, and the
   * Runnable handed to the executor.
   */
  private static class ReportTask {
    String mTaskId;
    long mStartTime;
    Thread mThread;

    ReportTask(String taskId) {
      mTaskId = taskId;
      mStartTime = System.currentTimeMillis();
    }
  }
}
