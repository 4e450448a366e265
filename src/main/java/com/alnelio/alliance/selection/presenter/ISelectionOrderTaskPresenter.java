/*
 * Presenter contract for requesting order-task choices with optional string conditions.
 */
package com.alnelio.alliance.selection.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 选择订单任务代表接口
 */
public interface ISelectionOrderTaskPresenter extends IBasePresenter {

    void getAllSelectionOptions(String... condition);
}
