/*
 * Maps the flight-track response: an errno code plus a data object holding one summary block and a
 * list of per-segment records. Each mapped field carries both Gson's @SerializedName and
 * fastjson's @JSONField, and each accessor repeats the @JSONField name. That way either parser
 * binds the same keys, even though the Java fields use an m prefix and some accessors use other
 * spellings. All nested classes are static and Serializable, so a parser can create them without
 * an outer instance.
 */
package com.jalmetro.common.common.agis.aircraftpath.data.bean;

import android.graphics.Color;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.vividsolutions.jts.geom.Geometry;

import java.io.Serializable;
import java.util.List;

public class AircraftPathNetBean implements Serializable {

    @SerializedName("errno")
    @JSONField(name = "errno")
    private int mErrNo;
    /**
     * Null when the response has no data key, so callers must check it before reading the summary
     * or the segment list.
     */
    @SerializedName("data")
    @JSONField(name = "data")
    private DataBean mData;

    /**
     * The name on the accessor keeps fastjson bound to errno when it goes through the getter and
     * setter instead of the field.
     */
    @JSONField(name = "errno")
    public int getErrNo() {
        return mErrNo;
    }

    @JSONField(name = "errno")
    public void setErrNo(int errno) {
        this.mErrNo = errno;
    }

    @JSONField(name = "data")
    public DataBean getData() {
        return mData;
    }

    @JSONField(name = "data")
    public void setData(DataBean data) {
        this.mData = data;
    }

    /**
     * Payload with the summary under flytimesAmount and the per-segment list under flytimes;
     * either stays null if its key is missing.
     */
    public static class DataBean implements Serializable {

        @SerializedName("flytimesAmount")
        @JSONField(name = "flytimesAmount")
        private FlytimesAmountBean mFlytimesAmountBean;
        @SerializedName("flytimes")
        @JSONField(name = "flytimes")
        private List<FlytimesBean> mFlytimesBeen;

        /**
         * The accessor name drops the field's Bean suffix, so the annotation is what pins both to
         * the flytimesAmount key whatever the Java names become.
         */
        @JSONField(name = "flytimesAmount")
        public FlytimesAmountBean getFlytimesAmount() {
            return mFlytimesAmountBean;
        }

        @JSONField(name = "flytimesAmount")
        public void setFlytimesAmount(FlytimesAmountBean flytimesAmount) {
            this.mFlytimesAmountBean = flytimesAmount;
        }

        @JSONField(name = "flytimes")
        public List<FlytimesBean> getFlytimes() {
            return mFlytimesBeen;
        }

        @JSONField(name = "flytimes")
        public void setFlytimes(List<FlytimesBean> flytimes) {
            this.mFlytimesBeen = flytimes;
        }

        /**
         * Totals and averages for the whole track: the same seven figures as
         * AircraftPathAmountBean, here bound to JSON keys.
         */
        public static class FlytimesAmountBean implements Serializable {

            @SerializedName("sumDrugArea")
            @JSONField(name = "sumDrugArea")
            private int mSumDrugArea;
            @SerializedName("sumDrugAmount")
            @JSONField(name = "sumDrugAmount")
            private int mSumDrugAmount;
            @SerializedName("avgMoveRange")
            @JSONField(name = "avgMoveRange")
            private int mAvgMoveRange;
            /**
             * Parsed as a double, while the per-segment curflowPerSeconds in FlytimesBean is an
             * int.
             */
            @SerializedName("avgCurFlowPerSecond")
            @JSONField(name = "avgCurFlowPerSecond")
            private double mAvgCurFlowPerSecond;
            @SerializedName("sumWaitTime")
            @JSONField(name = "sumWaitTime")
            private int mSumWaitTime;
            @SerializedName("sumDuringTime")
            @JSONField(name = "sumDuringTime")
            private int mSumDuringTime;
            @SerializedName("avgSpeed")
            @JSONField(name = "avgSpeed")
            private double mAvgSpeed;

            @JSONField(name = "sumDrugArea")
            public int getSumDrugArea() {
                return mSumDrugArea;
            }

            @JSONField(name = "sumDrugArea")
            public void setSumDrugArea(int sumDrugArea) {
                this.mSumDrugArea = sumDrugArea;
            }

            @JSONField(name = "sumDrugAmount")
            public int getSumDrugAmount() {
                return mSumDrugAmount;
            }

            @JSONField(name = "sumDrugAmount")
            public void setSumDrugAmount(int sumDrugAmount) {
                this.mSumDrugAmount = sumDrugAmount;
            }

            @JSONField(name = "avgMoveRange")
            public int getAvgMoveRange() {
                return mAvgMoveRange;
            }

            @JSONField(name = "avgMoveRange")
            public void setAvgMoveRange(int avgMoveRange) {
                this.mAvgMoveRange = avgMoveRange;
            }

            @JSONField(name = "avgCurFlowPerSecond")
            public double getAvgCurFlowPerSecond() {
                return mAvgCurFlowPerSecond;
            }

            @JSONField(name = "avgCurFlowPerSecond")
            public void setAvgCurFlowPerSecond(double avgCurFlowPerSecond) {
                this.mAvgCurFlowPerSecond = avgCurFlowPerSecond;
            }

            @JSONField(name = "sumWaitTime")
            public int getSumWaitTime() {
                return mSumWaitTime;
            }

