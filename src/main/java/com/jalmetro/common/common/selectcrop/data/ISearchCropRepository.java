/*
 * Declares how crop data is fetched. A request is started from a URL and returns a tag for
 * cancelling it, and the result comes back through a listener.
 */
package com.jalmetro.common.common.selectcrop.data;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;

import java.util.ArrayList;

/**
 * 搜索数据仓库
 */

public interface ISearchCropRepository {


    /**
     * @param listener                 接口回调
     * @param postUrl                  请求路径
     * @return 取消请求的标记
     */
    Object getCropData(@NonNull final String postUrl, @NonNull final GetCropListener listener);

    /**
     * 取消一部分后台请求
     */
    void cancelRequest(Object requestTag);

    /**
     * 申请获取作物数据的回调
     */
    interface GetCropListener {

        void gerDataSucceed(ArrayList<CropInfoBean> list);

        /**
         * Called instead of gerDataSucceed when the request or its response fails; errorInfo may
         * be null.
         */
        void gerDataFailure(int errorCode, String errorInfo);
    }
}
