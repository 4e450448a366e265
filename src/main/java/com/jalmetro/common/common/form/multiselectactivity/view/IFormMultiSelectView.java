/*
 * View contract that the multi-select presenter drives: loading state, toasts by error code or by
 * text, closing with an error text, and filling the option list, the title and the "other" text
 * field.
 */
package com.jalmetro.common.common.form.multiselectactivity.view;

import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;

import java.util.ArrayList;

public interface IFormMultiSelectView extends IBaseView<IBasePresenter> {
    void showLoading();

    void hideloading();

    void showToast(int errorCode, String msg);

    void finishActivity(String finishErrStr);


    void showAllSlectOptions(ArrayList<MultiSelectOptionsData.MultiSelectOptions> list);

    void showTitle(String titeStr);

    void showEditTextInput(String defaultText);

}
