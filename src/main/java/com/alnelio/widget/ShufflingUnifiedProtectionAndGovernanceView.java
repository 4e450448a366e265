/*
 * Shows a swipeable row of project cards, each with the project's first image, its name and its
 * region, plus a row of page dots. setContentResources installs a new adapter over the given list
 * and rebuilds the dots from the list size. This view registers itself as the pager's page
 * listener, so each selected page lights the dot at the same index. Dots exist only when there are
 * two or more items. Only the constructor that takes attributes inflates the layout and looks up
 * the pager and dot row, and setContentResources relies on both.
 */
package com.alnelio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 *  轮播展示统防统治项目的控件
 */
public class ShufflingUnifiedProtectionAndGovernanceView extends LinearLayout implements ViewPager.OnPageChangeListener
{
    /**
     * 广告栏
     */
    private ViewPager mViewPager;
    /**
     * 上下文
     */
	private Context mContext;

	/**
	 * Corner radius in dp for every card image, converted to pixels with PhoneUtils.dip2px each
	 * time a display option set is built.
	 */
	private static final int IMAGE_CORNER_RADIUS_IN_DP = 3;
	/**
	 * One dot per page, where index i matches pager position i; null when the current list has
	 * zero or one item.
	 */
	private ImageView[] mImageViews;
	/**
	 * Holds the dot views; it is cleared and refilled by setImageViews.
	 */
	private LinearLayout mLinearLayout;
    public ShufflingUnifiedProtectionAndGovernanceView(Context context) {
        super(context);
    }

