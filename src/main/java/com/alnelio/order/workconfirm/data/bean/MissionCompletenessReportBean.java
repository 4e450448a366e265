/*
 * Aggregates per-member task reports for one mission into two totals. The constructor and
 * setMemberTaskReports both store the list and then recompute unfinishedMemberCount and
 * memberSprayedArea, which have no setters. Each finished member adds its sprayedArea to the area
 * total, and each unfinished one adds 1 to the count. Mission-level times, document strings, flags
 * and the current user's own report sit alongside; that report counts toward the totals only if
 * the same object is also in the list.
 */
package com.alnelio.order.workconfirm.data.bean;

import java.io.Serializable;
import java.util.List;

public class MissionCompletenessReportBean implements Serializable {

    private String actualWorkStartTime;
    private String actualWorkEndTime;
    private String serviceConfirmSheet;
    private String medicalInformation;
    /**
     * Kept as a boolean; unlike the int code in MemberCompletenessReportNetBean, nothing in this
     * class converts it.
     */
    private boolean isAlreadyAddFarmer;
    private boolean drugIsMandatory;


    /**
     * memberTaskReports must be non-null and hold no null elements, since the for-each in the
     * recalculation throws NullPointerException on either; an empty list gives count 0 and area
     * 0.0.
     */
    public MissionCompletenessReportBean(List<MemberTaskReport> memberTaskReports, MemberTaskReport currentUserReport) {
        this.memberTaskReports = memberTaskReports;
        this.currentUserReport = currentUserReport;
        // Runs after both fields are assigned, so the totals come from the list just passed in.
        calculateMemberSprayedAreaAndUnfinishedMemberCount();
    }

    private List<MemberTaskReport> memberTaskReports;
    /**
     * Derived value: reset to 0 and recounted on each recalculation, never assigned from outside.
     */
    private int unfinishedMemberCount;
    /**
     * Sum of sprayedArea over finished reports only, in whatever unit those reports use.
     */
    private double memberSprayedArea;
    private MemberTaskReport currentUserReport;
    /**
     * Set separately through its setter; it is not summed from each report's totalBindPlane.
     */
    private int bindPlaneNumber;

    public int getBindPlaneNumber() {
        return bindPlaneNumber;
    }

    public void setBindPlaneNumber(int bindPlaneNumber) {
        this.bindPlaneNumber = bindPlaneNumber;
    }

    public boolean isAlreadyAddFarmer() {
        return isAlreadyAddFarmer;
    }

    public void setAlreadyAddFarmer(boolean alreadyAddFarmer) {
        isAlreadyAddFarmer = alreadyAddFarmer;
    }

    public boolean isDrugIsMandatory() {
        return drugIsMandatory;
    }

    public void setDrugIsMandatory(boolean drugIsMandatory) {
        this.drugIsMandatory = drugIsMandatory;
    }

