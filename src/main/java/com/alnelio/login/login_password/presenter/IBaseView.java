/*
 * View contract through which a presenter registers itself with its view.
 */
package com.alnelio.login.login_password.presenter;

public interface IBaseView<T> {

    void setPresenter(LoginPasswordPresenter presenter);
}
