package com.jalmetro.common.common.bigmap.persenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 *@description 大图大表 业务逻辑接口
 */

public interface IBigMapPresenter extends IBasePresenter {
}
