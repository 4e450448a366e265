/*
 * Receives the URL of a tapped link for the presenter to route.
 */
package com.alnelio.widget.htmltext.broadcast.presenter;

public interface IHtmlTextForBroadcastPresenter {

    public void clickHtmlUrl(String url);
}
