/*
 * Maps a lookup name to a fully qualified class name: getValueByName scans every constant and
 * returns the class name of the first one whose name matches.
 */
package com.alnelio.widget.htmltext.broadcast.data;

public enum HtmlTextForBroadcastEnum implements IHtmlTextBroadcastRepository {
    // 团队申请界面
    TeammateApplication("TeammateApplication","com.alnelio.management.ApplyTeamMemberActivity");

    private String mName;
    private String mClassFullName;

    HtmlTextForBroadcastEnum(String name,String calssFullName) {
        this.mName = name;
        this.mClassFullName = calssFullName;
    }

    public String getClassFullName() {
        return this.mClassFullName;
    }

    public String getName() {
        return this.mName;
    }

    /**
     * Any constant gives the same result, since the method ignores this and searches values().
     */
    @Override
    public String getValueByName(String name) {
        for ( HtmlTextForBroadcastEnum htmlTextEnum:HtmlTextForBroadcastEnum.values()) {
            if (htmlTextEnum.getName().equals(name)){
                return htmlTextEnum.getClassFullName();
            }
        }
        // A name that matches nothing, including null, gives an empty string rather than null.
        return "";
    }
}
