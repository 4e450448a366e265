/*
 * Shows a swipeable first-run guide of three full-screen images, with a row of plain dots and a
 * separate highlight dot that slides along the row as the user swipes. initView fills the image
 * list first, then builds one dot per image and the pager adapter from that list. After the dot
 * row is laid out, the positions of its first two children give the highlight's starting margin
 * and its step per page, and onPageScrolled uses both to move the highlight. The button shows only
 * on the last page, and tapping it records that the guide has been seen before opening the main
 * screen.
 */
package com.alnelio.splash;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.utils.Preferences;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PreferenceKeys;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.guide_bt)
    Button mGuideBt;
    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    @BindView(R.id.guide_point)
    ImageView mGuidePoint;
    @BindView(R.id.ll_guide)
    LinearLayout mLlGuide;
    @BindView(R.id.rl_guide)
    RelativeLayout mRlGuide;
    private List<Integer> mImageId;
    private List<ImageView> mImageViewList;
    /**
     * Left offset of the first dot in the row. It is 0 until the first layout pass fills it in.
     */
    private int mLeftWidth;
    /**
     * Distance the highlight travels per page: the dot width plus the 15px right margin of one dot
     * and the 15px left margin of the next.
     */
    private int mWidth;
    private Preferences mPreference;

    @Override
    protected void setContentView() {
        CustomTools.setStatusBarTransparent(this);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Must run before initDots and before setting the adapter, because both read mImageId.
        initData();
        initDots();
        mPreference = Preferences.build(this);
        mVpGuide.setAdapter(new GuiderPagerAdapter());
        //设置滑动监听
        mVpGuide.setOnPageChangeListener(this);
    }

    /**
     * 添加引导页下面的小点
     */
    private void initDots() {
        mImageViewList = new ArrayList<>();
        // One listener is registered per dot, and each removes itself after its first layout.
        // getChildAt(1) needs at least two images in the list.
        for (int i = 0; i < mImageId.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.guide_normal);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(15,15,15,15);
            mLlGuide.addView(imageView,layoutParams);
            mImageViewList.add(imageView);
            //先得到LL的位置信息，再设置小圆点移动的距离,监听树视图变化
            mLlGuide.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mLlGuide.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        mLlGuide.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGuidePoint.getLayoutParams();
                    //得到第一个点距离左边的距离
                    mLeftWidth = mLlGuide.getChildAt(0).getLeft();
                    // Puts the highlight over the first dot, because the highlight sits in the
                    // RelativeLayout and not in the dot row.
                    params.leftMargin = mLeftWidth ;
                    mGuidePoint.setLayoutParams(params);
                    //小圆点移动的距离 = 第二个小点距离左边的位置 - 左边第一个小点距离左边的距离
                    mWidth = mLlGuide.getChildAt(1).getLeft() - mLlGuide.getChildAt(0).getLeft();
                }
            });
        }
    }

    /**
     * 添加引导页的数据
     */
    private void initData() {
        mImageId = new ArrayList<>();
        mImageId.add(R.drawable.guide_1);
        mImageId.add(R.drawable.guide_2);
        mImageId.add(R.drawable.guide_3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //positon是当前所在的位置，positonOffset是在当前位置上进行偏移的百分比
        int len = mLeftWidth + (int)(mWidth * positionOffset + mWidth * position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGuidePoint.getLayoutParams();
        params.leftMargin =  len;
        mGuidePoint.setLayoutParams(params);
    }


    @Override
    public void onPageSelected(int position) {
        showOrHideButton(position);

    }

    private void showOrHideButton(int position) {
        if (mImageId != null) {
            // With three images, only position 2 shows the button. Every other page hides it with
            // GONE, so it takes no layout space there.
            if (position == mImageId.size() - 1) {
                mGuideBt.setVisibility(View.VISIBLE);
            } else {
                mGuideBt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void checkDots(int postion) {
        for (int i = 0; i < mImageViewList.size(); i++) {
            if (i == postion) {
                mImageViewList.get(i).setImageResource(R.drawable.guide_choose);
            } else {
                mImageViewList.get(i).setImageResource(R.drawable.guide_normal);
            }
        }
    }


    /**
     * 进入主界面
     */
    @OnClick(R.id.guide_bt)
    public void onClick() {
        // Stores the flag before leaving, so that a later launch can skip the guide. finish() then
        // removes this activity from the back stack.
        mPreference.putBoolean(PreferenceKeys.ISNOTFIRST, true);
        gotoActivity(MainActivity.class);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    class GuiderPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Returns 0 until initData has run, so the pager shows no pages in that case.
            return mImageId == null ? 0 : mImageId.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the ImageView itself, as returned by instantiateItem, so an
            // identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for each page instantiation. CENTER_CROP fills the pager by
            // cropping the edges of the image instead of letterboxing it.
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(mImageId.get(position));
            container.addView(imageView);
            return imageView;
        }



        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, which keeps the container's
            // children matched to the pages the pager keeps alive.
            container.removeView((View) object);
        }
    }

}
