/*
 * Operations the order search presenter runs on its screen: messages, the current query, delivery
 * of results, a loading overlay, and setLoading, which clears the screen's paging-in-progress flag
 * after a failure.
 */
package com.alnelio.searchtheorder.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.searchtheorder.presenter.ISearchOrderPresenter;

import java.util.List;

/**
 * Description:查询订单界面接口
 */

public interface ISearchOrderView extends IBaseView<ISearchOrderPresenter>{
    void showToast( int error,String hit);
    String getSearchInfo();
    void showDataList(List<OrderTaskDigestBean> list);
    void viewShowLoading();
    void viewHideLoading();
    void setLoading();
}
