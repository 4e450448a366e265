package com.alnelio.order.cancledetail.data.bean;

import java.util.List;

/**
 * 订单取消进度详情接口返回值
 */
public class CancleDetailNetBean {
    private int errno;
    private String message;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String content;
            private long createTimeUnix;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateTimeUnix() {
                return createTimeUnix;
            }

            public void setCreateTimeUnix(long createTimeUnix) {
                this.createTimeUnix = createTimeUnix;
            }
        }
    }
}
