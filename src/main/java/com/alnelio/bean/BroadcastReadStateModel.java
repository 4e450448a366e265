/*
 * Records the read state of one broadcast: its id, its read time and whether that state has been
 * committed.
 */
package com.alnelio.bean;

/**
 * @Description 广播
 */
public class BroadcastReadStateModel {


    /**
     * Boxed, so the no-argument constructor leaves it null.
     */
    private Long id;
    private long read_time;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BroadcastReadStateModel(Long id, long read_time, boolean isCommit) {
        this.id = id;
        this.read_time = read_time;
        this.isCommit = isCommit;
    }

    /**
     * Creates an empty state with read_time 0 and isCommit false.
     */
    public BroadcastReadStateModel() {
    }
}
