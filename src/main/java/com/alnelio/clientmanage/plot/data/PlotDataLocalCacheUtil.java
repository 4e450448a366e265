/*
 * Keeps, for each logged-in user, a preferences store that lists the customer ids whose plots are
 * cached locally, and gathers those plots back. The id list is held as one JSON string under the
 * key "allCachePlotUserId". Saving reads that list, appends a new id and writes the list back,
 * while every read parses the string again. The plot data itself lives in one
 * CommonPlotDataLocalCache per customer id, which getAllPlotBeanWithGeom opens in turn.
 */
package com.alnelio.clientmanage.plot.data;

import android.text.TextUtils;

import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.application.AccountInfo;
import com.alnelio.application.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PlotDataLocalCacheUtil {
    private final String PREFERENCES_NAME = "plotData";

    private Preferences mPreferences;

    private Gson mGson;

    public PlotDataLocalCacheUtil() {
        // The store name is the user id followed by "plotData", so each account sees only its own
        // id list; after an account switch a new instance is needed, because the name is fixed
        // here.
        mPreferences = Preferences.build(MyApplication.getAppContext(), AccountInfo.getInstance().getUserId() + PREFERENCES_NAME);
        mGson = new Gson();
    }

    /**
     * @param customerId customerId
     * @return 保存本地缓存客户id是否成功
     */
    public boolean saveCachePlotCustomerId(String customerId){
        boolean isSuccess = false;
        // A duplicate id is not written again, and the method returns false, the same result as a
        // failed write.
        if (!isExit(customerId)) {
            //添加新的客户id到本地
            ArrayList<String> allCachePlotCustomerIds = getAllCachePlotCustomerIds();
            if (allCachePlotCustomerIds == null) {
                allCachePlotCustomerIds = new ArrayList<>();
            }
            allCachePlotCustomerIds.add(customerId);
            isSuccess = mPreferences.putString("allCachePlotUserId", mGson.toJson(allCachePlotCustomerIds));
        }
        return isSuccess;
    }

    public ArrayList<String> getAllCachePlotCustomerIds(){
        String string = mPreferences.getString("allCachePlotUserId", "");
        // When nothing is stored, or an empty string is stored, this returns null rather than an
        // empty list, so callers must check for null.
        if (TextUtils.isEmpty(string)) {
            return null;
        } else {
            ArrayList<String> list = mGson.fromJson(string, new TypeToken<ArrayList<String>>() {
            }.getType());
            return list;
        }
    }

    public boolean isExit(String customerId){
        ArrayList<String> allCachePlotCustomerIds = getAllCachePlotCustomerIds();
        if (allCachePlotCustomerIds == null || allCachePlotCustomerIds.isEmpty()) {
            return false;
        } else {
            return allCachePlotCustomerIds.contains(customerId);
        }
    }

    public ArrayList<PlotBean> getAllPlotBeanWithGeom(){
        ArrayList<String> allCachePlotCustomerIds = getAllCachePlotCustomerIds();
        if (allCachePlotCustomerIds == null || allCachePlotCustomerIds.isEmpty()) {
            return null;
        } else {
            ArrayList<PlotBean> list = new ArrayList<>();
            // Plots are appended customer by customer in the order of the stored id list; with no
            // stored ids the method returns null, not an empty list.
            for (String cachePlotCustomerId : allCachePlotCustomerIds) {
                CommonPlotDataLocalCache plotDataLocalCache = new CommonPlotDataLocalCache(MyApplication.getAppContext(), cachePlotCustomerId);
                list.addAll(plotDataLocalCache.getAllPlotBeanWithGeom());
            }
            return list;
        }
    }
}
