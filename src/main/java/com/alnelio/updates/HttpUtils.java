/*
 * Performs the blocking network work of the update flow: a form POST of app name and version code
 * whose JSON reply becomes an UpdateBean, and an APK download with whole-percentage progress.
 * getUpdateInfo(Context,String) wraps the raw POST with a network check and Gson parsing, and
 * CheckUpdateTask calls it from doInBackground. The three-argument downLoadApk stores a listener
 * in a static field that the two-argument one reads in its copy loop.
 */
package com.alnelio.updates;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.alnelio.R;
import com.jalmetro.common.common.update.bean.UpdateBean;
import com.alnelio.updates.listener.ProgressListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;

public class HttpUtils {

    /**
     * Copy buffer for downloads, in bytes.
     */
    private static final int BUFFER_SIZE = 10240;
    private static final String TAG = "HttpUtils";
    private static final String ENCODING_UTF_8 = "utf-8";
    /**
     * Shared by every download: the three-argument downLoadApk sets it and leaves it in place, so
     * later two-argument calls report to the same listener.
     */
    private static ProgressListener mProgressListener;

    /**
     * Sends name and version as a URL-encoded form POST with 10-second timeouts and returns the
     * whole UTF-8 body, or null on any exception or non-200 status.
     */
    public static String getUpdateInfo(String path, String name, String version) {

        URL url = null;
        DataOutputStream out = null;
        BufferedReader reader = null;
        HttpURLConnection conn = null;

        try {
            url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");

            out = new DataOutputStream(conn.getOutputStream());
            // For name My App and version 12 the body is name=My+App&versionNumber=12.
            String content = "name=" + URLEncoder.encode(name, "UTF-8");
            content += "&versionNumber=" + URLEncoder.encode(version, "UTF-8");

            out.writeBytes(content);
            out.flush();
            out.close();

            // Reading the status code sends the request and waits for the reply.
            int responseCode = conn.getResponseCode();

            Log.d(TAG, "getUpdateInfo: responseCode" + responseCode);

            if (HttpURLConnection.HTTP_OK == responseCode) {
                StringBuffer stringBuffer = new StringBuffer();
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), ENCODING_UTF_8));

                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line gets a newline, so the returned body ends with one.
                    stringBuffer.append(line).append("\n");
                }
                Log.d(TAG, "getUpdateInfo: +" + stringBuffer.toString());

                reader.close();
                return stringBuffer.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Returns null without a network, after posting a toast; otherwise posts the app label and
     * version code and lets Gson parse the reply, which also yields null when the POST returned
     * null.
     */
    public static UpdateBean getUpdateInfo(final Context context, String url) throws JSONException {

        String result;
        UpdateBean androidUpdate = null;

        if (NetWorkUtils.isNetworkAvailable(context)) {

            result = HttpUtils.getUpdateInfo(url, context.getString(R.string.app_name), String.valueOf(HttpUtils.getVersionCode(context)));
            // Looks up the version code again just for the log.
            Log.i(TAG, "VersionCode:" + HttpUtils.getVersionCode(context));

            Gson gson = new Gson();
            androidUpdate = gson.fromJson(result, UpdateBean.class);

        } else {
            // Called from the update task's worker thread, so the toast is shown on the main one.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "请检查网络状态", Toast.LENGTH_SHORT).show();
                }
            });
        }


        return androidUpdate;
    }

    /**
     * Returns the installed package's versionCode, or 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versioncode = 0;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versioncode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * Streams a GET response into filePath under the URL's last path segment; a non-200 status
     * writes nothing and reports no progress, and an IOException deletes the partial file.
     */
    public static void downLoadApk(String urlStr, String filePath) {

        HttpURLConnection urlConnection = null;
        InputStream in = null;
        FileOutputStream out = null;

        File file = null;

        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setRequestProperty("Charset", "UTF-8");
            urlConnection.connect();

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                // getContentLength returns -1 when the server sends no length, which turns off
                // percentage reporting below.
                long totalSize = urlConnection.getContentLength();
                long countSize = 0;
                in = urlConnection.getInputStream();

                String fileName = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.length());
                file = new File(filePath, fileName);

                out = new FileOutputStream(file);

                int length;
                byte[] buffer = new byte[BUFFER_SIZE];

                int lastPercent = 0;
                while ((length = in.read(buffer)) != -1) {
                    countSize += length;

                    out.write(buffer, 0, length);
                    // report only when the whole percentage changes
                    int percent = totalSize > 0 ? (int) (100 * countSize / totalSize) : lastPercent;
                    if (percent != lastPercent) {
                        if (mProgressListener != null) {
                            // The done flag is true only on the read that brings countSize up to
                            // totalSize.
                            mProgressListener.onProgress(countSize, totalSize, countSize == totalSize);
                        }
                    }
                    lastPercent = percent;
                }

                // With an unknown length the percent never changes, so this single call at the end
                // reports the byte count as both values and done.
                if (totalSize <= 0 && mProgressListener != null) {
                    mProgressListener.onProgress(countSize, countSize, true);
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
            if (file != null && file.exists()) {
                file.delete();
            }

        } finally {

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the listener in the static field before delegating; passing null turns reporting off
     * for later calls too.
     */
    public static void downLoadApk(String urlStr, String filePath, ProgressListener progressListener) {
        mProgressListener = progressListener;
        downLoadApk(urlStr, filePath);
    }
}
