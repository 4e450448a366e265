/*
 * Banner carousel: a ViewPager of at most nine images with a pluggable indicator.
 * setImageResources installs the data, sizes the indicator and starts auto-advance. A Handler task
 * moves the pager one page on after mTimeInterval milliseconds, and the pager's return to the idle
 * scroll state schedules the next step. Touches on the pager pause the cycle, and each page
 * selection updates mImageIndex and the indicator, which keeps the timer, the pager and the
 * indicator on the same index.
 */
package com.alnelio.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alnelio.R;
import com.alnelio.bean.ShufflingImageBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShufflingImageView extends LinearLayout {

	private Context mContext;

	private ShufflingViewPager mBannerPager = null;

	private ImageCycleAdapter mAdvAdapter;

	private int mImageCounts;

    private int mImageIndex = 0;

	/**
	 * Auto-advance delay in milliseconds; the default -1, like any value at or below 0, disables
	 * cycling.
	 */
	private long mTimeInterval = -1;

    /**
     * Drawable for pages without a URL; it is used only when positive.
     */
    private int mDefaultResId = -1;

    private Handler mHandler = new Handler();

	private IShufflingViewIndicator mIndicator;

	private RelativeLayout mRootContainer;

	private float mScale;

	public ShufflingImageView(Context context) {
		super(context);
	}

	/**
	 * Only this constructor inflates the banner layout and wires the pager and root container, so
	 * the view is meant to be created from XML.
	 */
	public ShufflingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		mScale = context.getResources().getDisplayMetrics().density;
		LayoutInflater.from(context).inflate(R.layout.view_banner_content, this);
        mRootContainer = (RelativeLayout) findViewById(R.id.ad_rl);
        mBannerPager = (ShufflingViewPager) findViewById(R.id.pager_banner);

        mBannerPager.setOnPageChangeListener(new GuidePageChangeListener());
        // Any touch event other than ACTION_UP or ACTION_CANCEL stops auto-advance, and those two
        // restart a full interval. Returning false leaves swiping to the pager.
        mBannerPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startImageTimerTask();
                        break;
                    default:
                        stopImageTimerTask();
                        break;
                }
                return false;
            }
        });
	}

	public void setImageResources(ArrayList<ShufflingImageBean> infoList, final ImageCycleViewListener imageCycleViewListener) {
		// 判断空数据和更换数据源
		if (null == infoList || infoList.size() == 0) {
			infoList = new ArrayList<ShufflingImageBean>();
			// 自定义添加一个数据为空的图片
			ShufflingImageBean emptyInfo = new ShufflingImageBean();
			infoList.add(emptyInfo);
			
		}

		// The same nine-page cap as the adapter's getCount: a list of 12 gives 9 pages and an
		// indicator total of 9.
		mImageCounts = infoList.size()<9?infoList.size():9;

		// A number indicator is installed only when none was set, so a custom one must be passed
		// to setIndicator before this call.
		if(mIndicator==null){
			setIndicator(new ShufflingNumberViewIndicator(mContext));
		}

		mIndicator.initIndicatorView(mImageCounts);

		mAdvAdapter = new ImageCycleAdapter(mContext, infoList, imageCycleViewListener);
        mBannerPager.setAdapter(mAdvAdapter);
		// Resetting the index makes the timer count from the first page of the new data.
		mImageIndex = 0;
		startImageTimerTask();
	}

	public void startImageCycle() {
		startImageTimerTask();
	}
	
	/**
	 * Pauses auto-advance; the next touch release, idle page state or startImageCycle resumes it.
	 */
	public void pushImageCycle() {
		stopImageTimerTask();
    }

    /**
     * 开启轮播任务
     */
    private void startImageTimerTask() {
        // Removing first keeps at most one task pending, however often touches, idle states and
        // public calls restart the timer.
        stopImageTimerTask();
        if (mTimeInterval > 0) {
            mHandler.postDelayed(mImageTimerTask, mTimeInterval);
        }
    }

    /**
     * 停止轮播任务
     */
    private void stopImageTimerTask(){
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * 轮播任务
     */
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            // Wraps at mImageCounts: with 3 images the index runs 0, 1, 2, 0. The task does not
            // repost itself; the next one is scheduled from onPageScrollStateChanged.
            mImageIndex++;
            if (mImageIndex==mImageCounts){
                mImageIndex = 0;
            }
            mBannerPager.setCurrentItem(mImageIndex);
        }
    };


	private class ImageCycleAdapter extends PagerAdapter {

		private ArrayList<ShufflingImageBean> mAdList = new ArrayList<ShufflingImageBean>();
		private Context mContext;
		private ImageCycleViewListener mImageCycleViewListener;
		private ArrayList<ImageView> mImageViewCacheList;

		public ImageCycleAdapter(Context context, ArrayList<ShufflingImageBean> adList, ImageCycleViewListener imageCycleViewListener) {
			mContext = context;
			mAdList = adList;
			mImageCycleViewListener = imageCycleViewListener;
			mImageViewCacheList = new ArrayList<ImageView>();
		}

		@Override
		public int getCount() {
			// Capped at nine like mImageCounts, so pager positions and indicator positions match.
			return mAdList.size()<9?mAdList.size():9;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			String imageUrl = "";
			if(mAdList.size()!=0){
				imageUrl = mAdList.get(position).getUrl();
			}
			final View view = LayoutInflater.from(mContext).inflate(R.layout.shuffling_item_image, null);
			final ImageView imageView = (ImageView) view.findViewById(R.id.shuffling_image);
			// The click reports the bean and position of this page; the listener given to
			// setImageResources must be non-null or a click throws.
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mImageCycleViewListener.onImageClick(mAdList.get(position), position, v);
				}
			});

			imageView.setTag(imageUrl);
			container.addView(imageView);
			// TextUtils.isEmpty treats a null URL like an empty one. Without a positive default id
			// even empty URLs go to ImageLoader, which shows its loading and failure drawables and
			// caches images in memory and on disk.
			if (mDefaultResId > 0 && TextUtils.isEmpty(imageUrl)) {
				imageView.setImageResource(mDefaultResId);
			} else {
				ImageLoader.getInstance().displayImage(imageUrl, imageView, new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.shufflingimageview_default).showImageOnFail(R.drawable.image_empty)
						.cacheInMemory(true).cacheOnDisk(true).build(), null);
			}

			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// instantiateItem returns the ImageView as the page object, so this cast holds.
			ImageView view = (ImageView) object;
			container.removeView(view);
			mImageViewCacheList.add(view);
		}

	}

	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
            // Every settle to idle, after a swipe or after a timer step, schedules the next timer
            // step.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                startImageTimerTask();
            }

    	}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int index) {
            // Pages are zero-based, as the indicator counts them; a page past the last image
            // leaves the index and indicator unchanged.
            if (index >= mImageCounts) {
                return;
            }
            mImageIndex = index;
            mIndicator.onCurrentIndexSelected(index);
		}

	}

	public interface ImageCycleViewListener {
		
		/**
		 * 自定义图片的view
		 * @param imageURL
		 * @param imageView
		 */
		void displayImage(String imageURL, ImageView imageView);

		/**
		 * 图片的点击事件回调
		 * @param imageInfo
		 * @param position
		 * @param imageView
		 */
		void onImageClick(ShufflingImageBean imageInfo, int position, View imageView);
	}

	/**
	 * 顶部指示器
	 */
	public void setIndicator( IShufflingViewIndicator indicator) {
		// Only the first non-null indicator is kept and its view added to the root container;
		// later calls are ignored.
		if (mIndicator == null && indicator != null) {
			mIndicator = indicator;
			mRootContainer.addView(mIndicator.getIndicatorView());
		}
	}

	/**
	 * 默认图片的资源id
	 */
	public void setDefaultImageResId(int defaultImageResId) {
		this.mDefaultResId = defaultImageResId;
	}

	/**
	 * 轮播的时间间隔
	 */
	public void setTimeInterval(long rate) {
		// Read only when the timer is next started, for example by setImageResources,
		// startImageCycle or a page settling.
		this.mTimeInterval = rate;
	}

}
