/*
 * Exposes native actions to a web page through @JavascriptInterface methods. The page can pick
 * photos, join an alliance, open another college page, share to WeChat, dial a phone, locate the
 * user, close the screen, set the title and watch the keyboard height. These methods are invoked
 * off the UI thread, so view and activity work is posted to mWebView or run through runOnUiThread.
 * Results go back to the page through loadUrl calls to named JavaScript functions. Photo selection
 * is the exception: its result returns through the activity's onActivityResult. setActivity must
 * be called before the page uses the bridge, because checkParamValid throws when mActivity is
 * null. destroy detaches the keyboard listener.
 */
package com.alnelio.university;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalmetro.common.common.address.ReverseAddress;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.alliance.join.view.AllianceApplyActivity;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.utils.CustomTools;

import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 农业大学h5 jsInterface
 */
public class H5EditorJsInterface {
    private final static String TAG ="H5EditorJsInterface";
    private WebView mWebView;
    private BaseActivity mActivity;
    /**
     * Created lazily by getSoftKeyboardHeight and kept so that destroy can remove the same
     * instance it registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;
    public H5EditorJsInterface(WebView webView) {
        mWebView = webView;
    }

    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * picNum becomes the picker's maximum selection count, and the request code is the one that
     * H5EditorActivity.onActivityResult checks before uploading.
     */
    @JavascriptInterface
    public void gotoSelectPic(final int picNum) {
        checkParamValid();
        // Posting moves the startActivityForResult call onto the UI thread that owns mWebView.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(mActivity, ImageSelectorActivity.class);//原接口中进入的页面
                Bundle bundle = new Bundle();
                bundle.putInt("resultImagesNumMax", picNum);//最大可选数目
                bundle.putInt("holderImgOnLoading", R.mipmap.logo);//缩略图加载占位图
                bundle.putInt("holderImgOnFailure", R.mipmap.logo);//缩略图加载异常图片
                intent.putExtras(bundle);
                mActivity.startActivityForResult(intent, H5EditorActivity.REQUEST_CODE_SELECT_PHOTOS);
            }
        });
    }

    /**
     * Skips checkParamValid, so mActivity must already be set; the result returns to the activity
     * under REQUEST_CODE_JOIN_UNION.
     */
    @JavascriptInterface
    public void applyJoinAlliance(String allianceId ,String orderNumber,String inquiryType){
        Intent intent = new Intent(mActivity, AllianceApplyActivity.class);
        intent.putExtra("intent_alliance_id", allianceId);
        intent.putExtra("intent_order_number", orderNumber);
        intent.putExtra("inquiryType",inquiryType);
        mActivity.startActivityForResult(intent, LinkBroadcastDetailActivity.REQUEST_CODE_JOIN_UNION);
    }

    @JavascriptInterface
    public void skipCollegeHomePage(String pagePath) {
        final String url = "https://api.university.example/" +pagePath;
        BaiDuStatisticsTool.getInstance(mActivity).addEventPoint(mActivity.getString(R.string.bdstatistics_university_msg_click));
        Intent intentMessage = new Intent(mActivity, H5EditorActivity.class);
        intentMessage.putExtra("url",url);
        intentMessage.putExtra("showSelfTitle", true);
        mActivity.startActivity(intentMessage);
    }
    /**
     * Five-argument form for pages that send no image; it delegates with a null imageUrl.
     */
    @JavascriptInterface
    public void shareWXFriends(String articleId, String shareUrl, String postTitle, String titleDesc, String shareType) {
        checkParamValid();
        shareWXFriends(articleId,  shareUrl,  postTitle,  titleDesc,  shareType,null);
    }

    /**
     * Null or empty numbers do nothing.
     */
    @JavascriptInterface
    public void goToCallService(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            CustomTools.openSystemPhone(mActivity, phone);
        }
    }

    /**
     * shareType "0" sends a web-page message with an image and needs a non-empty titleDesc.
     * Otherwise it shows a toast and returns before the statistics call. shareType "2" posts to
     * the timeline without that check. Any other value shares nothing but still reports the
     * statistics.
     */
    @JavascriptInterface
    public void shareWXFriends(String articleId, String shareUrl, String postTitle, String titleDesc, String shareType, String imageUrl) {
        if ("0".equals(shareType)) {
            IShare mIShare = new WXShare(mActivity,"YOUR_WECHAT_APP_ID");
            LogUtil.i("shareWXUrl","shareWXUrl:"+shareUrl+",articleId"+articleId+",postTitle"+postTitle+",titleDesc:"+titleDesc+",shareType:"+shareType+",imageUrl:"+imageUrl);
            if (TextUtils.isEmpty(titleDesc)){
                CustomTools.showToast(mActivity.getString(R.string.share_paramer_err), false);
                return;
            }
            mIShare.shareWebPageMessage(shareUrl,postTitle, titleDesc,"",imageUrl);
        } else if ("2".equals(shareType)) {
            IShare mIShare = new WXShare(mActivity,"YOUR_WECHAT_APP_ID");
            mIShare.shareWebPageToTiemline(shareUrl,postTitle, titleDesc,"");
        }
        // Reports the share for articleId; both callbacks are empty, so the outcome never reaches
        // the page.
        NetWorkActions.getInstance().shareArticleStatistics(articleId, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
            }

            @Override
            public void onFailure(int errorCode, Request response) {

            }
        }, "");
    }
    @JavascriptInterface
    public void getLocation(){
        checkParamValid();
        LocationUtils mLocationUtils = new LocationUtils();
        // Each call builds a new LocationUtils and starts positioning with the two limits shown.
        mLocationUtils.doPositioning(5000, 60000,new LocationUtils.PositioningListener(){
            @Override
            public void onPositioningDone(boolean succeed, LocationUtils.CoordinateInfo coordinate) {
                // A failed fix is only logged, and the page receives no callback.
                if(!succeed) {
                    LogUtil.i("H5EditorJsInterface", "locateAndReport locating fail");
                }else{
                    new ReverseAddress(mActivity, AdministrativeAreaRemoteProvider.getInstance(), new LatLngImpl(coordinate.latitude,coordinate.longitude), new ReverseAddress.RegeocodeCallback() {
                        @Override
                        public void onRegeocodeSuccess(final String fullAddress,final String detailAddress, final List<AdministrativeArea> areas) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.hideLoading();
                                    // Areas are read by position as province, city and county. Any
                                    // list that is not exactly three long sends nothing.
                                    if(areas !=null && areas.size() ==3) {
                                        mWebView.post(new Runnable(){
                                            @Override
                                            public void run() {
                                                LogUtil.i("H5EditorJsInterface","addPostOnLocationSelected>>>");
                                                JSONObject jsonObject = new JSONObject();
                                                // A JSONException here is logged, and the partially
                                                // filled object is still sent.
                                                try {
                                                    jsonObject.put("province",areas.get(0).getName());
                                                    jsonObject.put("provinceCode",areas.get(0).getCode());
                                                    jsonObject.put("city",areas.get(1).getName());
                                                    jsonObject.put("cityCode",areas.get(1).getCode());
                                                    jsonObject.put("county",areas.get(2).getName());
                                                    jsonObject.put("countyCode",areas.get(2).getCode());
                                                    jsonObject.put("longitude",coordinate.longitude);
                                                    jsonObject.put("latitude",coordinate.latitude);
                                                    jsonObject.put("detailAddress",detailAddress );
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    LogUtil.d(TAG,e.getMessage());
                                                }
                                                // escape for the single-quoted JavaScript string literal
                                                String jsArg = jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'");
                                                // The page function receives the JSON as a single
                                                // string argument.
                                                mWebView.loadUrl("javascript:addPostOnLocationSelected" +"('"+jsArg+"')");
                                            }
                                        });
                                    }
                                }
                            });
                        }

                        @Override
                        public void onRegeocodeFailure(final int errorCode) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.hideLoading();
                                    ToastUtil.showToast(CommonMessageCodeConverter.convertErrorCode2StrResId(errorCode));
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @JavascriptInterface
    public void refreshOrderDetail() {
        checkParamValid();
        mWebView.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * finish runs on the UI thread, which closes the activity that hosts this page.
     */
    @JavascriptInterface
    public void closeWebVC() {
        checkParamValid();
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }
    /**
     * The title is set only when title_text exists in the activity's layout and is a TextView.
     */
    @JavascriptInterface
    public void setNavigationBarTitle(final String title) {
        checkParamValid();
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                View tv = mActivity.findViewById(R.id.title_text);
                if (tv != null && tv instanceof TextView) {
                    ((TextView) tv).setText(title);
                }
            }
        });
    }
    /**
     * After this call, every global layout pass sends setMsgBox the gap between the display height
     * and the bottom of the visible frame. For example, a 1920 display with a visible bottom of
     * 1200 sends 720, and with the keyboard hidden and the bottom at 1920 it sends 0.
     */
    @JavascriptInterface
    public void getSoftKeyboardHeight() {
        checkParamValid();
        // The listener is built once and reused, so destroy can remove the same object.
        if(mLayoutChangeListener==null) {
            mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    Point screenSize = new Point();
                    mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
                    mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    final int heightDifference = screenSize.y - r.bottom;
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d(TAG,"getSoftKeyboardHeight>>> "+heightDifference);
                            mWebView.loadUrl("javascript:setMsgBox(" + heightDifference + ")");
                        }
                    });
                }
            };
        }
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    /**
     * Guards the methods that need mActivity, failing fast when setActivity has not been called.
     */
    private void checkParamValid() {
        if (mActivity == null) {
            throw new IllegalArgumentException("activity cannot be null");
        }
    }

    /**
     * removeOnGlobalLayoutListener exists from Jelly Bean on; older versions use the earlier
     * removeGlobalOnLayoutListener name. mActivity is set here whenever a listener exists, because
     * creating one passes checkParamValid first.
     */
    public void destroy(){
        if (mLayoutChangeListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
            } else {
                mActivity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
            }
        }
    }

}
