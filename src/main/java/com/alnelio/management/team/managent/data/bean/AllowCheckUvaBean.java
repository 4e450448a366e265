package com.alnelio.management.team.managent.data.bean;

/**
 * 修改队员查看植保机权限的结果
 */
public class AllowCheckUvaBean {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
