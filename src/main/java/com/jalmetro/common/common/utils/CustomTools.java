package com.jalmetro.common.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalmetro.common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 公共工具方法：提示、url处理、设备判断、图片保存等。
 */
public class CustomTools {

    private static final Pattern URL_PATTERN = Pattern.compile("^(https?)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示提示，空文案不显示；可在任意线程调用
     *
     * @param isLong true 时长时间显示
     */
    public static void showToast(final String msg, final boolean isLong) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getAppContext(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            sMainHandler.post(show);
        }
    }

    /**
     * 显示字符串资源的提示
     */
    public static void showToast(int strResId, boolean isLong) {
        showToast(BaseApplication.getAppContext().getString(strResId), isLong);
    }

    /**
     * 补全url格式：去掉首尾空白，没有协议头时加上 http://
     */
    public static String correctUrlFormat(String url) {
        if (url == null) {
            return null;
        }
        String dest = url.trim();
        if (dest.isEmpty()) {
            return dest;
        }
        if (dest.startsWith("//")) {
            dest = "http:" + dest;
        } else if (!dest.toLowerCase().startsWith("http://") && !dest.toLowerCase().startsWith("https://")) {
            dest = "http://" + dest;
        }
        return dest;
    }

    /**
     * 是否为 http/https 的有效地址
     */
    public static boolean checkUrlValid(String url) {
        return url != null && URL_PATTERN.matcher(url.trim()).matches();
    }

    /**
     * 完善url格式,然后在传入的url后添加params（已有的参数不重复添加，空值跳过）
     */
    public static String appendParameters2Url(final String src, Map<String, String> params) {
        String dest = correctUrlFormat(src);
        if (dest == null || dest.isEmpty() || params == null || params.isEmpty()) {
            return dest;
        }
        Set<String> keys = params.keySet();
        for (String key : keys) {
            String value = params.get(key);
            if (value == null || value.length() == 0) {
                continue;
            }
            if (!dest.contains("?" + key + "=") && !dest.contains("&" + key + "=")) {
                if (dest.contains("?")) {
                    dest += "&" + key + "=" + value;
                } else if (-1 != dest.indexOf('/', "https://".length())) {
                    dest += "?" + key + "=" + value;
                } else {
                    dest += "/?" + key + "=" + value;
                }
            }
        }
        return dest;
    }

    /**
     * 取出url中的查询参数，没有查询参数时为空表
     */
    public static Map<String, String> getUrlQuery(String url) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return result;
        }
        String query = url.substring(start + 1);
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                value = java.net.URLDecoder.decode(value, "UTF-8");
            } catch (Exception e) {
                // the raw value is kept
            }
            result.put(key, value);
        }
        return result;
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isHuaWeiPhone() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivoPhone() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 保存图片到相册目录并通知图库刷新
     *
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception ignored) {
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
