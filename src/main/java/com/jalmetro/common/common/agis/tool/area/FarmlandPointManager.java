/*
 * Keeps an ordered list of measured points for an outline and answers whether that outline is
 * closed. Points are added, inserted, replaced, removed and cleared by index on one backing list.
 * getOriginList hands out that same list, so any change made through it shows in size and
 * isClosed.
 */
package com.jalmetro.common.common.agis.tool.area;

import android.util.Log;

import com.melrinia.view.MelriNiaMapView;
import com.vividsolutions.jts.geom.Coordinate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 测量点的管理类。包括编辑点，锚点
 */
public class FarmlandPointManager {

    private static final String TAG = "FarmlandPointManager";
    /*************************
     * Members and Constructor
     ********************************************/
    private List<FarmlandPoint> mOriginList = new ArrayList<FarmlandPoint>();
    private List<List<FarmlandPoint>> mOprationList = new ArrayList<List<FarmlandPoint>>();
    private MelriNiaMapView mMapView;

    public FarmlandPointManager(MelriNiaMapView mapView){
        this.mMapView = mapView;
    }

    public void add(FarmlandPoint point) {
        Log.d(TAG, "add:size:" + size());
        mOriginList.add(point);
    }

    /**
     * 单点插入方法。
     *
     * @param index
     *            插入点的索引
     * @param point
     *            需要插入的点
     */
    public void add(int index, FarmlandPoint point) {
        Log.d(TAG, "add:" + index + "size:" + size());
        mOriginList.add(index, point);
    }

    /**
     * 设置某点的位置
     *
     * @param index
     *            需要设置的点的位置
     * @param point
     *            需要设置的点
     */
    public void set(int index, FarmlandPoint point) {
        Log.d(TAG, "set:" + index + "size:" + size());
        // On an empty list the call does nothing; on a non-empty list an out-of-range index throws
        // IndexOutOfBoundsException.
        if (mOriginList.size() != 0) {
            mOriginList.set(index, point);
        }
    }

    /**
     * 移除某点
     *
     * @param index
     *            需要移除的点的索引
     * @return 移除是否成功
     */
    public boolean remove(int index) {
        Log.d(TAG, "remove:" + index + "size:" + size());
        boolean flag = false;
        // Returns false only for an empty list; otherwise the point at index is removed and true
        // is returned.
        if (mOriginList.size() > 0) {
            mOriginList.remove(index);
            flag = true;
        }
        return flag;
    }

    /**
     * 获取保存的点（即mOriginList）的个数
     */
    public int size() {
        return mOriginList.size();
    }

    public List<FarmlandPoint> getOriginList() {
        return mOriginList;
    }

    /**
     * 清除所有的保存点。
     */
    public void removeAll() {
        // Removing the list's own contents from itself leaves it empty.
        getOriginList().removeAll(getOriginList());
    }

    /**
     * 判断此图形是否封闭。（首尾点相同）
     */
    public boolean isClosed() {
        boolean flag = false;
        // Fewer than four points cannot count as closed, since even a triangle needs A, B, C and
        // then A again.
        if (getOriginList().size() >= 4) {
            Coordinate startPpoint = getOriginList().get(0).getPoint();
            Coordinate endPoint = getOriginList().get(size() - 1).getPoint();
            // BigDecimal compares the exact double values, so the first and last points must match
            // exactly, with no tolerance.
            int xResult = new BigDecimal(startPpoint.x).compareTo(new BigDecimal(endPoint.x));
            int yResult = new BigDecimal(startPpoint.y).compareTo(new BigDecimal(endPoint.y));
            if ((xResult) == 0 && (yResult) == 0) {
                flag = true;
            } else
                flag = false;
        }
        return flag;
    }
}
