/*
 * Shows a web page in the WebView it inherits from LinkBroadcastDetailActivity, with its own start
 * title, and refreshes the title each time a page finishes loading. When the page's bridge opens
 * the image picker under REQUEST_CODE_SELECT_PHOTOS, onActivityResult compresses and uploads the
 * chosen local files. It wraps each returned string in an H5PhotoBean and hands the JSON list back
 * to the page's addPostOnPictureSelected function. A loading indicator covers the upload, and
 * failures show a toast instead.
 */
package com.alnelio.university;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.jalmetro.common.common.plot.data.IPhotoDataSource;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.university.bean.H5PhotoBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 农业大学h5入口
 */

public class H5EditorActivity extends LinkBroadcastDetailActivity {
    private static final String TAG = "H5EditorActivity";
    /**
     * 请求码---选择相册图片集(支持单多图的选择)
     */
    public static final int REQUEST_CODE_SELECT_PHOTOS = 17;

    /**
     * The title is refreshed on every finished load, so in-page navigation updates it too;
     * onCreate installs this client only after super.onCreate has run.
     */
    private BaseWebViewClient mWebViewClient = new BaseWebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setTitle();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView.setWebViewClient(mWebViewClient);
        mIvBrowser.setVisibility(View.GONE);
    }

    @Override
    protected String startLoadingTitleText() {
        return getString(R.string.farmkeeper_university);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without extras are ignored, so the
        // upload starts only for a confirmed selection.
        if (requestCode == REQUEST_CODE_SELECT_PHOTOS && resultCode == RESULT_OK && data.getExtras() != null) {
            List<String> selectedLocalPaths = data.getExtras().getStringArrayList("newlySelectedImages");
            // The loading indicator stays up until one of the two callbacks below hides it.
            showLoading();
            new PhotoDataSource(this).compressAndUploadImagesAsyn(selectedLocalPaths, new IPhotoDataSource.IPhotoDataListener<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    hideLoading();
                    List<H5PhotoBean> h5PhotoBeanList = new ArrayList<>();
                    Gson gson = new Gson();
                    // One bean per returned string, in the order the upload listener returns them;
                    // an empty result still sends an empty JSON array.
                    for(int i=0;i<data.size();i++){
                        H5PhotoBean h5PhotoBean = new H5PhotoBean();
                        h5PhotoBean.setUrl(data.get(i));
                        h5PhotoBeanList.add(h5PhotoBean);
                    }
                    // The JSON is placed inside a single-quoted JavaScript string literal, so the
                    // page function receives text it must parse itself.
                    mWebView.loadUrl("javascript:addPostOnPictureSelected" +"('"+gson.toJson(h5PhotoBeanList)+"')");
                }

                @Override
                public void onFail(final int errorCode, final String msg) {
                    hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        CustomTools.showToast(msg, false);
                    } else {
                        // An empty message falls back to the string resource mapped from
                        // errorCode.
                        CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
                    }
                }
            });
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
            // The inherited mJsinterface is destroyed before the base teardown runs.
            if (mJsinterface != null) {
                mJsinterface.destroy();
            }
            super.onDestroy();
    }
}
