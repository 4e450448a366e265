/*
 * Holds a plot list response: an error code, which the query path treats as success when it is 0,
 * an info text, and a nested DatasBean that carries two plot lists.
 */
package com.alnelio.clientmanage.plot.data.bean;

import com.jalmetro.common.common.plot.data.bean.PlotBean;

import java.util.List;

public class PlotListBean {

    private DatasBean datas;
    private int errorCode;
    private String info;

    @Override
    public String toString() {
        return "PlotListBean{" +
                "datas=" + datas +
                ", errorCode=" + errorCode +
                ", info='" + info + '\'' +
                '}';
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Carries both farmlandList and farmlands; the query in PlotDataSource reads only
     * farmlandList, and either list may be null.
     */
    public static class DatasBean {
        private List<PlotBean> farmlandList;


        public List<PlotBean> getFarmlands() {
            return farmlands;
        }

        public void setFarmlands(List<PlotBean> farmlands) {
            this.farmlands = farmlands;
        }

        public List<PlotBean> getFarmlandList() {
            return farmlandList;
        }

        public void setFarmlandList(List<PlotBean> farmlandList) {
            this.farmlandList = farmlandList;
        }

        @Override
        public String toString() {
            return "DatasBean{" +
                    "farmlandList=" + farmlandList +
                    ", farmlands=" + farmlands +
                    '}';
        }

        /**
         * Declared after the accessors that use it; field order in Java does not affect access
         * from methods.
         */
        private List<PlotBean> farmlands;
    }
}
