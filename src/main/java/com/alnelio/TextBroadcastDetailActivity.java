/*
 * Shows one text broadcast article with its title, a time line, its digest, one optional picture
 * and HTML body text. On a fresh start the article and broadcast ids come from the intent and the
 * broadcast is marked read. After a restore the ids and page text come back from the saved state.
 * Each onResume either fills the page from fields that are already set, or requests the article
 * detail, stores the parts in those fields and then fills the page. A network error toasts and
 * finishes, and onPause cancels pending requests so a later resume can ask again. Tapping the
 * picture opens it in a photo viewer, and custom tags in the body open an activity by class name.
 */
package com.alnelio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.TextBroadcastNetBean;
import com.alnelio.broadcast.data.HtmlTextForBroadcastEnum;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.broadcastdata.BroadcastReadState;
import com.alnelio.utils.broadcastdata.BroadcastReadStateImp;
import com.alnelio.widget.htmltext.HtmlTextView;
import com.alnelio.widget.htmltext.broadcast.view.HtmlTextForBroadcastView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 文字广播详细信息类
 */
@Deprecated
public class TextBroadcastDetailActivity extends BaseActivity
        implements HtmlTextView.IClickHtmlUrlListener, HtmlTextForBroadcastView.HtmlTextClickListener {
    private static final String TAG = "TextBroadcastDetailActivity";
    /**
     * Saved-state keys for the page content. If any of the first four is non-null after a
     * restore, onResume fills the page without a request.
     */
    private static final String INSTANCE_KEY_TITLE = "mTitle";
    private static final String INSTANCE_KEY_CREATED_TIME = "mCreateTime";
    private static final String INSTANCE_KEY_IMAGE_URL = "mImageUrl";
    private static final String INSTANCE_KEY_CONTENT = "mContent";
    private static final String INSTANCE_KEY_DIGEST = "mDigest";
    /**
     * Intent extra keys. Both keys are also reused as their saved-state keys.
     */
    public static final String INTENT_KEY_ARTICLE_ID = "mArticleId";
    public static final String INTENT_KEY_BROADCAST_ID = "mBroadcastId";

    /**
     * Zero or less means no valid article, and onResume finishes on it.
     */
    private long mArticleId;
    private long mBroadcastId;

    /**
     * These hold the page text between a response and fillPageContent, and they are what
     * onSaveInstanceState writes. mImageUrl holds a JSON array of URLs as text, not a single URL.
     */
    private String mTitle;
    private String mCreateTime;
    private String mImageUrl;
    private String mContent;
    private String mDigest;

    @BindView(R.id.title_text)
    protected TextView mTitleBarTitle;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleBarBackIcon;
    @BindView(R.id.tvTitle)
    protected TextView mTvTitle;
    @BindView(R.id.tvCreateTime)
    protected TextView mTvCreateTime;
    @BindView(R.id.ivPicture)
    protected ImageView mIvPicture;
    @BindView(R.id.tvSubTitle)
    protected TextView mTvSubTitle;
    @BindView(R.id.tvContent)
    protected HtmlTextForBroadcastView mTvContent;

    /**
     * The layout is set in onCreate with setContentView(int), so this hook is left empty.
     */
    @Override
    protected void setContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_broadcast_detail);

        // Binding must come after setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        mTitleBarTitle.setText(R.string.broadcast_detail);

        // Only a fresh start reads the intent and marks the broadcast read. After a restore,
        // mBroadcastId is read back from the saved state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mArticleId = intent.getLongExtra(INTENT_KEY_ARTICLE_ID, 0);
            mBroadcastId = intent.getLongExtra(INTENT_KEY_BROADCAST_ID, 0);
            updateReadState(mBroadcastId);
        } else {
            mArticleId = savedInstanceState.getLong(INTENT_KEY_ARTICLE_ID, 0);
            mBroadcastId = savedInstanceState.getLong(INTENT_KEY_BROADCAST_ID, 0);

            mTitle = savedInstanceState.getString(INSTANCE_KEY_TITLE, null);
            mCreateTime = savedInstanceState.getString(INSTANCE_KEY_CREATED_TIME, null);
            mImageUrl = savedInstanceState.getString(INSTANCE_KEY_IMAGE_URL, null);
            mContent = savedInstanceState.getString(INSTANCE_KEY_CONTENT, null);
            mDigest = savedInstanceState.getString(INSTANCE_KEY_DIGEST, null);
        }

        // The picture is only visible when a first URL was found, but the URL is parsed again on
        // each tap because mImageUrl may have changed since.
        mIvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                String imageUrl = parseImageUrlsAndGetFirst();
                if (!TextUtils.isEmpty(imageUrl)) {
                    ArrayList<String> imgUrls = new ArrayList<>(1);
                    imgUrls.add(imageUrl);
                    // The viewer gets a one-item list and starts at index 0.
                    Intent intent = new Intent(TextBroadcastDetailActivity.this, PhotoDetailActivity.class);
                    intent.putStringArrayListExtra("photoList", imgUrls);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                // The analytics tracking call runs whether or not an image was opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mTitleBarBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // If no MainActivity is open, one is started before this screen finishes, so going
                // back does not leave the app with nothing under it.
                if (!BaseApplication.getAppContext().isActivityExistent(MainActivity.class)) {
                    gotoActivity(MainActivity.class);
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initView() {
    }


    private void updateReadState(long broadcastId) {
        // Zero fails this check, so a missing broadcast id (default 0) does not reach
        // updateReadState.
        if (broadcastId > 0) {
            BroadcastReadState readState = new BroadcastReadStateImp();
            readState.updateReadState(broadcastId);
        }
    }

    /**
     * Saving the ids and the page text lets a recreated activity skip the network request. A value
     * of null is saved as well, and it is read back as null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong(INTENT_KEY_ARTICLE_ID, mArticleId);
        outState.putLong(INTENT_KEY_BROADCAST_ID, mBroadcastId);
        outState.putString(INSTANCE_KEY_TITLE, mTitle);
        outState.putString(INSTANCE_KEY_CREATED_TIME, mCreateTime);
        outState.putString(INSTANCE_KEY_IMAGE_URL, mImageUrl);
        outState.putString(INSTANCE_KEY_CONTENT, mContent);
        outState.putString(INSTANCE_KEY_DIGEST, mDigest);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This also catches a restored or intent id that was absent and so defaulted to 0.
        if (mArticleId <= 0) {
            LogUtil.e(TAG, "onResume invalid article id " + mArticleId);
            // 错误文章 id，直接返回
            finish();
        } else if (mTitle == null && mCreateTime == null && mImageUrl == null && mContent == null) {
            // 首次进入，没有缓存，需要请求网络
            showLoading();

            // This activity is passed as the last argument, which is what
            // NetWorkManager.cancelRequest(this) in onPause uses. A request cut off by a pause is
            // sent again on the next resume while the fields are still null.
            NetWorkActions.getInstance().getTextBroadcastDetail(mArticleId, new BaseRequest.Listener<TextBroadcastNetBean>() {
                @Override
                public void onResponse(TextBroadcastNetBean response, boolean cache) {
                    LogUtil.v(TAG, "request success, response=" + response);
                    hindLoading();
                    // An error code of 0 counts as success, and any other code toasts and
                    // finishes, just like a transport failure.
                    if (response.getErrorCode() == 0) {
                        try {
                            mTitle = response.getData().getContent().getTitle();
                            // The server time is taken as seconds and multiplied by 1000 to get
                            // milliseconds; for example 1,000,000 becomes 1,000,000,000 ms. The
                            // result is a fixed label followed by month-day and hour:minute.
                            mCreateTime = DateFormat.format("农田管家  MM-dd HH:mm", new Date(response.getData().getCreateTime() * 1000L)).toString();
                            mContent = response.getData().getContent().getText();
                            mDigest = response.getData().getContent().getDigest();
                            mImageUrl = new JSONArray(response.getData().getContent().getImage()).toString();
                        } catch (NullPointerException e) {
                            LogUtil.e(TAG, "malformed response=" + response + ", " + e);
                        }
                        fillPageContent();
                    } else {
                        // 返回错误码，提示用户从服务器获取信息失败
                        CustomTools.showToast(getResources().getString(R.string.network_err), false);
                        finish();
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    LogUtil.v(TAG, "request fail, errorCode=" + errorCode + ", response=" + response);
                    hindLoading();
                    // 网络访问失败，提示用户从服务器获取信息失败，直接返回
                    CustomTools.showToast(getResources().getString(R.string.network_err), false);
                    finish();
                }
            }, this);
        } else {
            // 本地缓存了数据，直接填充 UI
            fillPageContent();
        }
    }

    @Override
    protected void onPause() {
        // Cancelling before super.onPause stops a response from arriving after the screen has left
        // the foreground.
        NetWorkManager.cancelRequest(this);
        super.onPause();
    }

    /**
     * The title is the heading and the article's digest the subtitle.
     */
    private void fillPageContent() {
        mTvTitle.setText(mTitle);
        mTvCreateTime.setText(mCreateTime);
        mTvSubTitle.setText(mDigest);
        mTvContent.setText(mContent);
        mTvContent.setHtmlTextClickListener(this);

        // A null or empty result hides the picture view, so it takes no space in the layout.
        String imageUrl = parseImageUrlsAndGetFirst();
        LogUtil.i(TAG, "imageUrl:" + imageUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            mIvPicture.setImageURI(Uri.parse(imageUrl));
            // The URI set just above is replaced by ImageLoader. While it loads a placeholder is
            // shown, a fail image appears on error, and the result is cached in memory and on
            // disk.
            ImageLoader.getInstance().displayImage(imageUrl, mIvPicture, new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.image_loading).showImageOnFail(R.drawable.image_empty).cacheInMemory(true).cacheOnDisk(true).build(), null);
            mIvPicture.setVisibility(View.VISIBLE);
        } else {
            mIvPicture.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the first entry of the JSON array in mImageUrl, or null when mImageUrl is null or
     * empty, is not valid JSON, or holds an empty array, since getString(0) throws in that case.
     * For example, ["a.jpg","b.jpg"] gives "a.jpg".
     */
    private String parseImageUrlsAndGetFirst() {
        String imgUrl = null;
        if (!TextUtils.isEmpty(mImageUrl)) {
            try {
                JSONArray jArray = new JSONArray(mImageUrl);
                imgUrl = jArray.getString(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return imgUrl;
    }

    @Override
    public void onClickHtmlUrlListener(View view, SpannableStringBuilder spannable, URLSpan urlSpan) {

    }

    /**
     * Html中文本点击，打开新界面
     *
     * @param classFullName view的类全称，与自定义标签中的class参数相同
     * @param fieldMap      自定义标签中其他参数的map
     */
    @Override
    public void gotoCustomizeView(String classFullName, Map<String, String> fieldMap) {
        try {
            Intent intent = new Intent();
            // With an empty class name the toast is shown and nothing is started.
            if ("".equals(classFullName)) {
                ToastUtil.showToast(R.string.update_application);
                return;
            } else {
                intent.setClassName(getContext(), classFullName);
            }
            // With no tag parameters, the activity is started with no extras.
            if (fieldMap == null) {
                startActivity(intent);
            } else {
                // Only the order-detail target receives extras. Any other class is started bare,
                // even when fieldMap has entries.
                if (HtmlTextForBroadcastEnum.OrderDetailApplication.getClassFullName().equals(classFullName)) {
                    Bundle bundle = new Bundle();
                    long tempboradId;
                    // The tag's broadcastId wins when it parses; for example "42" gives 42. If it
                    // is missing, empty or not a number such as "abc", this screen's mBroadcastId
                    // is used instead.
                    if (TextUtils.isEmpty(fieldMap.get("broadcastId"))) {
                        tempboradId = mBroadcastId;
                    } else {
                        try {
                            tempboradId = Long.valueOf(fieldMap.get("broadcastId")).longValue();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            tempboradId = mBroadcastId;
                        }
                    }
                    // The id is put under the same key this activity reads, next to the order id
                    // from the tag and a fixed isProprietary of false.
                    bundle.putLong(INTENT_KEY_BROADCAST_ID, tempboradId);
                    bundle.putString("order_id", fieldMap.get("orderId"));
                    bundle.putBoolean("isProprietary", false);
                    intent.putExtras(bundle);
                }
                // An unknown class name makes startActivity throw, and the outer catch turns that
                // into a toast.
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(R.string.open_view_exception);
        }
    }
}
