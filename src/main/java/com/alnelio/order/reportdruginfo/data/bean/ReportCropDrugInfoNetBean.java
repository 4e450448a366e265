package com.alnelio.order.reportdruginfo.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单作物、用药上报信息接口返回值：jsonContent 为上报内容的 JSON 串（见 ReportCropDrugJsonBean），personnelList 为队员上报状态
 */
public class ReportCropDrugInfoNetBean {
    private int errorCode;
    private String info;
    private DatasEntity datas;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public static class DatasEntity {
        private String jsonContent;
        private ArrayList<PersonnelListBean> personnelList;

        public String getJsonContent() {
            return jsonContent;
        }

        public void setJsonContent(String jsonContent) {
            this.jsonContent = jsonContent;
        }

        public ArrayList<PersonnelListBean> getPersonnelList() {
            return personnelList;
        }

        public void setPersonnelList(ArrayList<PersonnelListBean> personnelList) {
            this.personnelList = personnelList;
        }

        public static class PersonnelListBean {
            private String liableName;
            private String state;
            private String teamId;
            private String type;

            public String getLiableName() {
                return liableName;
            }

            public void setLiableName(String liableName) {
                this.liableName = liableName;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTeamId() {
                return teamId;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
