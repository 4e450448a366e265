package com.alnelio.alliance.data;

/**
 * 团队信息的一行：标题与内容
 */
public class AllianceTeamInfoDataBean {

    private String mSubject;
    private String mContent;

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
