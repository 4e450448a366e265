/*
 * Holds one broadcast message with its content, type, id, news time, read time, an optional mid
 * and a commit flag. The two full constructors differ only in whether mid is set.
 */
package com.alnelio.bean;

/**
 * @Description 广播
 */
public class BroadcastMessageModel{

    private String content;
    private String type;
    private long id;
    private long news_time;
    private long read_time;
    /**
     * Boxed so it can be null; only the seven-argument constructor assigns it.
     */
    private Long mid;
    /**
     * Its accessors are named getIsCommit and setIsCommit rather than the usual isCommit form.
     */
    private boolean isCommit;

    public boolean getIsCommit() {
        return isCommit;
    }

    public void setIsCommit(boolean isCommit) {
        this.isCommit = isCommit;
    }

    public long getRead_time() {
        return read_time;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public long getNews_time() {
        return news_time;
    }

    public void setNews_time(long news_time) {
        this.news_time = news_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public BroadcastMessageModel(Long mid, long id, String type, String content, long news_time, long read_time, boolean isCommit) {
        this.mid = mid;
        this.id = id;
        this.type = type;
        this.content = content;
        this.news_time = news_time;
        this.read_time = read_time;
        this.isCommit = isCommit;
    }

    /**
     * Leaves every field at its default: null strings and mid, zero ids and times, and a false
     * commit flag.
     */
    public BroadcastMessageModel() {
    }

    /**
     * Leaves mid null, so unboxing getMid() on such an instance throws a NullPointerException.
     */
    public BroadcastMessageModel(long id, String type, String content, long news_time, long read_time, boolean isCommit) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.news_time = news_time;
        this.read_time = read_time;
        this.isCommit = isCommit;
    }
}
