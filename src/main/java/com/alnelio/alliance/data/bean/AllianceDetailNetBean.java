package com.alnelio.alliance.data.bean;

import java.util.List;

/**
 * 联合体详情
 */
public class AllianceDetailNetBean {

    private int errno;
    private String errmsg;
    private DataEntity data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int id;
        private int unionNumber;
        private String name;
        private String note;
        private String userId;
        private String userName;
        /**
         * 联合体人数
         */
        private int count;
        /**
         * 联合体飞机数
         */
        private int planeCount;
        private List<PersonnelListEntity> personnelList;

        public int getId() {
            return id;
        }

        public int getUnionNumber() {
            return unionNumber;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getCount() {
            return count;
        }

        public int getPlaneCount() {
            return planeCount;
        }

        public List<PersonnelListEntity> getPersonnelList() {
            return personnelList;
        }

        public static class PersonnelListEntity {
            private String userId;
            private String userName;
            private String teamName;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getTeamName() {
                return teamName;
            }
        }
    }
}
