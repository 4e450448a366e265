/*
 * Presenter contract that adds fetching by order number to the base presenter lifecycle.
 */
package com.jalmetro.common.common.farmlamddetail.prsenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IFarmlandDetailPresenter extends IBasePresenter {

    void loadFarmlands(String orderNumber);
}
