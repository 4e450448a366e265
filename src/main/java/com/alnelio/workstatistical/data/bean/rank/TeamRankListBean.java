package com.alnelio.workstatistical.data.bean.rank;

/**
 * 团队排名中的一名飞手
 */
public class TeamRankListBean {

    private String mUserId;
    private int mRank;
    private String mHeadUrl;
    private String mName;
    private double mWorkArea;
    private int mOrderNumber;

    public TeamRankListBean(String userId, int rank, String headUrl, String name, double workArea, int orderNumber) {
        mUserId = userId;
        mRank = rank;
        mHeadUrl = headUrl;
        mName = name;
        mWorkArea = workArea;
        mOrderNumber = orderNumber;
    }

    public String getUserId() {
        return mUserId;
    }

    public int getRank() {
        return mRank;
    }

    public String getHeadUrl() {
        return mHeadUrl;
    }

    public String getName() {
        return mName;
    }

    public double getWorkArea() {
        return mWorkArea;
    }

    public int getOrderNumber() {
        return mOrderNumber;
    }
}
