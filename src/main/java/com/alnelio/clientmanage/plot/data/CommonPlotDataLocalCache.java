/*
 * Keeps one customer's plot records in a Preferences store. Each record is saved as Gson JSON
 * under its UUID string, and a JSON array of all UUIDs under "plotKeys" serves as the index.
 * Saving writes the record and then appends its key to the index. Reads, existence checks and
 * deletion all go through that index, which is re-read from the store on every call. Records are
 * also matched by content with the "pictureUrl" field left out, so getUUid and
 * deletePlot(PlotBean) can find a plot's key from its data alone.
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
public class CommonPlotDataLocalCache {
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
    public CommonPlotDataLocalCache(Context context, String customerId) {
        mGson = new Gson();
        // The file name is the customer id followed by "plotData", so id "42" gives "42plotData"
        // and each customer's plots stay apart.
        mPreferences = Preferences.build(context, customerId + PREFERENCES_NAME);
        PlotDataLocalCacheUtil plotDataLocalCacheUtil = new PlotDataLocalCacheUtil();
        // Records the customer id through PlotDataLocalCacheUtil each time a cache is built.
        plotDataLocalCacheUtil.saveCachePlotCustomerId(customerId);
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
        // The record is written before the index. Because of &&, a failed record write skips the
        // index update. A false result can also come from the index write after the record is
        // already stored.
        return mPreferences.putString(uuid.toString(),contentJson) && savePlotUUid(uuid);
    }

    /**
     * 有uuid,有就更新，没有就保存
     * @param plotData 任务数据
     * @return 保存成功返回true
     */
    public boolean saveOrUpdate(UUID uuid,PlotBean plotData) {
        // A null or unknown key stores the plot under a fresh random UUID. A key already in the
        // index is overwritten in place and keeps its index position. For example, passing a key
        // that was deleted earlier creates a new key rather than restoring the old one.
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
        // Only keys listed in the index are read, so content whose key is no longer indexed gives
        // null here.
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
        // Gives null, not an empty list, when the index is missing or empty. Otherwise there is
        // one element per key, in index order, which is the order the keys were first saved.
        if(uuidArrayList!=null&&!uuidArrayList.isEmpty()){
            plotDataList = new ArrayList<>();
            for(UUID uuid:uuidArrayList){
                plotDataList.add(getPlotBean(uuid));
            }
        }

        return plotDataList;
    }

    /**
     * 获取所有地块任务  有块的地块
     * @return 地块任务列表
     */
    public ArrayList<PlotBean> getAllPlotBeanWithGeom() {
        ArrayList<PlotBean> allPlotBeans = getAllPlotBean();
        ArrayList<PlotBean> list = new ArrayList<>();
        if(allPlotBeans != null && !allPlotBeans.isEmpty()) {
            for (PlotBean plotBean : allPlotBeans) {
                // Skips plots whose geometry is empty or the literal text "null". Unlike
                // getAllPlotBean, an empty list comes back when nothing qualifies.
                if(TextUtils.isEmpty(plotBean.getFarmlandGeom())
                        || "null".equals(plotBean.getFarmlandGeom())) {
                    continue;
                }
                list.add(plotBean);
            }
        }
        return list;
    }

    /**
     * 获取所有地块任务Json
     * @return 地块任务列表
     */
    public ArrayList<String> getAllPlotBeanJsonString() {
        ArrayList<UUID> uuidArrayList = getAllPlotUUid();
        ArrayList<String> plotDataList = null;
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
        // Empty or missing content gives null without calling Gson.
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
        // Gson turns the stored array of UUID strings back into UUIDs. A missing index gives null,
        // and each caller here checks for that.
        String uuidListJson = mPreferences.getString(PLOT_UUID_KEYS,"");
        ArrayList<UUID> uuidArrayList=null;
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

        // Only unknown keys are appended, so overwriting a record adds no duplicate. New keys go
        // to the end, which makes index order first-save order.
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

            // pictureUrl is removed from both sides, so plots that differ only in that field count
            // as equal. The test is plain text equality of the org.json output, and every stored
            // record is checked without stopping at a match.
            try {
                // 去除pictureUrl
                JSONObject jsonObject = new JSONObject(contentJsonString);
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

        // The content test runs first, and then the index is scanned again to find the key. If
        // several records match, the first in index order wins.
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
        // A plot that is not stored gives a null key, so false is returned.
        UUID uuid = getUUid(plotBean);
        return uuid != null && deletePlot(uuid);
    }

    /**
     * 删除地块
     * @param uuid 地块数据的key
     * @return 删除成功 true
     */
    public boolean deletePlot(UUID uuid){
        boolean isDelete=false;
        if(uuid==null){
           // Unlike the PlotBean overload, a null key throws here instead of giving false.
           throw new NullPointerException("deletePlot uuid can not be empty");
        } else if(isExist(uuid)){
            // The result reflects only the index rewrite. An unknown key gives false and leaves
            // the store unchanged.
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
