/*
 * Gates update checks by first making sure the download folder exists and tagging the check URL
 * with the app's channel. A CheckUpdateTask starts only when the network is up and either a check
 * is forced or more than a minute has passed since the last one. The last check time is kept in
 * shared preferences. Whenever no task starts, the done listener is called at once.
 */
package com.jalmetro.common.common.update;

import android.content.Context;
import android.support.annotation.ColorRes;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.ChannelUtil;
import com.jalmetro.common.common.utils.CustomTools;
import com.jalmetro.common.common.utils.Preferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CheckUpdate {

    private static final String SP_KEY = "timeKey";
    private static final String SP_NAME = "updateTime";

    /**
     * 默认每分钟检查一次
     */
    private static final long REGULAR_UPGRADE_CHECK_INTERVAL = 1 * 60 * 1000;

    private CheckUpdate() {
    }

    /**
     * Shorthand with no user-interaction listener and no forced check.
     */
    public static void init(Context context, String uri, String filePath,
                            CheckUpdateDoneListener checkUpdateDoneListener, @ColorRes int colorId) {
        init(context, uri, filePath, checkUpdateDoneListener, null, colorId);
    }

    public static void init(Context context, String uri, String filePath,
                            CheckUpdateDoneListener checkUpdateDoneListener,
                            InteractionWithUserListener cancelOnClick, @ColorRes int colorId) {
        init(context, uri, filePath, false, checkUpdateDoneListener, cancelOnClick, colorId);
    }

    public static void init(Context context, String uri, String filePath, boolean forceUpgradeCheckNow,
                            CheckUpdateDoneListener checkUpdateDoneListener,
                            InteractionWithUserListener interactionWithUserListener, @ColorRes int colorId) {
        // Created here because CheckUpdateTask later makes subfolders inside this path with mkdir,
        // which does not create parents.
        File file = new File(filePath);
        if (!file.exists()) {
            //文件夹不存在先创建文件夹
            file.mkdirs();
        }
        String baidumobadChannel = ChannelUtil.getChannel(context);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("channel", baidumobadChannel);
        uri = CustomTools.appendParameters2Url(uri, paramMap);

        if(NetWorkUtils.isNetworkAvailable(context)){
            if (forceUpgradeCheckNow || isTime4RegularUpgradeCheck()) {
                // Recorded before the task runs, so a check that fails still postpones the next
                // regular one by a minute.
                setLastUpgradeCheckTime(System.currentTimeMillis());
                new CheckUpdateTask(context, filePath, checkUpdateDoneListener, interactionWithUserListener, colorId).execute(uri);
            } else {
                if (checkUpdateDoneListener!=null){
                    checkUpdateDoneListener.checkUpdateDone();
                }
            }
        }else {
            if (checkUpdateDoneListener!=null){
                checkUpdateDoneListener.checkUpdateDone();
            }
        }

    }

    /**
     * 更新上次的升级检查时间
     *
     * @param timeInMilliseconds
     */
    public static void setLastUpgradeCheckTime(long timeInMilliseconds) {
        Preferences.build(BaseApplication.getAppContext(), SP_NAME).putLong(SP_KEY, timeInMilliseconds);
    }

    /**
     * 获得上次的升级检查时间
     */
    private static long getLastUpgradeCheckTime() {
        return Preferences.build(BaseApplication.getAppContext(), SP_NAME).getLong(SP_KEY, 0L);
    }

    private static boolean isTime4RegularUpgradeCheck() {
        // With nothing stored the last time reads as 0, so the first call is always due; otherwise
        // a check 30,000 ms ago gives 30,000, not above 60,000, so no check.
        return (System.currentTimeMillis() - getLastUpgradeCheckTime() > REGULAR_UPGRADE_CHECK_INTERVAL);
    }
}
