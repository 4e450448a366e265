package com.jalmetro.common.common.form;

import java.util.ArrayList;

/**
 * The form page as its presenter sees it.
 */
public interface IFormPageView {

    void showPage(FormItemNonDataBean pageData);

    void showListData(ArrayList<FormItemDataBean> data);

    /**
     * A non-empty message is shown as it is; otherwise the error code is turned into a text.
     */
    void showToast(int errorCode, String errorMsg);

    void showLoadingProgress();

    void showLoadingProgress(String msg, boolean cancelable);

    void hideLoadingProgress();

    void closePage();
}
