/*
 * Decides where a tapped link in broadcast HTML text should lead. A link with the farmAPP or
 * reaperApp scheme and the startActivity action is resolved to a page name taken from its activity
 * query parameter, plus any other parameters as extras, and handed to the view. A link with any
 * other scheme is handed to the view to open as a plain intent. A link with one of the two schemes
 * but a different action, or with no activity parameter, does nothing.
 */
package com.jalmetro.common.common.widget.htmltext.broadcast.presenter;

import com.jalmetro.common.common.utils.CustomTools;
import com.jalmetro.common.common.utils.privateuri.FarmAppUri;
import com.jalmetro.common.common.widget.htmltext.broadcast.view.IHtmlTextForBroadcastView;

import java.util.Map;

/**
 * @ClassName:HtmlTextForBroadcastPresenter
 * @Description: HtmlTextForBroadcastView presenter
 */
public class HtmlTextForBroadcastPresenter implements IHtmlTextForBroadcastPresenter {

    //默认约定scheme和authority
    private static final String FARM_APP_SCHEME = "farmAPP";
    private static final String REAPER_APP_SCHEME = "reaperApp";
    private static final String FARM_APP_AUTHORITY = "startActivity";
    private static final String FARM_APP_START_ACTIVITY_FIELD = "activity";

    private IHtmlTextForBroadcastView mView = null;

    /**
     * A view is required because every result of a click is delivered through it.
     */
    public HtmlTextForBroadcastPresenter(IHtmlTextForBroadcastView view) {
        if(null == view){
            throw new RuntimeException("parameter is not null");
        }
        this.mView = view;
    }

    @Override
    public void clickHtmlUrl(String fullUri) {
        //parse string
        FarmAppUri farmAppUri = new FarmAppUri(fullUri);
        // The scheme test comes first, so a link with any other scheme goes to the intent path
        // whatever its action is.
        if(FARM_APP_SCHEME.equals(farmAppUri.getScheme()) || REAPER_APP_SCHEME.equals(farmAppUri.getScheme())){
            if(FARM_APP_AUTHORITY.equals(farmAppUri.getAction())){
                Map<String, String> startActivityMap = CustomTools.getUrlQuery(fullUri);
                if(startActivityMap != null && startActivityMap.containsKey(FARM_APP_START_ACTIVITY_FIELD)){
                    // If the parsed query holds only the activity key, no extras are passed
                    // (null). Otherwise the key is removed and the remaining entries go along as
                    // extras. For example, activity=X&id=5 gives page X with {id=5}.
                    if(startActivityMap.size() == 1){
                        mView.gotoSpecificPage(startActivityMap.get(FARM_APP_START_ACTIVITY_FIELD), null);
                    }else{
                        String startActivity = startActivityMap.get(FARM_APP_START_ACTIVITY_FIELD);
                        startActivityMap.remove(FARM_APP_START_ACTIVITY_FIELD);
                        mView.gotoSpecificPage(startActivity, startActivityMap);
                    }
                }
            }
        }else{
            //use Intent
            mView.gotoPageByIntent(fullUri);
        }
    }
}