    public String getActualWorkStartTime() {
        return actualWorkStartTime;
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

    /**
     * 获得任务报告
     */
    public List<MemberTaskReport> getMemberTaskReports() {
        return memberTaskReports;
    }

    /**
     * 设置任务报告
     */
    public synchronized void setMemberTaskReports(List<MemberTaskReport> memberTaskReports) {
        // The method is synchronized on this instance, so two concurrent calls cannot interleave
        // their assignment and recount.
        this.memberTaskReports = memberTaskReports;
        // Totals refresh only here and in the constructor; changing an element in place with
        // setFinished or setSprayedArea leaves them stale until the list is set again.
        calculateMemberSprayedAreaAndUnfinishedMemberCount();
    }

    /**
     * 获得未完成的队员申报数量
     */
    public int getUnfinishedMemberCount() {
        return unfinishedMemberCount;
    }


    /**
     * 已完成队员作业面积总和
     */
    public double getMemberSprayedArea() {
        return memberSprayedArea;
    }


    /**
     * 获得用户的任务报告
     */
    public MemberTaskReport getCurrentUserReport() {
        return currentUserReport;
    }

    /**
     * 设置用户的任务报告
     */
    public void setCurrentUserReport(MemberTaskReport currentUserReport) {
        this.currentUserReport = currentUserReport;
    }

    /**
     * Example: reports (finished, 10.5), (finished, 4.0) and (unfinished, 7.0) give
     * unfinishedMemberCount 1 and memberSprayedArea 14.5, and the unfinished member's 7.0 is
     * ignored.
     */
    private void calculateMemberSprayedAreaAndUnfinishedMemberCount() {
        // Both totals are reset first, so a repeated call replaces the earlier result instead of
        // adding to it.
        unfinishedMemberCount = 0;
        memberSprayedArea = 0;
        for (MemberTaskReport memberTaskReport : memberTaskReports) {
            // Reads the nested class's private fields directly, which Java permits from the
            // enclosing class.
            if (!memberTaskReport.isFinished) {
                unfinishedMemberCount++;
            } else {
                memberSprayedArea += memberTaskReport.sprayedArea;
            }
        }
    }

    /**
     * One member's report; the constructor sets ten values and leaves phoneNumber null and
     * totalSprayedDays and totalUavCount at 0 until their setters run.
     */
    public static class MemberTaskReport implements Serializable {

        /**
         * 成员名字
         */
        private String userName;

        /**
         * 成员团队角色名称
         */
        private String userRoleName;

        /**
         * 成员团队角色别名
         */
        private String userRoleAlias;

        /**
         * 是否有邀请队员的权限
         */
        private boolean hasPermission2InviteOrderCooperators;

        /**
         * 任务ID
         */
        private String taskId;

        /**
         * 已作业面积
         */
        private double sprayedArea;

        /**
         * 是否有绑定流量计
         */
        private boolean hasBoundFlowCounter;

        /**
         * 是否已完成
         */
        private boolean isFinished;

        /**
         * 是否是接单人
         */
        private boolean isOrderOwner;

        private String phoneNumber;

        /**
         * 飞手出勤天数
         */
        private int totalSprayedDays;

        /**
         * 飞手飞机数量
         */
        private int totalUavCount;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * 构造方法
         *  @param userName                            成员名字
         * @param userRoleName                        成员角色名称
         * @param userRoleAlias                       成员角色别名
         * @param hasPermission2InviteOrderCooperators 是否有邀请队员的权限
         * @param taskId                              任务ID
         * @param sprayedArea                         已完成面积
         * @param hasBoundFlowCounter                 是否有绑定流量计
         * @param isFinished                          是否已完成
         * @param isOrderOwner                        是否是接单人
         * @param totalBindPlane                      绑定飞机数量
         */
        public MemberTaskReport(String userName,
                                String userRoleName,
                                String userRoleAlias,
                                boolean hasPermission2InviteOrderCooperators,
                                String taskId,
                                double sprayedArea,
                                boolean hasBoundFlowCounter,
                                boolean isFinished,
                                boolean isOrderOwner, int totalBindPlane) {
            // Null or "" throws IllegalArgumentException; a name of only spaces passes, since only
            // isEmpty is checked.
            if (userName == null || userName.isEmpty()) {
                throw new IllegalArgumentException("userName must not be empty!");
            }
            // Zero is accepted and only values below 0 throw; NaN also passes, because NaN < 0 is
            // false.
            if (sprayedArea < 0) {
                throw new IllegalArgumentException("sprayedArea must not be negative!");
            }
            this.userName = userName;
            this.userRoleName = userRoleName;
            this.userRoleAlias = userRoleAlias;
            this.hasPermission2InviteOrderCooperators = hasPermission2InviteOrderCooperators;
            this.taskId = taskId;
            this.sprayedArea = sprayedArea;
            this.hasBoundFlowCounter = hasBoundFlowCounter;
            this.isFinished = isFinished;
            this.isOrderOwner = isOrderOwner;
            this.totalBindPlane = totalBindPlane;
        }


        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserRoleName() {
            return userRoleName;
        }

        public void setUserRoleName(String userRoleName) {
            this.userRoleName = userRoleName;
        }

        public String getUserRoleAlias() {
            return userRoleAlias;
        }

        public void setUserRoleAlias(String userRoleAlias) {
            this.userRoleAlias = userRoleAlias;
        }

        public boolean isHasPermission2InviteOrderCooperators() {
            return hasPermission2InviteOrderCooperators;
        }

        public void setHasPermission2InviteOrderCooperators(boolean hasPermission) {
            this.hasPermission2InviteOrderCooperators = hasPermission;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public double getSprayedArea() {
            return sprayedArea;
        }

        /**
         * Assigns without the constructor's negative check, and it does not refresh the totals of
         * any MissionCompletenessReportBean holding this report.
         */
        public void setSprayedArea(double sprayedArea) {
            this.sprayedArea = sprayedArea;
        }

        public boolean isHasBoundFlowCounter() {
            return hasBoundFlowCounter;
        }

        public void setHasBoundFlowCounter(boolean hasBoundFlowCounter) {
            this.hasBoundFlowCounter = hasBoundFlowCounter;
        }

        public boolean isFinished() {
            return isFinished;
        }

        /**
         * Moves this report between the count and the area sum only at the next recalculation, not
         * immediately.
         */
        public void setFinished(boolean finished) {
            isFinished = finished;
        }

        public boolean isOrderOwner() {
            return isOrderOwner;
        }

        public void setOrderOwner(boolean orderOwner) {
            isOrderOwner = orderOwner;
        }

        public int getTotalSprayedDays() {
            return totalSprayedDays;
        }

        public void setTotalSprayedDays(int totalSprayedDays) {
            this.totalSprayedDays = totalSprayedDays;
        }

        public int getTotalUavCount() {
            return totalUavCount;
        }

        public void setTotalUavCount(int totalUavCount) {
            this.totalUavCount = totalUavCount;
        }

        public int getTotalBindPlane() {
            return totalBindPlane;
        }

        public void setTotalBindPlane(int totalBindPlane) {
            this.totalBindPlane = totalBindPlane;
        }

        /**
         * Declared after its accessors but set in the constructor; with no initializer, its
         * position in the class does not affect the value.
         */
        private int totalBindPlane;

    }
}
