package com.alnelio.unifiedprotectionandgovernance.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.unifiedprotectionandgovernance.presenter.IUnifiedProtectionListPresenter;

import java.util.List;

/**
 * @Description:统防统治View接口
 */

public interface IUnifiedProtectionListView extends IBaseView<IUnifiedProtectionListPresenter> {
    /**
     * 获取统防统治列表
     * @param unifiedProtectionAndGovernanceBeen
     */
    void getUserMsgList(List<UnifiedProtectionAndGovernanceBean> unifiedProtectionAndGovernanceBeen);
    /**
     * 显示请求正在进行
     */
    void showLoading();

    /**
     * 请求停止，取消正在进行的加载
     */
    void hideLoading();

    /**
     * toast提示
     */
    void showToast(int code, String message);

    /**
     * 停止刷新
     */
    void setEndRefreshing();
}
