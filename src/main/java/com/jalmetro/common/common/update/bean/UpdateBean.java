package com.jalmetro.common.common.update.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 应用更新接口的返回结果，datas.version 为服务器上的最新版本
 */
public class UpdateBean {
    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int errorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String info;
    @SerializedName("datas")
    private DatasBean datas;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        @SerializedName("version")
        private VersionBean version;

        public VersionBean getVersion() {
            return version;
        }

        public static class VersionBean {
            /**
             * 版本号，整数文本
             */
            @SerializedName("versionNumber")
            private String versionNumber;
            @SerializedName("versionName")
            private String versionName;
            /**
             * 安装包下载地址
             */
            @SerializedName("apkURl")
            private String apkURl;
            /**
             * 安装包大小（字节），整数文本
             */
            @SerializedName("size")
            private String size;
            /**
             * 更新类型（是否强制更新）
             */
            @SerializedName("type")
            private String type;
            /**
             * 更新说明
             */
            @SerializedName("content")
            private String content;

            public String getVersionNumber() {
                return versionNumber;
            }

            public String getVersionName() {
                return versionName;
            }

            public String getApkURl() {
                return apkURl;
            }

            public String getSize() {
                return size;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
