/*
 * Supplies the WebView for a page: the cache manager's matching preloaded view if there is one,
 * otherwise a new WebView on the builder's context.
 */
package com.jalmetro.common.common.webview;

import android.content.Context;
import android.webkit.WebView;

public class WebViewBuilder {

    private Context mContext;

    public WebViewBuilder(Context context){
        mContext = context;
    }

    public WebView create(String url,int hashCode) {
        WebView webView = WebViewCacheManager.getInstance().getCachedWebView(url,hashCode);
        if (webView == null) webView = new WebView(mContext);
        return webView;
    }
}
