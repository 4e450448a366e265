/*
 * Contract for asking a presenter to load crop data from a URL.
 */
package com.jalmetro.common.common.selectcrop.presenter;

public interface ISelectCropPresenter {
    void getData(String selectCropUrl);
}
