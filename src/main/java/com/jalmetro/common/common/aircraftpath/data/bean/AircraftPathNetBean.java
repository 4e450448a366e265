/*
 * Maps a JSON reply onto objects through Gson's @SerializedName keys: an error number, plus a data
 * block with a start coordinate, one block of totals and a list of per-flight records. Gson leaves
 * any key that is missing from the JSON at its Java default, so object fields come back null and
 * numbers come back zero. Each per-flight record also has a geometry slot and a color slot that
 * none of the shown keys fill, so later drawing steps can attach a shape and a color to the same
 * object.
 */
package com.jalmetro.common.common.aircraftpath.data.bean;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.vividsolutions.jts.geom.Geometry;

import java.io.Serializable;
import java.util.List;

/**
 * 采集到的数据
 * <p>
 * 此文件指查询后指定了key，且包含data的信息封装结构
 */

public class AircraftPathNetBean implements Serializable {

    /**
     * Raw "errno" number, copied as is; nothing here interprets it, and it stays 0 when the key is
     * absent.
     */
    @SerializedName("errno")
    private int mErrNo;

    /**
     * Null when the reply has no "data" key, so check getData() for null before reading from it.
     */
    @SerializedName("data")
    private DataBean mData;

    public int getErrNo() {
        return mErrNo;
    }

