package com.alnelio.order.estimate.data.bean;

import java.util.List;

/**
 * 订单评价星级及各星级标签接口返回值；check 为界面选中状态
 */
public class EstimateInfoBean {
    private int errno;
    private String errmsg;
    private List<StarsInfoBean> data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrMsg() {
        return errmsg;
    }

    public void setErrMsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<StarsInfoBean> getData() {
        return data;
    }

    public void setData(List<StarsInfoBean> data) {
        this.data = data;
    }

    public static class StarsInfoBean {
        private int starId;
        private String starName;
        private List<MarkInfoBean> markList;
        private boolean check;

        public int getStarId() {
            return starId;
        }

        public void setStarId(int starId) {
            this.starId = starId;
        }

        public String getStarName() {
            return starName;
        }

        public void setStarName(String starName) {
            this.starName = starName;
        }

        public List<MarkInfoBean> getMarkList() {
            return markList;
        }

        public void setMarkList(List<MarkInfoBean> markList) {
            this.markList = markList;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class MarkInfoBean {
            private int markId;
            private String markName;
            private boolean check;

            public int getMarkId() {
                return markId;
            }

            public void setMarkId(int markId) {
                this.markId = markId;
            }

            public String getMarkName() {
                return markName;
            }

            public void setMarkName(String markName) {
                this.markName = markName;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
