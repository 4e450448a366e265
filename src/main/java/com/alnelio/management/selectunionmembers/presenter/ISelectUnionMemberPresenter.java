/*
 * Presenter contract for the union member screen: validate the submit inputs, submit the chosen
 * teams for an order, and load the alliance's team list.
 */
package com.alnelio.management.selectunionmembers.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 选择联盟Presenter类
 */
public interface ISelectUnionMemberPresenter extends IBasePresenter{
    boolean checkValue(String mSelectIdStr, String mOrderNumber, String mOrderType);

    void commitData(final String selectIdStr, final String mOrderNumber, final String mOrderType);

    void getAllianceDetail(String mAllianceId, final String mOrderNumber);
}
