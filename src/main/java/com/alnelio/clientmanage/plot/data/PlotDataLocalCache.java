/*
 * Stores one customer's plots in a Preferences file whose name is the customer id plus "plotData".
 * Each plot is kept as Gson JSON under its UUID string, and the "plotKeys" entry holds a JSON
 * array of those UUIDs as the index. Every save writes the record first and then the index, and
 * every lookup, existence check or delete reads the index fresh from the store. Comparing plots by
 * content ignores "pictureUrl", which lets getUUid find the key for a bean.
 */
package com.alnelio.clientmanage.plot.data;

import android.content.Context;
import android.support.annotation.MainThread;
import android.text.TextUtils;

import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.utils.Preferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:本地地块任务缓存相关
 */
@MainThread
public class PlotDataLocalCache {
    /** 本地保存的条目  */
    private static final String PLOT_UUID_KEYS = "plotKeys";
    /** 保存的文件的key名 */
    private static final String PREFERENCES_NAME = "plotData";

    private Gson mGson;
    private Preferences mPreferences;

    /**
     * 构造函数
     *
     * @param context 当前的上下文
     * @param customerId 客户id,用来区分文件名
     */
    public PlotDataLocalCache(Context context,String customerId) {
        mGson = new Gson();
        // For customer id "42" the store is named "42plotData", which keeps each customer's data
        // separate.
        mPreferences = Preferences.build(context,customerId + PREFERENCES_NAME);
    }

    /**
     * 保存地块任务
     * @param plotData 任务数据
     * @return 保存成功返回true
     */
    public boolean savePlotData(PlotBean plotData) {

        boolean isCommit=false;
        if(plotData == null){
            return isCommit;
        }

        String contentJson=mGson.toJson(plotData);

        isCommit=savePlotData(contentJson);

        return isCommit;
    }

    /**
     * 保存地块任务
     * @param contentJson 任务json数据
     * @return 保存成功返回true
     */
    public boolean savePlotData(String contentJson) {
        UUID uuid = getRandomUUid();
        return savePlotData(uuid, contentJson);
    }

    /**
     * 保存地块任务
     * @return 保存成功返回true
     */
    public boolean savePlotData(UUID uuid ,String contentJson) {
        // Record first, then index; with &&, a failed record write leaves the index untouched. A
        // false result may also mean the record was stored but the index write failed.
        return mPreferences.putString(uuid.toString(),contentJson) && savePlotUUid(uuid);
    }

    /**
     * 有uuid,有就更新，没有就保存
     * @param plotData 任务数据
     * @return 保存成功返回true
     */
    public boolean saveOrUpdate(UUID uuid, PlotBean plotData) {
        // A null or unlisted key saves the plot under a new random UUID. A listed key is
        // overwritten and keeps its place in the index.
        if(uuid==null){
            return savePlotData(plotData);
        }else if(isExist(uuid)){
            return savePlotData(uuid,mGson.toJson(plotData));
        }else{
            return savePlotData(plotData);
        }
    }

    /**
     * 获取地块任务
     * @return 地块任务Json
     */
    public String getPlotBeanJsonString(UUID uuid) {
        String result = null;
        // Keys missing from the index give null, even if content is still stored under them.
        if(uuid == null || !isExist(uuid)){
            return result;
        }
        result= mPreferences.getString(uuid.toString(),"");
        return result;
    }

    /**
     * 获取所有地块任务
     * @return 地块任务列表
     */
    public ArrayList<PlotBean> getAllPlotBean() {
        ArrayList<UUID> uuidArrayList = getAllPlotUUid();
        ArrayList<PlotBean> plotDataList = null;
        // Null, not an empty list, when no key is indexed; otherwise one bean per key in
        // first-save order.
        if(uuidArrayList!=null&&!uuidArrayList.isEmpty()){
            plotDataList = new ArrayList<>();
            for(UUID uuid:uuidArrayList){
                plotDataList.add(getPlotBean(uuid));
            }
        }

        return plotDataList;
    }

    /**
     * 获取所有地块任务Json
     * @return 地块任务列表
     */
    public ArrayList<String> getAllPlotBeanJsonString() {
        ArrayList<UUID> uuidArrayList = getAllPlotUUid();
        ArrayList<String> plotDataList = null;
        // Follows the same null and ordering rules as getAllPlotBean, with the stored JSON text
        // instead of beans.
        if(uuidArrayList!=null&&!uuidArrayList.isEmpty()){
            plotDataList = new ArrayList<>();
            for(UUID uuid:uuidArrayList){
                plotDataList.add(getPlotBeanJsonString(uuid));
            }
        }
        return plotDataList;
    }

    /**
     * 获取地块任务
     * @return 地块任务
     */
    public PlotBean getPlotBean(UUID uuid) {
        PlotBean plotDataBean = null;
        String contentJson= getPlotBeanJsonString(uuid);
        // Missing content gives null without calling Gson.
        if(TextUtils.isEmpty(contentJson)){
            return plotDataBean;
        }
        plotDataBean = mGson.fromJson(contentJson,PlotBean.class);

        return plotDataBean;
    }

    private UUID getRandomUUid(){
        return UUID.randomUUID();
    }

