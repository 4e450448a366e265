/*
 * Full-screen gallery that pages through image URLs passed in the launching Intent, one
 * PhotoDetailFragment per URL, starting at the requested page. Two text views show the page number
 * (position + 1) and the total. A save icon asks the adapter for the fragment at the tracked index
 * and writes that fragment's loaded bitmap to the gallery. That tracked index is updated only from
 * page-scroll callbacks.
 */
package com.jalmetro.common.common.phone.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情
 */
public class PhotoDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the zero-based starting page; a missing extra means page 0.
     */
    public static final String POSITION = "position";

    /**
     * Intent extra key for an ArrayList<String> of image URLs, read with getStringArrayListExtra.
     */
    public static final String PHOTO_LIST = "photoList";
    private ImageView mSavePicIcon;

    //成员变量
    private MyViewPager mViewPager;                                //显示图片
    private TextView mImageCount;                                  //文本显示切换图片的个数
    private TextView mImageCurrentIndex;                           //当前显示的位置
    private List<Fragment> mPhotoDetailFragmentList;               //fragment对应的数据集合
    private BaseFragmentAdapter mPhotoPagerAdapter;                //viewpager 适配器
    private List<String> mPhotoList;
    private int mPosition;
    /**
     * Starts at 0 and changes only in onPageScrolled; the save click reads it to pick the
     * fragment.
     */
    private int mCurrentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomTools.setStatusBarTransparent(this);
        setContentView(R.layout.view_dialogpager_img);
        initView();

    }

    protected void initView() {
        Intent intent = getIntent();
        mPhotoList = intent.getStringArrayListExtra(PHOTO_LIST);
        mPosition = intent.getIntExtra(POSITION, 0);

        mViewPager = (MyViewPager) findViewById(R.id.view_pager);
        mImageCurrentIndex = (TextView) findViewById(R.id.tv_img_current_index);
        mImageCount = (TextView) findViewById(R.id.tv_img_count);
        // A missing list shows a total of 0.
        mImageCount.setText(String.valueOf(mPhotoList == null ? 0 : mPhotoList.size()));
        mImageCurrentIndex.setText("1");
        mSavePicIcon = (ImageView) findViewById(R.id.iv_save_pic);
        mSavePicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // getCurrentBitmap is null until that page's image has finished loading; the
                // instanceof check skips saving for any other item type.
                Fragment fragment = (Fragment) mPhotoPagerAdapter.instantiateItem(mViewPager, mCurrentIndex);
                if (fragment instanceof PhotoDetailFragment) {
                    //当前图片保存
                    CustomTools.saveImageToGallery(PhotoDetailActivity.this, ((PhotoDetailFragment) fragment).getCurrentBitmap());
                }
                // Analytics tracking runs after the save attempt on every click.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //创建fragment
        createFragment(mPhotoList);
        // Must run after createFragment, because the adapter is built from
        // mPhotoDetailFragmentList.
        initViewPager();
    }

    private void initViewPager() {
        getSupportFragmentManager();
        mPhotoPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mPhotoDetailFragmentList);
        mViewPager.setAdapter(mPhotoPagerAdapter);
        // The starting page is set before the listener below is attached.
        mViewPager.setCurrentItem(mPosition);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly during a drag with the first visible page's position, so the
                // counter and mCurrentIndex follow scrolling, not only settled selections.
                mImageCurrentIndex.setText(String.valueOf(position + 1));
                //记录当前位置
                mCurrentIndex = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * One fragment per URL in list order, so fragment index equals URL index; a null or empty list
     * yields an empty, non-null list.
     */
    private void createFragment(List<String> photoList) {
        mPhotoDetailFragmentList = new ArrayList<>();
        if (photoList != null && photoList.size() > 0) {
            for (String imageUrl : photoList) {
                mPhotoDetailFragmentList.add(PhotoDetailFragment.getInstance(imageUrl));
            }
        }
    }
}
