/*
 * Serializable model of evaluation tags in three levels: DatasBeanList wraps a list of DatasBean
 * groups, and each group carries a code and a list of DatasInfoBean entries with an id and a name.
 * OrderEvaluationRepository.netBeanToDataBean builds it from an OrderEvaluationNetBean level by
 * level and copies errorCode and info alongside. Java serialization of the whole tree needs every
 * nested field type to be serializable, so the list fields are declared as ArrayList rather than
 * List.
 */
package com.alnelio.order.orderevaluation.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 订单评价标签信息的实体类
 */

public class OrderEvaluationBean implements Serializable{


    /**
     * 用于存放服务器端订单评价标签列表的对象，具体的取值见OrderEvaluationBean.DatasBeanList类
     */
    private DatasBeanList datas;
    /**
     * 用于标识服务器端返回的错误码
     */
    private int mErrorCode;
    /**
     * 与错误码对应的错误信息
     */
    private String mInfo;

    public DatasBeanList getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setDatas(DatasBeanList datas) {
        this.datas = datas;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public void setInfo(String info) {
        this.mInfo = info;
    }

    @Override
    public String toString() {
        // datas prints in Object's default class-and-hash form, because DatasBeanList has no
        // toString of its own, so only the error code and info print readably.
        return "OrderEvaluationBean{" +
                "datas=" + datas +
                ", mErrorCode=" + mErrorCode +
                ", mInfo='" + mInfo + '\'' +
                '}';
    }

    /**
     * 响应参数层，具体的订单评价标签的信息类
     */
    public static class DatasBeanList implements Serializable {
        /**
         * The setter takes an ArrayList, which keeps the field serializable, while the getter
         * returns it as a plain List.
         */
        private ArrayList<DatasBean> datas;

        /**
         * Returns the stored list itself, not a copy, so callers' changes show up here. It stays
         * null until setDatas runs, and netBeanToDataBean leaves it null when the network payload
         * had no inner list.
         */
        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * 跟服务器端对应获取数据需要包含的数据选项，成员变量
         */
        public static class DatasBean implements Serializable {

            /**
             * 用于标识评价标签的种类
             */
            private String mCode;
            /**
             * 评价信息的List集合
             */
            private ArrayList<DatasInfoBean> mdatasList;

            public String getCode() {
                return mCode;
            }

            /**
             * netBeanToDataBean always sets this list, and it sets an empty list when the network
             * group had no tags, so the value is null only on beans built some other way.
             */
            public List<DatasInfoBean> getDatas() {
                return mdatasList;
            }

            public void setCode(String code) {
                this.mCode = code;
            }

            public void setDatas(ArrayList<DatasInfoBean> datas) {
                this.mdatasList = datas;
            }

            /**
             * 跟服务器端对应获取数据需要包含的数据选项，成员变量
             */
            public static class DatasInfoBean implements Serializable {

                /**
                 * 评价标签的id
                 */
                private int mId;
                /**
                 * 评价标签的name
                 */
                private String mName;

                public int getId() {
                    return mId;
                }

                public String getName() {
                    return mName;
                }

                public void setId(int id) {
                    this.mId = id;
                }

                public void setName(String name) {
                    this.mName = name;
                }

                @Override
                public String toString() {
                    return "DatasInfoBean{" +
                            "mId=" + mId +
                            ", mName='" + mName + '\'' +
                            '}';
                }
            }
        }
    }
}
