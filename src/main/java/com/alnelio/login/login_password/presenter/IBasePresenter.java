/*
 * Minimal presenter contract: one start hook for presenters to implement.
 */
package com.alnelio.login.login_password.presenter;

public interface IBasePresenter {

    void start();
}
