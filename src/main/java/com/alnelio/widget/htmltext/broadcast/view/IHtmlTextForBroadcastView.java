/*
 * Declares the navigation callbacks the presenter drives: open a general URL, or open a named page
 * with optional extra fields; setPresenter comes from IBaseView.
 */
package com.alnelio.widget.htmltext.broadcast.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.widget.htmltext.broadcast.presenter.IHtmlTextForBroadcastPresenter;

import java.util.Map;

public interface IHtmlTextForBroadcastView extends IBaseView<IHtmlTextForBroadcastPresenter> {

    /**
     * 跳转自定义页面，不建议使用，建议使用带Map的方法
     *
     * @param activity
     */
    @Deprecated
    public void gotoCustomizeView(String activity);

    /**
     * 跳转到非自定义权限URL
     *
     * @param actionUrl
     */
    public void gotoActionView(String actionUrl);

    /**
     * 跳转自定义权限页面
     *
     * @param activity
     * @param fieldMap 携带参数
     */
    public void gotoCustomizeView(String activity, Map<String, String> fieldMap);

}
