/*
 * Models a response reporting a plane: errorCode and info at the top level, and datas.plane
 * holding the model, price and type as Strings. Nothing is filled by default, so datas and plane
 * are null and errorCode is 0 until set.
 */
package com.alnelio.bean;

public class WhetherPlane {

    private DatasBean datas;
    private String info;
    private int errorCode;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public static class DatasBean {

        private PlaneBean plane;

        public PlaneBean getPlane() {
            return plane;
        }

        public void setPlane(PlaneBean plane) {
            this.plane = plane;
        }

        /**
         * Static nested like DatasBean, so it can be built on its own. uva_price stays a String,
         * so any arithmetic on it needs parsing by the caller.
         */
        public static class PlaneBean {

            private String uva_model;
            private String uva_price;
            private String type;


            public String getUva_price() {
                return uva_price;
            }

            public void setUva_price(String uva_price) {
                this.uva_price = uva_price;
            }

            public String getUva_model() {
                return uva_model;
            }

            public void setUva_model(String uva_model) {
                this.uva_model = uva_model;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

        }
    }
}
