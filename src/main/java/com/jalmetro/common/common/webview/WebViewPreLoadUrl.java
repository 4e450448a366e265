/*
 * Holds the singleton list of pages to preload, built once from up to six urls configured on the
 * app context, with empty ones skipped. It also reduces urls to their scheme, host and path, so a
 * refresh request for a path reaches every matching cached view through WebViewCacheManager.
 */
package com.jalmetro.common.common.webview;

import android.text.TextUtils;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.utils.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class WebViewPreLoadUrl {

    private List<String> mWebViewPreLoadUrls = new ArrayList<>();

    private static final String TAG = "WebViewPreLoadUrl";

    private static volatile WebViewPreLoadUrl sInstance;

    public static WebViewPreLoadUrl getInstance(){
        if (sInstance == null){
            synchronized (WebViewPreLoadUrl.class){
                if (sInstance == null){
                    sInstance = new WebViewPreLoadUrl();

                }
            }
        }
        return sInstance;
    }

    private WebViewPreLoadUrl() {
        String indexWebViewUrl = BaseApplication.getAppContext().getIndexWebViewUrl();
        if (!StringUtil.isEmpty(indexWebViewUrl)) mWebViewPreLoadUrls.add(indexWebViewUrl);
        String messagesWebViewUrl = BaseApplication.getAppContext().getMessagesWebViewUrl();
        if (!StringUtil.isEmpty(messagesWebViewUrl)) mWebViewPreLoadUrls.add(messagesWebViewUrl);
        String orderDetailUrl = BaseApplication.getAppContext().getOrderDetailH5Url();
        if (!StringUtil.isEmpty(orderDetailUrl)) mWebViewPreLoadUrls.add(orderDetailUrl);
        String taskDetailH5Url = BaseApplication.getAppContext().getTaskDetailH5Url();
        if (!StringUtil.isEmpty(taskDetailH5Url)) mWebViewPreLoadUrls.add(taskDetailH5Url);
        String repairH5Url = BaseApplication.getAppContext().getRepairH5Url();
        if (!StringUtil.isEmpty(repairH5Url)) mWebViewPreLoadUrls.add(repairH5Url);
        String insuranceH5Url = BaseApplication.getAppContext().getInsuranceH5Url();
        if (!StringUtil.isEmpty(insuranceH5Url)) mWebViewPreLoadUrls.add(insuranceH5Url);
    }

    public List<String> getWebViewPreLoadUrls() {
        // Returns the live list, not a copy. WebViewCacheManager copies it into its own list on
        // each preLoad.
        return mWebViewPreLoadUrls;
    }

    public List<String> getWebViewRefreshUrls() {
        // Reduces each url to its path form and drops duplicates. For example, two urls that
        // differ only in their query give one entry.
        List<String> stringList = new ArrayList<>();
        for (String url : mWebViewPreLoadUrls
                ) {
            url = getUrlPath(url);
            if (!stringList.contains(url)) {
                stringList.add(url);
            }
        }
        return stringList;
    }

    /**
     * Matches by path form, so every preload url with that path is reloaded whatever its query.
     * Empty input does nothing.
     */
    public  void urlNeedRefresh(String url) {
        if (!TextUtils.isEmpty(url)) {
            for (String u : mWebViewPreLoadUrls) {
                String path = getUrlPath(u);
                if (url.equals(path)) {
                    WebViewCacheManager.getInstance().reloadUrl(u);
                }
            }
        }
    }

    public void setWebViewPreLoadUrls(List<String> webViewPreLoadUrls) {
        // Replaces the list reference, so the manager's next preLoad uses the new list.
        mWebViewPreLoadUrls = webViewPreLoadUrls;
    }

    /**
     * Cuts at the first '?'. A url without a query is returned whole, including any '#' fragment.
     * Null or empty input gives "".
     */
    public static String getUrlRefs(String urlStr) {
        String ref = "";
        try {
            if (TextUtils.isEmpty(urlStr)) {
                ref = "";
            } else if (urlStr.contains("?")) {
                ref = urlStr.substring(0, urlStr.indexOf("?"));
            } else {
                ref = urlStr;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ref = "";
        }
        return ref;
    }

    /***
     * 获取url path
     */
    public static String getUrlPath(String urlStr) {
        String ref = "";
        try {
            if (TextUtils.isEmpty(urlStr)) {
                ref = "";
            } else {
                // A string with no known protocol throws MalformedURLException, which gives "".
                URL url = new URL(urlStr);
                if (!TextUtils.isEmpty(url.getPath())) {
                    ref = urlStr.substring(0, urlStr.indexOf(url.getPath(), urlStr.indexOf("://") + 3)
                            + url.getPath().length());
                } else {
                    ref = urlStr;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            ref = "";
        }
        return ref;
    }
}
