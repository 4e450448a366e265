/*
 * Shows a broadcast message's web page in a WebView inside this activity, with a title bar, a
 * retry bar and a menu that opens the page in an external browser. onCreate takes the URL from a
 * VIEW deep link, from intent extras or from saved state, and may append the application's shared
 * URL parameters. initLayout then builds and wires the WebView, and the URL is loaded.
 * BaseWebViewClient filters and reroutes link navigations, shows and hides the loading dialog and
 * shows the retry bar on errors. MyWebChromeClient turns page alerts and confirms into
 * CustomDialogs and drops an identical repeat that arrives within one second. Fields set in
 * onCreate are written back in onSaveInstanceState, so a recreated activity rebuilds the same
 * page.
 */
package com.alnelio;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.CustomTools;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.privateuri.FarmAppUri;
import com.jalmetro.common.common.webview.CommonJsInterface;
import com.jalmetro.common.common.webview.WebViewBuilder;
import com.jalmetro.common.common.widget.CustomDialog;
import com.alnelio.application.AccountInfo;
import com.alnelio.application.MyApplication;
import com.alnelio.base.BaseActivity;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.university.H5EditorJsInterface;
import com.alnelio.utils.broadcastdata.BroadcastReadState;
import com.alnelio.utils.broadcastdata.BroadcastReadStateImp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * 广播消息详情
 */

