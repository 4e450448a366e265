package com.alnelio.order.changeworktime.data.bean;

import java.util.List;

/**
 * 修改作业时间的原因标签接口返回值
 */
public class ChangeWorkTimeLabelNetBean {
    private int errno;
    private String errmsg;
    private List<ChangeReasons> data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<ChangeReasons> getData() {
        return data;
    }

    public void setData(List<ChangeReasons> data) {
        this.data = data;
    }

    /**
     * 一个修改原因标签；check 为界面上的选中状态，提交时随 id、value 一起序列化
     */
    public static class ChangeReasons {
        private int id;
        private String value;
        private boolean check;

        public ChangeReasons() {
        }

        public ChangeReasons(int id, String value, boolean check) {
            this.id = id;
            this.value = value;
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
