package com.alnelio.unifiedprotectionandgovernance.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.unifiedprotectionandgovernance.presenter.IUnifiedProtectionDetailPresenter;

/**
 * @Description:统防统治详情View接口
 */

public interface IUnifiedProtectionDetailView extends IBaseView<IUnifiedProtectionDetailPresenter> {
    /**
     * 获取统防统治信息
     * @param unifiedProtectionAndGovernanceBean
     */
    void getUserMsgInfo(UnifiedProtectionAndGovernanceBean unifiedProtectionAndGovernanceBean);

    /**
     * 显示请求正在进行
     */
    void showLoading();

    /**
     * 请求停止，取消正在进行的加载
     */
    void hideLoading();

    /**
     * toast 提示
     */
    void showToast(int code, String message);
}
