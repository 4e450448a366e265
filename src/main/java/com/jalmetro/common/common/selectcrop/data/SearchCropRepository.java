/*
 * Fetches the crop catalogue with a POST request and turns the server's nested response into a
 * list of CropInfoBean groups, each holding its crop entries. getCropData stores the caller's
 * listener in a field and starts the request with mGetDataListener as its callback.
 * mGetDataListener checks the response layer by layer and then calls gerDataSucceed or
 * gerDataFailure on the stored listener. The object that getCropData returns is the request's tag,
 * and the caller passes it back to cancelRequest.
 */
package com.jalmetro.common.common.selectcrop.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoNetBean;
import com.jalmetro.common.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 获取作物信息---- 数据仓库
 */

public class SearchCropRepository implements ISearchCropRepository {

    private Context mContext;

    /**
     * Error code reported when the server returns code 0 but the crop list is missing or empty at
     * any level; such failures carry null info.
     */
    private static final int ERRORCODE = 70000;
    /**
     * 对应于此对象模块的后台请求的标识
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    /**
     * A single field shared by all requests. Each getCropData call replaces it, so a response
     * still pending from an earlier call is reported to the most recent listener.
     */
    private GetCropListener mGetCropListener = null;


    public SearchCropRepository(Context context) {
        mContext = context;
    }

    @Override
    public Object getCropData(@NonNull final String postUrl, @NonNull final ISearchCropRepository.GetCropListener listener) {
        // An empty URL is rejected at once rather than sent.
        if (StringUtil.isEmpty(postUrl)) {
            throw new IllegalArgumentException("posrUrl must not be empty!");
        }
        // A fresh Object is unique by identity, so it can tag this one request and no other.
        final Object requestIdentifier = new Object();

        mGetCropListener = listener;
        RequestBody requestBody = new FormBody
                .Builder()
                .add("", "")
                .build();

        // The same requestIdentifier is given to the request as its tag and returned to the
        // caller, which ties a later cancelRequest call to this request.
        BaseTransRequest mGetCropRequest = new BaseTransRequest<CropInfoNetBean, CropInfoNetBean>(postUrl, requestIdentifier, mGetDataListener, false, CropInfoNetBean.class, CropInfoNetBean.class);
        // 1 表示 POST 请求
        mGetCropRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);

        return requestIdentifier;
    }

    /**
     * 获取作物数据的回调
     */
    BaseRequest.Listener<CropInfoNetBean> mGetDataListener = new BaseRequest.Listener<CropInfoNetBean>() {
        @Override
        public void onResponse(CropInfoNetBean bean, boolean isCache) {
            // Error code 0 means the server accepted the request. Any other code is passed on
            // unchanged together with the server's info text.
            if (bean.getErrorCode() == 0) {
                if (bean.getDatas() != null) {
                    CropInfoNetBean.DatasBean datasBean = bean.getDatas();
                    if (datasBean != null) {
                        if (datasBean.getCrops() != null) {
                            List<CropInfoNetBean.DatasBean.CropsBean> cropsBeanList = datasBean.getCrops();
                            // An empty crop list counts as a failure, just as a null one does, so
                            // gerDataSucceed never receives an empty list.
                            if (cropsBeanList != null && cropsBeanList.size() > 0) {
                                ArrayList<CropInfoBean> cropInfoBeanArrayList = new ArrayList<>();
                                for (int i = 0; i < cropsBeanList.size(); i++) {

                                    // Each server group becomes one CropInfoBean with its level
                                    // name and a copied list of crops. For example, two groups
                                    // holding 3 and 4 crops give a list of two beans holding 3 and
                                    // 4 entries.
                                    CropInfoBean cropInfoBeanDo = new CropInfoBean();
                                    ArrayList<CropInfoBean.LevelCropsListBean> cropInfoListBeanArrayList = new ArrayList<>();
                                    CropInfoNetBean.DatasBean.CropsBean cropsBean = cropsBeanList.get(i);

                                    List<CropInfoNetBean.DatasBean.CropsBean.LevelCropsListBean> listBeen = cropsBean.getLevelCropsList();

                                    for (int j = 0; j < listBeen.size(); j++) {
                                        CropInfoBean.LevelCropsListBean cropInfoListBean = new CropInfoBean.LevelCropsListBean();
                                        CropInfoNetBean.DatasBean.CropsBean.LevelCropsListBean levelCropsListBean = listBeen.get(j);
                                        // Copies each crop field by field, so the caller gets the
                                        // app's own bean types and not the network beans.
                                        cropInfoListBean.setCropName(levelCropsListBean.getCropName());
                                        cropInfoListBean.setCropPrice(levelCropsListBean.getCropPrice());
                                        cropInfoListBean.setId(levelCropsListBean.getId());
                                        cropInfoListBean.setLevel(levelCropsListBean.getLevel());
                                        cropInfoListBean.setMultiple(levelCropsListBean.getMultiple());
                                        cropInfoListBean.setPlantsSmallUrl(levelCropsListBean.getPlantsSmallUrl());
                                        cropInfoListBean.setMay(levelCropsListBean.getMay());
                                        cropInfoListBeanArrayList.add(cropInfoListBean);
                                    }

                                    cropInfoBeanDo.setLevelCropsList(cropInfoListBeanArrayList);
                                    cropInfoBeanDo.setLevelName(cropsBean.getLevelName());
                                    cropInfoBeanArrayList.add(cropInfoBeanDo);

                                }
                                mGetCropListener.gerDataSucceed(cropInfoBeanArrayList);
                            } else {
                                mGetCropListener.gerDataFailure(ERRORCODE, null);
                            }
                        } else {
                            mGetCropListener.gerDataFailure(ERRORCODE, null);
                        }
                    } else {
                        mGetCropListener.gerDataFailure(ERRORCODE, null);
                    }
                } else {
                    mGetCropListener.gerDataFailure(ERRORCODE, null);
                }
            } else {
                mGetCropListener.gerDataFailure(bean.getErrorCode(), bean.getInfo());
            }
        }

        @Override
        public void onFailure(int networkErrorCode, Request rawRequest) {
            // Transport-level failures reach the same gerDataFailure callback with the network
            // error code and no info text.
            mGetCropListener.gerDataFailure(networkErrorCode, null);
        }
    };

    @Override
    public void cancelRequest(Object requestTag) {
        // A null tag is ignored, so callers can pass a tag they never received.
        if (requestTag != null) {
            NetWorkManager.cancelRequest(requestTag);
        }
    }
}
