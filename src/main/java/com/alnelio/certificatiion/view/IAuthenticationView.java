/*
 * Declares what an authentication screen must offer its presenter: prompts keyed by error code
 * with optional text, a loading indicator, picture display, saving person info, reporting a
 * successful commit and showing a region text with its province, city and district. showPicture is
 * marked for calls from a worker thread.
 */
package com.alnelio.certificatiion.view;

import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.AuthenticationPersonInfoBean;
import com.alnelio.certificatiion.presenter.IAuthenticationPresenter;

public interface IAuthenticationView extends IBaseView<IAuthenticationPresenter> {

    /**
     * 显示提示信息
     * @param errorCode 错误码
     * @param message 提示信息
     */
    void showPromptMsg(int errorCode, @Nullable String message);


    /**
     * 保存用户信息
     * @param bean 用户基本信息
     */
    void saveUserInfo(AuthenticationPersonInfoBean bean);

    /**
     * 显示加载框
     */
    void showLoadingProgress();

    /**
     * 隐藏加载框
     */
    void hideLoadingProgress();

    /**
     * 显示图片
     */
    @WorkerThread
    void showPicture(String url,int pictureType);
    
    /**
     * Two overloads report a successful commit, one carrying the returned AuthenticationBean and
     * one without data, so an implementer must provide both.
     */
    void commitAuthenticationSuccess(AuthenticationBean bean);
    
    void commitAuthenticationSuccess();
    /**
     * 展示地域描述
     */
    void showRegionDesc(String str,AdministrativeArea province,AdministrativeArea
            city,AdministrativeArea district);
}