    /**
     * 获取所有本地任务的key  UUid
     * @return UUid的列表
     */
    public ArrayList<UUID> getAllPlotUUid(){
        String uuidListJson = mPreferences.getString(PLOT_UUID_KEYS,"");
        ArrayList<UUID> uuidArrayList=null;
        // No stored index gives null, which each caller here checks.
        if(!TextUtils.isEmpty(uuidListJson)){
            uuidArrayList =
                    mGson.fromJson(uuidListJson, new TypeToken<ArrayList<UUID>>() {
                    }.getType());
        }

        return uuidArrayList;
    }

    /**
     * 保存所有本地任务的key
     *  @return 保存成功返回true
     *  @param uuid 需要保存的UUid
     */
    private boolean savePlotUUid(UUID uuid){
        boolean isCommit=false;
        if(uuid==null){
            return isCommit;
        }

        ArrayList<UUID> uuidArrayList = getAllPlotUUid();

        if(uuidArrayList==null||uuidArrayList.isEmpty()){
            uuidArrayList=new ArrayList<>();
        }

        // Existing keys are not appended again, so an update leaves the index without duplicates.
        // New keys go to the end.
        if(!isExist(uuid)) {
            uuidArrayList.add(uuid);
        }

        isCommit = mPreferences.putString(PLOT_UUID_KEYS,mGson.toJson(uuidArrayList));

        return isCommit;
    }

    /**
     * 是否存在
     * @param uuid 需要判断的uuid
     * @return  存在返回true
     */
    public boolean isExist(UUID uuid) {
        boolean isExist=false;
        if(uuid!=null) {
            ArrayList<UUID> uuidArrayList = getAllPlotUUid();
            if (uuidArrayList != null && !uuidArrayList.isEmpty()) {
                isExist=uuidArrayList.contains(uuid);
            }
        }

        return isExist;
    }

    /**
     * 是否存在
     * @param contentJsonString 需要判断的任务
     * @return  存在返回true
     */
    public boolean isExist(String contentJsonString) {
        ArrayList<String> allPlotBeanList=getAllPlotBeanJsonString();
        boolean isExist=false;
        if(!TextUtils.isEmpty(contentJsonString)
                && allPlotBeanList!=null
                && !allPlotBeanList.isEmpty()) {

            try {
                // 去除pictureUrl
                JSONObject jsonObject = new JSONObject(contentJsonString);
                // pictureUrl is dropped from both sides before a plain text comparison, so plots
                // that differ only there are equal. The loop compares every record and does not
                // stop at a match.
                jsonObject.remove("pictureUrl");
                contentJsonString = jsonObject.toString();

                for (String string : allPlotBeanList) {
                    JSONObject jsonObject1 = new JSONObject(string);
                    jsonObject1.remove("pictureUrl");
                    string = jsonObject1.toString();
                    if (TextUtils.equals(contentJsonString, string)) {
                        isExist = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isExist;
    }

    /**
     * 是否存在
     * @param plotData 需要判断的任务
     * @return  存在返回true
     */
    public boolean isExist(PlotBean plotData) {
        return plotData != null && isExist(mGson.toJson(plotData));
    }

    /**
     * 获取指定地块任务的UUID
     * @param plotBean 任务
     * @return  对应的UUID，不存在返回null
     */
    public UUID getUUid(PlotBean plotBean){
        UUID uuid = null;

        // This runs a full content scan first, then a second scan to locate the key. When several
        // records match, the earliest in index order is returned.
        if(!isExist(plotBean)){
            return uuid;
        }

        try {
            String contentJsonString = mGson.toJson(plotBean);
            // 去除pictureUrl
            JSONObject jsonObject = new JSONObject(contentJsonString);
            jsonObject.remove("pictureUrl");
            contentJsonString = jsonObject.toString();

            ArrayList<UUID> uuidArrayList = getAllPlotUUid();
            for(UUID uuid1:uuidArrayList){
                String string = mPreferences.getString(uuid1.toString(),"");
                    JSONObject jsonObject1 = new JSONObject(string);
                    jsonObject1.remove("pictureUrl");
                    string = jsonObject1.toString();
                    if (TextUtils.equals(contentJsonString, string)) {
                        uuid = uuid1;
                        break;
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return uuid;
    }

    /**
     * 删除地块
     * @param plotBean 地块数据
     * @return 删除成功 true
     */
    public boolean deletePlot(PlotBean plotBean){
        // A plot that is not stored gives a null key, so nothing is deleted and false is returned.
        UUID uuid = getUUid(plotBean);
        if(uuid == null){
            return false;
        }
        return deletePlot(uuid);
    }

    /**
     * 删除地块
     * @param uuid 地块数据的key
     * @return 删除成功 true
     */
    public boolean deletePlot(UUID uuid){
        boolean isDelete=false;
        if(uuid==null){
           // A null key throws here, while the PlotBean overload gives false.
           throw new NullPointerException("deletePlot uuid can not be empty");
        } else if(isExist(uuid)){
            // Only the index rewrite decides the result. An unlisted key gives false with nothing
            // removed.
            ArrayList<UUID> uuids = getAllPlotUUid();
            mPreferences.removeKey(uuid.toString());
            // 1.删除keys
            uuids.remove(uuid);
            // 2.保存keys
            isDelete = mPreferences.putString(PLOT_UUID_KEYS,mGson.toJson(uuids));
        }
        return isDelete;
    }
}
