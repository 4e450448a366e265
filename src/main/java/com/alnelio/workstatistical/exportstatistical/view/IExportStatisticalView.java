/*
 * Defines the calls the export presenter makes on its screen: loading, toasts, success analytics
 * by export type, the two date pickers and closing the page.
 */
package com.alnelio.workstatistical.exportstatistical.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.workstatistical.exportstatistical.presenter.ExportStatisticalPresenter;

public interface IExportStatisticalView extends IBaseView<ExportStatisticalPresenter>{
    void exitPage();
    void showBeginMonthPickerDialog();
    void showEndMonthPickerDialog();
    void hindloading();
    void showToast(int statusCode, String msg);
    void showLoading();
    void exportSuccess(int exportType);
}
