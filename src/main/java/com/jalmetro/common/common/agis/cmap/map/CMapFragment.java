/*
 * Hosts the map screen and serves markers, overlays, bounds, zoom, center and projection through
 * the interfaces it overrides. onCreateView inflates the layout, applies any saved center and
 * zoom, wires the zoom buttons, and then runs init, which sets multi-touch, a fixed zoom and
 * center, and tells the loaded listener. The operation and projection helpers are built lazily
 * around the current map view and cached in fields. destroy nulls the map view, so guarded methods
 * then do nothing and the bounds and projection getters throw. Added markers are tracked in a list
 * next to the map's overlay manager, and clear empties both together.
 */
package com.jalmetro.common.common.agis.cmap.map;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.BaseMapFragment;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILatLngBounds;
import com.jalmetro.common.common.agis.api.IMapLocationOperation;
import com.jalmetro.common.common.agis.api.IMapOperation;
import com.jalmetro.common.common.agis.api.IMapProjection;
import com.jalmetro.common.common.agis.api.IMarker;
import com.jalmetro.common.common.agis.api.impl.LatLngBoundsImpl;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.cmap.layer.BaseLayer;
import com.jalmetro.common.common.agis.cmap.overlay.BaseMarker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * Hosts a MelriNiaMapView and serves the map API through osmdroid. Each added IMarker is kept in
 * mMarkerList so that an osmdroid marker click can be mapped back to the IMarker passed in.
 */
public class CMapFragment extends BaseMapFragment {


    /**
     * Container of the zoom buttons. It is set in onCreateView and nulled in onDestroyView, and
     * the visibility and position setters do nothing while it is null.
     */
    private LinearLayout mMapZoomTool = null;

    private TilesOverlay mGoogleImageOverlay, mGoogleRoadOverlay;

    //地图转换类封装
    private IMapProjection mMapProjection = null;
    //地图控件
    private MelriNiaMapView mMapView = null;
    //标记点列表
    private List<IMarker> mMarkerList = null;
    //View
    private View mRootView = null;
    private Context mContext = null;

    /**
     * The marker list belongs to the fragment instance rather than to its view, so it outlives
     * view recreation; only clear empties it.
     */
    public CMapFragment() {
        mMarkerList = new ArrayList<IMarker>();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.cmap_layout, container, false);

        mContext = getContext();
        mMapView = (MelriNiaMapView) mRootView.findViewById(R.id.map_view);
        // Drops any projection cached from an earlier view, so getMapProjection builds a fresh
        // CMapProjection around this newly inflated map view.
        mMapProjection = null;
        mMapView.setTilesScaledToDpi(true);
        addToolRelocation(mRootView);
        // Keys match those written by onSaveInstanceState; missing coordinates fall back to the
        // literal defaults, and a missing level reads as 0, which zoomTo clamps up to the map's
        // minimum level.
        if (savedInstanceState != null) {

            ILatLng latLng = new LatLngImpl(savedInstanceState.getDouble("latitude", 39.92401),
                    savedInstanceState.getDouble("longitude", 116.399382));
            // onDestroyView nulls the cached operation, so this first call rebuilds it around the
            // new map view instead of reusing one bound to the old view.
            getMapOperation().zoomTo(savedInstanceState.getInt("level"));
            getMapOperation().setCenter(latLng);
        }

