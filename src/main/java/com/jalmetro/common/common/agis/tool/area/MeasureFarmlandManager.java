/*
 * Manages the farmland outlines on a map view: a list of saved farmland layers plus at most one
 * editable area overlay. A new outline starts in the overlay, and editConvertFarmland turns it
 * into a saved layer labelled in mu. A long press on a saved layer moves it back into the overlay
 * for editing. Whenever figures change, the mu of every saved layer is added to the current
 * outline's figure, and the total goes to the area listener and the save-icon listener. List
 * changes are mirrored in the map's overlay manager.
 */
package com.jalmetro.common.common.agis.tool.area;

import android.content.Context;
import android.util.Log;

import com.melrinia.algorithm.MapAlgorithm;
import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.common.agis.cmap.layer.FarmlandLayer;
import com.jalmetro.common.common.agis.cmap.layer.GraphicsLayer;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MeasureFarmlandManager implements
        GraphicsLayer.IOnGraphicsLongPressListener,
        AreaOverlay.IEditStateChangedListener,ICalculationResultsChangedListener{

    /*************************
     * Members and Constructor
     ********************************************/
    List<FarmlandLayer> mFarmlandLayers = null;

    /**
     * The single editable overlay, or null when nothing is being drawn; cleanEditFarmland sets it
     * back to null.
     */
    private AreaOverlay mEditingOverlay = null;
    private MelriNiaMapView mMapView = null;
    private Context mContext = null;
    private AreaOverlay.IEditStateChangedListener mStateChanged = null;
    private IAreaChange mAreaChange = null;
    private IOnChangeSaveImage mSaveImageVisible = null;

    public MeasureFarmlandManager(Context context, MelriNiaMapView mapView) {
        // Both arguments are required; a null for either one fails at once with a
        // RuntimeException.
        if (mapView == null || context == null) {
            throw new RuntimeException("the parameter is null");
        }
        this.mMapView = mapView;
        this.mContext = context;
        mFarmlandLayers = new ArrayList<FarmlandLayer>();
    }

    /****************************
     * Public Method
     ***********************************************/
    /**
     * 添加图层
     *
     * @param farmlandLayer
     */
    public void add(FarmlandLayer farmlandLayer) {
        mFarmlandLayers.add(farmlandLayer);
        farmlandLayer.setOnLongPressGraphicsListener(this);
    }

    /**
     * 移除图层
     *
     * @param farmlandLayer
     */
    public void remove(FarmlandLayer farmlandLayer) {
        if (farmlandLayer != null) {
            mFarmlandLayers.remove(farmlandLayer);
        }
    }

    /**
     * 编辑地块时，将可编辑的面覆盖物加载到地块图层上。同时对该图层添加长按监听器
     */
    public void editConvertFarmland() {
        // Requires an editing overlay. Its geometry goes into a new saved layer before
        // cleanEditFarmland clears the overlay and nulls the field, so these two steps cannot be
        // swapped.
        createFarmland(mEditingOverlay.getGeom());
        Log.e("G", mEditingOverlay.getGeom().toString());
        cleanEditFarmland();
    }

    /**
     * 将已经编辑好的地块添加到图层上
     *
     * @param geom , 地块的Geom对象
     */
    public void createFarmland(Geometry geom) {
        FarmlandLayer farmlandLayer = new FarmlandLayer(mMapView);
        farmlandLayer.setGeometry(geom);
        farmlandLayer.setOnLongPressGraphicsListener(this);
        double area = MapAlgorithm.area(geom);
        // Scales the computed area by 0.0015 to get mu; for example, an area of 2000 gives 3.0,
        // shown as "3.0亩".
        double muArea = area * 0.0015;
        String areaString = String.format(Locale.CHINA, "%.1f", muArea);
        farmlandLayer.setText(String.format("%s亩", areaString));
        // The layer goes onto the map for drawing and into mFarmlandLayers, so totals and
        // getAllPolygon include it.
        mMapView.getOverlayManager().add(farmlandLayer);
        mFarmlandLayers.add(farmlandLayer);

    }

    /**
     * 创建两种模式的AreaOverlay。一是编辑模式的。二是测量模式的
     */
    public void createAreaOverlay(Geometry geom) {
        // Replaces the field with a fresh overlay and registers this manager for its events and
        // results, which arrive in calculationResultsChanged.
        mEditingOverlay = new AreaOverlay(mContext, mMapView);
        mEditingOverlay.setOriginListClearedListener(this);
        mEditingOverlay.setCalculationResultsChangedListener(this);
        // With a null geometry the overlay starts empty, as addEditFarmland uses it; otherwise it
        // is loaded with the existing outline.
        if (geom != null) {
            mEditingOverlay.setGeometry(geom);
        }
        mMapView.getOverlayManager().add(mEditingOverlay);
    }

    /**
     * 添加测亩地块 将会在测区图上添加可编辑的覆盖物
     */
    public void addEditFarmland() {
        createAreaOverlay(null);
    }

    /**
     * 编辑时，删除上一个点位
     */
    public void previous() {
        // Does nothing when there is no overlay or it holds no points; postInvalidate then asks
        // for a redraw.
        if (mEditingOverlay != null && mEditingOverlay.getFarmlandPointManager().size() > 0) {
            mEditingOverlay.previous();
            mMapView.postInvalidate();
        }
    }

    /**
     * 清除当前正在编辑的地块
     */
    public void cleanEditFarmland() {
        if (mEditingOverlay != null) {
            // Clears the overlay's points before taking it off the map, then drops the reference
            // so later calls see no active edit.
            mEditingOverlay.clear();
            mMapView.getOverlayManager().remove(mEditingOverlay);
            mMapView.postInvalidate();
            mEditingOverlay = null;
        }
    }

    /**
     * 清除当前地块
     *
     * @param farmlandLayer
     *            在此地块图层中
     */
    public void cleanFarmland(GraphicsLayer farmlandLayer) {
        // Matches layers by id and deletes through the iterator, which avoids a
        // ConcurrentModificationException while removing inside the loop.
        Iterator<FarmlandLayer> iterator = mFarmlandLayers.iterator();
        while (iterator.hasNext()) {
            FarmlandLayer layer = iterator.next();
            if (layer.getId().equals(farmlandLayer.getId())) {
                mMapView.getOverlayManager().remove(farmlandLayer);
                iterator.remove();
            }
        }
    }

    /**
     * 	清除所有地块
     */
    public void cleanFarmland() {
        for (GraphicsLayer layer : mFarmlandLayers) {
            mMapView.getOverlayManager().remove(layer);
        }
        // The list is emptied only after every layer has been taken off the map.
        mFarmlandLayers.clear();
    }

    /**
     * 清除测区上所有的地块
     */
    public void cleanAllFarmland() {
        cleanEditFarmland();
        cleanFarmland();
    }

    /**
     * 清空测区上所有的地块，并重置面积和保存图标
     */
    public void startInitState() {
        cleanAllFarmland();
        // After clearing, the save icon is hidden and the listener is told that every figure is
        // zero.
        if (mSaveImageVisible != null) {
            mSaveImageVisible.onVisibleImageView(false);
        }
        if (mAreaChange != null) {
            mAreaChange.onAreaChange(0, 0, 0);
        }
    }

    /**
     * 如果要编辑旧图层，将可编辑覆盖物添加到地图上
     */
    @Override
    public void onLongPressClick(GraphicsLayer graphicslayer) {
        // A non-empty overlay is given up only if its outline is closed; an open one keeps the
        // user on it, and the toast explains why.
        if (mEditingOverlay != null && !mEditingOverlay.isEmpty()) {
            if (!mEditingOverlay.getFarmlandPointManager().isClosed()) {
                ToastUtil.showToast("当前地块尚未闭合，不能切换到其它地块。");
                return;
            } else {
                // A closed outline is first saved as a layer, so switching to another layer does
                // not lose it.
                editConvertFarmland();
            }
        }
        // Removes any overlay still present, such as an empty one, before the pressed layer's
        // geometry becomes the new overlay.
        cleanEditFarmland();
        createAreaOverlay(graphicslayer.getGeometry());
        // The pressed layer leaves mFarmlandLayers before the recalculation, so its area is
        // counted once, as the current miuArea, and not also among the saved layers.
        cleanFarmland(graphicslayer);
        calculateAreaAndChangeArea(graphicslayer.getGeometry());
    }

    /**
     * 计算下面地块的边长和面积，并且在编辑界面显示。
     */
    private void calculateAreaAndChangeArea(Geometry geom) {
        if (geom != null) {
            double length = 0;
            double miuArea = 0;
            // Perimeter needs at least two coordinates; area is computed only for a closed ring of
            // at least four coordinates, such as A, B, C, A, and otherwise stays 0.
            if (geom.getCoordinates().length >= 2) {
                length = MapAlgorithm.perimeter(geom);
            }
            // Assumes the geometry has at least one coordinate, since index 0 is read directly.
            Coordinate firstPoint = geom.getCoordinates()[0];
            Coordinate lastPoint = geom.getCoordinates()[geom.getCoordinates().length - 1];

            if (geom.getCoordinates().length >= 4 && firstPoint.equals2D(lastPoint)) {
                double area = MapAlgorithm.area(geom);
                miuArea = area * 0.0015;
            }
            // Takes the same path as the overlay's own results, so the total and the save icon
            // update just as they do during editing.
            calculationResultsChanged(length, miuArea, miuArea);
        }
    }

    /**
     * 获取第一个Polygon的Geometry对象
     */
    public Geometry getFirstGeometry() {
        // Saved layers come first. The editing overlay is returned only when there are no saved
        // layers and its outline is closed; otherwise the result is null.
        if (mFarmlandLayers != null && mFarmlandLayers.size() > 0) {
            return mFarmlandLayers.get(0).getGeometry();
        }
        if (mEditingOverlay != null && mEditingOverlay.getFarmlandPointManager().isClosed()) {
            return mEditingOverlay.getGeom();
        }
        return null;
    }

    /**
     * 获取所有的Polygon的Geometry对象
     */
    public List<Geometry> getAllPolygon() {
        List<Geometry> geoms = new ArrayList<Geometry>();
        if (mFarmlandLayers != null) {
            // The editing overlay's polygon, if any, comes first, followed by saved layers in
            // insertion order; geometries whose type is not "Polygon" are skipped.
            if (mEditingOverlay != null && mEditingOverlay.getGeom() != null) {
                Geometry geom = mEditingOverlay.getGeom();
                if (geom.getGeometryType().equals("Polygon")) {
                    geoms.add(geom);
                }

            }
            for (FarmlandLayer layer : mFarmlandLayers) {
                Geometry geom = layer.getGeometry();
                if (geom.getGeometryType().equals("Polygon")) {
                    geoms.add(geom);
                }

            }
        }
        return geoms;
    }

    /**
     * 当面积或边长改变时的回调。
     *
     * @param area
     */
    @Override
    public void calculationResultsChanged(double length, double miuArea, double area) {
        // Without an area listener nothing is computed, and the save icon is not updated.
        if (mAreaChange != null) {
            double sum = 0.0;
            // Locale.US keeps '.' as the decimal separator, so Double.parseDouble can read the
            // formatted text back.
            DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
            for (FarmlandLayer layer : mFarmlandLayers) {
                Geometry geom = layer.getGeometry();
                double dArea = MapAlgorithm.area(geom);
                double miu = dArea * 0.0015;
                // Each saved layer's mu is rounded to one decimal before summing, while the
                // current miuArea is added unrounded. For example, saved areas of 10000 and 2000
                // give 15 + 3, and a current 1.23 makes 19.23.
                sum += Double.parseDouble(decimalFormat.format(miu));
            }
            sum += miuArea;
            mAreaChange.onAreaChange(length,miuArea,sum);
            // A zero total hides the save icon; any other total asks changeImageVisible to show
            // it, subject to the closed-outline check there.
            if (sum == 0) {
                changeImageVisible(false);
            } else
                changeImageVisible(true);
        }

    }

    public void changeImageVisible(boolean isVisible) {
        if (mSaveImageVisible != null) {
            // While the overlay holds points, the icon is shown only if isVisible is true and the
            // outline is closed. With no overlay, or no points, isVisible is passed through
            // unchanged.
            if (mEditingOverlay != null && mEditingOverlay.getFarmlandPointManager().size() > 0) {
                if (isVisible) {
                    if (!mEditingOverlay.getFarmlandPointManager().isClosed()) {
                        mSaveImageVisible.onVisibleImageView(false);
                    } else {
                        mSaveImageVisible.onVisibleImageView(true);
                    }
                } else {
                    mSaveImageVisible.onVisibleImageView(false);
                }
            } else {
                mSaveImageVisible.onVisibleImageView(isVisible);
            }
        }
    }

    public void setAreaChange(IAreaChange mAreaChange) {
        this.mAreaChange = mAreaChange;
    }

    public void setSaveImageVisible(IOnChangeSaveImage changeSaveImage) {
        this.mSaveImageVisible = changeSaveImage;
    }

    @Override
    public void editStateChanged(FarmlandEditState state) {
        // Passes state changes on to the listener set by setEditStateChanged; they are dropped
        // when none is set.
        if (mStateChanged != null) {
            mStateChanged.editStateChanged(state);
        }
    }

    /**
     * 设置编辑状态改变事件
     */
    public void setEditStateChanged(AreaOverlay.IEditStateChangedListener stateChanged) {
        this.mStateChanged = stateChanged;
    }

    /**
     * 面积改变时，改变保存地块的图标
     *
     */
    public interface IOnChangeSaveImage {
        void onVisibleImageView(boolean isVisible);
    }

    /**
     * 当面积或者边长改变时，执行的操作
     *
     */
    public interface IAreaChange {
        void onAreaChange(double length,double miuArea,double area);
    }

}
