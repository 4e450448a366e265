/*
 * View contract the presenter drives: showing and hiding the loading indicator, an error prompt by
 * code or message, and display of the loaded order-task list.
 */
package com.alnelio.alliance.selection.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.presenter.ISelectionOrderTaskPresenter;

import java.util.List;

public interface IOrderTaskSelectionView extends IBaseView<ISelectionOrderTaskPresenter> {

    /**
     * 加载框展示
     */
    void showLoadingProgress();

    /**
     * 加载框隐藏
     */
    void hideLoadingProgress();

    /**
     * 错误提示的Toast
     * @param promptCode
     * @param promptMsg
     */
    void showToast(int promptCode, String promptMsg);

    /**
     * Called by the presenter only after a successful load, with the data source's list.
     */
    void showOrderTaskView(List<OrderTaskDigestBean> list);
}
