/*
 * Shows an order's farmland plots on a map, with a bottom panel giving the selected plot's
 * details. Once the map reports it has loaded, the plot list is fetched on a worker thread. The
 * response listener draws every plot, fills the panel with the first one and re-centres the map on
 * it. Tapping a plot stores its index in mMarkPosition, refills the panel and re-centres the map.
 * The arrow icon toggles the panel, which reappears by animating its height from zero up to the
 * height measured in onCreate, and the guide button opens a chooser of installed navigation apps
 * for the plot shown.
 */
package com.alnelio.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.common.agis.BaseMelriNiaMapActivity;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.IMarker;
import com.jalmetro.common.common.agis.api.event.IMapLoadedListener;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.cmap.layer.OrderFarmland;
import com.jalmetro.common.common.agis.cmap.map.CMapFragment;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.adapter.PlopImageAdapter;
import com.alnelio.bean.GuideMapBean;
import com.alnelio.bean.OrderMapBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.GuideMapSelectDialog;
import com.alnelio.widget.gridview.HorizontalGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 订单地图位置
 */
public class OrderMapActivity extends BaseMelriNiaMapActivity implements IMapLoadedListener {

    /**
     * Extra key for the order id; an empty or absent id means onMapLoadedListener never requests
     * plot data.
     */
    public static final String INTENT_PASS_KEY_ORDER_ID = "order_id";

