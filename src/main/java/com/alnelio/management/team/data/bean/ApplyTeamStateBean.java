/*
 * Carries one team application's team name, address, applicant and state, and lets Android pass it
 * between components as a Parcelable. The nested SearchTeamState enum gives each state an int
 * value and, for values 1 to 3, a display name, and getEnum turns an int back into a constant.
 * writeToParcel and the Parcel constructor must stay in step: three strings in a fixed order, then
 * one int for the state, read back in the same order.
 */
package com.alnelio.management.team.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmetro.common.common.constants.CommonEnumInterface;

public class ApplyTeamStateBean implements Parcelable {
    private String mTeamName;
    private String mTeamAddress;
    private String mApplicant;
    private SearchTeamState mApplyTeamState;

    public String getTeamName() {
        return mTeamName;
    }

    public String getTeamAddress() {
        return mTeamAddress;
    }

    public SearchTeamState getApplyTeamState() {
        return mApplyTeamState;
    }

    public void setApplyTeamState(SearchTeamState applyTeamState) {
        mApplyTeamState = applyTeamState;
    }

    /**
     * After construction only the state can be changed; the three strings stay as given here.
     */
    public ApplyTeamStateBean(String teamName, String teamAddress, String applicant, SearchTeamState applyTeamState) {
        mTeamName = teamName;
        mTeamAddress = teamAddress;
        mApplyTeamState = applyTeamState;
        mApplicant = applicant;
    }

    public String getApplicant() {
        return mApplicant;
    }

    public enum SearchTeamState implements CommonEnumInterface {
        /**
         * The int passed to each constant is its value for getValue and getEnum, which is not its
         * ordinal: APPLYING has value 1 but ordinal 0.
         */
        APPLYING(1), APPLY_TO_JOIN(2), FAIL(3), SUCCESS(4);
        private int mValue;
        private String mName;

        SearchTeamState(int value) {
            mValue = value;
            switch (value) {
                case 1:
                    mName = "等待通过";
                    break;
                case 2:
                    mName = "申请加入";
                    break;
                case 3:
                    mName = "邀请创建";
                    break;
                // SUCCESS (value 4) lands here, so its name stays null and getName returns null
                // for it.
                default:
                    break;
            }
        }

        @Override
        public int getValue() {
            return mValue;
        }

        @Override
        public String getName() {
            return mName;
        }

        /**
         * Maps a value back to its constant. Any value other than 1 to 4 yields null, so callers
         * must handle null.
         */
        public static SearchTeamState getEnum(int value) {
            SearchTeamState searchTeamState = null;
            switch (value) {
                case 1:
                    searchTeamState = APPLYING;
                    break;
                case 2:
                    searchTeamState = APPLY_TO_JOIN;
                    break;
                case 3:
                    searchTeamState = FAIL;
                    break;
                case 4:
                    searchTeamState = SUCCESS;
                    break;
                default:
                    searchTeamState = null;
                    break;
            }
            return searchTeamState;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTeamName);
        dest.writeString(this.mTeamAddress);
        dest.writeString(this.mApplicant);
        // The ordinal, not getValue, is written, with -1 for a null state; for example FAIL is
        // written as 2, not 3.
        dest.writeInt(this.mApplyTeamState == null ? -1 : this.mApplyTeamState.ordinal());
    }

    protected ApplyTeamStateBean(Parcel in) {
        this.mTeamName = in.readString();
        this.mTeamAddress = in.readString();
        this.mApplicant = in.readString();
        int tmpMApplyTeamState = in.readInt();
        // The int is used as an index into values(), so this depends on the constants keeping
        // their declaration order; -1 restores null.
        this.mApplyTeamState = tmpMApplyTeamState == -1 ? null : SearchTeamState.values()[tmpMApplyTeamState];
    }

    /**
     * Android uses this creator to rebuild beans from a Parcel, delegating to the protected
     * constructor above.
     */
    public static final Parcelable.Creator<ApplyTeamStateBean> CREATOR = new Parcelable.Creator<ApplyTeamStateBean>() {
        @Override
        public ApplyTeamStateBean createFromParcel(Parcel source) {
            return new ApplyTeamStateBean(source);
        }

        @Override
        public ApplyTeamStateBean[] newArray(int size) {
            return new ApplyTeamStateBean[size];
        }
    };
}
