package com.alnelio.management.team.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 队员是否为车队长
 */
public class WorkCarCaptionNetBean {

    @SerializedName("data")
    private DataBean mData;

    public DataBean getData() {
        return mData;
    }

    public static class DataBean {
        /**
         * 0:是车队长
         */
        @SerializedName("hasCar")
        private int mHasCar;

        public int getHasCar() {
            return mHasCar;
        }
    }
}
