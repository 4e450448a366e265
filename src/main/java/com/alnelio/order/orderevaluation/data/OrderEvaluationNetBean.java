/*
 * Mirrors the server's evaluation-tag response: DatasBeanXX wraps a list of DatasBeanX groups, and
 * each group has a code and a list of DatasBean tags holding an id and a name. The repository
 * listener checks errorCode, and netBeanToDataBean copies this tree into OrderEvaluationBean one
 * level at a time.
 */
package com.alnelio.order.orderevaluation.data;

import java.util.List;

/**
 * Description : 网络请求订单评价标签的实体类
 */

public class OrderEvaluationNetBean {

    /**
     * 用于存放服务器端订单评价标签列表的对象，具体的取值见OrderEvaluationBean.DatasBeanList类
     */
    private DatasBeanXX datas;
    /**
     * 用于标识服务器端返回的错误码
     */
    private int errorCode;
    /**
     * 与错误码对应的错误信息
     */
    private String info;

    public DatasBeanXX getDatas() {
        return datas;
    }

    /**
     * The repository listener treats 0 as success and hands the whole bean on; any other value
     * goes, with info, to the failure callback.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setDatas(DatasBeanXX datas) {
        this.datas = datas;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * 响应参数层的类
     */
    public static class DatasBeanXX {

        /**
         * May be null. netBeanToDataBean checks it before iterating, and in that case the
         * converted DatasBeanList keeps a null list.
         */
        private List<DatasBeanX> datas;

        public List<DatasBeanX> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBeanX> datas) {
            this.datas = datas;
        }

        /**
         * 跟服务器端对应获取数据需要包含的数据选项，成员变量
         */
        public static class DatasBeanX {

            /**
             * 用于标识评价标签的种类
             */
            private String code;
            /**
             * 评价信息的List集合
             */
            private List<DatasBean> datas;

            public String getCode() {
                return code;
            }

            /**
             * May be null. netBeanToDataBean treats a null list as zero tags and gives the
             * converted group an empty list.
             */
            public List<DatasBean> getDatas() {
                return datas;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDatas(List<DatasBean> datas) {
                this.datas = datas;
            }

            /**
             * 跟服务器端对应获取数据需要包含的数据选项，成员变量
             */
            public static class DatasBean {

                /**
                 * 评价标签的id
                 */
                private int id;
                /**
                 * 评价标签的name
                 */
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
