package com.alnelio.bean;

/**
 * 签署进度查询结果. Field names are the JSON keys, and errorCode reads as 0 when absent.
 */
public class QuerySignProgressInfoBean {

    private DatasBean datas;
    private int errorCode;
    private String info;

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

    public static class DatasBean {

        private SigningBean signing;

        public SigningBean getSigning() {
            return signing;
        }

        public void setSigning(SigningBean signing) {
            this.signing = signing;
        }

        /**
         * The times are kept as strings, as the server sends them.
         */
        public static class SigningBean {
            private String signCreateTime;
            private String contractReviewTime;

            public String getSignCreateTime() {
                return signCreateTime;
            }

            public void setSignCreateTime(String signCreateTime) {
                this.signCreateTime = signCreateTime;
            }

            public String getContractReviewTime() {
                return contractReviewTime;
            }

            public void setContractReviewTime(String contractReviewTime) {
                this.contractReviewTime = contractReviewTime;
            }
        }
    }
}
