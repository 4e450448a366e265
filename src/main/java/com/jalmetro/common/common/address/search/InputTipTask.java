/*
 * Turns a keyword into a list of address suggestions with coordinates by calling the AMap
 * input-tips service asynchronously. The caller sets a callback, then calls search. When the
 * service answers, onGetInputtips keeps only tips that have both a point and a non-empty address
 * and passes them on as SearchAddressBean objects. A failed request, or a missing callback,
 * produces no call at all.
 */
package com.jalmetro.common.common.address.search;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据关键字搜索地址的任务
 */
public class InputTipTask implements Inputtips.InputtipsListener {

    private Context mContext;
    /**
     * Inside this class the name resolves to the nested IOnSearchAddressCallBack declared below,
     * not the package-level one, so no failure method is available here.
     */
    private IOnSearchAddressCallBack mCallBack;
    private SearchAdapter mAdapter;

    public InputTipTask(Context context) {
        mContext = context;
    }

    /**
     * 设置搜索回调函数
     *
     * @param callBack
     */
    public void setSearchAddressCallBack(IOnSearchAddressCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 搜索地址
     *
     * @param keyword 关键字
     */
    public void search(String keyword) {
        // The empty city plus setCityLimit(false) lets tips come from any city rather than one
        // region.
        InputtipsQuery inputQuery = new InputtipsQuery(keyword, "");
        inputQuery.setCityLimit(false);
        Inputtips inputTips = new Inputtips(mContext, inputQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // A non-success rCode is dropped silently, so callers waiting for a result get nothing
        // back on failure.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && mCallBack != null) {
            List<SearchAddressBean> result = new ArrayList<>();
            for (Tip tip : tipList) {
                SearchAddressBean searchAddressBean = new SearchAddressBean();
                LatLonPoint point = tip.getPoint();
                String address = tip.getAddress();
                // A tip such as a bus line or a bare keyword suggestion with no point or no
                // address is skipped, so the list can be shorter than tipList or empty.
                if (point != null && !StringUtil.isEmpty(address)) {
                    searchAddressBean.setAddress(tip.getAddress());
                    searchAddressBean.setLatLng(
                            new LatLngImpl(point.getLatitude(), point.getLongitude()));
                    result.add(searchAddressBean);
                }
            }
            mCallBack.onSearchAddress(result);
        }
    }

    /**
     * 输入提示的搜索回调接口
     */
    public interface IOnSearchAddressCallBack {
        /**
         * Unlike the package-level interface, this one has only the success method.
         */
        void onSearchAddress(List<SearchAddressBean> addressBeanList);
    }
}
