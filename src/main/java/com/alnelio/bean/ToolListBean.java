/*
 * Response wrapper holding an error code, info text and datas. The datas hold a list of tools,
 * each described by four strings: url, model, id and type. Only plain accessors exist, with no
 * checks or defaults.
 */
package com.alnelio.bean;

import java.util.List;

public class ToolListBean {
    private DatasEntity datas;
    private int errorCode;
    private String info;

    /**
     * Stores the given DatasEntity as is. It may be null, and getDatas then returns null.
     */
    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to a ToolListBean.
     * Outside that class it can only be created with bean.new DatasEntity().
     */
    public class DatasEntity {
        private List<ToolListEntity> toolList;

        /**
         * Stores the caller's list by reference; no copy is made.
         */
        public void setToolList(List<ToolListEntity> toolList) {
            this.toolList = toolList;
        }

        public List<ToolListEntity> getToolList() {
            return toolList;
        }

        /**
         * Also non-static, so creating a ToolListEntity needs an existing DatasEntity instance.
         */
        public class ToolListEntity {
            private String toolUrl;
            private String toolModel;
            private String toolId;
            private String toolType;

            public void setToolUrl(String toolUrl) {
                this.toolUrl = toolUrl;
            }

            public void setToolModel(String toolModel) {
                this.toolModel = toolModel;
            }

            public void setToolId(String toolId) {
                this.toolId = toolId;
            }

            public void setToolType(String toolType) {
                this.toolType = toolType;
            }

            public String getToolUrl() {
                return toolUrl;
            }

            public String getToolModel() {
                return toolModel;
            }

            public String getToolId() {
                return toolId;
            }

            public String getToolType() {
                return toolType;
            }
        }
    }
}
