/*
 * Keeps a hidden WebView that preloads a configured URL so it can be shown later without loading
 * again. setUrl stores the URL. preLoadUrl or reloadUrl loads it with the app's extra parameters
 * while the view stays gone. The page client clears and sets a ready flag and reports each
 * finished page to the PreLoadListener. loadUrl makes the view visible when the request matches
 * what was preloaded, and otherwise loads normally, while stopLoading rebuilds the settings and
 * starts the preload again.
 */
package com.jalmetro.common.common.university;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.utils.CustomTools;
import com.jalmetro.common.common.webview.CommonJsInterface;
import com.jalmetro.common.common.webview.WebViewPreLoadUrl;

public class CachedWebView extends WebView {

    private static final String TAG = "CachedWebView";

    /**
     * Base URL given to setUrl; innerPreLoadUrl appends parameters to it, and ifLoadUrl compares
     * it with the refs derived from a requested URL.
     */
    private String mCachedUrl;
    private boolean mIsReady = false;
    private PreLoadListener mListener;

    /**
     * Last URL requested or preloaded, with any appended parameters; ifLoadUrl needs an exact
     * match with it to skip loading.
     */
    private String mCurrentUrl;

    public CachedWebView(Context context) {
        super(context);
        init();
    }

    public CachedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CachedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings webViewSettings = getSettings();
        // settings
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);

        setWebViewClient(mWebViewClient);
        setWebChromeClient(null);
        // Starts hidden so a preload happens off screen; only the skip path of loadUrl makes it
        // visible.
        setVisibility(View.GONE);

        Object jsInterface = BaseApplication.getAppContext().createJsInterface(this);
        addJavascriptInterface(jsInterface, "javatojs");
        addJavascriptInterface(new CommonJsInterface(getContext(),this),"nativeCommon");
        clearHistory();
    }

    private void reset() {
        Log.d(TAG, "reset---->");
        init();
    }

    @Override
    public void loadUrl(String url) {
        Log.d(TAG, "loadUrl---->" + url);
        // When this URL's page is already loaded, the view is only revealed instead of loading
        // again.
        if (!ifLoadUrl(url)) {
            setVisibility(View.VISIBLE);
        } else {
            super.loadUrl(url);
        }
        // Recorded after the check, so the next call compares against this request.
        mCurrentUrl = url;
    }

    /**
     * Judge whether to load the url.
     */
    private boolean ifLoadUrl(String url) {
        // Ends false only when the cached URL is non-empty and equals getUrlRefs(url), and the
        // current URL is non-empty and equals url exactly; e.g. after a preload set mCurrentUrl to
        // the cached URL plus parameters, passing that same string skips the load.
        boolean result = false;
        if (TextUtils.isEmpty(mCachedUrl)) {
            result = true;
        }

        String urlRefs = WebViewPreLoadUrl.getUrlRefs(url);
        if ((mCachedUrl != null) && !mCachedUrl.equals(urlRefs)) {
            result = true;
        }

        if (TextUtils.isEmpty(mCurrentUrl)) {
            result = true;
        }

        if ((mCurrentUrl != null) && !mCurrentUrl.equals(url)) {
            result = true;
        }

        Log.d(TAG, "ifLoadUrl---->" + result);
        return result;
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Cleared on every page start, so isReady stays false until onPageFinished runs.
            mIsReady = false;
        }

        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "onPageFinished()----url--->" + url);
            String urlRefs = WebViewPreLoadUrl.getUrlRefs(url);
            // setPreLoadListener must have been called before any page finishes, as the listener
            // is called here without a null check.
            mListener.loadFinished(urlRefs);
            mIsReady = true;
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d(TAG, "onReceivedError()----failingUrl--->" + failingUrl);
            view.loadUrl("");
        }

    };

    /**
     * set the listener which will inform external the status of loading url.
     */
    public void setPreLoadListener(PreLoadListener listener) {
        mListener = listener;
    }

    /**
     * Preloads the cached url regardless of the current status.
     */
    public void preLoadUrl() {
        innerPreLoadUrl();
    }

    private void innerPreLoadUrl() {
        BaseApplication ba = BaseApplication.getAppContext();
        // Loads through super.loadUrl, bypassing the skip check and visibility change in loadUrl,
        // and leaves mCurrentUrl equal to the exact string loaded.
        mCurrentUrl = CustomTools.appendParameters2Url(mCachedUrl, ba.getAppendUrlParameters());
        mIsReady = false;
        Log.d(TAG, "preLoadUrl--->" + mCachedUrl);
        super.loadUrl(mCurrentUrl);
    }

    public void reloadUrl() {
        boolean isShown = this.isShown();
        Log.d(TAG, "reloadUrl--->" + isShown);
        Log.d(TAG, "parent--->" + this.getParent());
        // Preloads when detached, or when attached but not shown; an attached view that is shown
        // keeps its page.
        if (this.getParent() != null) {
            if (!isShown) {//未显示的时候加载数据
                innerPreLoadUrl();
            }
        } else {
            innerPreLoadUrl();
        }
    }

    /**
     * 停止加载
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
        // reset re-runs init, which hides the view and clears history, and then the preload starts
        // again, so stopping never leaves the view idle.
        reset();
        innerPreLoadUrl();
    }

    public void setUrl(String url) {
        // Only stores the URL; nothing loads until preLoadUrl or reloadUrl is called.
        mCachedUrl = url;
    }


    public boolean isReady() {
        Log.d(TAG, "isReady--->" + mIsReady);
        return mIsReady;
    }

    public interface PreLoadListener {
        void loadFinished(String url);
    }
}
