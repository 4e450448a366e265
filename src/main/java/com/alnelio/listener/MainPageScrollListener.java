package com.alnelio.listener;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalmetro.common.common.utils.ImmersiveTools;

/**
 * Fades the front title in as the first list item scrolls up, and shows it fully once that item
 * has left the top.
 */
public class MainPageScrollListener extends RecyclerView.OnScrollListener {

    //需要显示标题在顶部需要移动的距离
    private float mVisibleTopYDistance;
    //需要显示标题在底部需要移动的距离
    private float mVisibleBottomYDistance;

    private ImageView mMainPageFrontTitle;
    private View mMainPageTitleTransView;
    private View mMainPageTitleSeparateView;
    private Activity mActivity;

    public MainPageScrollListener(Activity context,float topDistance,float bottomDistance, ImageView mainPageFrontTitle, View mMainPageTitleTransView, View mMainPageTitleSeparateView) {
        this.mVisibleTopYDistance = topDistance;
        this.mVisibleBottomYDistance = bottomDistance;
        this.mMainPageFrontTitle = mainPageFrontTitle;
        this.mMainPageTitleTransView = mMainPageTitleTransView;
        this.mMainPageTitleSeparateView = mMainPageTitleSeparateView;
        mActivity = context;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View firstView = recyclerView.getChildAt(0);
        if (firstView != null) {
            float y = firstView.getY();
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                // Only position 0 fades. If y equals -top exactly, or is at or below -bottom,
                // neither branch runs and the previous state stays.
                if (pos == 0){
                    //逐渐显示
                    if (y < -mVisibleTopYDistance && y > -mVisibleBottomYDistance) {
                        // Linear fade between the two distances. With top 100, bottom 300 and y
                        // -200: (-100 + 200) / 200 = 0.5, giving alpha 127.
                        float percentage = (-mVisibleTopYDistance - y) / (mVisibleBottomYDistance - mVisibleTopYDistance);
                        int alpha = (int) (255*percentage);
                        showFrontTitleView(alpha);
                    } else if (y > -mVisibleTopYDistance) {
                        //完全不显示
                        hideFrontTitleView();
                    }
                } else {
                    // Any later item at the top means the title is fully opaque.
                    showFrontTitleView(255);
                }

            }

        }
    }

    /**
     *
     * @param alpha 透明度
     */
    private void showFrontTitleView( int alpha){
        mMainPageFrontTitle.setVisibility(View.VISIBLE);
        mMainPageTitleTransView.setVisibility(View.VISIBLE);
        mMainPageTitleSeparateView.setVisibility(View.VISIBLE);
        //设置透明度
        if (mMainPageTitleTransView.getBackground()!= null){
            // mutate() keeps this alpha change from reaching other views that share the drawable's
            // state.
            mMainPageTitleTransView.getBackground().mutate().setAlpha(alpha);
        }

        //标题的Logo显示
        if (mMainPageFrontTitle.getDrawable() != null){
            mMainPageFrontTitle.getDrawable().setAlpha(alpha);
        }

        //标题的Logo显示
        if (mMainPageFrontTitle.getBackground() != null){
            mMainPageFrontTitle.getBackground().mutate().setAlpha(alpha);
        }

        if (mMainPageTitleSeparateView.getBackground()!= null){
            mMainPageTitleSeparateView.getBackground().mutate().setAlpha(alpha);
        }
        //修改状态栏字体颜色
        ImmersiveTools.setImmersionStyle(mActivity,true);
    }

    private void hideFrontTitleView(){
        mMainPageFrontTitle.setVisibility(View.GONE);
        mMainPageTitleTransView.setVisibility(View.GONE);
        mMainPageTitleSeparateView.setVisibility(View.GONE);
        //修改状态栏字体颜色
        ImmersiveTools.setImmersionStyle(mActivity,false);
    }
}
