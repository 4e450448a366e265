package com.jalmetro.common.common.plot.data.bean;

/**
 * Response of the plot detail query: errorCode, info and datas.farmland.
 */
public class PlotInfoBean {

    private DatasBean datas;
    private int errorCode;
    private String info;

    public DatasBean getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public static class DatasBean {
        private PlotBean farmland;

        public PlotBean getFarmland() {
            return farmland;
        }
    }
}
