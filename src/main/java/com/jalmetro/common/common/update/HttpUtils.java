/*
 * Holds the network calls of the update flow. One getUpdateInfo posts the app name and version
 * code as a form and returns the response text, and the other turns that text into an UpdateBean
 * with Gson. downLoadApk streams an APK into a folder while reporting progress to a listener kept
 * in a static field. Failures are printed and yield null or no file instead of exceptions.
 */
package com.jalmetro.common.common.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalmetro.common.R;
import com.jalmetro.common.common.update.bean.UpdateBean;
import com.alnelio.updates.listener.ProgressListener;
import com.jalmetro.common.common.utils.LogUtil;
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

    private static final String ENCODING_UTF_8 = "utf-8";
    private static final int BUFFER_SIZE = 1024 * 10;
    private static final String TAG = "HttpUtils";
    /**
     * Shared by every download; set only by the three-argument downLoadApk and kept for later
     * calls of the two-argument one.
     */
    private static ProgressListener sProgressListener;

    /**
     * Returns the body only for HTTP 200; any other status or any exception yields null.
     */
    public static String getUpdateInfo(String pathUrl, String name, String versionNumber) {
        DataOutputStream dos = null;
        HttpURLConnection httpConn = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(pathUrl);
            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setConnectTimeout(10 * 1000);
            httpConn.setReadTimeout(10 * 1000);
            httpConn.setDoOutput(true);
            httpConn.setDoInput(true);
            httpConn.setUseCaches(false);
            httpConn.setRequestMethod("POST");
            httpConn.setRequestProperty("Charset", "UTF-8");
            dos = new DataOutputStream(httpConn.getOutputStream());
            // Both values are URL-encoded as UTF-8 and sent as name=...&versionNumber=... in the
            // POST body.
            String content = "name=" + URLEncoder.encode(name, "UTF-8");
            content += "&versionNumber=" + URLEncoder.encode(versionNumber, "UTF-8");
            LogUtil.d(TAG, "getUpdateInfo: url=" + pathUrl + ", content=" + content);
            dos.writeBytes(content);
            dos.flush();
            dos.close();
            StringBuffer sb;
            int httpCode = httpConn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == httpCode) {
                sb = new StringBuffer();
                reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), ENCODING_UTF_8));
                String readLine;
                while ((readLine = reader.readLine()) != null) {
                    // readLine drops line endings, so a newline is appended after every line,
                    // including the last.
                    sb.append(readLine).append("\n");
                }
                LogUtil.d(TAG, "getUpdateInfo: response=" + sb.toString());
                reader.close();
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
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

    public static UpdateBean getUpdateInfo(Context context, String urlStr) throws JSONException {
        String updateInfo = getUpdateInfo(urlStr, context.getString(R.string.app_name),
                String.valueOf(getVersionCode(context)));
        Gson gson = new Gson();
        // A null response text gives a null bean from Gson, which CheckUpdateTask treats as a
        // failed check.
        return gson.fromJson(updateInfo, UpdateBean.class);
    }

    /**
     * 获取本地App的版本号
     */
    public static int getVersionCode(Context ctx) {
        // Stays 0 when the package manager cannot find this package.
        int versioncode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            versioncode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versioncode;
    }

    public static void downLoadApk(String urlStr, String filePath) {
        InputStream is = null;
        FileOutputStream fos = null;
        File apkFile = null;
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlStr).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.connect();

            // Non-200 responses create no file and give no progress callbacks.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = urlConnection.getInputStream();
                // Saved under the part of the URL after its last slash, so a file of that name
                // already in filePath is overwritten.
                String apkName = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.length());
                apkFile = new File(filePath, apkName);
                fos = new FileOutputStream(apkFile);
                //获取内容长度
                long lenghtOfFile = urlConnection.getContentLength();
                long total = 0;
                int len;
                byte[] buffer = new byte[BUFFER_SIZE];
                int previousProgress = 0;
                while ((len = is.read(buffer)) != -1) {
                    total += len;
                    //写入文件
                    fos.write(buffer, 0, len);
                    // Integer percent; with a length of 2000 bytes, a first read of 1024 gives 51
                    // and a callback, and a second read of 976 gives 100 with done true. With no
                    // length it keeps the previous value, so no callback fires inside the loop.
                    int progress = lenghtOfFile > 0 ? (int) (total * 100 / lenghtOfFile) : previousProgress;
                    if (progress != previousProgress) {
                        if (sProgressListener != null) {
                            sProgressListener.onProgress(total, lenghtOfFile, total == lenghtOfFile);
                        }
                    }

                    previousProgress = progress;
                }

                // For an unknown length, one final callback reports the byte count as both total
                // and length, marked done.
                if (lenghtOfFile <= 0 && sProgressListener != null) {
                    sProgressListener.onProgress(total, total, true);
                }

            }

        } catch (IOException e) {
            e.printStackTrace();

            //下载过程出现问题，把已经下载的文件删除
            if (apkFile != null && apkFile.exists()) {
                apkFile.delete();
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void downLoadApk(String urlStr, String filePath, ProgressListener listener) {
        // Stays set after this call, so later two-argument downloads report to the same listener.
        sProgressListener = listener;
        downLoadApk(urlStr, filePath);
    }
}
