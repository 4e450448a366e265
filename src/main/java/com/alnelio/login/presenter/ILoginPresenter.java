/*
 * Marks the login-flow presenters; adds no methods beyond IBasePresenter's lifecycle.
 */
package com.alnelio.login.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface ILoginPresenter extends IBasePresenter {

    // 此interface只包含所有Presenter都有的方法,如果方法只存在于某些Presenter中,就不应将方法留在此interface,而应写入继承ILoginPresenter的interface中

}
