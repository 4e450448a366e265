package com.jalmetro.common.common.address.search;

import java.util.List;

/**
 * 搜索回调接口
 */
public interface IOnSearchAddressCallBack {

    /**
     * 列出该关键字模糊搜索的经纬度和地址
     *
     * @param addressBeanList
     */
    void onSearchAddress(List<SearchAddressBean> addressBeanList);

    /**
     * 请求地址失败时提示错误信息
     *
     * @param errorCode
     * @param errorInfo
     */
    void onSearchFail(int errorCode, String errorInfo);
}
