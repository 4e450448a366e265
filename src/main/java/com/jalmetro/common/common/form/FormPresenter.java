package com.jalmetro.common.common.form;

import com.jalmetro.common.common.model.ReturnBean;

import java.util.HashMap;

/**
 * Loads a form into the page and submits its input.
 */
public class FormPresenter implements IFormPresenter {

    /**
     * Shown when the answer is not a form (no "data" or no "formList").
     */
    private static final int ERROR_CODE_PARSE = 200300;

    private IFormPageView mView;
    private FormDataSource mDataSource;

    public FormPresenter(IFormPageView view, FormDataSource dataSource) {
        mView = view;
        mDataSource = dataSource;
    }

    @Override
    public void getFormTemplate(String templateId) {
        mView.showLoadingProgress();
        mDataSource.getFormTemplate(templateId, mFormListener);
    }

    @Override
    public void getFormData(String templateId, String formDataId) {
        mView.showLoadingProgress();
        mDataSource.getFormData(templateId, formDataId, mFormListener);
    }

    @Override
    public void submitForm(String submitUrl, String formData, HashMap<String, String> extraInfo) {
        mView.showLoadingProgress("正在提交", false);
        mDataSource.submitForm(submitUrl, formData, extraInfo, new FormDataSource.Listener<ReturnBean>() {
            @Override
            public void onSucceed(ReturnBean result) {
                mView.hideLoadingProgress();
                mView.showToast(0, result.getInfo());
                mView.closePage();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mView.hideLoadingProgress();
                mView.showToast(errorCode, errorMsg);
            }
        });
    }

    /**
     * The page is shown before its items, since the items take the page's update URL.
     */
    private FormDataSource.Listener<String> mFormListener = new FormDataSource.Listener<String>() {
        @Override
        public void onSucceed(String result) {
            mView.hideLoadingProgress();
            FormDataBean formDataBean;
            try {
                formDataBean = new FormDataParser().parseFormData(result);
            } catch (Exception e) {
                e.printStackTrace();
                mView.showToast(ERROR_CODE_PARSE, null);
                return;
            }
            mView.showPage(formDataBean.getPageDataBean());
            mView.showListData(formDataBean.getItemLists());
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            mView.hideLoadingProgress();
            mView.showToast(errorCode, errorMsg);
        }
    };
}
