package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 图文广播详情 NetBean: errorCode 0 on success, info otherwise; data holds the article and its
 * publish time (seconds).
 */
public class TextBroadcastNetBean {

    private int errorCode;
    @SerializedName("info")
    private String errorMsg;
    private DataEntity data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private long createTime;
        private ContentEntity content;

        public long getCreateTime() {
            return createTime;
        }

        public ContentEntity getContent() {
            return content;
        }

        public static class ContentEntity {
            private long articleId;
            private String title;
            private String label;
            private String digest;
            private String text;
            private List<String> image;

            public long getArticleId() {
                return articleId;
            }

            public String getTitle() {
                return title;
            }

            public String getLabel() {
                return label;
            }

            public String getDigest() {
                return digest;
            }

            public String getText() {
                return text;
            }

            public List<String> getImage() {
                return image;
            }
        }
    }
}
