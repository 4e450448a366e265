/*
 * Shows one image from a URL in a zoomable PhotoView, loaded through Universal Image Loader with a
 * percentage progress overlay. getInstance stores the URL in the arguments. onCreateView only
 * inflates and finds views; onViewCreated then reads the URL, builds display options and starts
 * the load. A completed bitmap is kept for the hosting activity to fetch through getCurrentBitmap,
 * and tapping the image finishes that activity.
 */
package com.jalmetro.common.common.phone.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片展示
 * 通过一个图片地址来加载图片，点击图片关闭页面
 */
public class PhotoDetailFragment extends Fragment {

    /**
     * 属性定义
     */
    public static final String PHOTO_SRC = "photoSrc";

    //加载图片等参数
    private ImageLoader mImageLoader;
    /**
     * Read from the arguments in initView, so it is null until the view has been created.
     */
    private String mImageUrl;
    private DisplayImageOptions mOptions;

    //显示图片的view
    private PhotoView mPhotoView;

    //图片加载显示进度
    private LinearLayout mProgressLayout;
    private TextView mLoadingMessage;
    /**
     * Null until a load completes with a non-null bitmap; a failed load leaves it unchanged.
     */
    private Bitmap mCurrentBitmap;

    //图片加载完成监听
    private ImageLoadingListener mAnimateFirstListener = new AnimateFirstDisplayListener();

    /**
     * Putting the URL in the arguments Bundle lets the framework restore it when it recreates the
     * fragment, which a constructor argument would not.
     */
    public static PhotoDetailFragment getInstance(String photoSrc) {
        PhotoDetailFragment fr = new PhotoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHOTO_SRC, photoSrc);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // displayImage needs this shared ImageLoader to have been configured with init beforehand.
        mImageLoader = ImageLoader.getInstance();
        View view = inflater.inflate(R.layout.fragment_photo_detail, container, false);
        mPhotoView = (PhotoView) view.findViewById(R.id.iv);
        mLoadingMessage = (TextView) view.findViewById(R.id.tv_loadingmsg);
        mProgressLayout = (LinearLayout) view.findViewById(R.id.vdi_ll_progress);

        return view;
    }

    /**
     * Called from onViewCreated, after onCreateView has set mPhotoView and the progress views that
     * showPic and the tap listener use.
     */
    protected void initView() {
        mImageUrl = getArguments().getString(PHOTO_SRC);
        setOptions();
        showPic(mPhotoView, mImageUrl);
        //点击图片关闭
        mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // getActivity() is null once the fragment is detached, so a late tap does nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 加载网络图片并显示，同时监听显示图片进度
     *
     * @param imageView imageView
     * @param url       url
     */
    private void showPic(final ImageView imageView, String url) {
        // Clears any earlier image and shows the overlay before the load starts, so stale content
        // is not visible while loading.
        imageView.setImageBitmap(null);
        mProgressLayout.setVisibility(View.VISIBLE);
        mImageLoader.displayImage(url, imageView, mOptions, mAnimateFirstListener,
                new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current,
                                                 int total) {
                        // Float division gives the fraction and the int cast truncates it: current
                        // 512 of total 2048 gives 0.25 and "25%", while 2047 of 2048 shows "99%".
                        float progress = (float) current / total;
                        int percent = (int) (progress * 100);
                        if (mLoadingMessage != null) {
                            mLoadingMessage.setText(percent + "%");
                        }
                    }
                });
    }

    /**
     * 设置图片加载选项
     */
    protected void setOptions() {
        // An empty URL and a failed load both show the launcher icon; with memory and disk caching
        // off, each new view downloads the image again, and EXIF orientation is ignored.
        mOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher).cacheInMemory(false)
                .cacheOnDisk(false).considerExifParams(false)
                .build();
    }

    /**
     * 图片加载监听器
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            // Success and failure both hide the overlay and clear the percentage text.
            mProgressLayout.setVisibility(View.GONE);
            mLoadingMessage.setText("");
            if (loadedImage != null) {
                // The view passed back is the ImageView given to displayImage, so this cast holds.
                ImageView imageView = (ImageView) view;
                imageView.setImageBitmap(loadedImage);
                mCurrentBitmap = loadedImage;
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            mProgressLayout.setVisibility(View.GONE);
            mLoadingMessage.setText("");
        }
    }

    /**
     * Returns null until a load has succeeded; PhotoDetailActivity's save icon reads it.
     */
    public Bitmap getCurrentBitmap() {
        return mCurrentBitmap;
    }

    /**
     * Each of these lifecycle overrides calls super first, then reports the event to the Sensors
     * Analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
