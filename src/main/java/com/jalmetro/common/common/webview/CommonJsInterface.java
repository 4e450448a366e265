/*
 * Bridges page scripts to native actions. gotoPicDetail opens PhotoDetailActivity on a list of
 * images, and addStatisticsEventPoint records an analytics event id through BaiDuStatisticsTool.
 * Both methods use the Context and WebView passed to the constructor, and the image call moves
 * onto the WebView's thread before it starts the activity.
 */
package com.jalmetro.common.common.webview;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;

import java.util.ArrayList;
import java.util.Arrays;

public class CommonJsInterface {
    private static final String TAG = "CommonJsInterface";
    private Context  mContext;
    private WebView mWebView;

    public CommonJsInterface(Context context,WebView webView) {
        mWebView = webView;
        mContext = context;
    }

    /**
     *  选择该文章中的图片放大显示
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void gotoPicDetail(final String[] picArray, final int defaultShowIndex) {
        Log.d(TAG,"gotoPicDetail---->" + picArray + "----defaultShowIndex--->" + defaultShowIndex);
        // A null or empty array returns without opening anything, so the index check below always
        // has at least one image to fall back to.
        if (picArray == null || picArray.length == 0) return;
        final WebView webView = mWebView;
        // Bridge methods are called on the WebView's JavaScript thread, so post moves the intent
        // work onto the thread the view runs on.
        webView.post(new Runnable() {
            @Override
            public void run() {
                int finalDefaultShowIndex;
                // An out-of-range index falls back to the first picture. For example, with 3
                // pictures an index of 5 or -1 gives 0.
                if (defaultShowIndex >= 0 && defaultShowIndex < picArray.length) {
                    finalDefaultShowIndex = defaultShowIndex;
                } else {
                    finalDefaultShowIndex = 0;
                }

                Intent intent = new Intent();
                intent.setClass(mContext, PhotoDetailActivity.class);

                ArrayList<String> list = new ArrayList<String>();
                list.addAll(Arrays.asList(picArray));

                intent.putStringArrayListExtra("photoList", list);
                intent.putExtra("position", finalDefaultShowIndex);
                // NEW_TASK lets startActivity work when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     *  统计埋点
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void addStatisticsEventPoint(String eventId, String extraParams) {
        // Views that are detached or not visible record nothing, so pages loaded in the
        // background, such as cached preloads, send no events.
        if (mWebView.getParent() == null || !mWebView.isShown()) return;
        Log.d(TAG,"H5AddPoint---eventId-->" + eventId + "----extraParams--->" + extraParams);

        // extraParams is only logged, and only the event id reaches the statistics tool.
        BaiDuStatisticsTool.getInstance(mContext).addEventPoint(eventId);
    }
}
