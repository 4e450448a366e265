package com.alnelio.bean;

/**
 * 订单已选的作业成员，以订单id和用户id为key保存在本地
 */
public class OrderChooseMemberBean {

    private int applicant;
    private String liableName;

    public int getApplicant() {
        return applicant;
    }

    public void setApplicant(int applicant) {
        this.applicant = applicant;
    }

    public String getLiableName() {
        return liableName;
    }

    public void setLiableName(String liableName) {
        this.liableName = liableName;
    }

    @Override
    public String toString() {
        return "OrderChooseMemberBean{" +
                "applicant=" + applicant +
                ", liableName='" + liableName + '\'' +
                '}';
    }
}
