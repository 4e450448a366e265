/*
 * The view side of broadcast link handling: opens a URI through an intent, or asks for a named
 * page with optional extras, as the presenter decides.
 */
package com.jalmetro.common.common.widget.htmltext.broadcast.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.widget.htmltext.broadcast.presenter.IHtmlTextForBroadcastPresenter;

import java.util.Map;

public interface IHtmlTextForBroadcastView extends IBaseView<IHtmlTextForBroadcastPresenter> {
    //根据Uri跳转到指定的页面
    void gotoPageByIntent(String fullUri);

    //跳转到具体的Activity页面
    void gotoSpecificPage(String fullClsName, Map<String, String> extraInfo);
}
