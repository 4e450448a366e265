/*
 * Routes a tapped link URL to one of two view navigations. A URL whose scheme is exactly "farmAPP"
 * and whose action is "startActivity" opens a named page, with the remaining query fields passed
 * as extras. Any other scheme or action is opened as a general view URL.
 */
package com.alnelio.widget.htmltext.broadcast.presenter;

import com.jalmetro.common.common.utils.privateuri.FarmAppUri;
import com.alnelio.widget.htmltext.broadcast.data.IHtmlTextBroadcastRepository;
import com.alnelio.widget.htmltext.broadcast.view.IHtmlTextForBroadcastView;

import java.util.Map;

public class HtmlTextForBroadcastPresenter implements IHtmlTextForBroadcastPresenter {

    private IHtmlTextForBroadcastView mView = null;
    private IHtmlTextBroadcastRepository mRepository = null;
    private static final String FARM_APP_SCHEME = "farmAPP";
    private static final String FARM_APP_AUTHORITY = "startActivity";
    private static final String FARM_APP_START_ACTIVITY_FIELD = "activity";


    public HtmlTextForBroadcastPresenter(IHtmlTextForBroadcastView view) {
        // A null view is rejected at once, since every branch of clickHtmlUrl calls into it.
        if (view == null) {
            throw new RuntimeException("parameter is not null");
        }
        mView = view;
    }

    @Override
    public void clickHtmlUrl(String url) {
        FarmAppUri farmAppUri = new FarmAppUri(url);
        if (farmAppUri.getScheme().equals(FARM_APP_SCHEME)) {
            if (farmAppUri.getAction().equals(FARM_APP_AUTHORITY)) {
                Map<String, String> fieldMap = farmAppUri.getQueryMap();
                // If the scheme and action match but there is no activity field, the click does
                // nothing.
                if (fieldMap != null && fieldMap.containsKey(FARM_APP_START_ACTIVITY_FIELD)) {
                    String activity;
                    // For the query map {activity=X, id=5}, X goes out as the page name and {id=5}
                    // as its fields; with only the activity key, the fields are passed as null.
                    if (fieldMap.size() == 1) {
                        activity = fieldMap.get(FARM_APP_START_ACTIVITY_FIELD);
                        mView.gotoCustomizeView(activity, null);
                    } else {
                        activity = fieldMap.get(FARM_APP_START_ACTIVITY_FIELD);
                        fieldMap.remove(FARM_APP_START_ACTIVITY_FIELD);
                        mView.gotoCustomizeView(activity, fieldMap);
                    }
                }
            } else {
                mView.gotoActionView(url);
            }
        } else {
            mView.gotoActionView(url);
        }
    }
}
