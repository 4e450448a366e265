package com.alnelio.bean;

/**
 * 收件箱中的一条短信（CustomTools.getLastSms 读出）
 */
public class SmsBean {
    /**
     * 发件号码
     */
    private String address;
    /**
     * 短信内容
     */
    private String msg_snippet;
    /**
     * 接收时间（毫秒）
     */
    private long date;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMsg_snippet() {
        return msg_snippet;
    }

    public void setMsg_snippet(String msg_snippet) {
        this.msg_snippet = msg_snippet;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
