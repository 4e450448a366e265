/*
 * Parsed response of an order update, with errorCode, info and a datas payload. It has getters
 * only, so Gson sets the private fields.
 */
package com.alnelio.order.workconfirm.data.bean;

import com.alnelio.order.bean.OrderReceivingPermissionNetBean;
import com.google.gson.annotations.SerializedName;

public class OrderUpdateResultNetBean {

    private int errorCode;
    private String info;
    private DataBean datas;

    public int getErrorCode() {
        return errorCode;
    }


    public String getInfo() {
        return info;
    }


    public DataBean getDatas() {
        return datas;
    }


    public static class DataBean {

        /**
         * JSON key isShowFlag is stored as isOrderToRate and returned as a String, not a boolean,
         * so callers must compare its text.
         */
        @SerializedName("isShowFlag")
        private String isOrderToRate;
        private OrderReceivingPermissionNetBean.DatasBean.PromptBean prompt;

        public OrderReceivingPermissionNetBean.DatasBean.PromptBean getPrompt() {
            return prompt;
        }

        public String isOrderToRate() {
            return isOrderToRate;
        }

    }
}