    public ShufflingUnifiedProtectionAndGovernanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.view_unified_protection_and_governancce_content, this);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mLinearLayout = (LinearLayout) findViewById(R.id.linear_layout);
		// addOnPageChangeListener adds to the pager's listeners rather than replacing them, so
		// this view gets page selections alongside any other listener.
		mViewPager.addOnPageChangeListener(this);
    }


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(int position)
	{
		// Runs for swipes and programmatic page changes alike, so the highlighted dot follows the
		// pager.
		setSelectedImageView(position);
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}

    /**
     * 设置图片资源
     * @param unifiedProtectionAndGovernanceBeans   用于显示的图片资源路徑
     * @param onViewClickListener 点击事件监听器，通知图片点击响应事件处理接口
     */
	public void setContentResources(final List<UnifiedProtectionAndGovernanceBean>  unifiedProtectionAndGovernanceBeans, OnViewClickListener onViewClickListener){
		// A new adapter on each call replaces the previous list completely instead of appending to
		// it.
		mViewPager.setAdapter(new UnifiedProtectionAndGovernanceAdapter(mContext, unifiedProtectionAndGovernanceBeans, onViewClickListener));
		// Dots are rebuilt from the same list size, so dot indices line up with adapter positions.
		setImageViews(unifiedProtectionAndGovernanceBeans.size());
		// With zero or one item no dots were built, so highlighting is skipped; with two or more,
		// the first dot is lit to match position 0.
		if (unifiedProtectionAndGovernanceBeans.size() > 1) {
			setSelectedImageView(0);
		}
	}
    /**
     * 创建页面指示圆点，只有一页时不显示
     * @param count
     */
	private void setImageViews(int count){
		// Clearing here removes dots left from an earlier, longer list, so a switch from three
		// items to one leaves no indicators.
		if (count<=1){
			mLinearLayout.removeAllViews();
			mImageViews = null;
		} else {

			mImageViews = new ImageView[count];
			mLinearLayout.removeAllViews();
			for (int i = 0; i<count; i++){
				LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Every dot but the first gets a 5 dp left margin, so the gaps fall only between
				// dots: three dots give two gaps, 10 dp in total.
				if (i!=0){
					layoutParams.setMargins(PhoneUtils.dip2px(5), 0, 0, 0);
				}
				ImageView imageView = new ImageView(mContext);
				imageView.setLayoutParams(layoutParams);
				// Each dot starts unselected; setSelectedImageView picks the one to light.
				imageView.setImageResource(R.drawable.unified_protection_and_governance_oval);
				mImageViews[i] = imageView;
				mLinearLayout.addView(imageView);
			}
		}
	}


	/**
	 * 设置选中环境
	 *
	 * @param position
	 */
	private void setSelectedImageView(int position) {
		// The dot at the position gets the selected drawable and every other dot is reset, so at
		// most one is lit; a position outside the array lights none.
		for (int i = 0; i < mImageViews.length; i++) {
			if (i == position) {
				mImageViews[i].setImageResource(R.drawable.unified_protection_and_governance_selected_oval);
			} else {
				mImageViews[i].setImageResource(R.drawable.unified_protection_and_governance_oval);
			}
		}
	}
    /**
     * 适配器
     */
	private class UnifiedProtectionAndGovernanceAdapter extends PagerAdapter {
		/**
		 * 上下文
		 */
		private Context mContext;
		/**
		 * 业务类
		 */
		private List<UnifiedProtectionAndGovernanceBean> mUnifiedProtectionAndGovernanceBeans;
		/**
		 * Receives clicks from every card this adapter builds.
		 */
		private OnViewClickListener mClickListener;
        /**
         * 适配器构造方法
         */
        UnifiedProtectionAndGovernanceAdapter(Context context, List<UnifiedProtectionAndGovernanceBean> unifiedProtectionAndGovernanceBeans, OnViewClickListener clickListener){
            mContext = context;
            mUnifiedProtectionAndGovernanceBeans = unifiedProtectionAndGovernanceBeans;
			mClickListener = clickListener;
        }

        /**
         * 资源总数
         */
        public int getCount() {
            // One page per bean, with no wrap-around paging.
            return mUnifiedProtectionAndGovernanceBeans.size();
		}


        /**
         * 资源是否早一个的View中
         * @param view
         * @param obj
         * @return
         */
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Each page is keyed by the root view that instantiateItem returns, so a page matches
			// only its own view.
			return view == obj;
		}


        /**
         * 返回一个View
         * @param container
         * @param position
         * @return
         */
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {


            // Inflated with no parent; the view joins the container only through addView below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shuffling_unified_protection_and_governance_view, null);
			ImageView mImageView = (ImageView) view.findViewById(R.id.img);
			TextView titleTv = (TextView)view.findViewById(R.id.title_tv);
			TextView addressTv = (TextView)view.findViewById(R.id.address_tv);
			final UnifiedProtectionAndGovernanceBean unifiedProtectionAndGovernanceBean = mUnifiedProtectionAndGovernanceBeans.get(position);
			// Only the first image is shown. A null or empty array, or an empty first entry, falls
			// back to the project picture that the project list shows in the same case.
			if (unifiedProtectionAndGovernanceBean.getImg() == null || unifiedProtectionAndGovernanceBean.getImg().length == 0
					|| StringUtil.isEmpty(unifiedProtectionAndGovernanceBean.getImg()[0])){
				ImageLoader.getInstance().displayImage("drawable://" + R.drawable.unified_protection_and_governance_img,
						mImageView,
						new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
								.cacheInMemory(true).cacheOnDisk(true)
								.bitmapConfig(Bitmap.Config.RGB_565)
								.showImageOnLoading(R.drawable.shufflingimageview_default)
								.showImageOnFail(R.drawable.shufflingimageview_default)
								.showImageForEmptyUri(R.drawable.image_empty)
								.displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
								.build(),
						null);
			} else{
				// Only the first image of the array is used, even when the bean holds several.
				ImageLoader.getInstance().displayImage(unifiedProtectionAndGovernanceBean.getImg()[0],
						mImageView,
						new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
								.cacheInMemory(true).cacheOnDisk(true)
								.bitmapConfig(Bitmap.Config.RGB_565)
								.showImageOnLoading(R.drawable.shufflingimageview_default)
								.showImageOnFail(R.drawable.shufflingimageview_default)
								.showImageForEmptyUri(R.drawable.image_empty)
								.displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
								.build(),
						null);
			}
			titleTv.setText(unifiedProtectionAndGovernanceBean.getProjectName());
			// An empty region hides the address line entirely (GONE), so it takes no space in the
			// card.
			if (!StringUtil.isEmpty(unifiedProtectionAndGovernanceBean.getRegion())){
				addressTv.setVisibility(VISIBLE);
				addressTv.setText(unifiedProtectionAndGovernanceBean.getRegion());
			}else{
				addressTv.setVisibility(GONE);
			}
			view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
					// The bean and position are captured when the card is built, so a click
					// reports the item this card shows.
					mClickListener.onViewClick(unifiedProtectionAndGovernanceBean, position, v);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
			});
			// The view is added before it is returned because destroyItem later removes this same
			// object from the container.
			container.addView(view);
			return view;
		}


        /**
         * 销毁一个View
         * @param container
         * @param position
         * @param object
         */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the root view that instantiateItem returned for this position.
			container.removeView((View) object);
		}
	}

    /**
     * 接口
     */
	public interface OnViewClickListener {
        /**
         * 点击
         * @param bean
         * @param position
         * @param view
         */
		void onViewClick(UnifiedProtectionAndGovernanceBean bean, int position, View view);
	}
}
