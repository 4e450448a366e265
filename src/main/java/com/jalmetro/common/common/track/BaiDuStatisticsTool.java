/*
 * Reports named events to Baidu StatService through a lazily created singleton. Each event id is
 * hashed with Md5.toMd5With16bit before sending. The instance is created under double-checked
 * locking and keeps only the application context.
 */
package com.jalmetro.common.common.track;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.jalmetro.common.base.Md5;
import com.jalmetro.common.common.utils.LogUtil;

/**
 * 封装百度统计工具工具类
 */

public class BaiDuStatisticsTool implements IStatistics {
    private Context mContext;
    private static final String TAG = "BaiDuStatisticsTool";
    /**
     * 实例
     */
    private static volatile BaiDuStatisticsTool sInstance = null;
    /**
     * 打开统计界面
     */
    public static final String EVENT_PAGE_ENTRANCE = "_entrance";
    /**
     * 退出统计界面
     */
    public static final String EVENT_PAGE_EXIT = "_exit";

    public static BaiDuStatisticsTool getInstance(Context context) {
        if(sInstance == null) {
            synchronized (BaiDuStatisticsTool.class) {
                if(sInstance == null) {
                    // Only the first caller's context is used, and later calls ignore their
                    // argument.
                    sInstance = new  BaiDuStatisticsTool(context);
                }
            }
        }
        return sInstance;
    }

    private BaiDuStatisticsTool(Context context) {
        // Keeping the application context means a passed-in activity is not retained by the
        // singleton.
        mContext = context.getApplicationContext();
    }


    @Override
    public void addEventPoint(String eventId) {
        String id = Md5.toMd5With16bit(eventId);
        if(!TextUtils.isEmpty(id)) {   //MD5 结果为空表示 eventId 非法
            // Sends the hashed id, never the raw eventId, with the fixed label "empty".
            StatService.onEvent(mContext, id, "empty");
            LogUtil.i(TAG,"addEventPoint---eventId-->"+eventId+"----id-->"+id);
        } else {
            LogUtil.w(TAG,"eventId is illegal.");
        }
    }
}
