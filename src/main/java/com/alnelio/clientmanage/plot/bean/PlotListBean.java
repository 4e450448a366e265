/*
 * Wraps a server response about plots: an error code, an info message and a DatasBean payload.
 * DatasBean carries two separate PlotBean lists, farmlandList and farmlands. Nothing here merges
 * them or prefers one over the other, so either may be null on its own.
 */
package com.alnelio.clientmanage.plot.bean;

import java.util.List;

/**
 * 地块实体类
 *
 */

public class PlotListBean {

    private DatasBean datas;
    private int errorCode;
    private String info;

    @Override
    public String toString() {
        // Nested lists are printed with the List's own toString, element by element.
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
     * Payload holding the two plot lists. Callers read whichever list the response in hand fills.
     */
    public static class DatasBean {
        private List<PlotBean> farmlandList;
        private List<PlotBean> farmlands;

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
    }

}
