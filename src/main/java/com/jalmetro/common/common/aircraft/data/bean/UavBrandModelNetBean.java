/*
 * Gson mapping for a server reply listing UAV tool models. The JSON key "datas" holds an object
 * whose "tool" array carries each model's "id", "model" and "cuttingRange", beside a top-level
 * "errorCode" and "info". SerializedName annotations bind those keys to the m-prefixed fields, so
 * renaming a field keeps the JSON format, but changing an annotation changes it.
 */
package com.jalmetro.common.common.aircraft.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UavBrandModelNetBean {

    @SerializedName("datas")
    private DataBean mData;
    /**
     * Stays 0 when the reply has no errorCode key.
     */
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean dataBean) {
        this.mData = dataBean;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        this.mInfo = info;
    }

    /**
     * Absent "tool" key leaves the list null rather than empty.
     */
    public static class DataBean {
        @SerializedName("tool")
        private List<ToolBean> mTool;

        public List<ToolBean> getTool() {
            return mTool;
        }

        public void setTool(List<ToolBean> toolBeen) {
            this.mTool = toolBeen;
        }

        /**
         * One tool model entry; an absent id reads as 0 and absent strings as null.
         */
        public static class ToolBean {
            @SerializedName("id")
            private int mId;
            @SerializedName("model")
            private String mModel;
            @SerializedName("cuttingRange")
            private String mCuttingRange;

            public int getId() {
                return mId;
            }

            public void setId(int id) {
                this.mId = id;
            }

            public String getModel() {
                return mModel;
            }

            public void setModel(String model) {
                this.mModel = model;
            }

            public String getCuttingRange() {
                return mCuttingRange;
            }

            public void setCuttingRange(String cuttingRange) {
                this.mCuttingRange = cuttingRange;
            }
        }
    }
}
