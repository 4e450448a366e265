/*
 * Summary of one alliance for lists, built through one of two constructors. The first fills the
 * type and member count, for alliances the user created or joined. The second fills the creator
 * name and apply state, for alliances found or applied to. Fields the chosen constructor skips
 * keep Java defaults, 0 or null. Natural ordering compares only the type, so sorting a list groups
 * self-built ahead of joined. The apply state is the only field with a setter and can change after
 * construction.
 */
package com.alnelio.alliance.data.bean;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class AllianceDigestBean implements Comparable<AllianceDigestBean>, Serializable {
    /**
     * 类型：自己创建
     */
    public static final int TYPE_SELF_BUILD = 1;
    /**
     * 类型：加入进来
     */
    public static final int TYPE_JOIN = 2;

    /**
     * 未申请
     */
    public static final int APPLY_STATE_TO_JOIN = 0;
    /**
     * 申请审核中
     */
    public static final int APPLY_STATE_AUDIT = 1;
    /**
     * 已加入
     */
    public static final int APPLY_STATE_JOINED = 2;

    /**
     * Set only by the first constructor; the second leaves it 0, which matches neither TYPE
     * constant.
     */
    private int mType; // 类型，创建还是加入
    private String mId; // 联盟id
    private String mCode; //联盟编号
    private String mName; // 联盟名称
    private int mMemberCount; // 联盟成员数
    private int mApplyState; // 申请状态
 
    private String mCreatorName;//创建者

    @AllianceApplyState
    public int getApplyState() {
        return mApplyState;
    }

    /**
     * Leaves mApplyState at 0, which equals APPLY_STATE_TO_JOIN, and leaves mCreatorName null.
     */
    public AllianceDigestBean(@NonNull String mId, String code, @NonNull String mName, int mMemberCount,@AllianceType int type) {
        this.mId = mId;
        this.mName = mName;
        this.mMemberCount = mMemberCount;
        this.mType = type;
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    /**
     * Leaves mType and mMemberCount at 0, so such beans sort before any typed bean in compareTo.
     */
    public AllianceDigestBean(@NonNull String mId, String code, @NonNull String mName, @NonNull String creatorName,@AllianceApplyState int mApplyState) {
        this.mCode = code;
        this.mId = mId;
        this.mName = mName;
        this.mApplyState = mApplyState;
        this.mCreatorName = creatorName;
    }

    public void setApplyState(@AllianceApplyState int mApplyState) {
        this.mApplyState = mApplyState;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getMemberCount() {
        return mMemberCount;
    }

    @AllianceType
    public int getType() {
        return mType;
    }

    public String getCreatorName() {
        return mCreatorName;
    }

    /**
     * Example: self-built (1) against joined (2) gives -1, reversed gives 1, and equal types give
     * 0. Two different alliances of the same type therefore compare as equal, so a sorted set
     * would keep only one of them.
     */
    @Override
    public int compareTo(@NonNull AllianceDigestBean o) {
        int otherType = o.getType();
        return this.mType < otherType ? -1 : (this.mType == otherType ? 0 : 1);
    }

    /**
     * Source retention means only lint checks these values; any int still compiles and runs.
     */
    @IntDef({TYPE_JOIN, TYPE_SELF_BUILD})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    private @interface AllianceType {
    }

    @IntDef({APPLY_STATE_TO_JOIN, APPLY_STATE_AUDIT, APPLY_STATE_JOINED})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    private @interface AllianceApplyState {
    }

}
