package com.alnelio.management.team.managent.data.bean;

import java.util.ArrayList;

/**
 * 团队内所有角色
 */
public class RoleListBean {

    private int errorCode;
    private String info;

    private DatasEntity datas;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {

        private ArrayList<UserRoleListEntity> userRoleList;

        public ArrayList<UserRoleListEntity> getUserRoleList() {
            return userRoleList;
        }

        public static class UserRoleListEntity {
            private String roleName;

            public String getRoleName() {
                return roleName;
            }
        }
    }
}
