package com.alnelio.plantprotection.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 客户查询的结果: datas.customerList, each customer with id, name and phone.
 */
public class DemandClientNewBean {

    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int mErrorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String mInfo;
    @SerializedName("datas")
    private DatasBean mDatas;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public DatasBean getDatas() {
        return mDatas;
    }

    public static class DatasBean {

        private List<CustomerListBean> customerList;

        public List<CustomerListBean> getCustomerList() {
            return customerList;
        }

        public static class CustomerListBean {
            private long customerId;
            private String name;
            private String phone;

            public long getCustomerId() {
                return customerId;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
