/*
 * Commits a new plot to the server and lists plots, falling back to a local cache for the given
 * uid when the network is down or a request fails. Adding runs in stages: check the network, keep
 * only the photo files that exist on disk, upload them through UploadImageHelper, join the
 * returned addresses into the plot's photo URLs, then post the plot from the UI thread. Results go
 * to IPlotDataCommitListener; after a server success, any local copy is removed, both by plot and
 * by uuid. Querying puts locally cached plots in front of the server list, or returns only the
 * local plots when offline.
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
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.alnelio.clientmanage.plot.data.bean.PlotListBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

@MainThread
public class PlotDataSource {
    /**
     * Local plot store for the uid given to the constructor; both adding and querying read from it
     * and write to it.
     */
    private PlotDataLocalCache mPlotDataLocalCache;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 图片上传工具类
     */
    private UploadImageHelper mUploadImageHelper;

    /**
     * The uid chooses which local plot store is opened; the context is also used for network
     * checks and, on the add-and-upload path, must be an Activity.
     */
    public PlotDataSource(Context context, String uid) {
        mContext = context;
        mPlotDataLocalCache = new PlotDataLocalCache(context, uid);
        mUploadImageHelper = UploadImageClient.getInstance(context);
    }

    /**
     * @param plotBean           要添加的地块信息
     * @param isSaveLocal        网络错误时是否保存本地
     * @param uuid               如果本地存在 ，需要删除
     * @param plotDataCommitListener 添加成功后的回调
     */
    public void addPlotData(final PlotBean plotBean, final boolean isSaveLocal, final UUID uuid, final IPlotDataCommitListener plotDataCommitListener) {
        // Both arguments are checked up front because every branch below reports its result
        // through the listener.
        if (plotBean == null || plotDataCommitListener == null) {
            throw new NullPointerException("PlotBean or IPlotDataCommitListener can not be empty in addPlotData");
        }
        //添加网络是否可用判断
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            //判断是否需要上传图片
            String originPhotoPath = plotBean.getOriginPhotoPath();
            // With the network up, a plot with no photo paths cannot be submitted: the listener is
            // told, and the plot is removed from the local cache.
            if (TextUtils.isEmpty(originPhotoPath)) {
                plotDataCommitListener.onCommitFail(ClientMessageCodes.ERROR_ADD_PLOT_UPLOAD_IMAGE_NOT_EXIST, null);
                mPlotDataLocalCache.deletePlot(plotBean);
                return;
            }
            // Paths are separated by the "、" character, so "a.jpg、b.jpg" gives two entries; only
            // the paths found on disk are kept.
            final String[] originPhotos = originPhotoPath.split("、");
            final List<String> originPhotoList = new ArrayList<>();
            for (String originPhoto : originPhotos) {
                if (isExist(originPhoto)) {
                    originPhotoList.add(originPhoto);
                }
            }
            if (originPhotoList.isEmpty()) {
                //本地图片均不存在
                plotDataCommitListener.onCommitFail(ClientMessageCodes.ERROR_ADD_PLOT_UPLOAD_IMAGE_NOT_EXIST, null);
                mPlotDataLocalCache.deletePlot(plotBean);
                return;
            }
            // When some photos are missing, the listener gets onCommitFail here, but the upload
            // still goes on with the remaining photos, so the same listener may later also receive
            // onCommitSuccess.
            if (originPhotoList.size() < originPhotos.length) {
                //图片有丢失，但任然可以先上传在场的图片
                plotDataCommitListener.onCommitFail(ClientMessageCodes.ERROR_ADD_PLOT_UPLOAD_IMAGE_PART_NOT_EXIST, null);
            }
            mUploadImageHelper.uploadImage(originPhotoList, new UploadImageHelper.UploadImageCallback() {
                @Override
                public void onUploadImageFinish(List<String> successImages, List<UploadImage> failImages) {
                    // Any failed image stops the commit; nothing is saved locally on this path,
                    // even when isSaveLocal is true.
                    if (failImages != null && !failImages.isEmpty()) {
                        //图片上传失败
                        plotDataCommitListener.onCommitFail(ClientMessageCodes.ERROR_ADD_PLOT_UPLOAD_IMAGE_FAIL, null);
                    } else {
                        //获取所有图片的网络地址
                        StringBuilder builder = new StringBuilder();
                        for (String pictureInfo : successImages) {
                            builder.append(pictureInfo).append("、");
                        }
                        // Each address is followed by "、", so the last character is trimmed:
                        // ["u1","u2"] builds "u1、u2、", which becomes "u1、u2". An empty success
                        // list leaves an empty string.
                        String picNetPath = builder.toString();
                        if (!TextUtils.isEmpty(picNetPath)) {
                            picNetPath = picNetPath.substring(0, picNetPath.length() - 1);
                        }
                        // The photo URLs are set before posting; the next step casts the context
                        // to Activity to reach the UI thread, so this path throws
                        // ClassCastException if the context is not an Activity.
                        plotBean.setPhotoUrls(picNetPath);
                        //图片上传成功，提交到服务器
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NetWorkActions.getInstance().addPlot(plotBean, null, new BaseRequest.Listener<com.jalmetro.common.common.model.ReturnBean>() {

                                            @Override
                                            public void onResponse(com.jalmetro.common.common.model.ReturnBean returnBean, boolean isFromCache) {
                                                if (returnBean != null) {
                                                    // Error code 0 means success; the local copy is then
                                                    // removed both by the plot itself and by the uuid,
                                                    // so a plot first stored offline is not listed again
                                                    // from the cache.
                                                    if (returnBean.getErrorCode() == 0) {
                                                        plotDataCommitListener.onCommitSuccess(returnBean.getInfo());
                                                        //如果本地存在，则删除
                                                        if (mPlotDataLocalCache.isExist(plotBean)) {
                                                            mPlotDataLocalCache.deletePlot(plotBean);
                                                        }
                                                        if (mPlotDataLocalCache.isExist(uuid)) {
                                                            mPlotDataLocalCache.deletePlot(uuid);
                                                        }
                                                    } else {
                                                        // A server rejection is passed up as -1, together
                                                        // with the server's info text.
                                                        plotDataCommitListener.onCommitFail(-1, returnBean.getInfo());
                                                    }
                                                } else {
                                                    //上传新增田块失败,失败原因：数据异常
                                                    plotDataCommitListener.onCommitFail(ClientMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                                                }
                                            }

                                            @Override
                                            public void onFailure(int errorCode, Request request) {
                                                // Falls back to saveOrUpdate only when isSaveLocal
                                                // is set, as offline. A failed save is reported as
                                                // 100 if the plot is already stored, otherwise as
                                                // 1500.
                                                if (isSaveLocal) {
                                                    //失败则，直接保存本地
                                                    if (mPlotDataLocalCache.saveOrUpdate(uuid, plotBean)) {
                                                        // A local fallback is reported through
                                                        // onCommitSuccess with a fixed message, so the
                                                        // callback method alone does not separate it from a
                                                        // server commit.
                                                        plotDataCommitListener.onCommitSuccess("本地保存成功");
                                                    } else if (mPlotDataLocalCache.isExist(plotBean)) {
                                                        //本地已存在该条数据
                                                        plotDataCommitListener.onCommitFail(100, null);
                                                    } else {
                                                        plotDataCommitListener.onCommitFail(ClientMessageCodes.ERROR_ADD_PLOT_SAVE_LOCAL_FAIL, null);
                                                    }
                                                } else {
                                                    plotDataCommitListener.onCommitFail(100, null);
                                                }
                                            }
                                        }, null);
                            }
                        });
                    }
                }
            }, null);
        } else {
            //网络不可用
            if (isSaveLocal) {
                //判断是否需要保存到本地
                if (mPlotDataLocalCache.saveOrUpdate(uuid, plotBean)) {
                    //保存在本地成功
                    plotDataCommitListener.onCommitSuccess("网络请求失败，数据已保存在本地");
                } else if (mPlotDataLocalCache.isExist(plotBean)) {
                    //本地已存在该条数据
                    plotDataCommitListener.onCommitFail(100, null);
                } else {
                    //本地保存失败
                    plotDataCommitListener.onCommitFail(ClientMessageCodes.ERROR_ADD_PLOT_SAVE_LOCAL_FAIL, null);
                }
            } else {
                //网络不可用
                plotDataCommitListener.onCommitFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    /**
     * @param plotDataListener 查询所有田块的listener
     */
    public void queryAllPlotBean(String customerId, @NonNull final IPlotDataListener plotDataListener) {
        // Online, the server list comes from getFarmLand, and local plots are then placed in front
        // of it.
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            NetWorkActions.getInstance().getFarmLand(customerId, new BaseRequest.Listener<PlotListBean>() {
                        @Override
                        public void onResponse(PlotListBean plotListBean, boolean isFromCache) {
                            if (plotListBean != null) {
                                if (plotListBean.getErrorCode() == 0) {
                                    if (plotListBean.getDatas() != null) {
                                        List<PlotBean> list = plotListBean.getDatas().getFarmlandList();
                                        // A null or empty server list is replaced by a new
                                        // ArrayList, so local plots can still be inserted into it.
                                        if (list == null || list.isEmpty()) {
                                            list = new ArrayList<>();
                                        }
                                        //获取本地田块信息并添加到网络数据最前面
                                        List<PlotBean> localAllPlotBean = getLocalAllPlotBean();
                                        if (localAllPlotBean != null && !localAllPlotBean.isEmpty()) {
                                            // Local plots go at index 0, ahead of the server
                                            // plots: local [L2, L1] and server [S1] give [L2, L1,
                                            // S1].
                                            list.addAll(0, localAllPlotBean);
                                        }
                                        plotDataListener.onSuccess(list);
                                    } else {
                                        // A success code with no datas object is reported as 102.
                                        plotDataListener.onFail(102, null);
                                    }
                                } else {
                                    //将返回错误码，和错误信息回调给UI
                                    plotDataListener.onFail(plotListBean.getErrorCode(), plotListBean.getInfo());
                                }
                            } else {
                                plotDataListener.onFail(ClientMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, Request request) {
                            // Every transport failure is mapped to 100, and the errorCode received
                            // here is not passed on.
                            plotDataListener.onFail(100, null);
                        }
                    }
                    , null);
        } else {
            //网络不可用的情况
            List<PlotBean> localAllPlotBean = getLocalAllPlotBean();
            // Offline, only local plots are returned, through onSuccess; the list is null if the
            // cache returns null.
            plotDataListener.onSuccess(localAllPlotBean);
        }
    }

    /**
     * @return 获取本地田块数据，并将list反转
     */
    private List<PlotBean> getLocalAllPlotBean() {
        // Reverses the list the cache returned, in place, so callers see the plots in the opposite
        // of the cache's order; a null result is passed through unchanged.
        ArrayList<PlotBean> allPlotBeanLocal = mPlotDataLocalCache.getAllPlotBean();
        if (allPlotBeanLocal != null) {
            Collections.reverse(allPlotBeanLocal);
        }
        return allPlotBeanLocal;
    }

    private boolean isExist(String path) {
        // Checks only that something exists at the path, not that it is a readable image.
        File file = new File(path);
        return file.exists();
    }

    /**
     * 获取本地缓存的田块数据
     */
    public ArrayList<PlotBean> getAllPlotBeanInLocalCache() {
        // Keeps the cache's own order, without the reversal that the query path applies.
        return mPlotDataLocalCache.getAllPlotBean();
    }

    /**
     * 田块提交的回调
     */
    public interface IPlotDataCommitListener {
        /**
         * successInfo is either the server's info text or a fixed local-save message.
         */
        void onCommitSuccess(String successInfo);

        /**
         * errorCode is a ClientMessageCodes constant, -1 for a server rejection, or 100; failInfo
         * is null except for server rejections, where it holds the server's text.
         */
        void onCommitFail(int errorCode, String failInfo);
    }

    /**
     * 田块查询的回调
     */
    public interface IPlotDataListener {
        void onSuccess(List<PlotBean> list);

        /**
         * errorCode is the server's own code, 102, 100 or
         * ClientMessageCodes.ERROR_NET_RESPONSE_NULL; failInfo is set only when the server's own
         * code is passed.
         */
        void onFail(int errorCode, String failInfo);
    }
}
