/*
 * Plain value holder for one alliance in a list, with no parcelling or JSON annotations. The
 * constructor fixes id, name and creator. Only the apply state can change later through its
 * setter, for example from APPLY_STATE_AUDIT (1) to APPLY_STATE_AGREE (2).
 */
package com.alnelio.alliance.data.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 多个联盟中的某一个联盟的摘要信息
 *
 */
public class TeamDigestBean {
    private String mTeamId;
    private String mTeamName;
    private String mCreatorName;
    /**
     * The annotation is source-only with no value list, so any int is accepted; only the constants
     * 1 to 3 carry meaning here.
     */
    @TeamApplyState
    private int mTeamApplyState;

    /**
     * @param teamId         联盟id
     * @param teamName       联盟名称
     * @param creatorName    联盟创建者
     * @param teamApplyState 加入联盟的申请状态，值见常量 APPLY_STATE_XXX
     */
    public TeamDigestBean(String teamId,
                          String teamName,
                          String creatorName,
                          @TeamApplyState int teamApplyState) {
        mTeamId = teamId;
        mTeamName = teamName;
        mCreatorName = creatorName;
        mTeamApplyState = teamApplyState;
    }

    public String getTeamId() {
        return mTeamId;
    }

    public String getTeamName() {
        return mTeamName;
    }

    public String getCreatorName() {
        return mCreatorName;
    }

    @TeamApplyState
    public int getTeamApplyState() {
        return mTeamApplyState;
    }

    public void setTeamApplyState(@TeamApplyState int teamApplyState) {
        mTeamApplyState = teamApplyState;
    }

    /**
     * 加入联盟申请的状态类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    private @interface TeamApplyState {}

    /**
     * 加入联盟处于审核中
     */
    public static final int APPLY_STATE_AUDIT = 1;
    /**
     * 加入联盟申请同意
     */
    public static final int APPLY_STATE_AGREE = 2;
    /**
     * 加入联盟申请被拒绝
     */
    public static final int APPLY_STATE_DISAGREE = 3;

}
