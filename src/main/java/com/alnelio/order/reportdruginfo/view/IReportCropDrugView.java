/*
 * Declares the callbacks a screen implements, tied to ReportCropDrugPresenter through IBaseView,
 * for showing team-member data, changed crop or drug images, crop-drug info, a completed delete,
 * toast messages with a code, a loading indicator, and for closing the screen.
 */
package com.alnelio.order.reportdruginfo.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugTeamMemberBean;
import com.alnelio.order.reportdruginfo.presenter.ReportCropDrugPresenter;

public interface IReportCropDrugView extends IBaseView<ReportCropDrugPresenter> {

    void showTeamMemeberWidget(ReportCropDrugTeamMemberBean reportCropDrugTeamMemberBean);

    void showCropsImageChange(String url, int position);

    void showDrugImageChange(String url);

    void showCropDrugInfoWidget(ReportCropDrugJsonBean reportCropDrugInfoResBean);

    void showDeleteSuccess();

    void finishActivity();

    void showToast(int code, String msg);

    void showLoading();

    void hindloading();
}
