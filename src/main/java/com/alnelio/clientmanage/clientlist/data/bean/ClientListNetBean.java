/*
 * Mirrors the JSON reply of the customer-list request: errorCode and info at the top level, and a
 * datas object carrying customerList, an array of customer records. Each field is bound to its
 * JSON key through @SerializedName, so the key strings, not the field names, must match the
 * server. ClientDataSource checks errorCode and then turns every customerList entry into a
 * ClientBean in array order.
 */
package com.alnelio.clientmanage.clientlist.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取客户列表返回的结果bean
 */

public class ClientListNetBean {

    /**
     * datas : {"customerList":[{"customerId":5,"name":"啧啧啧啧啧啧","phone":"...","headPortrait":"..."},{"customerId":6,"name":"啧啧啧啧啧啧","phone":"...","headPortrait":"..."}]}
     * errorCode : 0
     * info : 客户信息获取成功
     */

    @SerializedName("datas")
    private DataBean mData;
    /**
     * If this key is missing from the JSON, Gson leaves the int at 0, which ClientDataSource reads
     * as success.
     */
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;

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

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean dataBean) {
        this.mData = dataBean;
    }

    /**
     * customerList is null if its key is absent, which the converter reports as a failure; an
     * empty array gives an empty client list and still counts as success.
     */
    public static class DataBean {
        @SerializedName("customerList")
        private List<CustomerListBean> mCustomerList;

        public List<CustomerListBean> getCustomerList() {
            return mCustomerList;
        }

        public void setCustomerList(List<CustomerListBean> customerListBeen) {
            this.mCustomerList = customerListBeen;
        }

        /**
         * One entry of customerList; its name must be non-empty for the conversion into ClientBean
         * to succeed.
         */
        public static class CustomerListBean {
            /**
             * customerId : 5
             * name : 啧啧啧啧啧啧
             */

            @SerializedName("customerId")
            private int mCustomerId;
            @SerializedName("name")
            private String mName;
            @SerializedName("phone")
            private String mPhone;
            @SerializedName("headPortrait")
            private String mHeadPortrait;

            public int getCustomerId() {
                return mCustomerId;
            }

            public void setCustomerId(int customerId) {
                this.mCustomerId = customerId;
            }

            public String getName() {
                return mName;
            }

            public void setName(String name) {
                this.mName = name;
            }

            public String getHeadPortrait() {
                return mHeadPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.mHeadPortrait = headPortrait;
            }

            public String getPhone() {
                return mPhone;
            }

            public void setPhone(String phone) {
                this.mPhone = phone;
            }
        }
    }
}
