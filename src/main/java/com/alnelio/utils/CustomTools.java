package com.alnelio.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.bean.SmsBean;
import com.alnelio.certificatiion.CertificationActivity;
import com.alnelio.certificatiion.authentication.AuthenticationSelectionActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.widget.CustomDialog;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.PhoneUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 应用的工具方法。公共部分（提示、url处理等）继承自公共库的 CustomTools。
 */
public class CustomTools extends com.jalmetro.common.common.utils.CustomTools {

    /**
     * 下拉刷新动画至少显示的时长（毫秒）
     */
    private static final long MIN_REFRESH_TIME = 1000;

    private static final Pattern ENGLISH_AND_DIGITAL = Pattern.compile("^[A-Za-z0-9]*$");
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$");

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static Context getContext() {
        if (sContext == null) {
            sContext = com.jalmetro.common.base.BaseApplication.getAppContext();
        }
        return sContext;
    }

    public static int getVersionCode() {
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 版本名称，取不到时为空字符串
     */
    public static String getVersionName() {
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dip2px(float dpValue) {
        return PhoneUtils.dip2px(dpValue);
    }

    /**
     * 价格（或面积）保留两位小数；空值或不是数字时为 0.00
     */
    public static String checkPrice(String price) {
        return formatDecimal(price, 2, false);
    }

    /**
     * 面积最多保留两位小数，去掉末尾的0；空值或不是数字时为 0
     */
    public static String checkArea(String area) {
        return formatDecimal(area, 2, true);
    }

    /**
     * 订单详情里的面积：最多保留两位小数，去掉末尾的0
     */
    public static String checkOrderDetailArea(String area) {
        return formatDecimal(area, 2, true);
    }

    /**
     * 金额保留两位小数
     */
    public static String formatCropArea(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String formatDecimal(String value, int scale, boolean stripZeros) {
        BigDecimal decimal;
        try {
            decimal = TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            decimal = BigDecimal.ZERO;
        }
        decimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        if (stripZeros) {
            decimal = decimal.stripTrailingZeros();
            if (decimal.scale() < 0) {
                decimal = decimal.setScale(0);
            }
        }
        return decimal.toPlainString();
    }

    /**
     * null 变为空字符串
     */
    public static String checkEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 用于显示：null 变为空字符串
     */
    public static String isEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 选中为 "1"，未选中为 "0"
     */
    public static String isCheck(boolean isCheck) {
        return isCheck ? "1" : "0";
    }

    /**
     * 只含英文字母和数字（空字符串也算）
     */
    public static boolean isEnglishAndDigital(String str) {
        return str == null || ENGLISH_AND_DIGITAL.matcher(str).matches();
    }

    /**
     * 2到15个汉字的姓名
     */
    public static boolean checkNameChese(String name) {
        return name != null && CHINESE_NAME.matcher(name).matches();
    }

    /**
     * 刷新动画还需显示的时间：已用时不足最短时长时补足，否则为0
     */
    public static long checkRefreshTime(long elapsedTime) {
        if (elapsedTime < 0) {
            return MIN_REFRESH_TIME;
        }
        return elapsedTime < MIN_REFRESH_TIME ? MIN_REFRESH_TIME - elapsedTime : 0;
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间，精确到毫秒，用于日志
     */
    public static String getCurrentDateTimes() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
    }

    public static Drawable getDrawableCompatibility(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * 行政区名称，区域为空时为空字符串
     */
    public static String getNameFromAdministrativeArea(AdministrativeArea area) {
        if (area == null || area.getName() == null) {
            return "";
        }
        return area.getName();
    }

    /**
     * 打开拨号界面，号码为空时不处理
     */
    public static void openSystemPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 作业规范页面
     */
    public static void gotoWorkStandard(Context context) {
        Intent intent = new Intent(context, LinkBroadcastDetailActivity.class);
        intent.putExtra("url", UrlUtils.getWorkStandard());
        intent.putExtra("showSelfTitle", true);
        intent.putExtra("titleMenu", false);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 团队成员状态：作业中/空闲
     */
    public static void setTeamMemberWorkingStateInTv(boolean isBusy, Context context, TextView textView) {
        if (textView == null || context == null) {
            return;
        }
        textView.setText(isBusy ? R.string.member_state_busy : R.string.member_state_idle);
        textView.setTextColor(ContextCompat.getColor(context, isBusy ? R.color.member_state_busy : R.color.member_state_idle));
    }

    /**
     * 提示用户先完成实名认证
     */
    public static void showAuthenticationDialog(final Context context) {
        showGotoDialog(context, context.getString(R.string.to_authentication_tip), AuthenticationSelectionActivity.class);
    }

    /**
     * 提示用户先完成飞手认证
     */
    public static void showCerification(final Context context) {
        showGotoDialog(context, context.getString(R.string.to_certification_tip), CertificationActivity.class);
    }

    private static void showGotoDialog(final Context context, CharSequence message, final Class<?> target) {
        if (context == null) {
            return;
        }
        final CustomDialog customDialog = new CustomDialog(context);
        customDialog.setMessage(message);
        customDialog.setNegativeButton(0, context.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setPositiveButton(0, context.getString(R.string.goto_authentication), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                Intent intent = new Intent(context, target);
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        customDialog.show();
    }

    /**
     * 收件箱里最新的一条短信，没有或无权读取时为null
     */
    public static SmsBean getLastSms(Context context) {
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(Uri.parse("content://sms/inbox"), new String[]{"address", "body", "date"},
                    null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                SmsBean smsBean = new SmsBean();
                smsBean.setAddress(cursor.getString(0));
                smsBean.setMsg_snippet(cursor.getString(1));
                smsBean.setDate(cursor.getLong(2));
                return smsBean;
            }
        } catch (Exception e) {
            // no permission or no sms provider
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 压缩图片：先按宽高缩小采样，再降低质量直到不超过 maxSize（KB），结果写入缓存目录
     *
     * @return 压缩后图片的路径
     */
    public static String compressImage(String filePath, int maxWidth, int maxHeight, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= maxWidth || options.outHeight / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new IOException("can not decode " + filePath);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > maxSize && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        File outFile = new File(getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            baos.writeTo(fos);
        } finally {
            fos.close();
        }
        return outFile.getAbsolutePath();
    }
}