public class LinkBroadcastDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LinkBroadcastDetailActivity";

    /**
     * Bundle keys for values that only matter across recreation: the WebView hashcode and the
     * final URL with any appended parameters.
     */
    private static final String SAVE_WEBVIEW_HASHCODE = "saveWebViewHashcode";
    private static final String SAVE_URL_KEY = "saveUrlKey";

    /**
     * 广播id
     */
    public static final String INTENT_KEY_BROADCAST_ID = "mBroadcastId";
    /**
     * 标题
     */
    public static final String INTENT_KEY_TITLE = "title";
    /**
     * 是否显示标题的右上角的菜单
     */
    public static final String INTENT_KEY_IS_SHOW_TITLE_MENU = "titleMenu";
    /**
     * 是否显示webview自身的标题
     */
    public static final String INTENT_KEY_IS_SHOW_SELF_TITLE = "showSelfTitle";

    /**
     *  加入工会请求码
     */
    public static final int REQUEST_CODE_JOIN_UNION = 1;

    /**
     * Retry bar. onReceivedError makes it visible and stores the failing URL in its tag. While it
     * is visible, back actions finish the page instead of stepping back through WebView history.
     */
    @BindView(R.id.ll)
    protected LinearLayout mFailLoadLinearLayout;                                               //加载失败底部提示
    @BindView(R.id.web_container)
    protected FrameLayout mWebViewContainer;                                         //display to the web

    public static final String SHARE_TYPE_SINGLE_MESSAGE = "0";     //分享类型：单聊
    public static final String SHARE_TYPE_GROUP_MESSAGE = "1";       //分享类型：群聊
    public static final String SHARE_TYPE_TIMELINE = "2";            //分享类型：朋友圈

    //数据
    public static final String INTENT_PARAMETERS_URL = "url";
    /**
     * URL actually loaded; it may already carry the appended application parameters, and it is
     * also what gets saved and what the external-browser menu opens.
     */
    private String mDisplayUrl;
    /**
     * Only used to mark the message read at first creation; it is not written to the saved
     * instance state.
     */
    private long mBroadcastId;

    @BindView(R.id.title_text)
    protected TextView mTitleText;

    @BindView(R.id.titleExitImage)
    protected ImageView mIvTitleExit;

    @BindView(R.id.btn_setting)
    protected ImageView mIvBrowser;

    @BindView(R.id.titleLeftImage)
    protected ImageView mBack;

    /**
     * Counts taps on the retry bar; while offline, the toast is skipped on the first tap and shown
     * from the second tap on.
     */
    private int mCount = 0;

    protected String mTitleName;

    private BaseWebViewClient mWebViewClient = new BaseWebViewClient();
    private MyWebChromeClient mWebChromeClient = new MyWebChromeClient();

    /**
     * Registered under the name javatojs; taken from the application when it supplies an instance
     * of this type, otherwise created in initLayout.
     */
    protected H5EditorJsInterface mJsinterface;     //供h5调用的本地方法
    private PopupWindow mPopupWindow;
    protected WebView mWebView;

    /**
     * Stays -1 until initLayout stores the hashcode of the first WebView; the value is saved and
     * handed back to WebViewBuilder after recreation.
     */
    private int mWebViewHashcode = -1;

    private boolean mIsShowTitleMenu;        // 是否显示右上角的菜单，TRUE 为显示

    /**
     * 如果为true 会显示webview加载页面的标题，否则是intent中传递过来的
     */
    private boolean mIsShowWebViewSelfTitle; // 是否显示webview中自带的标题，TRUE 为显示

    /**
     * 菜单窗口宽度
     */
    private int mPopupWindowWidth;

    /**
     * Web页面弹窗最小间隔时长，单位：毫秒
     */
    private static final long JS_ALERT_INTERVAL_MIN = 1000L;

    /**
     * 记录网页上上一次的请求
     */
    private JsAlertConfirmRequest mLastJsAlertRequest;

    /**
     * Web页面弹窗最小间隔时长，单位：毫秒
     */
    private static final long JS_CONFIRM_INTERVAL_MIN = 1000L;

    /**
     * 记录网页上上一次的请求
     */
    private JsAlertConfirmRequest mLastJsConfirmRequest;

    /**
     * 点击通知未读变已读
     */
    private void updateReadState(long messageId) {
        // Ids of 0 or less, including the default 0 when the extra is missing, leave the read
        // state untouched.
        if (messageId > 0) {
            BroadcastReadState broadcastReadState = new BroadcastReadStateImp();
            broadcastReadState.updateReadState(messageId);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the page and detaches the WebView from its container before the base class tears
        // the activity down.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebViewContainer.removeView(mWebView);
        }
        hindLoading();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication application = BaseApplication.getAppContext();
        // With no saved state, the URL comes from a VIEW deep link or from extras. Otherwise
        // everything is restored from the bundle, which skips the deep-link checks and the
        // read-state update.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                //parse data

                Uri uri = intent.getData();
                if (null == uri) {
                    finish();
                    return;
                }
                // The page address arrives as the url query parameter of the deep link, not as the
                // link itself.
                Map<String, String> params = CustomTools.getUrlQuery(uri.toString());
                String url = params.get(INTENT_PARAMETERS_URL);

                // Deep links need a logged-in account: with an empty token or user id, the login
                // screen opens and this activity finishes before any page is loaded.
                if (TextUtils.isEmpty(AccountInfo.getInstance().getToken()) || TextUtils.isEmpty(AccountInfo.getInstance().getUserId())) {
                    gotoActivity(LoginActivity.class);
                    finish();
                    return;
                }

                String isShowTitle = params.get(INTENT_KEY_IS_SHOW_SELF_TITLE);
                // Any non-empty value turns the page title on, even 0. A deep link cannot set the
                // title text or the menu flag, so both keep their defaults.
                mIsShowWebViewSelfTitle = !TextUtils.isEmpty(isShowTitle);

                mDisplayUrl = url;


                FarmAppUri farmAppUri = new FarmAppUri(mDisplayUrl);
                // A link opened from outside loads only pages of the app's own server: any other
                // page would get the JS interfaces and the user's parameters.
                if (!Uri.parse(UrlUtils.URL).getHost().equals(farmAppUri.getAction())) {
                    com.alnelio.utils.CustomTools.showToast(getString(R.string.link_error), false);
                    finish();
                    return;
                }
                // Shared parameters are appended unless the host is in unreliable_host; otherwise
                // mDisplayUrl keeps the raw url.
                if (isCanAppendUrl(farmAppUri.getAction())) {
                    mDisplayUrl = CustomTools.appendParameters2Url(url, application.getAppendUrlParameters());
                }
            } else {
                // Extras path: appending follows the same unreliable_host rule, but there is no
                // own-server host check as on the deep-link path.
                mDisplayUrl = intent.getStringExtra(INTENT_PARAMETERS_URL);
                FarmAppUri farmAppUri = new FarmAppUri(mDisplayUrl);
                if (isCanAppendUrl(farmAppUri.getAction())) {
                    mDisplayUrl = CustomTools.appendParameters2Url(intent.getStringExtra(INTENT_PARAMETERS_URL), application.getAppendUrlParameters());
                }

                mBroadcastId = intent.getLongExtra(INTENT_KEY_BROADCAST_ID, 0);
                mTitleName = intent.getStringExtra(INTENT_KEY_TITLE);
                mIsShowTitleMenu = intent.getBooleanExtra(INTENT_KEY_IS_SHOW_TITLE_MENU, false);
                mIsShowWebViewSelfTitle = intent.getBooleanExtra(INTENT_KEY_IS_SHOW_SELF_TITLE, false);
                // 修改消息阅读的状态
                updateReadState(mBroadcastId);
            }

        } else {
            // The restored URL already includes any appended parameters, so it is loaded as is.
            mDisplayUrl = savedInstanceState.getString(SAVE_URL_KEY);
            mTitleName = savedInstanceState.getString(INTENT_KEY_TITLE);
            mIsShowTitleMenu = savedInstanceState.getBoolean(INTENT_KEY_IS_SHOW_TITLE_MENU, false);
            mIsShowWebViewSelfTitle = savedInstanceState.getBoolean(INTENT_KEY_IS_SHOW_SELF_TITLE, false);
            mWebViewHashcode = savedInstanceState.getInt(SAVE_WEBVIEW_HASHCODE);
        }
        // initLayout must run first. The next line overrides the VISIBLE that initLayout sets on
        // the menu icon, and setTitle may read mWebView.
        initLayout();
        mIvBrowser.setVisibility(mIsShowTitleMenu ? View.VISIBLE : View.GONE);

        setTitle();
        // An invalid URL never reaches the WebView: a toast is shown, carrying the URL itself only
        // in debug builds, and the activity finishes.
        if (com.alnelio.utils.CustomTools.checkUrlValid(mDisplayUrl)) {
            System.out.println("profile before launch webview " + System.currentTimeMillis());
            mWebView.loadUrl(mDisplayUrl);
        } else {
            LogUtil.d(TAG, "onStart invalid url " + mDisplayUrl);
            if (BuildConfig.DEBUG) {
                com.alnelio.utils.CustomTools.showToast(mDisplayUrl + getString(R.string.link_error), false);
            } else {
                com.alnelio.utils.CustomTools.showToast(getString(R.string.link_error), false);
            }
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Applies getTitleName once at creation; later changes come from onPageStarted and
     * onReceivedTitle.
     */
    protected void setTitle() {
        String title = getTitleName();
        setTitle(title);

    }

    /**
     * Each call also shows the exit icon and routes its clicks to onClick, which finishes the
     * page.
     */
    private void setTitle(String title) {
        mTitleText.setText(title);
        mIvTitleExit.setVisibility(View.VISIBLE);
        mIvTitleExit.setOnClickListener(this);
    }

    /**
     * Text shown while a page loads: the loading string when the page's own title will replace it
     * later, otherwise the fixed title.
     */
    protected String startLoadingTitleText() {
        return mIsShowWebViewSelfTitle ? getString(R.string.loading) : getTitleName();
    }

    /**
     * An explicit title wins. Without one, the WebView's current title is used when the self-title
     * flag is set, else the default broadcast-detail string. At creation nothing has loaded yet,
     * so the page title only arrives later through onReceivedTitle.
     */
    protected String getTitleName() {
        String title = "";
        if (!TextUtils.isEmpty(mTitleName)) {
            title = mTitleName;
        } else {
            if (mIsShowWebViewSelfTitle) {
                title = mWebView.getTitle();
            } else {
                title = getString(R.string.broadcast_detail);
            }
        }
        return title;
    }

    @Override
    protected void initView() {

    }

    private void initLayout() {
        // WebViewBuilder receives the URL and the previous hashcode, which is -1 on first
        // creation. The new WebView's hashcode replaces it, and the view is inserted at index 0,
        // beneath the container's other children.
        mWebView = new WebViewBuilder(this).create(mDisplayUrl, mWebViewHashcode);

        mWebViewHashcode = mWebView.hashCode();
        mWebViewContainer.addView(mWebView, 0);
        mIvBrowser.setVisibility(View.VISIBLE);
        mIvBrowser.setImageResource(R.drawable.right_point_ico);
        mBack.setOnClickListener(this);
        mFailLoadLinearLayout.setOnClickListener(this);
        mIvBrowser.setOnClickListener(this);

        //set webview info
        WebSettings mWebViewSettings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled before the clients and interfaces are attached,
        // and before onCreate loads the URL.
        mWebViewSettings.setJavaScriptEnabled(true);                                                //set webview support javascript
        mWebViewSettings.setDomStorageEnabled(true);                                                // 某些h5 需要DOM storage API功能
        mWebView.setWebViewClient(mWebViewClient);                                                  //set default webViewClient
        mWebView.setWebChromeClient(mWebChromeClient);

        Object jsInterface = BaseApplication.getAppContext().getJsInterface(mWebView);
        if (null != jsInterface && jsInterface instanceof H5EditorJsInterface) {
            mJsinterface = (H5EditorJsInterface) jsInterface;
        }else{
            mJsinterface = new H5EditorJsInterface(mWebView);
        }
        mJsinterface.setActivity(this);
        // Pages reach the two interfaces under the names javatojs and nativeCommon; both are bound
        // to this activity and this WebView.
        mWebView.addJavascriptInterface(mJsinterface, "javatojs");     //add javascript interface
        mWebView.addJavascriptInterface(new CommonJsInterface(this, mWebView), "nativeCommon");
        // Hardware layers from KitKat on, software layers on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_link_broadcast_detail);
        // ButterKnife binds the @BindView fields right after the layout is set, so code that uses
        // those fields must run after this.
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Whatever branch runs, the click is passed to Sensors Data tracking after the switch.
        switch (v.getId()) {
            case R.id.titleLeftImage: //左上角的返回
                // When the retry bar is up the page is in an error state, so back finishes the
                // page instead of walking WebView history.
                if (mFailLoadLinearLayout.getVisibility() == View.VISIBLE) {
                    doFinish();
                } else {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        doFinish();
                    }
                }
                break;

            // Menu entry inside the popup: it closes the popup, then hands mDisplayUrl to an
            // external app through a VIEW intent.
            case R.id.tv_browser:
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
                if (com.alnelio.utils.CustomTools.checkUrlValid(mDisplayUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mDisplayUrl);
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    if (BuildConfig.DEBUG) {
                        com.alnelio.utils.CustomTools.showToast(mDisplayUrl + getString(R.string.link_error), false);
                    } else {
                        com.alnelio.utils.CustomTools.showToast(getString(R.string.link_error), false);
                    }
                }
                break;

            case R.id.ll: //点击重新加载
                // Only the counter grows while offline; the toast appears from the second offline
                // tap on.
                mCount++;
                if (!NetWorkUtils.isNetworkAvailable()) {
                    if (mCount > 1) {
                        com.alnelio.utils.CustomTools.showToast(getString(R.string.connect_fail_later_try), false);
                    }
                    break;
                }
                // The tag holds the failing URL set by onReceivedError. History is cleared before
                // reloading so back does not return to the failed entry, and then the bar is
                // hidden.
                String url = (String) v.getTag();
                mWebView.clearHistory();
                mWebView.loadUrl(url);
                v.setVisibility(View.GONE);
                break;

            case R.id.titleExitImage:
                doFinish();
                break;

            case R.id.btn_setting: //右上角的图标 弹出跳转到浏览器的popuwindow
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    initPopupWindowView();
                    // Offset example: a 540px popup and a 96px icon, with dip2px(12) taken as 36,
                    // give x = -540 + (96 - 36) = -480. The popup's right edge then sits 36px
                    // inside the icon's right edge, 6dp below it.
                    mPopupWindow.showAsDropDown(v,
                            (-mPopupWindowWidth + (mIvBrowser.getWidth() - PhoneUtils.dip2px(12))),
                            PhoneUtils.dip2px(6));

                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the title-bar back arrow: finish when the retry bar is shown, step
        // back when WebView history allows, otherwise use the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (null != mWebView)) {
            if (mFailLoadLinearLayout.getVisibility() == View.VISIBLE) {
                doFinish();
                return true;
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the URL after any parameter appending, together with the hashcode, matching what
        // onCreate reads back.
        outState.putString(SAVE_URL_KEY, mDisplayUrl);
        outState.putBoolean(INTENT_KEY_IS_SHOW_TITLE_MENU, mIsShowTitleMenu);
        outState.putBoolean(INTENT_KEY_IS_SHOW_SELF_TITLE, mIsShowWebViewSelfTitle);
        outState.putString(INTENT_KEY_TITLE, mTitleName);
        outState.putInt(SAVE_WEBVIEW_HASHCODE, mWebViewHashcode);
    }

    private void doFinish() {
        if (mWebView != null) {
            mWebView.stopLoading();
        }

        // When MyApplication reports this activity as the only one existing, MainActivity is
        // started before finishing. Otherwise normal back handling closes the page.
        if (MyApplication.getAppContext().isActivityOnlyExistent(LinkBroadcastDetailActivity.class)) {
            gotoActivity(MainActivity.class);
            this.finish();
        } else {
            onBackPressed();
        }
    }

    //初始化弹窗布局
    private void initPopupWindowView() {
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        // Example on a 1080x1920 screen: 540px wide and (int)153.6 = 153px high. The width is kept
        // in a field because onClick needs it for the drop-down offset.
        mPopupWindowWidth = (int) (display.widthPixels * 0.5);
        int popupWindoeHeight = (int) (display.heightPixels * 0.08);
        View view = getLayoutInflater().inflate(R.layout.popwindow_goto_native_browser, null, false);
        mPopupWindow = new PopupWindow(view, mPopupWindowWidth, popupWindoeHeight);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
        // Touches outside the popup are delivered to it; the browser entry inside the layout
        // routes its click back to onClick.
        mPopupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.tv_browser).setOnClickListener(this);
    }

    /**
     * 完善url格式,然后在传入的url后添加params
     */
    protected String appendParameters2Url(final String src, Map<String, String> params) {
        String dest = com.alnelio.utils.CustomTools.correctUrlFormat(src);
        // A null or empty URL, or no parameters, returns the corrected URL without adding
        // anything.
        if (dest == null || dest.isEmpty() || params == null || params.isEmpty()) {
            return dest;
        }

        Set<String> keys = params.keySet();
        for (String key : keys) {
            String value = params.get(key);
            // Keys with a null or empty value are skipped, and so is any key already present as
            // ?key= or &key=, so existing values are never overwritten.
            if (value == null || value.length() == 0) {
                continue;
            }

            if (!dest.contains("?" + key + "=") && !dest.contains("&" + key + "=")) {
                if (dest.contains("?")) {
                    dest += "&" + key + "=" + value;
                } else if (-1 != dest.indexOf('/', "https://".length())) {
                    if (dest.indexOf('/', "https://".length()) == dest.length() - 1) {
                        dest += "?" + key + "=" + value;
                    } else if (dest.endsWith("/")) {
                        dest = dest.substring(0, dest.length() - 1) + "?" + key + "=" + value;
                    } else {
                        dest += "?" + key + "=" + value;
                    }
                } else {
                    dest += "/?" + key + "=" + value;
                }
            }
        }
        return dest;
    }

    //返回异步回调结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the join-union request reloads the current page; other
        // results leave it as it is.
        if (requestCode == REQUEST_CODE_JOIN_UNION && resultCode == RESULT_OK) {
            mWebView.reload();
        }
    }

    /**
     * 判断Web页面的alert弹窗是否在最小间隔时长内重复弹出
     */
    private boolean isJsAlertTooFrequent(@NonNull final JsAlertConfirmRequest request) {
        // Example: an identical alert at 5000 ms and again at 5600 ms is dropped, since 600 <
        // 1000. The stored request stays at 5000, so a third one at 6100 ms is shown.
        return mLastJsAlertRequest != null
                && mLastJsAlertRequest.equalsWithoutTimestamp(request)
                && request.getTimestamp() - mLastJsAlertRequest.getTimestamp()
                < JS_ALERT_INTERVAL_MIN;
    }

    /**
     * 返回是否可以拼接url参数
     * host不在不可信任列表中时才可拼接
     */
    private boolean isCanAppendUrl(String host) {
        // Exact string match against the unreliable_host array; any host not spelled exactly as
        // listed counts as appendable.
        String[] urls = getContext().getResources().getStringArray(R.array.unreliable_host);
        return !Arrays.asList(urls).contains(host);
    }

    /**
     * Same rule as for alerts, but tracked in a separate field, and equalsWithoutTimestamp also
     * compares the type, so an alert and a confirm never suppress each other.
     */
    private boolean isJsConfirmTooFrequent(@NonNull final JsAlertConfirmRequest request) {
        return mLastJsConfirmRequest != null
                && mLastJsConfirmRequest.equalsWithoutTimestamp(request)
                && request.getTimestamp() - mLastJsConfirmRequest.getTimestamp()
                < JS_CONFIRM_INTERVAL_MIN;
    }

    /**
     * Installed on each WebView that initLayout creates; it drives the loading dialog, the loading
     * title and the retry bar.
     */
    public class BaseWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only schemes listed in reliable_scheme are followed. Any other URL is only logged
            // and not loaded, because the method returns true in both branches.
            FarmAppUri farmAppUri = new FarmAppUri(url);
            String scheme = farmAppUri.getScheme();
            String[] uris = LinkBroadcastDetailActivity.this.getContext().getResources().getStringArray(R.array.reliable_scheme);
            if (!Arrays.asList(uris).contains(scheme)) {
                LogUtil.d(TAG, "shouldOverrideUrlLoading illegal url is : " + url);
            } else {
                String host = farmAppUri.getAction();
                String resultUrl = url;
                // Followed links get the same parameter appending as onCreate and are loaded by
                // this client itself, rather than by the WebView's default navigation.
                if (isCanAppendUrl(host)) {
                    resultUrl = CustomTools.appendParameters2Url(url, BaseApplication.getAppContext().getAppendUrlParameters());
                }
                view.loadUrl(resultUrl);
                LogUtil.d(TAG, "shouldOverrideUrlLoading " + resultUrl);
            }
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.v(TAG, "onPageStarted " + url);
            System.out.println("profile webview page started " + System.currentTimeMillis());
            super.onPageStarted(view, url, favicon);
            // The WebView stays hidden from page start until onPageFinished shows it, while a
            // cancellable loading dialog covers the screen; cancelling that dialog leaves through
            // doFinish.
            synchronized (this) {
                view.setVisibility(View.GONE);
                mTitleText.setText(startLoadingTitleText());
                LinkBroadcastDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTransparencyLoading(getString(R.string.loading), new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                doFinish();
                            }
                        });
                    }
                });
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.d(TAG, "onPageFinished " + url);
            super.onPageFinished(view, url);
            // Runs for every finished page, including one that ended in an error, so the view
            // reappears and the loading dialog is removed.
            view.setVisibility(View.VISIBLE);
            LinkBroadcastDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            });
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            CustomDialog customDialog = new CustomDialog(LinkBroadcastDetailActivity.this.getContext());
            // The error dialog shows the error code; its confirm button has no listener beyond the
            // dialog's own handling.
            customDialog.setMessage(getString(R.string.load_web_fail, errorCode));
            customDialog.setPositiveButton(getString(R.string.comfirm), null);
            customDialog.show();
            LogUtil.e(TAG, "onReceivedError errorCode: " + errorCode + " ;description: " + description + ";failingUrl: " + failingUrl);
            // The retry bar gets the failing URL as its tag, which the ll branch of onClick
            // reloads.
            mFailLoadLinearLayout.setVisibility(View.VISIBLE);
            mFailLoadLinearLayout.setTag(failingUrl);
            view.loadUrl("");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Maps page alert and confirm calls to CustomDialogs, and keeps the title in step with the
     * page when the self-title flag is set.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {

            final JsAlertConfirmRequest request = new JsAlertConfirmRequest(
                    JsAlertConfirmRequest.REQUEST_TYPE_ALERT,
                    url,
                    message,
                    System.currentTimeMillis());
            // A throttled alert is answered with cancel at once; returning true keeps the
            // WebView's own dialog from appearing.
            if (isJsAlertTooFrequent(request)) {
                result.cancel();
                return true;
            } else {
                mLastJsAlertRequest = request;
            }
            // The dialog cannot be dismissed by an outside touch or by back, so its button is the
            // only way to answer the page's alert.
            final CustomDialog customDialog = new CustomDialog(getContext());
            customDialog.setMessage(message);
            customDialog.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    customDialog.dismiss();
                    result.confirm();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.setCancelable(false);
            customDialog.show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles reach the title bar only in self-title mode; otherwise the explicit or
            // default title stays.
            if (mIsShowWebViewSelfTitle) {
                setTitle(title);
            }
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            final JsAlertConfirmRequest request = new JsAlertConfirmRequest(
                    JsAlertConfirmRequest.REQUEST_TYPE_CONFIRM,
                    url,
                    message,
                    System.currentTimeMillis());
            // Same throttling as alerts, using the confirm-specific last request.
            if (isJsConfirmTooFrequent(request)) {
                result.cancel();
                return true;
            } else {
                mLastJsConfirmRequest = request;
            }
            final CustomDialog customDialog = new CustomDialog(getContext());
            customDialog.setMessage(message);
            customDialog.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    customDialog.dismiss();
                    result.confirm();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Cancel makes the page's confirm return false, and the positive button makes it
            // return true.
            customDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    customDialog.dismiss();
                    result.cancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.setCancelable(false);
            // The dialog is not shown once the activity is finishing.
            if (!isFinishing()) {
                customDialog.show();
            }
            return true;
        }
    }

    /**
     * Value record of one page dialog request, compared without its timestamp to detect repeats.
     */
    private static final class JsAlertConfirmRequest {
        private static final String REQUEST_TYPE_ALERT = "alert";

        private static final String REQUEST_TYPE_CONFIRM = "confirm";

        String mRequestType;

        String mUrl;

        String mMessage;

        long mTimestamp;

        JsAlertConfirmRequest(String requestType, String url, String message, long timestamp) {
            this.mRequestType = requestType;
            this.mUrl = url;
            this.mMessage = message;
            this.mTimestamp = timestamp;
        }

        public String getRequestType() {
            return mRequestType;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getMessage() {
            return mMessage;
        }

        public long getTimestamp() {
            return mTimestamp;
        }


        /**
         * TextUtils.equals treats two nulls as equal, so two requests with null URLs and the same
         * type and message count as the same request.
         */
        boolean equalsWithoutTimestamp(JsAlertConfirmRequest other) {
            return TextUtils.equals(getRequestType(), other.getRequestType())
                    && TextUtils.equals(getUrl(), other.getUrl())
                    && TextUtils.equals(getMessage(), other.getMessage());
        }

    }
}
