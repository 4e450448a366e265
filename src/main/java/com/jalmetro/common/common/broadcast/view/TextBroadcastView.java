/*
 * Base activity for the article detail screen. onCreate sets the layout, finds the views, inserts
 * the optional title bar and wires the listeners, then calls the subclass hook initPresenter,
 * whose presenter must register itself through setPresenter. onStart asks that presenter to load
 * the article named by getArticleId, and the result returns through showBroadcastTextDetail.
 * Tapping the picture opens a full-view screen for its URL, and link taps inside the HTML content
 * go to the presenter for page-path resolution.
 */
package com.jalmetro.common.common.broadcast.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.broadcast.data.bean.TextBroadcastBean;
import com.jalmetro.common.common.broadcast.presenter.ITextBroadcastPresenter;
import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.widget.htmltext.broadcast.view.HtmlTextForBroadcastView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 快报详情
 */

public abstract class TextBroadcastView extends BaseActivity implements ITextBroadcastView {

    private LinearLayout mLinearLayout;
    private HtmlTextForBroadcastView mTvContent; // 详情
    private TextView mTvSubTitle; // 副标题
    private ImageView mIvPicture; //图片
    private TextView mTvCreateTime; // 创建时间
    private TextView mTvTitle; // 标题
    private ITextBroadcastPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every ID that findView looks up, and the container must be a
        // LinearLayout because addTitleBar inserts into it.
        setContentView(R.layout.activity_text_broadcast_detail_common);
        // Views are found before initPresenter runs; mPresenter stays null until then, and onStart
        // and both listeners use it.
        initView();
        initPresenter();
    }

    /**
     * 设置本页的presenter,用于协调业务逻辑处理,不要在子类重复初始化
     *
     * @param presenter 要被设置的presenter
     */
    @Override
    public void setPresenter(ITextBroadcastPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 初始化presenter的方法,new出其中需要的presenter,在findView()后面调用
     */
    public abstract void initPresenter();

    private void initView() {
        findView();
        addTitleBar();
        setClickListener();
    }

    private void setClickListener() {
        mIvPicture.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // displayImage is what sets the tag. Without an image the tag is not a String and
                // nothing opens, but the click is still tracked.
                Object tag = v.getTag();
                if (tag instanceof String) {
                    ArrayList<String> picList = new ArrayList<>();
                    String urlPath = (String) tag;
                    picList.add(urlPath);
                    Intent mPhotoDetailIntent = new Intent(TextBroadcastView.this, PhotoDetailActivity.class);
                    // A one-item list with position 0 makes the full-view screen open on this
                    // picture.
                    mPhotoDetailIntent.putStringArrayListExtra("photoList", picList);
                    mPhotoDetailIntent.putExtra("position", 0);
                    startActivity(mPhotoDetailIntent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvContent.setHtmlTextClickListener(new HtmlTextForBroadcastView.HtmlTextClickListener() {
            @Override
            public void gotoSpecificPage(String specificPageName, Map<String, String> fieldMap) {
                /** 将标签中的页面名字和携带的数据放入Presenter中执行后续操作 */
                mPresenter.parseFullPagePath(specificPageName, fieldMap);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so coming back to the screen fetches the article again.
        mPresenter.getTextBroadcastDetail(getArticleId());
    }

    @Override
    public void showBroadcastTextDetail(TextBroadcastBean textBroadcastBean) {
        // A null bean leaves all views as they were.
        if (textBroadcastBean != null) {
            mTvTitle.setText(textBroadcastBean.getTitle()); // 标题
            mTvCreateTime.setText(formatPublishTime(textBroadcastBean.getPublishTime())); // 创建时间
            mTvSubTitle.setText(textBroadcastBean.getDigest()); // 副标题
            mTvContent.setText(textBroadcastBean.getContent()); // 内容
            List<String> imageList = textBroadcastBean.getImageList(); // 图片
            // When the list holds three URLs, only the first is loaded and the picture is shown;
            // when it is null or empty, the picture is removed from the layout.
            if (imageList == null || imageList.isEmpty()) {
                mIvPicture.setVisibility(View.GONE);
            } else {
                mIvPicture.setVisibility(View.VISIBLE);
                displayImage(mIvPicture, imageList.get(0));
            }
        }
    }

    /**
     * 获取标题栏布局的ID,不放标题栏就返回0
     *
     * @return 标题栏布局的ID
     */
    public abstract
    @LayoutRes
    int getTitleBarLayoutId();

    /**
     * 获取标题栏标题控件ID
     *
     * @return 标题栏标题控件ID
     */
    public abstract
    @IdRes
    int getTitleBarTitleId();

    /**
     * 获取标题栏后退键控件ID
     *
     * @return 标题栏后退键控件ID
     */
    public abstract
    @IdRes
    int getTitleBarBackId();

    /**
     * 获取标题栏右侧按钮控件ID
     */
    public abstract
    @IdRes
    int getTitleBarRightMenuId();

    /**
     * 获取返回主页的Activity
     */
    public abstract Class getMainPageClass();

    /**
     * @desc 添加标题栏
     */
    private void addTitleBar() {
        // A result of 0 means there is no title bar. Otherwise it is inserted at index 0 of the
        // container, so it sits above the content.
        int titleResId = getTitleBarLayoutId();
        if (titleResId != 0) {
            View topView = View.inflate(this, titleResId, null);
            mLinearLayout.addView(topView, 0);
        }

        // The IDs are searched in the whole activity, so each may come from the inflated bar or
        // the main layout. Any view that is not found is simply skipped below.
        TextView titleName = (TextView) findViewById(getTitleBarTitleId());
        View titleLeftBack = findViewById(getTitleBarBackId());
        View titleRightMenu = findViewById(getTitleBarRightMenuId());

        if (titleLeftBack != null) {
            titleLeftBack.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // If the main page activity already exists, finishing returns to it. Otherwise
                    // the main page is started first, so closing this screen still lands on it.
                    if (BaseApplication.getAppContext().isActivityExistent(getMainPageClass())) {
                        finish();
                    } else {
                        Intent intent = new Intent(TextBroadcastView.this, getMainPageClass());
                        startActivity(intent);
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        if (titleName != null) {
            titleName.setText(R.string.broadcast_text_detail);
        }
        if (titleRightMenu != null) {
            // This screen has no use for a right-side menu, so it is hidden.
            titleRightMenu.setVisibility(View.GONE);
        }
    }

    /**
     * @desc 初始化View控件
     */
    private void findView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_text_broadcast_container);
        mTvContent = (HtmlTextForBroadcastView) findViewById(R.id.tvContent);
        mTvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        mIvPicture = (ImageView) findViewById(R.id.ivPicture);
        mTvCreateTime = (TextView) findViewById(R.id.tvCreateTime);
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
    }

    /**
     * 格式化合适用于展示的发布时间
     *
     * @param publishTime 发布时间，单位:秒
     * @return 是用于展示的发布时间
     */
    private String formatPublishTime(long publishTime) {
        // Seconds are turned into milliseconds for Date, so 90 becomes 90000. The pattern shows a
        // fixed label followed by month-day and hour:minute.
        return DateFormat.format("禾苗助手" + " " + " MM-dd HH:mm", new Date(publishTime * 1000)).toString();
    }

    /**
     * 加载图片
     *
     * @param urlPath   Bitmap的URL路径地址
     * @param imageView 图片要填入的imageView
     */
    private void displayImage(ImageView imageView, String urlPath) {
        // The placeholder is shown while loading, the empty image on failure, and the result is
        // cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_loading) // 设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.image_empty) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .build();
        // The tag is set right after the load starts, so the URL is ready for the click listener
        // even while the placeholder shows or after a failed load.
        ImageLoader.getInstance().displayImage(urlPath, imageView, options, null);
        // 把路径设为tag，点击图片时用于查看大图
        imageView.setTag(urlPath);
    }

}
