/*
 * Holds the parsed JSON for a member completeness report: an errno/errmsg pair plus a nested
 * DataBean payload. DataBean carries values about the current user (the oneself* fields),
 * order-level flags, times and document strings, and a teamTask list with one MemberReportNetBean
 * per entry. Gson fills the private fields by reflection, so each field name, or its
 * @SerializedName value where present, must match the JSON key exactly. getIsAlreadyAddFarmer is
 * the only accessor that changes a value instead of returning it as stored.
 */
package com.alnelio.order.workconfirm.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MemberCompletenessReportNetBean {

    /**
     * Status code returned beside the payload; if the JSON omits it, Gson leaves it at the int
     * default 0.
     */
    private int errno;
    private String errmsg;
    /**
     * Stays null when the response has no data key, so callers of getData() must handle null
     * before reading any nested value.
     */
    private DataBean data;


    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null data prints as the text null, because string concatenation renders null that way
        // instead of throwing.
        return "MemberCompletenessReportNetBean{" +
                "errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Payload object; every field here is filled only from the JSON, and a missing key leaves
     * null, 0 or 0.0 according to the field type.
     */
    public static class DataBean {

        private String oneselfBound;
        private String oneselfRole;
        private String oneselfRoleName;
        private String oneselfPositionName;
        /**
         * Raw integer code from the server; it is read only through getIsAlreadyAddFarmer, which
         * turns it into a boolean.
         */
        private int isAlreadyAddFarmer;
        private String isUseDrug;
        private String isOrderOwner;
        /**
         * Has a getter but no setter, so only deserialization sets it; a missing key leaves 0.0.
         */
        private double submitOrderArea;
        private List<MemberReportNetBean> teamTask;
        private String actualWorkStartTime;
        private String actualWorkEndTime;
        private String serviceConfirmSheet;
        private String medicalInformation;
        /**
         * Reads JSON key bindPlaneNumber into an int; the same key maps to a String in
         * MemberReportNetBean, so a value such as 3 stays numeric here and becomes the text "3"
         * there.
         */
        @SerializedName("bindPlaneNumber")
        private int totalBindPlane;

        public int getTotalBindPlane() {
            return totalBindPlane;
        }

        public void setTotalBindPlane(int totalBindPlane) {
            this.totalBindPlane = totalBindPlane;
        }

        public String getActualWorkStartTime() {
            return actualWorkStartTime;
        }

        /**
         * True only when the stored code is exactly 2; 0, 1 or any other value yields false, and
         * so does the default 0 when the key is absent.
         */
        public boolean getIsAlreadyAddFarmer() {
            return isAlreadyAddFarmer == 2;
        }

        public void setIsAlreadyAddFarmer(int isAlreadyAddFarmer) {
            this.isAlreadyAddFarmer = isAlreadyAddFarmer;
        }

        public String getIsUseDrug() {
            return isUseDrug;
        }

        public void setIsUseDrug(String isUseDrug) {
            this.isUseDrug = isUseDrug;
        }

        public void setActualWorkStartTime(String actualWorkStartTime) {
            this.actualWorkStartTime = actualWorkStartTime;
        }

        public String getActualWorkEndTime() {
            return actualWorkEndTime;
        }

        public void setActualWorkEndTime(String actualWorkEndTime) {
            this.actualWorkEndTime = actualWorkEndTime;
        }

        public String getServiceConfirmSheet() {
            return serviceConfirmSheet;
        }

        public void setServiceConfirmSheet(String serviceConfirmSheet) {
            this.serviceConfirmSheet = serviceConfirmSheet;
        }

        public String getMedicalInformation() {
            return medicalInformation;
        }

        public void setMedicalInformation(String medicalInformation) {
            this.medicalInformation = medicalInformation;
        }

        public String getOneselfBound() {
            return oneselfBound;
        }

        public void setOneselfBound(String oneselfBound) {
            this.oneselfBound = oneselfBound;
        }

        public String getOneselfRole() {
            return oneselfRole;
        }

        public void setOneselfRole(String oneselfRole) {
            this.oneselfRole = oneselfRole;
        }

        public String getOneselfRoleName() {
            return oneselfRoleName;
        }

        public void setOneselfRoleName(String oneselfRoleName) {
            this.oneselfRoleName = oneselfRoleName;
        }

        public String getOneselfPositionName() {
            return oneselfPositionName;
        }

        public void setOneselfPositionName(String oneselfPositionName) {
            this.oneselfPositionName = oneselfPositionName;
        }

        public String getIsOrderOwner() {
            return isOrderOwner;
        }

        public void setIsOrderOwner(String isOrderOwner) {
            this.isOrderOwner = isOrderOwner;
        }

        public double getSubmitOrderArea() {
            return submitOrderArea;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean; it is
         * null when the JSON has no teamTask key.
         */
        public List<MemberReportNetBean> getTeamTask() {
            return teamTask;
        }

        public void setTeamTask(List<MemberReportNetBean> teamTask) {
            this.teamTask = teamTask;
        }

        @Override
        public String toString() {
            // Lists only the oneself* fields, isOrderOwner, submitOrderArea and teamTask; the work
            // times, flags, document strings and bindPlaneNumber do not appear in the text.
            return "DataBean{" +
                    "oneselfBound='" + oneselfBound + '\'' +
                    ", oneselfRole='" + oneselfRole + '\'' +
                    ", oneselfRoleName='" + oneselfRoleName + '\'' +
                    ", oneselfPositionName='" + oneselfPositionName + '\'' +
                    ", isOrderOwner='" + isOrderOwner + '\'' +
                    ", submitOrderArea='" + submitOrderArea + '\'' +
                    ", teamTask=" + teamTask +
                    '}';
        }

        /**
         * One entry of teamTask; every field is a String as received, including area and
         * bindPlaneNumber, so any numeric use needs parsing by the caller.
         */
        public static class MemberReportNetBean implements Serializable {
            private String userTaskId;
            private String teamId;
            private String state;
            /**
             * JSON key area is stored as sprayedArea; the annotation, not the field name, decides
             * which key is read.
             */
            @SerializedName("area")
            private String sprayedArea;
            private String liableName;
            private String headUrl;
            private String bound;
            private String role;
            private String roleName;
            private String positionName;
            /**
             * JSON key phone is stored as phoneNumber; renaming the Java field keeps parsing
             * intact, but changing the annotation value does not.
             */
            @SerializedName("phone")
            private String phoneNumber;
            @SerializedName("bindPlaneNumber")
            private String totalBindPlane;

            public String getTotalBindPlane() {
                return totalBindPlane;
            }

            public void setTotalBindPlane(String totalBindPlane) {
                this.totalBindPlane = totalBindPlane;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getUserTaskId() {
                return userTaskId;
            }

            public void setUserTaskId(String userTaskId) {
                this.userTaskId = userTaskId;
            }

            public String getTeamId() {
                return teamId;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getSprayedArea() {
                return sprayedArea;
            }

            public void setSprayedArea(String sprayedArea) {
                this.sprayedArea = sprayedArea;
            }

            public String getLiableName() {
                return liableName;
            }

            public void setLiableName(String liableName) {
                this.liableName = liableName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getBound() {
                return bound;
            }

            public void setBound(String bound) {
                this.bound = bound;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            @Override
            public String toString() {
                // Prints fields under their Java names (sprayedArea rather than area) and leaves
                // out phoneNumber and totalBindPlane.
                return "MemberReport{" +
                        "userTaskId='" + userTaskId + '\'' +
                        ", teamId='" + teamId + '\'' +
                        ", state='" + state + '\'' +
                        ", sprayedArea='" + sprayedArea + '\'' +
                        ", liableName='" + liableName + '\'' +
                        ", headUrl='" + headUrl + '\'' +
                        ", bound='" + bound + '\'' +
                        ", role='" + role + '\'' +
                        ", roleName='" + roleName + '\'' +
                        ", positionName='" + positionName + '\'' +
                        '}';
            }
        }
    }
}