            @JSONField(name = "sumWaitTime")
            public void setSumWaitTime(int sumWaitTime) {
                this.mSumWaitTime = sumWaitTime;
            }

            @JSONField(name = "sumDuringTime")
            public int getSumDuringTime() {
                return mSumDuringTime;
            }

            @JSONField(name = "sumDuringTime")
            public void setSumDuringTime(int sumDuringTime) {
                this.mSumDuringTime = sumDuringTime;
            }

            @JSONField(name = "avgSpeed")
            public double getAvgSpeed() {
                return mAvgSpeed;
            }

            @JSONField(name = "avgSpeed")
            public void setAvgSpeed(double avgSpeed) {
                this.mAvgSpeed = avgSpeed;
            }
        }

        /**
         * One flight segment as sent by the server, with its path as text and two extra fields
         * that carry no key annotation.
         */
        public static class FlytimesBean implements Serializable {

            /**
             * The two time bounds are long, unlike the int figures below, so values beyond the int
             * range fit.
             */
            @SerializedName("startTime")
            @JSONField(name = "startTime")
            private long mStartTime;
            @SerializedName("endTime")
            @JSONField(name = "endTime")
            private long mEndTime;
            /**
             * The key is all lower case, and the accessors getModuleid and setModuleid follow that
             * spelling rather than the field's camel case.
             */
            @SerializedName("moduleid")
            @JSONField(name = "moduleid")
            private int mModuleId;
            @SerializedName("curflowPerSeconds")
            @JSONField(name = "curflowPerSeconds")
            private int mCurflowPerSeconds;
            @SerializedName("speed")
            @JSONField(name = "speed")
            private double mSpeed;
            @SerializedName("moveRange")
            @JSONField(name = "moveRange")
            private int mMoveRange;
            @SerializedName("drugArea")
            @JSONField(name = "drugArea")
            private int mDrugArea;
            @SerializedName("drugAmount")
            @JSONField(name = "drugAmount")
            private int mDrugAmount;
            @SerializedName("duringTime")
            @JSONField(name = "duringTime")
            private int mDuringTime;
            @SerializedName("waitTime")
            @JSONField(name = "waitTime")
            private int mWaitTime;
            /**
             * The path arrives as text; mGeom is a separate field, and nothing in this class
             * converts one into the other.
             */
            @SerializedName("lineStr")
            @JSONField(name = "lineStr")
            private String mLineStr;
            /**
             * Unlike the fields above, these two have no annotation tying them to a response key.
             * They start at null and Color.GREEN and change only through setGeom and setColor.
             */
            private Geometry mGeom = null;
            /**
             * An Android packed ARGB int, so every new segment is green until setColor changes it.
             */
            private int mColor = Color.GREEN;


            /**
             * Accessor annotations repeat the field annotations so fastjson binds the same key
             * whether it uses the field or the methods. Keep both in step when renaming a key.
             */
            @JSONField(name = "startTime")
            public long getStartTime() {
                return mStartTime;
            }

            @JSONField(name = "startTime")
            public void setStartTime(long startTime) {
                this.mStartTime = startTime;
            }

            @JSONField(name = "endTime")
            public long getEndTime() {
                return mEndTime;
            }

            @JSONField(name = "endTime")
            public void setEndTime(long endTime) {
                this.mEndTime = endTime;
            }

            @JSONField(name = "lineStr")
            public String getLineStr() {
                return mLineStr;
            }

            @JSONField(name = "lineStr")
            public void setLineStr(String lineStr) {
                this.mLineStr = lineStr;
            }

            @JSONField(name = "moduleid")
            public int getModuleid() {
                return mModuleId;
            }

            @JSONField(name = "moduleid")
            public void setModuleid(int moduleid) {
                this.mModuleId = moduleid;
            }

            @JSONField(name = "curflowPerSeconds")
            public int getCurflowPerSeconds() {
                return mCurflowPerSeconds;
            }

            @JSONField(name = "curflowPerSeconds")
            public void setCurflowPerSeconds(int curflowPerSeconds) {
                this.mCurflowPerSeconds = curflowPerSeconds;
            }

            @JSONField(name = "speed")
            public double getSpeed() {
                return mSpeed;
            }

            @JSONField(name = "speed")
            public void setSpeed(double speed) {
                this.mSpeed = speed;
            }

            @JSONField(name = "moveRange")
            public int getMoveRange() {
                return mMoveRange;
            }

            @JSONField(name = "moveRange")
            public void setMoveRange(int moveRange) {
                this.mMoveRange = moveRange;
            }

            @JSONField(name = "drugArea")
            public int getDrugArea() {
                return mDrugArea;
            }

            @JSONField(name = "drugArea")
            public void setDrugArea(int drugArea) {
                this.mDrugArea = drugArea;
            }

            @JSONField(name = "drugAmount")
            public int getDrugAmount() {
                return mDrugAmount;
            }

            @JSONField(name = "drugAmount")
            public void setDrugAmount(int drugAmount) {
                this.mDrugAmount = drugAmount;
            }

            @JSONField(name = "duringTime")
            public int getDuringTime() {
                return mDuringTime;
            }

            @JSONField(name = "duringTime")
            public void setDuringTime(int duringTime) {
                this.mDuringTime = duringTime;
            }

            @JSONField(name = "waitTime")
            public int getWaitTime() {
                return mWaitTime;
            }

            @JSONField(name = "waitTime")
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