        mMapZoomTool = (LinearLayout) mRootView.findViewById(R.id.map_zoom_tool);
        ImageView zoomIn = (ImageView) mRootView.findViewById(R.id.zoom_in);
        ImageView zoomOut = (ImageView) mRootView.findViewById(R.id.zoom_out);
        zoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The level is read without a pending animation; at the map's maximum level the +1
                // is clamped back by zoomTo, so the tap leaves the zoom unchanged.
                getMapOperation().zoomTo(getMapOperation().getLevel() + 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        zoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getMapOperation().zoomTo(getMapOperation().getLevel() - 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The loaded listener is called synchronously inside init, before this view is returned,
        // so a listener set only after onCreateView is never told.
        init(inflater.getContext());

        return mRootView;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // After destroy the map view is null and nothing is saved, so a later restore falls back
        // to the defaults.
        if (mMapView != null) {

            ILatLng latLng = getMapOperation().getCenter();
            outState.putDouble("latitude", latLng.getLatitude());
            outState.putDouble("longitude", latLng.getLongitude());
            outState.putInt("level", getMapOperation().getLevel());
        }
    }

    /**
     * 地图初始化
     */
    private void init(Context context) {

        initParams(context);
        initMapParams();

        if (mMapLoadedListener != null) {
            mMapLoadedListener.onMapLoadedListener();
        }

        mMapView.getController();
    }



    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 参数初始化
     */
    private void initParams(Context context) {
    }




    /**
     * 地图初始化参数
     */
    private void initMapParams() {


        // Runs on every view creation and sets zoom 13 and the fixed center regardless of earlier
        // state.
        mMapView.setMultiTouchControls(true);

        mMapView.getController().setZoom(13);

        mMapView.getController().setCenter(new GeoPoint(39.924010, 116.399382));

    }

    /**
     * 添加标记
     */
    @Override
    public void addMarker(IMarker marker) {

        // A null map view silently drops the marker, and it is not tracked either.
        if (mMapView != null) {
            // Only BaseMarker implementations are accepted; any other IMarker fails this cast with
            // ClassCastException.
            BaseMarker baseMarker = (BaseMarker) marker;
            Marker osMarker = baseMarker.getMarker();
            // The click listener is chosen when each marker is added, so setting a marker click
            // listener later does not affect markers already on the map.
            if (mMarkerClickListener != null) {

                osMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        boolean result = false;
                        for (IMarker addedMarker : mMarkerList) {
                            // A click is matched by comparing each tracked IMarker's id to the
                            // osmdroid marker's related object; the first match is reported and
                            // returning true consumes the click, while no match returns false.
                            if (addedMarker.getId().equals(marker.getRelatedObject())) {
                                mMarkerClickListener.onMarkerClickListener(addedMarker);
                                result = true;
                                break;
                            }
                        }
                        return result;
                    }
                });

            } else {

                osMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        // Returning false leaves the click to osmdroid's default marker handling.
                        return false;
                    }
                });

            }

            // No duplicate check: adding the same marker twice tracks it twice, and the click loop
            // reports only the first.
            mMarkerList.add(marker);
            mMapView.getOverlayManager().add(osMarker);

        }
    }

    @Override
    protected String getStatisticsName() {
        // The statistics name is the fully qualified name of the runtime class, so subclasses
        // report their own name.
        return getClass().getName();
    }



    /**
     * 添加覆盖物
     */
    @Override
    public void addGraphicsLayer(BaseLayer layer) {
        if (mMapView != null) {
            // Layers are added straight to the overlay manager and are not tracked in the marker
            // list, so clear removes them only through the overlay list.
            mMapView.getOverlayManager().add(layer);
        }
    }


    /**
     * 获取地图当前视窗边界及范围
     *
     * @return 地图当前视窗边界及范围
     */
    @Override
    public ILatLngBounds getCurrentBounds() {
        if (mMapView == null) {
            throw new NullPointerException("map is null");
        }

        BoundingBox boxE6 = mMapView.getBoundingBox();
        // The osmdroid box's north/east and south/west edges become the two corners of the
        // returned bounds.
        ILatLng northEast = new LatLngImpl(boxE6.getLatNorth(), boxE6.getLonEast());
        ILatLng southWest = new LatLngImpl(boxE6.getLatSouth(), boxE6.getLonWest());
        return new LatLngBoundsImpl(northEast, southWest);

    }

    /**
     * 清除地图上覆盖物
     */
    @Override
    public void clear() {
        if (mMapView != null) {
            // Overlays and the tracked marker list are emptied together, so a click can no longer
            // match a marker that is gone from the map.
            mMapView.getOverlayManager().overlays().clear();
            mMarkerList.clear();
        }
    }


    /**
     * 设置缩放工具栏显示、隐藏
     *
     * @param isShow true visible
     */
    @Override
    public void setZoomToolVisible(boolean isShow) {
        // Does nothing before onCreateView or after onDestroyView, when the tool container is
        // null.
        if (mMapZoomTool != null) {
            if (isShow) {
                mMapZoomTool.setVisibility(View.VISIBLE);
            } else {
                mMapZoomTool.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public IMapProjection getMapProjection() {
        if (mMapView == null) {
            throw new NullPointerException("map is null");
        }
        // The projection is created once per map view and then reused.
        if (mMapProjection == null) {

            mMapProjection = new CMapProjection(mMapView);
        }
        return mMapProjection;
    }

    // 刷新
    @Override
    public void refresh() {
        if (mMapView != null) {
            // postInvalidate only schedules a redraw and may be called off the UI thread.
            mMapView.postInvalidate();
        }
    }

    /**
     * 设置定位按钮是否显示
     *
     * @param isVisible true visible
     */
    @Override
    public void setMapLocationVisible(boolean isVisible) {
        if (mMapLocation != null) {
            if (isVisible) {
                mMapLocation.setVisibility(View.VISIBLE);
            } else {
                mMapLocation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取地图定位操作类
     *
     * @return 地图定位操作类
     */
    @Override
    public IMapLocationOperation getMapLocationOperation() {
        return mMapLocationOperation;
    }

    /**
     * 获取地图操作类（中心点、比例尺操作类）
     *
     * @return 地图操作类（中心点、比例尺操作类）
     */
    @Override
    public IMapOperation getMapOperation() {
        // Built lazily only while a map view exists; before onCreateView or after destroy this
        // returns null, which is why onSaveInstanceState checks the map view first.
        if (mMapOperation == null) {
            if (mMapView != null) {
                mMapOperation = new CMapOperationImpl(mMapView);
            }
        }
        return mMapOperation;
    }

    /**
     * 设置缩放工具栏位置，以右下角为基准
     *
     * @param right  工具栏右边缘位置
     * @param bottom 工具栏下边缘位置
     */
    @Override
    public void setZoomToolPosition(int right, int bottom) {
        if (mMapZoomTool != null) {
            // Positioning applies only to a visible tool. It is measured with UNSPECIFIED specs to
            // get its natural size and then placed so its bottom-right corner sits at (right,
            // bottom): a 40x90 tool with right 500 and bottom 800 spans 460..500 by 710..800.
            if (mMapZoomTool.getVisibility() == View.VISIBLE) {
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                mMapZoomTool.measure(widthMeasureSpec, heightMeasureSpec);
                mMapZoomTool.layout(right - mMapZoomTool.getMeasuredWidth(), bottom - mMapZoomTool.getMeasuredHeight(), right, bottom);
            }
        }
    }

    /**
     * 释放地图资源
     */
    @Override
    public void destroy() {
        if (mMapView != null) {
            // The tile cache is cleared and the tiles overlay and other overlays removed before
            // the view is nulled; after that every mMapView-guarded method returns early.
            mMapView.getTileProvider().clearTileCache();
            mMapView.getOverlayManager().remove(mMapView.getOverlayManager().getTilesOverlay());
            mMapView.getOverlayManager().clear();
            mMapView = null;
            mMapOperation = null;
            if (mMapLocationOperation != null) {
                // The location operation is destroyed first and its listener detached afterwards.
                mMapLocationOperation.destroy();
                mMapLocationOperation.setMapLocationChangedListener(null, null);
            }
            System.gc();
        }
    }

    @Override
    public void pause() {
        onPause();
        if (mMapView != null) {
            // Frees cached tiles while paused; the map view itself is kept.
            mMapView.getTileProvider().clearTileCache();
        }
        System.gc();
    }


    @Override
    public void onDestroyView() {
        // Only view-bound references are dropped here; mMapView is nulled solely by destroy.
        mMapZoomTool = null;
        mMapOperation = null;
        mRootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null before onCreateView or after destroy.
     */
    public MelriNiaMapView getMapView() {
        return mMapView;
    }
}
