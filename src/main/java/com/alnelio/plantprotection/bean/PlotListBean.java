/*
 * Plain data holder for the plot-list response: an error code, an info text and a DatasBean that
 * carries the plots. Every field is null or 0 until its setter runs. DatasBean keeps two separate
 * plot lists, farmlandList and farmlands, with their own getters and setters.
 */
package com.alnelio.plantprotection.bean;

import com.jalmetro.common.common.plot.data.bean.PlotBean;

import java.util.List;

/**
 * 地块列表请求数据
 */
public class PlotListBean {

    private DatasBean datas;
    private int errorCode;
    private String info;

    /**
     * The text includes DatasBean.toString, so logging one response prints every PlotBean in both
     * lists.
     */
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
     * getFarmlands and getFarmlandList read different fields, so filling one list leaves the other
     * null; a caller has to read the list that was actually filled.
     */
    public static class DatasBean {


        private List<PlotBean> farmlandList;

        public List<PlotBean> getFarmlands() {
            return farmlands;
        }

        public void setFarmlands(List<PlotBean> farmlands) {
            this.farmlands = farmlands;
        }

        private List<PlotBean> farmlands;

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
    }

}
