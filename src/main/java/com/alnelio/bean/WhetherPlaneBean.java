/*
 * Response wrapper whose datas may hold one plane with a price, a model and a type, all as
 * strings. Unlike the other wrappers, its nested classes are static, so each can be created
 * without an enclosing instance.
 */
package com.alnelio.bean;

public class WhetherPlaneBean {

    private DatasBean datas;
    private int errorCode;
    private String info;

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

    /**
     * Static, so it can be built with new DatasBean().
     */
    public static class DatasBean {
        /**
         * Null when no plane was returned. Callers null-check it before reading its fields.
         */
        private PlaneBean plane;

        public PlaneBean getPlane() {
            return plane;
        }

        public void setPlane(PlaneBean plane) {
            this.plane = plane;
        }

        public static class PlaneBean {
            /**
             * Price is text, so parse it before any arithmetic.
             */
            private String uva_price;
            private String uva_model;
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
