/*
 * Runs the work car reservation screen: a list of the user's work cars above a map that shows a
 * heat map of store locations and a labelled marker for each car. Three presenters are built in
 * onCreate and hand themselves back through setPresenter, and their results return through the
 * view callbacks. Map drawing follows a fixed chain: once the map has loaded, store locations are
 * requested, showStoreData draws the heat map and then requests car locations, and showCarData
 * places the car markers. onStart reloads the car list and clears the map, and after a restart it
 * also runs the store request again so the overlays are redrawn.
 */
package com.alnelio.reservation.view;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.common.agis.BaseMelriNiaMapActivity;
import com.jalmetro.common.common.agis.amap.map.AMapFragment;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.event.IMapLoadedListener;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.heatmap.data.CarLocationRepository;
import com.jalmetro.common.common.heatmap.data.StoreLocationRepository;
import com.jalmetro.common.common.heatmap.data.bean.CarLocationBean;
import com.jalmetro.common.common.heatmap.data.bean.StoreLocationBean;
import com.jalmetro.common.common.heatmap.persenter.CarLocationPresenter;
import com.jalmetro.common.common.heatmap.persenter.ICarLocationPresenter;
import com.jalmetro.common.common.heatmap.persenter.IStoreLocationPresenter;
import com.jalmetro.common.common.heatmap.persenter.StoreLocationPresenter;
import com.jalmetro.common.common.heatmap.view.ICarLocationView;
import com.jalmetro.common.common.heatmap.view.IStoreLocationView;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.order.reservation.ReservationOrderActivity;
import com.alnelio.reservation.data.WorkCarRepository;
import com.alnelio.reservation.data.bean.WorkCarListBean;
import com.alnelio.reservation.presenter.IWorkCarPresenter;
import com.alnelio.reservation.presenter.WorkCarPresenter;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class WorkCarListActivity extends BaseMelriNiaMapActivity implements IWorkCarView, IMapLoadedListener, View.OnClickListener, ICarLocationView, IStoreLocationView {

    @BindView(R.id.title_text)
    protected TextView mTvTitle;

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;

    @BindView(R.id.tvComplete)
    protected TextView mAddWorkCar;

    @BindView(R.id.mIvSwitch)
    protected ImageView mIvSwitch;

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.mLlOffSeason)
    protected LinearLayout mLlOffSeason;

    @BindView(R.id.mLlWorkCarIsEmpty)
    protected LinearLayout mLlWorkCarIsEmpty;

    @BindView(R.id.mLLWorkCar)
    protected LinearLayout mLlWorkCar;

    @BindView(R.id.mapView)
    protected View mMapView;

    @BindView(R.id.mBtnAddWorkCar)
    protected View mBtnAddWorkCar;


    /**
     * The only assignments to the three presenter fields are in setPresenter, so each stays null
     * until its presenter has been passed there.
     */
    private IWorkCarPresenter mPresenter;
    private ICarLocationPresenter mCarLocationPresenter;
    private IStoreLocationPresenter mStoreLocationPresenter;
    /**
     * True while the car panel is raised to the 103dp top margin, false at 223dp; the switch
     * button flips it after each animation starts.
     */
    private boolean mIsWorkCarLayoutTopMax;
    private IMap mMap;
    private WorkCarAdapter mWorkCarAdapter;

    /**
     * Native map view taken from the map fragment in onMapLoadedListener; it is null until then,
     * which is why every drawing method checks it first.
     */
    private MapView mCaobugMap;


    /**
     * Fractions of heat intensity at which each color in ALT_HEATMAP_GRADIENT_COLORS begins;
     * entries pair by index, so both arrays must keep the same length and ascending order.
     */
    public static final float[] ALT_HEATMAP_GRADIENT_START_POINTS = {0.3f, 0.6f, 1.0f};


    private static final int[] ALT_HEATMAP_GRADIENT_COLORS = {
            Color.argb(0xcc, 0xff, 0xff, 0x00), // 黄
            Color.argb(0xaa, 0xff, 0xbf, 0x00), // 橙
            Color.rgb(0xff, 0x00, 0x00) //红
    };

    /**
     * Built once when the class loads and reused for every heat map overlay added in addHeatMap.
     */
    public static final Gradient ALT_HEATMAP_GRADIENT = new Gradient(ALT_HEATMAP_GRADIENT_COLORS,
            ALT_HEATMAP_GRADIENT_START_POINTS);


    //标记是否从新定位，如果是，需要从新定位并请求热力图数据。
    private boolean mNeedRefreshStoreLocation;

    /**
     * Last car locations received; kept so addCar has data to draw, and stays null until
     * showCarData runs.
     */
    private List<CarLocationBean> mCarLocationBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.avtivity_reservation_layout);
        ButterKnife.bind(this);
        // Each presenter is constructed without keeping the result; the activity's reference comes
        // through setPresenter, so mPresenter must already be set when the adapter is built below.
        new WorkCarPresenter(this, new WorkCarRepository());

        new CarLocationPresenter(this, new CarLocationRepository());
        new StoreLocationPresenter(this, new StoreLocationRepository());

        mWorkCarAdapter = new WorkCarAdapter(this, mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mWorkCarAdapter);
        // Asks whether the off-season banner is shown; the answer arrives in isShowOffSeason.
        mPresenter.getOffSeason();
        createMapView();
        mAddWorkCar.setText(getResources().getString(R.string.post_appointment));
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.reservation_order_text));
        // The first start gets its store request from the map-loaded callback instead, so onStart
        // must not send one.
        mNeedRefreshStoreLocation = false;
        mTitleLeftImage.setOnClickListener(this);
        mAddWorkCar.setOnClickListener(this);
        mBtnAddWorkCar.setOnClickListener(this);
        mIvSwitch.setOnClickListener(this);
        mLlOffSeason.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Set on every restart so the following onStart requests store locations again after the
        // map is cleared.
        mNeedRefreshStoreLocation = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the car list on each start, so changes made in screens opened from here appear
        // on return.
        mPresenter.getAllWorkCar();

        // Removes the heat map and markers; they come back only through the store and car location
        // callbacks.
        if (mCaobugMap != null && mCaobugMap.getMap() != null) {
            mCaobugMap.getMap().clear();
        }


        if (mStoreLocationPresenter != null && mNeedRefreshStoreLocation) {
            mStoreLocationPresenter.getStoreLocation();
        }
    }

    /**
     * 创建地图实例，并设置地图加载完成监听类
     */
    private void createMapView() {
        //获得地图实例
        initMapActivity();

        // The listener is set only when a map exists; without it onMapLoadedListener never runs
        // and nothing is drawn on the map.
        mMap = getMap();
        if (mMap != null) {
            mMap.setMapLoadedListener(this);
        }
    }

    /**
     * 显示订单的动画效果
     *
     * @param from
     * @param to
     */
    public void showWorkCarAnimator(int from, int to) {

        // Animates the panel's top margin linearly over 250 ms from from to to, both in pixels;
        // each frame writes the value back through the layout params so the panel moves.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                FrameLayout.LayoutParams mLineParamsUp = (FrameLayout.LayoutParams) mLlWorkCar.getLayoutParams();
                mLineParamsUp.setMargins(0, (int) animation.getAnimatedValue()
                        , 0, 0);
                mLlWorkCar.setLayoutParams(mLineParamsUp);
            }
        });
        animator.start();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both the title action text and the empty-state button open the reservation page in add
        // mode.
        switch (view.getId()) {
            case R.id.titleLeftImage:
                this.finish();
                break;
            case R.id.tvComplete:
            case R.id.mBtnAddWorkCar:
                Intent intent = new Intent(WorkCarListActivity.this, ReservationOrderActivity.class);
                intent.putExtra("intent_page_type", ReservationOrderActivity.ADD_RESERVATION_ORDER);
                startActivity(intent);
                break;
            case R.id.mLlOffSeason:
                Intent offSeasonIntent = new Intent(WorkCarListActivity.this, H5EditorActivity.class);
                String url = UrlUtils.getUniversityIndex();
                offSeasonIntent.putExtra("url", url);
                offSeasonIntent.putExtra("showSelfTitle", true);
                startActivity(offSeasonIntent);
                break;
            case R.id.mIvSwitch://排版变化
                // Lowered state: slide the panel up from 223dp to 103dp, e.g. with a density of 2
                // that is 446px to 206px; otherwise slide back down.
                if (!mIsWorkCarLayoutTopMax) {
                    int fromValue = PhoneUtils.dip2px(223.f);
                    int toValue = PhoneUtils.dip2px(103.f);
                    showWorkCarAnimator(fromValue, toValue);
                    mIsWorkCarLayoutTopMax = true;
                } else {
                    int fromValue = PhoneUtils.dip2px(103.f);
                    int toValue = PhoneUtils.dip2px(223.f);
                    showWorkCarAnimator(fromValue, toValue);
                    mIsWorkCarLayoutTopMax = false;
                }
                break;
        }
        // Runs after the switch, so every click is reported to the analytics helper, including ids
        // with no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void hideloading() {
        super.hindLoading();
    }


    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty server message wins; otherwise the error code is mapped to a string
        // resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode),
                    false);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void showWorkCarList(ArrayList<WorkCarListBean.WorkCar> workCarList) {
        mWorkCarAdapter.setList(workCarList);
        mLlWorkCarIsEmpty.setVisibility(View.GONE);
        mLlWorkCar.setVisibility(View.VISIBLE);
        mAddWorkCar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTotalWorkCar(int totalWorkCar) {
        // Only a positive count goes into the formatted title; zero or a negative count shows the
        // plain title.
        if (totalWorkCar > 0)
            mTvTitle.setText(String.format(getString(R.string.reservation_order), totalWorkCar));
        else
            mTvTitle.setText(R.string.reservation_order_text);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void showWorkCarIsEmptyWidget() {
        mLlWorkCarIsEmpty.setVisibility(View.VISIBLE);
        mLlWorkCar.setVisibility(View.GONE);
        mAddWorkCar.setVisibility(View.GONE);
    }

    @Override
    public void isShowOffSeason(boolean isOffSeason) {
        mLlOffSeason.setVisibility(isOffSeason ? View.VISIBLE : View.GONE);
    }

    @Override
    public void canReservation(WorkCarListBean.WorkCar workCarBean) {
        // A car with no plane number (0) or with a null or empty work region list cannot be
        // reserved, so loading is hidden and a refusal toast shown instead of sending the request.
        if (workCarBean.getPlaneNumber() == 0 || workCarBean.getWorkRegionList() == null
                || workCarBean.getWorkRegionList().size() == 0) {
            hideloading();
            showToast(-1, getResources().getString(R.string.refuse_reservation_message));
        } else {
            mPresenter.addReserveForList(workCarBean.getReservationId());
        }
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
        // Routes each presenter by its interface; a presenter matching none of the three is
        // ignored.
        if (presenter instanceof IWorkCarPresenter) {
            mPresenter = (IWorkCarPresenter) presenter;
        } else if (presenter instanceof ICarLocationPresenter) {
            mCarLocationPresenter = (ICarLocationPresenter) presenter;
        } else if (presenter instanceof IStoreLocationPresenter) {
            mStoreLocationPresenter = (IStoreLocationPresenter) presenter;
        }
    }

    @Override
    public void onMapLoadedListener() {
        // The cast assumes the map returned by getMap is an AMapFragment.
        AMapFragment mapFragment = (AMapFragment) mMap;
        mCaobugMap = mapFragment.getMapView();
        if (mCaobugMap != null && mMap != null) {
            mCaobugMap.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Returning true marks every marker click as handled, so the map's default
                    // marker behaviour never runs.
                    return true;
                }
            });
            // First centers on a fixed point at zoom 3 so it can be projected to screen
            // coordinates below.
            mMap.getMapOperation().setCenter(new LatLngImpl(28.5, 104.3));
            mMap.getMapOperation().setZoom(3);
            mMap.setZoomToolVisible(false);
            // Height of the map container, used to place the fixed point lower on screen.
            int visibleHeightLen = mMapView.getHeight();
            //热力图中心位置
            Point targetScreenCoord = mCaobugMap.getMap().getProjection().
                    toScreenLocation(new LatLng(28.5, 104.3));

            // Takes the map position at the fixed point's x but a quarter of the way down; e.g.
            // with height 800 and the point at y=400, the spot at y=200 becomes the new center,
            // which moves the fixed point to about y=600.
            LatLng center = mCaobugMap.getMap().getProjection().
                    fromScreenLocation(new Point(targetScreenCoord.x, visibleHeightLen / 4));

            ILatLng yiBinLoc = new LatLngImpl(center.latitude, center.longitude);
            mMap.getMapOperation().setCenter(yiBinLoc);

            // Caps zoom at 10 and clears any overlays before the store request starts the drawing
            // chain.
            mCaobugMap.getMap().setMaxZoomLevel(10);
            mCaobugMap.getMap().clear();
            mStoreLocationPresenter.getStoreLocation();

        }
    }


    /**
     * Draws the given points as one heat map tile overlay with the shared gradient; does nothing
     * before the map is ready.
     */
    private void addHeatMap(ArrayList<LatLng> list) {
        if (mCaobugMap != null && mCaobugMap.getMap() != null) {
            HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();

//         构造 HeatmapTileProvider 类
            builder.data(list).gradient(ALT_HEATMAP_GRADIENT);
            HeatmapTileProvider provider = builder.build();
            // 构造热力图对象
            TileOverlayOptions ol = new TileOverlayOptions();
            ol.tileProvider(provider);
            mCaobugMap.getMap().addTileOverlay(ol);
        }
    }

    private void addCar() {
        // Each car becomes a marker whose icon is a bitmap of its name label; markers are made
        // unclickable, so taps on them do nothing.
        if (mCarLocationBeanList != null && mCaobugMap != null && mCaobugMap.getMap() != null) {
            for (CarLocationBean bean : mCarLocationBeanList) {
                LatLng postlatlng = new LatLng(bean.getmLat(), bean.getmLon());
                Bitmap btmMap = createMarkInfoWindow(bean.getmCarName());

                MarkerOptions makeOpt = new MarkerOptions().position(postlatlng).
                        snippet(bean.getmCarName()).icon(
                                BitmapDescriptorFactory.fromBitmap(btmMap));
                Marker marker = mCaobugMap.getMap().addMarker(makeOpt);
                marker.setClickable(false);
            }
        }

    }

    private Bitmap createMarkInfoWindow(String infowindowStr) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.heatmap_mark_infowindow, null);
        TextView view_TxT = (TextView) view.findViewById(R.id.infoWindowText);
        view_TxT.setText(infowindowStr);
        return coverViewToBitmap(view);
    }

    private Bitmap coverViewToBitmap(View view) {
        // UNSPECIFIED lets the inflated label take its natural size; measure and layout must run
        // before drawing, or the view has zero size and no usable bitmap.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The returned bitmap is the view's drawing cache rather than a separate copy.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    @Override
    public void showTileLoading() {

    }

    @Override
    public void hideTileLoading() {
        // Both tile and data loading end by hiding the activity's loading indicator; the show
        // callbacks do nothing.
        hideloading();
    }

    @Override
    public void showDataLoading() {

    }

    @Override
    public void hideDataLoading() {
        hideloading();
    }


    @Override
    public void showCarData(List<CarLocationBean> carLocationBeanList) {
        // Stored before drawing so the list is available to addCar.
        mCarLocationBeanList = carLocationBeanList;
        addCar();

    }

    @Override
    public void showMessage(int messageNo, String message) {

    }

    @Override
    public void showStoreData(List<StoreLocationBean> storeLocationBeanList) {
        ArrayList<LatLng> list = new ArrayList<LatLng>();
        for (StoreLocationBean bean : storeLocationBeanList) {
            list.add(new LatLng(bean.getmLat(), bean.getmLon()));
        }
        // The heat map is skipped when there are no store points, but car locations are requested
        // either way.
        if (list.size() > 0) {
            addHeatMap(list);
        }
        mCarLocationPresenter.getCarLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // All three presenters are stopped when the screen leaves view; onStart restarts their
        // requests.
        mPresenter.stop();
        mCarLocationPresenter.stop();
        mStoreLocationPresenter.stop();
    }

    @Override
    public void showDialogGotoOrderDetail(String hintMsg, final String orderNumber, final String unionId) {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(hintMsg);
        customDialog.setNegativeButton(-1, getResources().getString(R.string.cancel), null);
        customDialog.setPositiveButton(-1, getResources().getString(R.string.work_car_deal),
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        Intent intent = new Intent(WorkCarListActivity.this, OrderDetailActivity.class);
                        intent.putExtra("order_id", orderNumber);
                        intent.putExtra("isProprietary", false);
                        intent.putExtra("msg_type", "1");
                        // Union extras are added only for a non-empty union id; otherwise the
                        // order detail screen gets only the order id, proprietary flag and message
                        // type.
                        if (!TextUtils.isEmpty(unionId)) {
                            intent.putExtra("unionId", unionId);
                            intent.putExtra("unionMark", "unionMark");
                        }
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        customDialog.show();
    }

    @Override
    public void showDialogCannotReserve(String hintMsg) {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(hintMsg);
        // A single confirm button with no listener, which only closes the dialog.
        customDialog.setPositiveButton(-1, getResources().getString(R.string.confirm), null);
        customDialog.show();
    }
}
