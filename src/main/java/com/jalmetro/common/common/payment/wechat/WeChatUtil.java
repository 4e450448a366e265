package com.jalmetro.common.common.payment.wechat;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 微信相关的工具方法
 */
public class WeChatUtil {

    /** 微信客户端的包名 */
    private static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";

    /**
     * 手机上是否安装了微信客户端
     */
    public static boolean isWeChatInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
