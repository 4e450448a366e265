/*
 * Shows a hero-post page in the inherited web view and lets the user share it to WeChat chats, to
 * the WeChat timeline, or to the broadcast feed. onCreate restores the page URL and post id from
 * the launching intent or from saved state, registers a JavaScript bridge named local_obj, and
 * builds the three share entries once. Tapping the send button opens the share popup and runs a
 * script that passes the innerHTML of the page element with id ty back through the bridge into
 * mShareText. The two WeChat share methods then use that text as the description. The broadcast
 * entry asks for confirmation before posting the post id to the server.
 */
package com.alnelio.alliance.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.ListUtils;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.bean.CommonBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.share.NTGJSharePopupWindow;
import com.alnelio.widget.share.ShareInfoDataBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 英雄帖详细信息的页面
 */

public class HeroPostWebViewActivity extends LinkBroadcastDetailActivity {
    /**
     * Bound by the generated view binding, so the inherited layout must contain next_textView or
     * binding fails.
     */
    @BindView(R.id.next_textView)
    protected TextView mCommitText;
    /**
     * Post id sent to the server by sendToBroadcast; it survives recreation through
     * onSaveInstanceState.
     */
    private String mPostId;
    /**
     * Page URL that is shared, read under the key url from the intent or from saved state.
     */
    private String mSharedUrl;
    /**
     * Replaces the parent's client in onCreate. When a page finishes it uses the document title
     * only if no title was supplied, so a title given beforehand is kept.
     */
    private WebViewClient mWebViewClient = new BaseWebViewClient(){
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if(TextUtils.isEmpty(mTitleName)){
                mTitleName = mWebView.getTitle();
            }

            setWebViewTitle();
        }
    };

    private NTGJSharePopupWindow mPopupWindow;
    /**
     * Three share entries built once in initShareData and handed to the popup each time it opens.
     */
    private List<ShareInfoDataBean> mShareDatas;
    /**
     * HTML of the page's ty element, set by the JavaScript bridge. It stays null until the send
     * button has been tapped and the script has run, so a WeChat share before then passes null as
     * the description.
     */
    private String mShareText;

    public static final String INTENT_KEY_POST_ID = "postId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh launch, so values come from the intent; otherwise the copies
        // stored under the same keys in onSaveInstanceState are used.
        if(savedInstanceState == null) {
            Intent intent = getIntent();
            mSharedUrl = intent.getStringExtra("url");
            mPostId = intent.getStringExtra(INTENT_KEY_POST_ID);
        }else{
            mSharedUrl = savedInstanceState.getString("url");
            mPostId = savedInstanceState.getString(INTENT_KEY_POST_ID);
        }

        // The name local_obj must match window.local_obj in the script run from onClick.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        mCommitText.setText(getString(R.string.alliance_hero_post_send));
        mCommitText.setOnClickListener(this);
        mCommitText.setVisibility(View.VISIBLE);
        mWebView.setWebViewClient(mWebViewClient);

        // Entries must exist before the first tap, because onClick hands mShareDatas to the popup.
        initShareData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url",mSharedUrl);
        outState.putString(INTENT_KEY_POST_ID, mPostId);
    }

    /**
     * 设置webview的title
     */
    private void setWebViewTitle(){
        if(!TextUtils.isEmpty(mTitleName)) {
            mTitleText.setText(mTitleName);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setWebViewTitle();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_textView:
                // The popup is created on the first tap and reused afterwards.
                if (mPopupWindow == null) {
                    mPopupWindow = new NTGJSharePopupWindow(this);
                }
                // The vertical offset is 360 dp converted to pixels.
                mPopupWindow.showAsDropDown(v,0,PhoneUtils.dip2px(360));
                mPopupWindow.setShareData(mShareDatas);
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_hero_post_send_click));

                // The script runs asynchronously in the page, so getShareText refreshes mShareText
                // only after the popup is already showing.
                mWebView.loadUrl("javascript:window.local_obj.getShareText(document.getElementById('ty').innerHTML);");
                break;
            // Any other view id falls through to the parent's click handling.
            default:
                super.onClick(v);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void initShareData() {
        mShareDatas = new ArrayList<>();

        ShareInfoDataBean shareInfo1 = new ShareInfoDataBean();
        shareInfo1.setShareIconResId(R.drawable.wechat);
        shareInfo1.setShareTitle(getString(R.string.share_wx_session));
        shareInfo1.setClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                wxShareSession();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ShareInfoDataBean shareInfo2 = new ShareInfoDataBean();
        shareInfo2.setShareIconResId(R.drawable.wechatcircleoffriends);
        shareInfo2.setShareTitle(getString(R.string.share_wx_timeline));
        shareInfo2.setClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                wxShareTimeline();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ShareInfoDataBean shareInfo3 = new ShareInfoDataBean();
        shareInfo3.setShareIconResId(R.drawable.jalmetro);
        shareInfo3.setShareTitle(getString(R.string.share_ntgj_broadcast));
        shareInfo3.setClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The popup is dismissed after the dialog opens; it exists here because these
                // listeners are only reachable from inside it.
                showSendBroadcastConfirmDialog();
                mPopupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ListUtils.add(mShareDatas, shareInfo1);
        ListUtils.add(mShareDatas, shareInfo2);
        ListUtils.add(mShareDatas, shareInfo3);
    }

    /**
     * 分享到微信好友
     */
    private void wxShareSession() {
        // A new sharer is built for each share, and it reads mTitleName and mShareText as they are
        // at click time.
        IShare iShare = new WXShare(this, "YOUR_WECHAT_APP_ID");
        iShare.shareWebPageMessage(mSharedUrl, mTitleName, mShareText, "");
        //百度埋点：英雄贴，分享微信好友
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_hero_post_share_wxsession));
    }

    /**
     * 分享到微信朋友圈
     */
    private void wxShareTimeline() {
        IShare iShare = new WXShare(this, "YOUR_WECHAT_APP_ID");
        iShare.shareWebPageToTiemline(mSharedUrl, mTitleName, mShareText, "");
        //百度埋点：英雄贴，分享微信朋友圈
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_hero_post_share_wxtimeline));
    }

    private void showSendBroadcastConfirmDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(getString(R.string.alliance_hero_post_send_hint));
        // The message is wrapped in an HTML font tag so the dialog shows it in that colour.
        dialog.setMessage(Html.fromHtml("<font color='#3F51B5'>" + getString(R.string.alliance_hero_post_send_hint2) + "</font>"));
        dialog.setPositiveButton(0, getString(R.string.comfirm), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                sendToBroadcast();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.setNegativeButton(0, getString(R.string.cancel), null);
        dialog.show();

        // 百度埋点： 英雄帖，提交后 发送到链播
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_hero_post_send_broadcast));
    }

    /**
     * 发送到链播
     */
    private void sendToBroadcast() {
        // Posts mPostId. Both callbacks hide the loading state. An error code of zero shows the
        // success toast, and any other code shows the server's info text instead.
        NetWorkActions.getInstance().commitHeroPostState(mPostId, new BaseRequest.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response, boolean fromCacheData) {
                hideLoading();
                if (response.getErrorCode() == 0) {
                    ToastUtil.showToast(R.string.post_success);
                } else {
                    ToastUtil.showToast(response.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                hideLoading();
            }
        }, HeroPostWebViewActivity.this);
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getShareText(String str) {
            mShareText = str;
        }
    }
}
