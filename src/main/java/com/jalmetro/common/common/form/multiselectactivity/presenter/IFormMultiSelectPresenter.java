/*
 * Presenter contract for the multi-select screen, adding the options request to the base
 * lifecycle.
 */
package com.jalmetro.common.common.form.multiselectactivity.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IFormMultiSelectPresenter extends IBasePresenter {
    void getMultiSelectOptionsData(String dataUrl);
}
