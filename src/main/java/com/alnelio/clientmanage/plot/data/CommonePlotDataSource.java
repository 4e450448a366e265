/*
 * Sends a plot to the server after checking and uploading its photos. It falls back to the
 * customer's local cache when the device is offline, or when the post fails and the caller allows
 * local saving. An online submit runs from the photo file checks to the upload callback, which
 * sets the uploaded URLs on the bean and starts the post on the UI thread. A successful post
 * removes the cached copies. Queries put cached plots, newest first, ahead of the server's list.
 * Results reach callers only through the two listener interfaces, as the codes below.
 */
package com.alnelio.clientmanage.plot.data;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.uploadimage.UIUploadImageCallBack;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.alnelio.clientmanage.plot.data.bean.PlotListBean;
import com.alnelio.network.NetWorkActions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

/**
 * 数据请求处理类
 * <p>
 *
 */
@MainThread
public class CommonePlotDataSource {
    /**
     * Sent when photo paths are given but none of them exists on disk.
     */
    private static final int RESULT_NO_PIC = 1502;

    /**
     * Sent when the upload helper reports any failed image.
     */
    private static final int RESULT_NO_PIC_SOME = 1501;

    /**
     * Sent when offline or a request fails and nothing new was cached.
     */
    private static final int RESULT_NO_NET = 100;
    private static final int RESULT_ERROR = -1;

    /**
     * Compared with the server's error code; zero means the request was accepted.
     */
    private static final int RESULT_LOCK_SUCCESS = 0;
    private static final int RESULT_LOCK_ERROR = 102;
    private static final int RESULT_NO_RESULT = 103;
    /**
     * Sent through onCommitFail when local saving was asked for but failed and no equal plot is
     * stored.
     */
    private static final int RESULT_LOCAL_SUCCESS = 1500;
    private static final int RESULT_IMAGE_SOME = 1503;
    private Context mContext;
    private CommonPlotDataLocalCache mPlotDataLocalCache;
    private UploadImageHelper mUploadImageHelper;

    /**
     * 创建地块数据管理类
     * @param context 上下文
     * @param customerId 用户id
     */
    public CommonePlotDataSource(Context context, String customerId){
        // Used for the network check and, on the online path of addPlotData, cast to Activity, so
        // that path needs an Activity here.
        this.mContext = context;
        mPlotDataLocalCache = new CommonPlotDataLocalCache(context, customerId);
        mUploadImageHelper = UploadImageClient.getInstance(context);
    }

