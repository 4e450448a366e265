package com.alnelio.order.reportdruginfo.data.bean;

import java.util.ArrayList;

/**
 * 作物、用药上报页的队员上报状态列表
 */
public class ReportCropDrugTeamMemberBean {
    private ArrayList<PersonnelListBean> personnelList;

    public ArrayList<PersonnelListBean> getPersonnelList() {
        return personnelList;
    }

    public void setPersonnelList(ArrayList<PersonnelListBean> personnelList) {
        this.personnelList = personnelList;
    }

    /**
     * 一个队员：state 为 "1" 已上报，"0" 未上报
     */
    public static class PersonnelListBean {
        private String liableName;
        private String state;
        private String teamId;
        private String type;

        public PersonnelListBean(String liableName, String state, String teamId, String type) {
            this.liableName = liableName;
            this.state = state;
            this.teamId = teamId;
            this.type = type;
        }

        public String getLiableName() {
            return liableName;
        }

        public String getState() {
            return state;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getType() {
            return type;
        }
    }
}