    public void setErrNo(int errNo) {
        this.mErrNo = errNo;
    }

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean data) {
        this.mData = data;
    }

    /**
     * Payload of the reply; each of its three fields is null when its key is missing.
     */
    public static class DataBean implements Serializable {

        /**
         * Single start point of the track, given as lon/lat strings rather than numbers.
         */
        @SerializedName("originTrajectoryXY")
        private OriginTrajectoryXY mOriginTrajectoryXY;

        @SerializedName("flytimesAmount")
        private FlytimesAmountBean mFlytimesAmountBean;
        /**
         * Per-flight records in the order the JSON array lists them; an empty array gives an empty
         * list, and a missing key gives null.
         */
        @SerializedName("flytimes")
        private List<FlytimesBean> mFlytimesBeen;

        public OriginTrajectoryXY getOriginTrajectoryXY() {
            return mOriginTrajectoryXY;
        }

        public void setOriginTrajectoryXY(OriginTrajectoryXY originTrajectoryXY) {
            this.mOriginTrajectoryXY = originTrajectoryXY;
        }

        public FlytimesAmountBean getFlytimesAmount() {
            return mFlytimesAmountBean;
        }

        public void setFlytimesAmount(FlytimesAmountBean flytimesAmount) {
            this.mFlytimesAmountBean = flytimesAmount;
        }

        public List<FlytimesBean> getFlytimes() {
            return mFlytimesBeen;
        }

        public void setFlytimes(List<FlytimesBean> flytimes) {
            this.mFlytimesBeen = flytimes;
        }

        /**
         * Keeps "lon" and "lat" as text, so callers must parse them, for example
         * Double.parseDouble("120.5") gives 120.5, and must handle NumberFormatException on bad
         * text.
         */
        public static class OriginTrajectoryXY implements Serializable {
            @SerializedName("lon")
            String mLongitude;
            @SerializedName("lat")
            String mLatitude;

            public String getLongitude() {
                return mLongitude;
            }

            public void setLongitude(String longitude) {
                this.mLongitude = longitude;
            }

            public String getLatitude() {
                return mLatitude;
            }

            public void setLatitude(String latitude) {
                this.mLatitude = latitude;
            }
        }

        /**
         * 统计
         */
        public static class FlytimesAmountBean implements Serializable {
            /**
             * Each field is read from the JSON key named in its annotation, so renaming a Java
             * field is harmless, but changing an annotation string breaks the mapping.
             */
            @SerializedName("sumDrugArea")
            private double mSumDrugArea;//药剂面积
            @SerializedName("sumDrugAmount")
            private double mSumDrugAmount;//药剂量
            @SerializedName("avgMoveRange")
            private double mAvgMoveRange;//平均移动距离
            /**
             * Filled from the "sumPolygonArea" key and exposed through getmSumPlotArea and
             * setmSumPlotArea.
             */
            @SerializedName("sumPolygonArea")
            private double mSumPlotArea;//作业总面积
            @SerializedName("avgCurFlowPerSecond")
            private double mAvgCurFlowPerSecond;//平均流量
            /**
             * Both time totals are int, so a JSON value with a fractional part makes Gson reject
             * the value and the whole parse fails.
             */
            @SerializedName("sumWaitTime")
            private int mSumWaitTime;//作业总等待时间
            @SerializedName("sumDuringTime")
            private int mSumDuringTime;//作业总时间
            @SerializedName("avgSpeed")
            private double mAvgSpeed;//平均速度

            public double getSumDrugArea() {
                return mSumDrugArea;
            }

            public void setSumDrugArea(double sumDrugArea) {
                this.mSumDrugArea = sumDrugArea;
            }

            public double getSumDrugAmount() {
                return mSumDrugAmount;
            }

            public void setSumDrugAmount(double sumDrugAmount) {
                this.mSumDrugAmount = sumDrugAmount;
            }

            public double getAvgMoveRange() {
                return mAvgMoveRange;
            }

            public void setAvgMoveRange(double avgMoveRange) {
                this.mAvgMoveRange = avgMoveRange;
            }

            public double getmSumPlotArea() {
                return mSumPlotArea;
            }

            public void setmSumPlotArea(double msumplotarea) {
                this.mSumPlotArea = msumplotarea;
            }

            public double getAvgCurFlowPerSecond() {
                return mAvgCurFlowPerSecond;
            }

            public void setAvgCurFlowPerSecond(double avgCurFlowPerSecond) {
                mAvgCurFlowPerSecond = avgCurFlowPerSecond;
            }

            public int getSumWaitTime() {
                return mSumWaitTime;
            }

            public void setSumWaitTime(int sumWaitTime) {
                mSumWaitTime = sumWaitTime;
            }

            public int getSumDuringTime() {
                return mSumDuringTime;
            }

            public void setSumDuringTime(int sumDuringTime) {
                mSumDuringTime = sumDuringTime;
            }

            public double getAvgSpeed() {
                return mAvgSpeed;
            }

            public void setAvgSpeed(double avgSpeed) {
                mAvgSpeed = avgSpeed;
            }
        }

        /**
         * One flight record. Its numeric fields match AircraftTimeBean field for field; this class
         * adds the track text, and AircraftTimeBean adds screen points.
         */
        public static class FlytimesBean implements Serializable {
            @SerializedName("startTime")
            private long mStartTime;//开始时间
            @SerializedName("endTime")
            private long mEndTime;//结束时间
            /**
             * Track points held as one unparsed string; setGeom is the separate slot for a parsed
             * shape.
             */
            @SerializedName("lineStr")
            private String mLineStr;//轨迹点
            /**
             * The key is all lowercase "moduleid"; Gson matches names exactly, so a JSON
             * "moduleId" would leave this at 0.
             */
            @SerializedName("moduleid")
            private int mModuleId;
            @SerializedName("polygonArea")
            private double mPlotArea;
            /**
             * The key "curflowPerSeconds" has a lowercase f and ends in a plural, unlike the
             * totals' "avgCurFlowPerSecond"; each key must match its JSON spelling exactly.
             */
            @SerializedName("curflowPerSeconds")
            private double mCurflowPerSeconds;
            @SerializedName("speed")
            private double mSpeed;
            @SerializedName("moveRange")
            private double mMoveRange;
            @SerializedName("drugArea")
            private double mDrugArea;
            /**
             * This is an int, unlike the double total, so a fractional JSON value here makes Gson
             * fail the parse.
             */
            @SerializedName("drugAmount")
            private int mDrugAmount;
            @SerializedName("duringTime")
            private int mDuringTime;
            @SerializedName("waitTime")
            private int mWaitTime;

            private Geometry mGeom = null;
            /**
             * Android's opaque green as an ARGB int. Gson builds the object through the implicit
             * no-argument constructor, so this default survives parsing unless the JSON has an
             * "mColor" key.
             */
            private int mColor = Color.GREEN;

            public long getStartTime() {
                return mStartTime;
            }

            public void setStartTime(long startTime) {
                this.mStartTime = startTime;
            }

            public long getEndTime() {
                return mEndTime;
            }

            public void setEndTime(long endTime) {
                this.mEndTime = endTime;
            }

            public String getLineStr() {
                return mLineStr;
            }

            public void setLineStr(String lineStr) {
                this.mLineStr = lineStr;
            }

            public int getModuleid() {
                return mModuleId;
            }

            public void setModuleid(int moduleid) {
                this.mModuleId = moduleid;
            }

            public double getPlotArea() {
                return mPlotArea;
            }

            public void setPlotArea(double plotArea) {
                this.mPlotArea = plotArea;
            }

            public double getCurflowPerSeconds() {
                return mCurflowPerSeconds;
            }

            public void setCurflowPerSeconds(double curflowPerSeconds) {
                this.mCurflowPerSeconds = curflowPerSeconds;
            }

            public double getSpeed() {
                return mSpeed;
            }

            public void setSpeed(double speed) {
                this.mSpeed = speed;
            }

            public double getMoveRange() {
                return mMoveRange;
            }

            public void setMoveRange(double moveRange) {
                this.mMoveRange = moveRange;
            }

            public double getDrugArea() {
                return mDrugArea;
            }

            public void setDrugArea(double drugArea) {
                this.mDrugArea = drugArea;
            }

            public int getDrugAmount() {
                return mDrugAmount;
            }

            public void setDrugAmount(int drugAmount) {
                this.mDrugAmount = drugAmount;
            }

            public int getDuringTime() {
                return mDuringTime;
            }

            public void setDuringTime(int duringTime) {
                this.mDuringTime = duringTime;
            }

            public int getWaitTime() {
                return mWaitTime;
            }

            public void setWaitTime(int waitTime) {
                this.mWaitTime = waitTime;
            }

            public Geometry getGeom() {
                return mGeom;
            }

            public void setGeom(Geometry geom) {
                this.mGeom = geom;
            }

            public int getColor() {
                return mColor;
            }

            public void setColor(int color) {
                this.mColor = color;
            }
        }
    }
}