    /**
     * 写入地块
     * @param plotBean 地块数据
     * @param isSaveLocal 是否保存到本地
     * @param originUUid 本地存在数据的uuid key
     * @param plotDataCommitListener 数据请求回调监听器
     */
    public void addPlotData(final PlotBean plotBean,
                            final boolean isSaveLocal,
                            final UUID originUUid,
                            final IPlotDataCommitListener plotDataCommitListener){

        // Both arguments are required and are checked before any network or cache work.
        if(plotBean == null || plotDataCommitListener == null){
            throw new NullPointerException("PlotBean or IPlotDataCommitListener can not be empty in addPlotData");
        }

        // Offline, no photo checks are made and the plot goes straight to the local-save branch at
        // the end.
        if(NetWorkUtils.isNetworkAvailable(mContext)){

            String allPicturePath = plotBean.getOriginPhotoPath();

            final List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(allPicturePath)) {
                // Photo paths are one string joined by "、", and each path must exist as a local
                // file. For "a.jpg、b.jpg" with only a.jpg on disk, the list holds one path, fewer
                // than two, so RESULT_IMAGE_SOME is reported.
                String[] pictures = allPicturePath.split("、");
                if(pictures!=null){
                    for(String targetFilePath:pictures){
                        if(isExist(targetFilePath)){
                            list.add(targetFilePath);
                        }
                    }
                }
                // No photo file exists, so the cached copy, if any, is removed.
                if(list.isEmpty()){
                    plotDataCommitListener.onCommitFail(RESULT_NO_PIC, null);
                    if(mPlotDataLocalCache.isExist(plotBean)){
                        mPlotDataLocalCache.deletePlot(plotBean);
                    }
                    return;
                }
                if(list.size()<pictures.length){
                    plotDataCommitListener.onCommitFail(RESULT_IMAGE_SOME,null);
                    return;
                }
            }


            // When the bean has no photo paths, the empty list is still passed to the upload
            // helper, and the post continues from its callback.
            mUploadImageHelper.uploadImage(list, new UIUploadImageCallBack() {

                @Override
                public void onUiUploadImageFinish(List<String> successUrlList, List<UploadImage> failUrlList) {
                    // Any failed image fails the whole commit, and nothing is cached on this path.
                    if (failUrlList != null && !failUrlList.isEmpty()) {
                        plotDataCommitListener.onCommitFail(RESULT_NO_PIC_SOME,null);
                        return;
                    }

                    // URLs are joined with "、" and the trailing separator is cut: ["u1","u2"]
                    // gives "u1、u2、" and then "u1、u2".
                    StringBuilder stringBuffer = new StringBuilder();
                    for (String urlInfo : successUrlList) {
                        stringBuffer.append(urlInfo);
                        stringBuffer.append("、");
                    }
                    String selectPicNetPath = stringBuffer.toString();
                    if (!TextUtils.isEmpty(selectPicNetPath)) {
                        selectPicNetPath = selectPicNetPath.substring(0, selectPicNetPath.length() - 1);
                    } else {
                        // With no uploaded URL, the bean gets this fixed image address instead of
                        // an empty value.
                        selectPicNetPath = "http://plotbucket.example/banner.jpg";
                    }

                    // Changes the caller's own bean before it is posted and before it is compared
                    // with cached copies.
                    plotBean.setPhotoUrls(selectPicNetPath);
                    ((Activity)mContext).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            NetWorkActions.getInstance().addPlot(plotBean,
                                    null,
                                    new BaseRequest.Listener<ReturnBean>() {
                                        @Override
                                        public void onResponse(ReturnBean response, boolean isFromCache) {
                                            if (response == null) {
                                                plotDataCommitListener.onCommitFail(RESULT_NO_RESULT,null);
                                            } else {
                                                int errorCode = response.getErrorCode();

                                                // The listener is told of success before cached
                                                // copies are removed. Removal is tried by content,
                                                // ignoring only pictureUrl, and by originUUid, which
                                                // still finds the entry the caller started from when
                                                // the content no longer matches. A null originUUid
                                                // makes that check false, so no exception is thrown.
                                                if (errorCode == RESULT_LOCK_SUCCESS) {
                                                    plotDataCommitListener.onCommitSuccess(response.getInfo());

                                                    if(mPlotDataLocalCache.isExist(plotBean)){
                                                        mPlotDataLocalCache.deletePlot(plotBean);
                                                    }

                                                    if(mPlotDataLocalCache.isExist(originUUid)){
                                                        mPlotDataLocalCache.deletePlot(originUUid);
                                                    }

                                                } else {
                                                    // Any other server code is sent as RESULT_ERROR with
                                                    // the server's message, and the plot is not cached.
                                                    plotDataCommitListener.onCommitFail(RESULT_ERROR,response.getInfo());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(int errorType, Request response) {
                                            // With local saving allowed, a cached plot is reported
                                            // as success. If the save fails, RESULT_NO_NET is sent
                                            // when an equal plot is already stored, and
                                            // RESULT_LOCAL_SUCCESS otherwise.
                                            if(isSaveLocal){
                                                // After a failed post, the entry at originUUid is
                                                // overwritten when it exists.
                                                if (mPlotDataLocalCache.saveOrUpdate(originUUid, plotBean)) {
                                                    plotDataCommitListener.onCommitSuccess("本地保存成功");
                                                } else if(mPlotDataLocalCache.isExist(plotBean)){
                                                    plotDataCommitListener.onCommitFail(RESULT_NO_NET,null);
                                                } else {
                                                    plotDataCommitListener.onCommitFail(RESULT_LOCAL_SUCCESS,null);
                                                }
                                            } else {
                                                plotDataCommitListener.onCommitFail(RESULT_NO_NET,null);
                                            }

                                        }
                                    }, null);
                        }
                    });

                }
            }, null);
        }else {
            // Gives the same local-save outcomes as a failed post, with a different success
            // message.
            if(isSaveLocal){
                if(mPlotDataLocalCache.saveOrUpdate(originUUid, plotBean)){
                    plotDataCommitListener.onCommitSuccess("网络请求失败，数据已保存在本地");
                }else if(mPlotDataLocalCache.isExist(plotBean)){
                    plotDataCommitListener.onCommitFail(RESULT_NO_NET,null);
                }else{
                    plotDataCommitListener.onCommitFail(RESULT_LOCAL_SUCCESS,null);
                }
            }else{
                plotDataCommitListener.onCommitFail(RESULT_NO_NET,null);
            }
        }
    }

    /**
     * 查询地块数据
     * @param userName 用户名
     * @param plotDataListener 数据请求回调监听器
     */
    public void queryAllPlotBean(String userName,@NonNull final IPlotDataListener plotDataListener) {

        // Offline, only cached plots are returned, and onSuccess can receive null when nothing is
        // cached.
        if(NetWorkUtils.isNetworkAvailable(mContext)){
            NetWorkActions.getInstance().getFarmLand(userName,
                    new BaseRequest.Listener<PlotListBean>() {

                        @Override
                        public void onResponse(PlotListBean response, boolean isFromCache) {

                            if (response == null) {
                                plotDataListener.onFail(RESULT_NO_RESULT,null);
                            } else {
                                int errorCode = response.getErrorCode();

                                // On code zero, cached plots go in front of the server list.
                                // Cached plots saved as A then B, with server plot X, give B, A,
                                // X.
                                if (errorCode == RESULT_LOCK_SUCCESS) {
                                    if (response.getDatas() != null) {
                                        List<PlotBean> plotList = response.getDatas().getFarmlandList();
                                        // A missing or empty server list becomes a new list so the
                                        // cached plots can still be added.
                                        if(plotList == null || plotList.isEmpty()){
                                            plotList = new ArrayList<>();
                                        }

                                        List<PlotBean> localPlotList = getLocalAllPlotBean();
                                        if(localPlotList != null && !localPlotList.isEmpty()){
                                            plotList.addAll(0,localPlotList);
                                        }
                                        plotDataListener.onSuccess(plotList);
                                    } else {
                                        plotDataListener.onFail(RESULT_LOCK_ERROR,null);
                                    }

                                } else {
                                    // Other server codes are passed on unchanged with the server's
                                    // message.
                                    plotDataListener.onFail(errorCode,response.getInfo());
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorType, Request response) {
                            // A transport failure sends RESULT_NO_NET, and no cached plots are
                            // returned.
                            plotDataListener.onFail(RESULT_NO_NET,null);
                        }
                    }, null);
        }else {
            List<PlotBean> plotBeanList = getLocalAllPlotBean();
            plotDataListener.onSuccess(plotBeanList);
        }


    }

    /**
     * Reverses the cache's first-save order so the most recently added plot comes first. When
     * nothing is cached, null is passed through.
     */
    private List<PlotBean> getLocalAllPlotBean(){
        List<PlotBean> localPlotlist = mPlotDataLocalCache.getAllPlotBean();
        if (localPlotlist != null) {
            Collections.reverse(localPlotlist);
        }
        return localPlotlist;
    }


    private boolean isExist(String filePath){
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 查询所有本地地块任务
     * @return 本地地块任务
     */
    public ArrayList<PlotBean> getAllPlotBeanInLocalCache(){
       // Gives cached plots in first-save order, not reversed, and null when none are stored.
       return mPlotDataLocalCache.getAllPlotBean();
    }

    /**
     * 地块任务数据监听器
     */
    public interface IPlotDataListener{
        /**
         * 成功回调
         * @param plotBeanList 地块任务列表
         */
        void onSuccess(List<PlotBean> plotBeanList);

        /**
         * 失败回调
         * @param resultCode 结果代码
         * @param message 失败原因描述
         */
        void onFail(int resultCode, String message);
    }

    /**
     * 地块任务写入监听器
     */
    public interface IPlotDataCommitListener{
        /**
         * 成功回调
         * @param message 成功提示语
         */
        void onCommitSuccess(String message);

        /**
         * 失败回调
         * @param resultCode 失败代码
         * @param message 失败原因描述
         */
        void onCommitFail(int resultCode, String message);
    }


}