    /**
     * Extra key for the query URL passed to the request; the same key is used to save and restore
     * it across recreation.
     */
    public static final String INTENT_KEY_QUERY_URL = "queryUrl";

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.crops_area_text)
    protected TextView mCropsAreaText;
    @BindView(R.id.crops_apron_text)
    protected TextView mCropsApronText;
    @BindView(R.id.other_desc_text)
    protected TextView mOtherDescText;
    @BindView(R.id.horizontalGridView)
    protected HorizontalGridView mHorizontalGridView;
    @BindView(R.id.marker_number_image)
    protected TextView mMarkerNumberText;
    @BindView(R.id.instructions_arrow_image)
    protected ImageView mArrowImage;
    @BindView(R.id.bottom_plot_layout)
    protected LinearLayout mBottomPlotLayout;

    private String mOrderId;

    /**
     * Marker-to-plot lookup, read only by the no-argument showButomOrderInfoView, which takes just
     * its first entry.
     */
    private Map<IMarker, OrderMapBean.DatasEntity.FarmlandsEntity> mMarkerHashFarmland = null;

    private IMarker mSelectedMarker;

    /**
     * 地图
     */
    private IMap mMap = null;

    /**
     * 当前底部显示的地块信息
     */
    private OrderMapBean.DatasEntity.FarmlandsEntity mOrderMapBean;

    private int mSelectedPosition;

    private MelriNiaMapView mMapView;

    private String mQueryUrl;


    /**
     * 网络请求返回数据
     */
    private ArrayList<OrderMapBean.DatasEntity.FarmlandsEntity> mList;

    /**
     * 底部订单信息布局的高度
     */
    private int mOrderButtonHeight;

    /**
     * The no-argument showButomOrderInfoView fills the panel only while this is non-null.
     */
    private IMarker mMarker2Show;
    /**
     * 当前选中地块的位置
     */
    private int mMarkPosition = 0;
    private static final String TAG = "OrderMapActivity";

    /**
     * Reads the order id, defaulting to empty, and the query URL from the launch extras; an empty
     * URL throws, but only when extras exist, so a launch without extras leaves both fields null.
     */
    protected void initView() {
        mTitleText.setText(getResources().getString(R.string.order_map));
        // Makes long remarks scrollable inside the text view.
        mOtherDescText.setMovementMethod(ScrollingMovementMethod.getInstance());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString(INTENT_PASS_KEY_ORDER_ID, "");
            mQueryUrl = bundle.getString(OrderMapActivity.INTENT_KEY_QUERY_URL);
            if (TextUtils.isEmpty(mQueryUrl)) {
                throw new NullPointerException("INTENT_KEY_QUERY_URL can not be empty");
            }
        }
    }

    /**
     * Binding has to follow setContentView so the annotated views exist; the load listener is
     * registered only if the base class returned a map, otherwise no plot data is ever fetched.
     */
    protected void setContentView() {
        setContentView(R.layout.order_map_layout);
        ButterKnife.bind(this);
        initMapActivity();
        mMap = getMap();
        if (mMap != null) {
            mMap.setMapLoadedListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView because initView writes to bound views.
        setContentView();
        initView();
        // Measuring with UNSPECIFIED specs gives the panel's natural height before any layout
        // pass; that value is the end height of the show animation.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mBottomPlotLayout.measure(w, h);
        mOrderButtonHeight = mBottomPlotLayout.getMeasuredHeight();
        // Restores the URL saved in onSaveInstanceState, overriding whatever initView read from
        // the extras.
        if (savedInstanceState != null) {
            mQueryUrl = savedInstanceState.getString(INTENT_KEY_QUERY_URL);
        }
    }

    /**
     * Bound to the panel and the hide icon; it does nothing, and for the hide icon the binding
     * calls it just before onClick.
     */
    @OnClick({R.id.hindBottomViewIco, R.id.bottom_plot_layout})
    void onClickButtomView() {
    }


    /**
     * Without a network connection it only shows a toast. Otherwise the loading dialog is shown
     * and the request is issued from a new thread after a 500 ms pause; the listener hides the
     * dialog on success and on failure.
     */
    private void getOrderMapData() {
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            showLoading("正在查询...", false, null);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e1) {
                        LogUtil.d(TAG, e1.getMessage());
                    }
                    // Both outcomes are delivered to mOrderMapBeanListener; TAG is passed along
                    // with the request.
                    NetWorkActions.getInstance().getOrderMapList(mOrderId, mQueryUrl, mOrderMapBeanListener, TAG);
                }
            }).start();

        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err),
                    false);
        }
    }


    /**
     * Back closes the screen; the hide icon toggles the panel, re-showing the last tapped plot
     * from mMarkPosition; the guide button does nothing until a plot has been shown. Every click
     * is reported to analytics tracking after the switch.
     */
    @OnClick({R.id.titleLeftImage, R.id.hindBottomViewIco, R.id.guide_flag_bt})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.hindBottomViewIco:
                if (mButtomLayoutIsShow) {
                    hiddeButtomLayout();
                } else {
                    showButomOrderInfoView(mMarkPosition);
                }
                break;
            case R.id.guide_flag_bt:
                if (mOrderMapBean == null) {
                    break;
                }
                List<GuideMapBean> guideMapBeens = initMapInfo(mOrderMapBean);
                GuideMapSelectDialog dialog = new GuideMapSelectDialog(this, guideMapBeens);
                dialog.show();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * An errorCode of 0 means success, and a null or empty plot list then leaves the map and panel
     * untouched; any other code shows the server's message.
     */
    private BaseRequest.Listener<OrderMapBean> mOrderMapBeanListener = new BaseRequest.Listener<OrderMapBean>() {
        @Override
        public void onResponse(OrderMapBean response, boolean isFromCache) {
            hindLoading();
            if (response.getErrorCode() == 0) {
                mList = response.getDatas().getFarmlands();
                if (mList != null && !mList.isEmpty()) {
                    drawMarker();
                    // Shows plot 0; the number label reads mMarkPosition + 1, which is 1 while no
                    // plot has been tapped.
                    showButomOrderInfoView(0);
                    // Centres on the first plot's stored point rather than on its geometry's
                    // centroid.
                    setMarkerPosition(new LatLngImpl(mList.get(0).getLatitude(), mList.get(0).getLongitude()));
                }

            } else {
                CustomTools.showToast(response.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request error) {
            hindLoading();
            CustomTools.showToast(getString(R.string.result_err), false);
        }
    };


    /**
     * 地图上绘制所有地块
     */
    private void drawMarker() {
        // Nothing is drawn without a plot list or before onMapLoadedListener has taken mMapView
        // from the map.
        if (mList == null || mList.size() == 0) {
            return;
        }
        if (mMapView == null) {
            return;
        }
        // A new layer is built on every call, including each onResume, with plot 0 marked
        // selected; plots are added in list order, so a click's position indexes mList.
        OrderFarmland orderFarmland = new OrderFarmland(mMapView);
        orderFarmland.setSelected(0);
        for (int i = 0; i < mList.size(); i++) {
            Geometry geometry = null;
            OrderMapBean.DatasEntity.FarmlandsEntity orderMapBean = mList.get(i);
            //地块数据为空则使用经纬度点
            if (TextUtils.isEmpty(orderMapBean.getFarmlandGeom())) {
                // Without WKB geometry the plot becomes a point whose x is the latitude and y the
                // longitude.
                GeometryFactory geometryFactory = new GeometryFactory();
                geometry = geometryFactory.createPoint(new Coordinate
                        (orderMapBean.getLatitude(), orderMapBean.getLongitude()));
            } else {
                //地块数据非空
                try {
                    // If the WKB fails to parse, the stack trace is printed and geometry stays
                    // null for this plot.
                    geometry = MapUtil.wkbToGeometry(orderMapBean.getFarmlandGeom());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            orderFarmland.setGeometry(MapUtil.
                    convertGeometry(geometry));
        }
        // Asks the map view to redraw so the added geometries appear.
        mMapView.postInvalidate();
        orderFarmland.setClickFarmlandListener(new OrderFarmland.IOnClickFarmlandListener() {
            @Override
            public void onClickFarmland(Geometry geometry, int position) {
                // Stored before the panel is filled because the panel's number label reads
                // mMarkPosition, not position.
                mMarkPosition = position;
                showButomOrderInfoView(position);
                ILatLng latLng = null;
                // The smaller centroid coordinate is taken as latitude: a centroid at x 116.4, y
                // 39.9 and one at x 39.9, y 116.4 both give latitude 39.9, longitude 116.4.
                if (geometry.getCentroid().getY() < geometry.getCentroid().getX()) {
                    latLng = new LatLngImpl(geometry.getCentroid().getY(), geometry.getCentroid().getX());
                } else {
                    latLng = new LatLngImpl(geometry.getCentroid().getX(), geometry.getCentroid().getY());
                }
                setMarkerPosition(latLng);
            }
        });
    }

    /**
     * Animates the panel height linearly from start to end pixels over 500 ms, applying each frame
     * through refreshViewHeight; the start and end callbacks add nothing beyond the defaults.
     */
    private void doAnimator(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float curValue = (Float) valueAnimator.getAnimatedValue();
                refreshViewHeight((int) curValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }


    /**
     * 刷新View的高度
     *
     * @param height
     */
    private void refreshViewHeight(int height) {
        // The cast needs the panel's parent to be a LinearLayout; any other layout params type
        // throws ClassCastException.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mBottomPlotLayout.getLayoutParams();
        param.height = height;
        mBottomPlotLayout.setLayoutParams(param);
    }

    /**
     * 底部地块信息栏是否显示
     */
    private boolean mButtomLayoutIsShow = true;


    /**
     * 底部地块信息栏显示指定位置的地块
     */
    private void showButomOrderInfoView(int position) {
        // A null list or an out-of-range index is logged as an error and leaves the panel as it
        // was.
        if (mList == null || position < 0 || position >= mList.size()) {
            LogUtil.e(TAG, "showButomOrderInfoView invalid position " + position + " for list " + mList + ", size " + (mList == null ? 0 : mList.size()));
            return;
        }
        // After a hide the panel grows from 0 back to the height measured in onCreate.
        if (!mButtomLayoutIsShow) {
            doAnimator(0, mOrderButtonHeight);
        }

        mOrderMapBean = mList.get(position);
        LogUtil.d(TAG, "mOrderMapBean:" + mOrderMapBean.toString());
        mBottomPlotLayout.setVisibility(View.VISIBLE);
        mButtomLayoutIsShow = true;
        // Shows mMarkPosition + 1, not position + 1, so callers set mMarkPosition first when the
        // two differ.
        mMarkerNumberText.setText("" + (mMarkPosition + 1));
        mCropsAreaText.setText(String.format(getString(R.string.mu_null), mOrderMapBean.getArea()));
        mArrowImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.down_arrow_ico));
        StringBuffer airpotBuffer = new StringBuffer();
        String scropsAirprot = mOrderMapBean.getApron();
        // Apron "0" shows the none string and "1" the have string; any other non-empty value sets
        // empty text, while null or empty leaves the previous plot's text in place.
        if (!TextUtils.isEmpty(scropsAirprot)) {
            if (scropsAirprot.equals("0")) {
                airpotBuffer.append(getString(R.string.none));
            } else if (scropsAirprot.equals("1")) {
                airpotBuffer.append(getString(R.string.have));
            }
            mCropsApronText.setText(airpotBuffer);
        }
        mOtherDescText.setText(mOrderMapBean.getRemarks());
        // The grid gets a fresh adapter built from the comma-separated picture URLs.
        mHorizontalGridView.setAdapter(new PlopImageAdapter(getCropsImage(mOrderMapBean.getPictureUrl()), this));

    }


    /**
     * 底部地块信息栏显示标注对应的地块
     */
    private void showButomOrderInfoView() {
        // Acts only when mMarker2Show is set; unlike the indexed version, the plot comes from the
        // first entry of mMarkerHashFarmland and its number from the plot's own position field.
        if (mMarker2Show != null) {
            if (!mButtomLayoutIsShow) {
                doAnimator(0, mOrderButtonHeight);
            }
            for (Map.Entry<IMarker, OrderMapBean.DatasEntity.FarmlandsEntity> entry : mMarkerHashFarmland.entrySet()) {
                mOrderMapBean = entry.getValue();
                break;
            }

            LogUtil.d(TAG, "mOrderMapBean:" + mOrderMapBean.toString());
            mBottomPlotLayout.setVisibility(View.VISIBLE);
            mButtomLayoutIsShow = true;
            mMarkerNumberText.setText("" + (mOrderMapBean.getPosition() + 1));
            mCropsAreaText.setText(String.format(getString(R.string.mu_null), mOrderMapBean.getArea()));
            mArrowImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.down_arrow_ico));
            StringBuffer airpotBuffer = new StringBuffer();
            String scropsAirprot = mOrderMapBean.getApron();
            if (!TextUtils.isEmpty(scropsAirprot)) {
                if (scropsAirprot.equals("0")) {
                    airpotBuffer.append(getString(R.string.none));
                } else if (scropsAirprot.equals("1")) {
                    airpotBuffer.append(getString(R.string.have));
                }
                mCropsApronText.setText(airpotBuffer);
            }
            mOtherDescText.setText(mOrderMapBean.getRemarks());
            mHorizontalGridView.setAdapter(new PlopImageAdapter(getCropsImage(mOrderMapBean.getPictureUrl()), this));
        }
    }


    /**
     * 隐藏底部订单信息
     */
    private synchronized void hiddeButtomLayout() {
        // Hiding only sets GONE and swaps the arrow; the height left by an earlier animation stays
        // until the next show animation starts it again from 0.
        if (mButtomLayoutIsShow) {
            mBottomPlotLayout.setVisibility(View.GONE);
            mArrowImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.order_map_up_ico));
            mButtomLayoutIsShow = false;
        }
    }

    /**
     * 将逗号分隔的图片地址拆分为列表
     */
    private ArrayList<String> getCropsImage(String srops) {
        // A null or empty string gives an empty list; "a.jpg,,b.jpg" gives three entries with an
        // empty middle one, and trailing commas add nothing because String.split drops trailing
        // empty strings.
        ArrayList<String> imageUrlList = new ArrayList<String>();
        if (srops != null && !"".equals(srops)) {
            String[] sourceStrArray = srops.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                imageUrlList.add(sourceStrArray[i]);
            }
        }
        return imageUrlList;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the plots on returning to the screen, once a response has filled mList.
        if (mList != null) {
            drawMarker();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getMap() != null) {
            // Pauses the map together with the activity.
            getMap().pause();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the query URL survives recreation; the order id and the plot list are not saved
        // here.
        outState.putString(OrderMapActivity.INTENT_KEY_QUERY_URL, mQueryUrl);
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) findViewById(R.id.order_map)).removeAllViews();
        System.gc();
        super.onDestroy();
    }

    /**
     * Builds one navigation choice per app found by package name, in the fixed order of the three
     * blocks below, each with a launch URI carrying the plot's latitude and longitude.
     */
    private List<GuideMapBean> initMapInfo(OrderMapBean.DatasEntity.FarmlandsEntity orderMapBean) {
        List<GuideMapBean> mapBeans = new ArrayList<GuideMapBean>();
        GuideMapBean guideMapBean = null;
        boolean baiDuMapAppIsInstalled = isAppInstalled(this, "com.baidu.BaiduMap");
        boolean AMpMapAppIsInstalled = isAppInstalled(this, "com.autonavi.minimap");
        boolean TencentMapAppIsInstalled = isAppInstalled(this, "com.tencent.map");
        if (baiDuMapAppIsInstalled) {
            guideMapBean = new GuideMapBean("百度地图", R.drawable.baidu_icon,
                    "com.baidu.BaiduMap", baiDuMapAppIsInstalled);
            // Driving route to the plot's coordinates with a declared coordinate type; the
            // destination name is the fixed literal in the string, not the address.
            guideMapBean.setIntentUrl("intent://map/direction?"
                    + "destination=latlng:"
                    + orderMapBean.getLatitude() + ","
                    + orderMapBean.getLongitude() + "|"
                    + "name:11"
                    + "  &mode=driving&"
                    + "coord_type=gcj02"
                    + "#Intent;"
                    + "scheme=bdapp;"
                    + "package=com.baidu.BaiduMap;"
                    + "end");
            mapBeans.add(guideMapBean);
        }
        if (TencentMapAppIsInstalled) {
            guideMapBean = new GuideMapBean("腾讯地图", R.drawable.tencent_icon,
                    "com.tencent.map", TencentMapAppIsInstalled);
            // Driving route plan to the URL-encoded address and the plot's coordinates.
            guideMapBean.setIntentUrl("qqmap://map/routeplan?"
                    + "type=drive&"
                    + "to=" + Uri.encode(orderMapBean.getAddress()) + "&"
                    + "tocoord=" + orderMapBean.getLatitude() + ","
                    + orderMapBean.getLongitude());

            mapBeans.add(guideMapBean);
        }
        // 高德已安装，或者百度和腾讯都未安装时显示高德
        if (AMpMapAppIsInstalled || (!baiDuMapAppIsInstalled && !TencentMapAppIsInstalled)) {
            // Also added when neither of the other two apps is installed, so the list is never
            // empty; in that case its installed flag is false.
            guideMapBean = new GuideMapBean("高德地图", R.drawable.amp_icon,
                    "com.autonavi.minimap", AMpMapAppIsInstalled);
            guideMapBean.setIntentUrl("androidamap://"
                    + "route?"
                    + "sourceApplication=softname&"
                    + "dlat=" + orderMapBean.getLatitude() + "&"
                    + "dlon=" + orderMapBean.getLongitude() + "&"
                    + "dname=" + Uri.encode(orderMapBean.getAddress()) + "&"
                    + "dev=0&m=0&t=2");
            mapBeans.add(guideMapBean);
        }
        return mapBeans;
    }

    /**
     * 判断当前设备中是否安装程序
     *
     * @param context
     * @param packageName
     * @return 若程序已安装返回true，否则返回false
     */
    private boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks only for basic package info; a package not on the device throws
            // NameNotFoundException, whose trace is printed, and the result is false.
            packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            installed = true;
        } else {
            installed = false;
        }
        return installed;
    }

    /**
     * 根据底部信息栏的高度调整地图中心
     *
     * @param newLatLng 目标点的坐标
     */
    private void setMarkerPosition(ILatLng newLatLng) {
        // Moves the map centre so the target sits two-thirds of the way down the strip above the
        // bottom panel, treating latitude as linear in screen height. It returns without moving
        // when the display height is 0, when the panel has no height (GONE or not yet laid out),
        // when the panel fills the screen, or when a corner projection fails.
        if (newLatLng == null) {
            return;
        }

        // 以屏幕高度作为地图的高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mapHeightInPixel = dm.heightPixels;
        if (mapHeightInPixel == 0) {
            return;
        }

        // 底部地块信息栏的高度
        int bottomPlotLayoutHeightInPixel = mBottomPlotLayout.getHeight();
        if (bottomPlotLayoutHeightInPixel <= 0
                || mapHeightInPixel <= bottomPlotLayoutHeightInPixel) {
            return;
        }

        // 获取当前地图最顶部和底部的位置
        ILatLng latLngTopLeft = mMap.getMapProjection().toLanLngFromPixels(new Point(0, 0));
        ILatLng latLngBottomLeft = mMap.getMapProjection().toLanLngFromPixels(new Point(0, mapHeightInPixel));
        if (latLngTopLeft == null || latLngBottomLeft == null) {
            return;
        }

        // 目标点放在信息栏以上区域高度的 2/3 处，按像素与纬度之比换算偏移量
        double mapHeightInAngle = latLngTopLeft.getLatitude() - latLngBottomLeft.getLatitude();
        // With a 2000 px screen, a 600 px panel and 0.1 degrees from top to bottom, adjustDegrees
        // = 1400 * 2/3 * 0.1 / 2000 ≈ 0.0467.
        double adjustDegrees = (mapHeightInPixel - bottomPlotLayoutHeightInPixel) * 2.0d / 3 * mapHeightInAngle / mapHeightInPixel;
        // Target plus offset is the latitude the top edge needs; in the example the centre becomes
        // target + 0.0467 - 0.05, 0.0033 degrees south of it, which puts the target about 933 px
        // from the top.
        double newLatLngLatitude = newLatLng.getLatitude() + adjustDegrees;

        // 由顶部纬度换算地图中心点的纬度
        newLatLngLatitude = newLatLngLatitude - mapHeightInAngle / 2;
        double newLatLngLongitude = newLatLng.getLongitude();
        ILatLng adjustLatLng = new LatLngImpl(newLatLngLatitude, newLatLngLongitude);

        mMap.getMapOperation().setCenter(adjustLatLng);
    }

    /**
     * 地图初始完毕
     */
    @Override
    public void onMapLoadedListener() {
        // Plots are fetched only with a non-empty order id. mMapView is taken after the fetch has
        // started, and the cast throws unless the map from getMap is a CMapFragment.
        mMap.setZoomToolVisible(false);//隐藏缩放控件
        if (!TextUtils.isEmpty(mOrderId)) {
            getOrderMapData();
        }
        CMapFragment cMapFragment = (CMapFragment) mMap;
        mMapView = cMapFragment.getMapView();
    }
}
