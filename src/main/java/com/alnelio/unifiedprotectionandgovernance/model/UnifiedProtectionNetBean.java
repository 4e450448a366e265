package com.alnelio.unifiedprotectionandgovernance.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 统防统治消息详情, read by Gson: data.text holds the message, with the same keys as the list's
 * messages.
 */
@Keep
public class UnifiedProtectionNetBean {

    private int errno;
    private String errmsg;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    @Keep
    public static class DataBean {
        private TextBean text;

        public TextBean getText() {
            return text;
        }
    }

    @Keep
    public static class TextBean {
        private long id;
        private String[] img;
        private String linkPhone;
        @SerializedName("publishData")
        private String publishDate;
        private String label;
        private String linkMan;
        private String url;
        private String gmv;
        private String workPrice;
        private String workArea;
        private String projectName;
        private String region;
        private String title;

        public long getId() {
            return id;
        }

        public String[] getImg() {
            return img;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getLabel() {
            return label;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getUrl() {
            return url;
        }

        public String getGmv() {
            return gmv;
        }

        public String getWorkPrice() {
            return workPrice;
        }

        public String getWorkArea() {
            return workArea;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRegion() {
            return region;
        }

        public String getTitle() {
            return title;
        }
    }
}
