package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 提现时间接口的返回结果
 */
public class CarryCashTimeBean {
    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int errorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String info;
    /**
     * datas : {"withdrawalTime":"预计1-3个工作日到账","prompt":"提现说明"}
     */
    private DatasEntity datas;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {
        /**
         * 到账时间描述
         */
        private String withdrawalTime;
        /**
         * 提现说明, 为空时不显示
         */
        private String prompt;

        public String getWithdrawalTime() {
            return withdrawalTime;
        }

        public String getPrompt() {
            return prompt;
        }
    }
}
