/*
 * Holds one map item: an id, a GeoPoint position, a selection flag, a name, a near-work-date flag
 * and a flow ID. It can be built from raw coordinates, copied from another item, or read back from
 * a Parcel.
 */
package com.melrinia.overlay.clustermarker;

import android.os.Parcel;

import org.osmdroid.util.GeoPoint;

public class GeoItem {
    private long      id_;
    private GeoPoint  location_;
    private boolean   isSelected_;
    private String    mName;
    private boolean   mIsNearWorkDate;
    private String    mFlowId;      //フローID

    /**
     * 基本情報取得
     */
    public GeoItem(long id, String name, String flowId, boolean nearWorkDate,double lLetitude, double lLogitude) {

        id_ = id;
        // Latitude is passed first. getLocation returns this same object, not a copy.
        location_ = new GeoPoint(lLetitude, lLogitude);
        mName = name;
        mIsNearWorkDate = nearWorkDate;
        // New items always start unselected.
        isSelected_ = false;
        mFlowId = flowId;
    }

    public GeoItem(GeoItem source) {
        id_  = source.id_;
        // A new GeoPoint keeps the copy from sharing the source's position object. Only the id,
        // position and selection are copied, so the name and flow ID stay null and the
        // near-work-date flag stays false.
        location_  = new GeoPoint(source.location_.getLatitude(), source.location_.getLongitude());
        isSelected_  = source.isSelected_;
    }

    public GeoItem(Parcel in) {
        id_  = in.readLong();
        // Java evaluates the arguments left to right, so the Parcel is read in this order: id,
        // latitude, longitude, then the selection int.
        location_  = new GeoPoint(in.readDouble(), in.readDouble());
        // Any nonzero int counts as selected.
        isSelected_  = (in.readInt()!=0);
    }

    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id_;
    }

    public void setId(long id) {
        id_ = id;
    }
    
   /**
    * 位置を返す
    */
    public GeoPoint getLocation() {
        return location_;
    }

    /**
     * 選択結果を返す
     */
    public boolean isSelected() {
        return isSelected_;
    }

    /**
     * 選択結果をセット
     */
    public void setSelect(boolean flg) {
        isSelected_ = flg;
    }
    
    /**
     * 案件名を取得する
     * @return 案件名
     */
    public String getName() {
        return mName;
    }
    
    public boolean getIsNearWorkDate() {
        return mIsNearWorkDate;
    }

    /**
     * フローID
     */
    public String getFlowId() {
        return mFlowId;
    }
}
