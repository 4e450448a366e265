/*
 * Summary row for the UAV measurement list. It holds the unflown and total areas and the working
 * and idle UAV counts as text, and the query time range as long values. It reports its own digest
 * layout as its view type, which tells it apart from UavMapListVoBean rows in the same list.
 */
package com.alnelio.personal.uav.data.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alnelio.R;

/**
 * UAV丈量列表摘要信息Bean
 */

public class UavMapListDigestVoBean extends BaseObservable implements IUavMapListVoBean {
    /**
     * 总未作业面积
     */
    private String mUnFlowNum;
    /**
     * 总作业面积
     */
    private String mAllArea;
    /**
     * 作业中数量
     */
    private String mWorkingUAVNum;
    /**
     * 空闲中数量
     */
    private String mFreeUAVNum;
    /**
     * 查询时间区间的起始时间
     */
    private long mWorkStartTime;
    /**
     * 查询时间区间的结束时间
     */
    private long mWorkEndTime;

    @Bindable
    public long getWorkStartTime() {
        return mWorkStartTime;
    }

    public void setWorkStartTime(long workStartTime) {
        mWorkStartTime = workStartTime;
    }

    @Bindable
    public long getWorkEndTime() {
        return mWorkEndTime;
    }

    public void setWorkEndTime(long workEndTime) {
        mWorkEndTime = workEndTime;
    }

    public String getUnFlowNum() {
        return mUnFlowNum;
    }

    public void setUnFlowNum(String unFlowNum) {
        mUnFlowNum = unFlowNum;
    }

    public String getAllArea() {
        return mAllArea;
    }

    public void setAllArea(String allArea) {
        mAllArea = allArea;
    }

    public String getWorkingUAVNum() {
        return mWorkingUAVNum;
    }

    public void setWorkingUAVNum(String workingUavNum) {
        mWorkingUAVNum = workingUavNum;
    }

    public String getFreeUAVNum() {
        return mFreeUAVNum;
    }

    public void setFreeUAVNum(String freeUavNum) {
        mFreeUAVNum = freeUavNum;
    }

    @Override
    public int getViewType() {
        // The layout id doubles as the view type, so it separates this row from the per-record
        // layout returned by UavMapListVoBean.
        return R.layout.item_uav_list_map_digest;
    }

}
