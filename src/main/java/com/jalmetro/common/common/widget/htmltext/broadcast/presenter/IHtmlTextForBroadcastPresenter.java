package com.jalmetro.common.common.widget.htmltext.broadcast.presenter;

/**
 * A presenter that receives the URL of a tapped link.
 */
public interface IHtmlTextForBroadcastPresenter{
    void clickHtmlUrl(String url);

}
