/*
 * Shows one task's detail screen. setContentView inflates the layout and binds every annotated
 * view field with ButterKnife. initView uses those fields, so it relies on that binding having run
 * first; it reads the task and broadcast ids from the intent and installs a scroll listener that
 * restyles the title bar. showRotationImage loads the carousel images and opens a photo viewer on
 * tap. ShufflingImageView, ImageLoader and the scroll callback share the activity's fields and
 * context.
 */
package com.alnelio.task.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.api.ILatLng;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.imagebrows.PhotoDetailActivity;
import com.alnelio.task.data.bean.TaskDetailBean;
import com.alnelio.task.prsenter.ITaskDetailPresenter;
import com.alnelio.widget.OrderDetailScrollView;
import com.alnelio.widget.ShufflingImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.MapView;

/**
 * @desc 任务详情页面
 */
public class TaskDetailActivity_ extends BaseActivity implements ITaskDetailView {
    /**
     * Extra keys read in initView; a caller opening this screen puts the task id and broadcast id
     * under these exact names.
     */
    public static final String INTENT_TASK_ID = "taskId";
    public static final String INTENT_BROADCAST_ID = "broadcastID";

    @BindView(R.id.title_left_image)
    protected ImageView mTitleLeftImage = null;                    //顶部左侧图标
    @BindView(R.id.title_rl)
    protected RelativeLayout mTitleRelativeLauout = null;          //标题最外层View
    @BindView(R.id.title_text)
    protected TextView mTitleTextView = null;                      //Title显示文字

    @BindView(R.id.ad_view)
    protected ShufflingImageView mShufflingImageView = null;

    @BindView(R.id.task_id_text)
    protected TextView mTaskTextView = null;                       //显示任务ID
    @BindView(R.id.area_text)
    protected TextView mAreaTextView = null;                       //显示农田面积
    @BindView(R.id.crops_text)
    protected TextView mCropsTextView = null;                      //显示农作物
    @BindView(R.id.task_item_time)
    protected TextView mOperationTimeTextView = null;              //显示操作时间
    @BindView(R.id.task_item_address)
    protected TextView mOperationAddress = null;                   //显示地址
    @BindView(R.id.task_tag_gridView)
    protected GridView mTagGridView = null;                        //标签Grid

    @BindView(R.id.trans_text)
    protected TextView mTransText = null;                          //突发情况

    @BindView(R.id.task_map)
    protected MapView mMapView = null;                             //地图View
    @BindView(R.id.order_map_framelayout)
    protected FrameLayout mOrderMapFrameLayout = null;             //地图FramLayout

    @BindView(R.id.scene_crops_text)
    protected TextView mSceneCropsTextView = null;                 //农作物信息
    
    @BindView(R.id.scrollView)
    protected OrderDetailScrollView mScrollView = null;            //订单详情滚动布局


    @BindView(R.id.title_ivMenu)
    protected ImageView mIvTitleMenu = null;
    @BindView(R.id.horizontalLine)
    protected View  mHorizontalLine= null;

    /**
     * Assigned in onCreate; the carousel click handler uses it to start the photo viewer.
     */
    private Context mContext = null;
    /**
     * mTaskId and mBroadCaseId stay null when the intent has no extras or lacks the key.
     */
    private String mTaskId = null;
    private String mBroadCaseId = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(getResources().getString(R.string.task_detail));

        // mutate() gives this background its own drawable state, so the alpha applies only to this
        // view and not to other users of the same resource; 100 of 255 leaves it about 39% opaque.
        mTitleRelativeLauout.getBackground().mutate().setAlpha(100);
        mScrollView.setScrollViewListener(new OrderDetailScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Title bar turns opaque once the image carousel has scrolled under it
                if (y >= mShufflingImageView.getHeight() -  mTitleRelativeLauout.getHeight()) {
                    // The threshold is carousel height minus title height. With a 600 px carousel
                    // and a 120 px title, the bar turns opaque white with the divider shown once y
                    // reaches 480, and returns to the translucent style below that.
                    mTitleRelativeLauout.setBackgroundResource(R.color.white_100);
                    mTitleLeftImage.setImageResource(R.drawable.left_black_bg);
                    mHorizontalLine.setVisibility(View.VISIBLE);
                    mTitleTextView.setTextColor(getResources().
                            getColor(R.color.orderdetail_title_text));
                    mIvTitleMenu.setImageResource(R.drawable.right_point_ico);

                } else {
                    // setBackgroundResource installs a fresh drawable at full opacity, which is
                    // why the alpha is applied again a few lines below.
                    mTitleRelativeLauout.setBackgroundResource(R.color.orderdetail_title);
                    mTitleLeftImage.setImageResource(R.drawable.left_black_bg);
                    mHorizontalLine.setVisibility(View.GONE);
                    mTitleTextView.setTextColor(getResources().
                            getColor(R.color.text_color));
                    // Without this, the bar would stay fully opaque after scrolling back up,
                    // because the drawable from the line above starts at full alpha.
                    mTitleRelativeLauout.getBackground().mutate().setAlpha(100);
                    mIvTitleMenu.setImageResource(R.drawable.title_menu);

                }
            }
        });

        // getExtras() is null when the activity was started without extras; the null check keeps
        // both ids null in that case.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTaskId = bundle.getString(INTENT_TASK_ID);
            mBroadCaseId = bundle.getString(INTENT_BROADCAST_ID);
        }
    }

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.task_detail_layout);
        // Binding must follow setContentView because it looks up views in the inflated layout;
        // each lookup is required and fails when its view is absent.
        ButterKnife.bind(this);
    }

    @Override
    public void setPresenter(ITaskDetailPresenter iOrderDetailPresenter) {

    }

    @Override
    public void showTaskDetailInformation(TaskDetailBean task) {

    }

    @Override
    public void showRotationImage(ArrayList<ShufflingImageBean> adList) {
        // The URL list keeps adList order, so a clicked item's position indexes the same image in
        // this list. The click handler captures it, so the viewer gets every carousel image, not
        // just the tapped one.
        final ArrayList<String> listUrl = new ArrayList<>();
        for (ShufflingImageBean str : adList){
            listUrl.add(str.getUrl());
        }

        mShufflingImageView.setImageResources(adList, new ShufflingImageView.ImageCycleViewListener() {

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                // The image loader fetches each URL asynchronously into the carousel's ImageView.
                ImageLoader.getInstance().displayImage(imageURL, imageView);// 显示图片
            }

            @Override
            public void onImageClick(ShufflingImageBean info, int postion, View imageView) {
                // The viewer is started from the context saved in onCreate, with the full URL list
                // under "photoList" and the tapped index under "postion".
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putStringArrayListExtra("photoList", listUrl);
                intent.putExtra("postion", postion);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void showToast(int toastNo, String message) {

    }

    @Override
    public void showMapMarker(List<ILatLng> latLngList) {

    }
}
