/*
 * Presenter contract for the order search: fetch a page of results and validate the search input.
 */
package com.alnelio.searchtheorder.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * Description:查询订单中的P
 */

public interface ISearchOrderPresenter extends IBasePresenter{
    void getData(String orderNumber, int number, String orderState);

    boolean checkSearchValue();
}
