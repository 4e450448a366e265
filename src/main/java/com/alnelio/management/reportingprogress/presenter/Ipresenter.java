/*
 * Presenter contract for the progress-report screen: validate the form input, then submit it.
 */
package com.alnelio.management.reportingprogress.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface Ipresenter extends IBasePresenter {
    /**
     * 验证数据
     * @return 是否验证通过
     */
    boolean checkCommitValue();

    /**
     * 提交回报进度
     */
    void commitData();
}
