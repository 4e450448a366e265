/*
 * Declares what the image presenter needs from its view: showing and hiding loading, showing
 * uploaded pictures, toasting errors, running positioning and keeping the resulting location map.
 */
package com.jalmetro.common.common.form.itemview.image.view;

import android.support.annotation.UiThread;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.form.itemview.image.bean.ImageBean;
import com.jalmetro.common.common.form.itemview.image.presenter.IImagePresenter;
import com.jalmetro.common.common.utils.LocationUtils;

import java.util.HashMap;
import java.util.List;

public interface IImageFormView extends IBaseView<IImagePresenter> {

    /**
     * 隐藏 loading 动画
     */
    void hideLoading();
    /**
     * 展示 loading 动画
     */
    void showLoading();

    /**
     * Marked for the UI thread; the presenter calls it from the upload success callback with only
     * the new pictures.
     */
    @UiThread
    void showPictures(List<ImageBean> picUrlList);

    /**
     * 依据错误码显示错误信息
     *
     * @param errCode 错误码
     * @param msg 不为空时优先显示msg
     */
    void showToast(int errCode, String msg);

    /**
     * Runs a location request and hands the result to the listener; the presenter hides loading
     * only after that listener runs.
     */
    void doPositioning(LocationUtils.PositioningListener listener);

    /**
     * Stores the location map that later photo selections pass on as extra info and watermark
     * text.
     */
    void setImageExtraInfo(HashMap<String, String> picExtraInfo);
}
