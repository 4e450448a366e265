/*
 * Screen-side contract for the pilot certification flow, typed to its presenter through IBaseView:
 * it receives picked picture URLs, toggles a loading indicator, switches the visible input
 * section, shows messages and ends the page.
 */
package com.alnelio.certificatiion.pilotcertificationview;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.certificatiion.presenter.IPilotCertificationPresenter;

import java.util.List;

public interface IPilotCertificationView extends IBaseView<IPilotCertificationPresenter> {
    void showSelectPilotCertificatePicture(List<String> photosList);

    void showLoadingProgress();

    void hideLoadingProgress();

    void quitCurrentPage(String errMsg);

    void showToast(int errCode, String msg);

    void showCertificateWidget();

    void showRecommendPresonWidget();

    void showHistoryAreaWidget();

    void showCertificateSucceedWidget();

    void gotoSelectCertificationCasePage();

    void ShowCertificationImagesCase();
}
