/*
 * Mirrors the JSON reply of the customer-detail request: a top-level errorCode and info message,
 * plus a datas object holding one customer. @SerializedName binds each JSON key to its m-prefixed
 * field, so a field can be renamed freely, but the key strings must match the server.
 * ClientDataSource reads errorCode first and walks datas.customer only when it is 0, copying
 * customerId, name, phone and headPortrait into a ClientBean.
 */
package com.alnelio.clientmanage.clientlist.data.bean;

import com.google.gson.annotations.SerializedName;

public class ClientDetailInfoNetBean {

    /**
     * datas : {"customer":{"customerId":6,"name":"啧啧啧啧啧啧","phone":"...","headPortrait":"..."}}
     * errorCode : 0
     * info : 客户信息获取成功
     */

    @SerializedName("datas")
    private DataBean mData;
    /**
     * If the key is absent when Gson deserializes the reply, this int stays 0, which
     * ClientDataSource treats as success.
     */
    @SerializedName("errorCode")
    private int     mErrorCode;
    @SerializedName("info")
    private String  mInfo;

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean data) {
        this.mData = data;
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
     * Wrapper for the datas object; a null customer here makes ClientDataSource report a
     * conversion failure.
     */
    public static class DataBean {
        /**
         * customer : {"customerId":6,"name":"啧啧啧啧啧啧","phone":"...","headPortrait":"..."}
         */

        @SerializedName("customer")
        private CustomerBean mCustomer;

        public CustomerBean getCustomer() {
            return mCustomer;
        }

        public void setCustomer(CustomerBean customerBean) {
            this.mCustomer = customerBean;
        }

        /**
         * One customer record; headPortrait holds the avatar address and becomes the avatar of the
         * ClientBean.
         */
        public static class CustomerBean {
            /**
             * customerId : 6
             * name : 啧啧啧啧啧啧
             */

            @SerializedName("customerId")
            private int    mCustomerId;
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

            public String getHeadPortrait() {
                return mHeadPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.mHeadPortrait = headPortrait;
            }

            public String getName() {
                return mName;
            }

            public void setName(String name) {
                this.mName = name;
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
