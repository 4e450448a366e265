/*
 * Shows a full-screen, swipeable preview of images whose URLs arrive as an ArrayList<String>
 * Intent extra, with a "current / total" counter above the pager. setContentView inflates the
 * layout and binds the views, and initView then uses those bound views. initView reads the extras,
 * builds one PhotoDetailFragment per URL, and hands that list to the pager adapter. The
 * page-change listener keeps the current-index label in step as the user swipes.
 */
package com.alnelio.imagebrows;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.jalmetro.common.common.phone.detail.BaseFragmentAdapter;
import com.jalmetro.common.common.phone.detail.MyViewPager;
import com.jalmetro.common.common.phone.detail.PhotoDetailFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Description:预览图片.
 * </p>
 */
public class PhotoDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys that callers must use when starting this screen: a string list of image URLs, a
     * string list of captions, and the start index, which defaults to 0 when absent.
     */
    public static final String PHOTOLIST = "photoList";
    public static final String CONTENTLIST = "contentList";
    public static final String POSTION = "postion";
    private List<String> photoList;
    private List<String> contentList;
    /**
     * Holds one fragment per URL in photoList order, so pager index i shows photoList.get(i); the
     * adapter is built from this same list.
     */
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<>();
    private int positon;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    //当前张数
    @BindView(R.id.tv_img_current_index)
    TextView tvImgCurrentIndex;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.vdi_ll_progress)
    LinearLayout vdiLlProgress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_loadingmsg)
    TextView tvLoadingmsg;


    @Override
    protected void initView() {

        Intent intent = getIntent();
        this.photoList = intent.getStringArrayListExtra(PHOTOLIST);
        this.contentList = intent.getStringArrayListExtra(CONTENTLIST);
        this.positon = intent.getIntExtra(POSTION, 0);

        //设置图片总数
        tvImgCount.setText(photoList != null ? photoList.size() + "" : 0 + "");

        tvImgCurrentIndex.setText("1");
        // The fragments must exist before initViewPager, because the adapter is created from
        // mPhotoDetailFragmentList.
        createFragment(photoList);
        initViewPager();
    }

    private void initViewPager() {
        BaseFragmentAdapter photoPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mPhotoDetailFragmentList);
        viewPager.setAdapter(photoPagerAdapter);
        viewPager.setCurrentItem(positon);
        viewPager.setOnClickListener(this);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //position:表示可以看到、、显示/代表第一张(从最左开始)
                //positon:表示初始传递过来的当前索引
                //设置当前张数
                tvImgCurrentIndex.setText((position + 1) + "");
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
     * 创建fragment
     *
     * @param photoList
     */
    private void createFragment(List<String> photoList) {
        // Clearing first means a second call rebuilds the list instead of appending duplicate
        // fragments.
        mPhotoDetailFragmentList.clear();
        if (photoList != null && photoList.size() > 0) {
            Iterator<String> i = photoList.iterator();
            while (i.hasNext()) {
                String url = i.next();
                PhotoDetailFragment fragmentById = PhotoDetailFragment.getInstance(url);
                mPhotoDetailFragmentList.add(fragmentById);
            }
        }
    }

    @Override
    protected void setContentView() {
        // The status bar is made transparent before the layout is inflated.
        CustomTools.setStatusBarTransparent(this);
        setContentView(R.layout.view_dialogpager_img);
        // Binding has to follow setContentView so the annotated fields resolve to views in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * @param list   描述集合
     * @param postion
     */
    private void setContent(List<String> list, int postion){
        if(list==null||list.size()==0){
            return;
        }
        if(postion<0){
            return;
        }
        String content = list.get(postion);
        tvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_pager:
                break;
            default:
                break;
        }
    }
}
