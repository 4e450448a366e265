/*
 * Maps string keys to fully qualified activity class names. getValueByName scans the constants in
 * declaration order and returns the class name of the first one whose key equals the given string.
 */
package com.alnelio.broadcast.data;

/**
 * 富文本--类路径--映射类
 */

public enum HtmlTextForBroadcastEnum {
    TeammateApplication("TeammateApplication", "com.alnelio.management.ApplyTeamMemberActivity"),
    /**
     * The lookup key "TeamManageApplication" differs from the constant name; lookups match the
     * key, never the constant name.
     */
    TeamManagementApplication("TeamManageApplication", "com.alnelio.management.team.managent.list.view.TeamManagementListActivity"),
    OrderDetailApplication("OrderDetailApplication", "com.alnelio.order.OrderDetailActivity"),
    PlantProtectionRequirementsDetailsApplication("PlantProtectionRequirementsDetailsApplication", "com.alnelio.plantprotection.PlantProtectionRequirementsDetails"),
    AddUavApplication("AddUavApplication", "com.alnelio.personal.uav.adjunction.view.AddUavActivity"),
    MyWalletActivity("MyWalletActivity", "com.alnelio.personal.MyWalletActivity"),
    AuditJoinAllianceApplication("AuditJoinAllianceApplication", "com.alnelio.alliance.audit.view.AuditJoinActivity"),
    H5Application("H5Application", "com.alnelio.LinkBroadcastDetailActivity"),
    /**
     * Here the key ends in "Activity", so "WorkCarListActivity" matches and
     * "WorkCarListActivityApplication" does not.
     */
    WorkCarListActivityApplication("WorkCarListActivity", "com.alnelio.reservation.view.WorkCarListActivity"),
    TaskDetailApplication("TaskDetailActivity", "com.alnelio.task.view.TaskDetailActivity");

    /**
     * Lookup key compared in getValueByName; it need not equal name().
     */
    private String mName;
    private String mClassFullName;

    HtmlTextForBroadcastEnum(String name, String mClassFullName) {
        this.mName = name;
        this.mClassFullName = mClassFullName;

    }

    public String getClassFullName() {
        return mClassFullName;
    }

    public String getName() {
        return mName;
    }

    /**
     * A linear scan that returns "" when nothing matches, including for a null name, since
     * equals(null) is false. For example, "TaskDetailActivity" yields the task detail class, while
     * "TaskDetailApplication" yields "".
     */
    public static String getValueByName(String name) {

        for (HtmlTextForBroadcastEnum htmlTextEnum : HtmlTextForBroadcastEnum.values()) {
            if (htmlTextEnum.getName().equals(name)) {
                return htmlTextEnum.getClassFullName();
            }
        }
        return "";
    }
}
