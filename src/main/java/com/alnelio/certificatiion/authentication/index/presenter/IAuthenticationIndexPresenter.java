/*
 * Presenter contract for the certification index page, adding nothing to the base presenter.
 */
package com.alnelio.certificatiion.authentication.index.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IAuthenticationIndexPresenter extends IBasePresenter {
}
