package com.alnelio.workstatistical.exportstatistical.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 *导出界面相关的 interface
 */
public interface IExportStatisticalPresenter extends IBasePresenter {
    /**
     * 导出统计到邮箱
     * @param startTime
     * @param endTime
     */
    void exportStatistical(long startTime, long endTime, String email, int exportType, String cooperativeNumber);
}
