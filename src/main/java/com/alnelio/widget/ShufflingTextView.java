package com.alnelio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.bean.DocNewsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 *  跑马灯式的小喇叭
 */
public class ShufflingTextView extends LinearLayout {
    /**
     * 广告栏
     */
    private ShufflingViewPager mBannerPager = null;
    /**
     * 广告数量
     */
    private int mTextCounts;
    /**
     * 正在展示的广告下标
     */
	private int mTextIndex = 0;
    /**
     * 轮播间隔毫秒数，不大于0时不自动轮播
     */
    private long mTimeInterval = -1;
    /**
     * Handler
     */
	private Handler mHandler = new Handler();
    /**
     * 上下文
     */
	private Context mContext;
    /**
     * Only the two-argument constructor inflates the layout and wires the pager; with this one
     * mBannerPager and mContext stay null.
     */
    public ShufflingTextView(Context context) {
        super(context);
    }

    public ShufflingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.view_banner_content, this);
		mBannerPager = (ShufflingViewPager) findViewById(R.id.pager_banner);
		mBannerPager.setOnPageChangeListener(new GuidePageChangeListener());
		mBannerPager.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// Any action other than ACTION_UP or ACTION_CANCEL removes the pending switch, so
				// the text doesn't move while a finger is on it.
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// 手指抬起后恢复滚动
					startTextTimerTask();
					break;
				default:
					// 触摸期间暂停滚动
					stopTextTimerTask();
					break;
				}
				// Returning false leaves the event to the ViewPager, so swiping and page clicks
				// still work.
				return false;
			}
		});
    }


    /**
     *  开始轮播
     */
    public  void  startTextCycle(){
        // Does nothing until setTimeInterval has set a positive interval.
        startTextTimerTask();
    }

    /**
     *  暂停轮播
     */
	public void pushTextCycle(){
		// This only removes the pending switch. A later finger lift or idle page state schedules
		// it again.
		stopTextTimerTask();
	}
    /**
     * 设置文本资源
     * @param adList   用于显示的文本数据
     * @param textClickListener 点击事件监听器，通知文本点击响应事件处理接口
     */
	public void setTextResources(List<DocNewsBean> adList,
								 TextClickListener textClickListener){
		// The adapter keeps this same list, so the count here must match the list's size while it
		// is shown.
		mTextCounts = adList.size();
		mTextIndex = 0;
		mBannerPager.setAdapter(new TextCycleAdapter(mContext, adList, textClickListener));
        //开始自动轮播
		startTextTimerTask();
	}
    /**
     * 开始展示文本广告
     */
    private void startTextTimerTask() {
        // Removing before posting keeps at most one switch pending, so repeated calls don't make
        // the rotation faster.
        stopTextTimerTask();
        // The interval defaults to -1, so there is no automatic rotation until a positive value is
        // set.
        if(mTimeInterval>0){
            // 每隔若干毫秒切换一次
            mHandler.postDelayed(mTextTimerTask, mTimeInterval);
        }
    }

    /**
     * 停止展示文本广告
     */
    private void stopTextTimerTask() {
        mHandler.removeCallbacks(mTextTimerTask);
    }
    /**
     * 定时器
     */
	private Runnable mTextTimerTask = new Runnable() {
		@Override
		public void run() {
			// The index starts at 0 and wraps after the last item. With 3 items it goes 1, 2, 0, 1,
			// … and is passed to setCurrentItem unchanged.
			mTextIndex++;
			if (mTextIndex >= mTextCounts) {
				mTextIndex = 0;
			}
			// The task doesn't post itself again. The next switch is scheduled when the pager
			// reports the idle scroll state after this change.
			mBannerPager.setCurrentItem(mTextIndex);
		}
	};

    /**
     * 适配器
     */
	private class TextCycleAdapter extends PagerAdapter {
		
		/**
		 * 上下文
		 */
		private Context mContext;
		/**
		 * 广告数据集合
		 */
		private List<DocNewsBean> mAdList = new ArrayList<>();
		/**
		 * 文本单击事件接口
		 */
		private TextClickListener mTextClickListener;



        /**
         * 适配器构造方法
         * @param context
         * @param adList 用于显示的数据集合
         * @param textClickListener   文本单击事件接口
         */
        TextCycleAdapter(Context context, List<DocNewsBean> adList,
						 TextClickListener textClickListener){
            mContext = context;
            mAdList = adList;
            mTextClickListener = textClickListener;
        }

        /**
         * 资源总数
         */
        public int getCount() {
            return mAdList.size();
		}


        /**
         * 资源是否早一个的View中
         * @param view
         * @param obj
         * @return
         */
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// The inflated page view is its own key object.
			return view == obj;
		}


        /**
         * 返回一个View
         * @param container
         * @param position
         * @return
         */
		@SuppressLint("SetTextI18n")
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {


            View view = LayoutInflater.from(mContext).inflate(R.layout.shuffling_item_text,null);
			TextView mTextView = (TextView)view.findViewById(R.id.text);;
			DocNewsBean  docNewsBean = mAdList.get(position);
			if(docNewsBean!=null){
				// The digest is split on the full-width comma. Parts 3, 1 and 0 are joined in that
				// order before the fixed suffix, so "a，b，c，d" gives "dba订单来啦！".
				String [] str = docNewsBean.getDigest().split("，");
				// A digest with fewer than four parts throws here and is caught, leaving the
				// layout's own text.
				try
				{
					final String content = str[3]+str[1]+str[0]+"订单来啦！";
					mTextView.setText(content);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
					// The listener is called without a null check, so setTextResources needs a
					// non-null one.
					mTextClickListener.onTextClick(mAdList.get(position), position, v);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
			});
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
			View view = (View) object;
			container.removeView(view);
		}
	}


    /**
     * 滑动监听器
     */
	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
			// Restarting the timer in the idle state keeps the rotation going after both swipes
			// and timed switches.
			case ViewPager.SCROLL_STATE_IDLE:
				// 开始滚动
				startTextTimerTask();
				break;
			default:
				break;
			}
		}

        /**
         * 页面滚动时间，此方法调用
         * @param arg0
         * @param arg1
         * @param arg2
         */
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

        /**
         * 页面选中时间，调用此方法
         * @param index
         */
		public void onPageSelected(int index) {
			mTextIndex = index;
		}
	}

    /**
     * 接口
     */
	public interface TextClickListener {
        /**
         * 点击
         * @param bean
         * @param position
         * @param view
         */
		void onTextClick(DocNewsBean bean, int position, View view);
	}

    /**
     * 设置轮播间隔
     * @param timeInterval
     */
	public void setTimeInterval(long timeInterval) {
		// Takes effect at the next startTextTimerTask. Values of 0 or less stop automatic
		// rotation.
		this.mTimeInterval = timeInterval;
	}
}
