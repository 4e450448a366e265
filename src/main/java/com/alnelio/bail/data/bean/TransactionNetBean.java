package com.alnelio.bail.data.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * 保证金流水查询结果, read by Gson.
 */
@Keep
public class TransactionNetBean {

    private int errno;
    private String errmsg;
    private BailStreamDataBean data;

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

    public BailStreamDataBean getData() {
        return data;
    }

    public void setData(BailStreamDataBean data) {
        this.data = data;
    }

    @Keep
    public static class BailStreamDataBean {

        private List<FlyUserBailStream> flyUserBailStreamList;

        public List<FlyUserBailStream> getFlyUserBailStreamList() {
            return flyUserBailStreamList;
        }

        public void setFlyUserBailStreamList(List<FlyUserBailStream> flyUserBailStreamList) {
            this.flyUserBailStreamList = flyUserBailStreamList;
        }

        /**
         * changeMoney : 变动金额(元)
         * remarks : 备注
         * changeTime : 变动时间(秒)
         * streamType : 0:收入, 其他:支出
         */
        @Keep
        public static class FlyUserBailStream {
            private String changeMoney;
            private String remarks;
            private String changeTime;
            private int streamType;

            public String getChangeMoney() {
                return changeMoney;
            }

            public void setChangeMoney(String changeMoney) {
                this.changeMoney = changeMoney;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public int getStreamType() {
                return streamType;
            }

            public void setStreamType(int streamType) {
                this.streamType = streamType;
            }
        }
    }
}
