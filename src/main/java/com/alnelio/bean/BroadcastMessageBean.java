package com.alnelio.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广播消息列表接口的返回结果。每条消息的 text 随 contentype 不同而结构不同，保存为 JSON 原样。
 */
public class BroadcastMessageBean {
    @SerializedName(value = "errno", alternate = {"errorCode"})
    private int errno;
    @SerializedName(value = "errmsg", alternate = {"info"})
    private String errmsg;
    @SerializedName("data")
    private List<DataBean> data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 消息id
         */
        @SerializedName("id")
        private long id;
        /**
         * 消息类型，如 order、doc
         */
        @SerializedName("contentype")
        private String contentype;
        /**
         * 消息内容，结构由 contentype 决定；toString() 为其 JSON 文本
         */
        @SerializedName("text")
        private JsonObject text;
        /**
         * 消息时间（秒）
         */
        @SerializedName("time")
        private long time;
        /**
         * 1 表示已读
         */
        @SerializedName("readed")
        private int readed;

        public long getId() {
            return id;
        }

        public String getContentype() {
            return contentype;
        }

        public JsonObject getText() {
            return text;
        }

        public long getTime() {
            return time;
        }

        public int getReaded() {
            return readed;
        }
    }
}
