/*
 * Describes one administrative division. The constructor checks that the numeric code has the
 * shape its level requires and derives the parent code from it. Province, city and county use
 * six-digit codes, where trailing zero groups mark the coarser levels; town and village use
 * twelve-digit codes. Instances travel between Android components as Parcelables, and rebuilding
 * one from a Parcel skips those checks.
 */
package com.jalmetro.common.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdministrativeArea implements Parcelable {
  /**
   * Levels are distinct powers of two, with -1 outside that set; the constructor rejects any level
   * that is not one of the six positive values.
   */
  public static final int LEVEL_ILLEGAL = -1;
  public static final int LEVEL_COUNTRY = 1;
  public static final int LEVEL_PROVINCE = 2;
  public static final int LEVEL_CITY = 4;
  public static final int LEVEL_COUNTY = 8;
  public static final int LEVEL_TOWN = 16;
  public static final int LEVEL_VILLAGE = 32;

  public AdministrativeArea(String name, Long code,
                            int level, String shortName,
                            String pinyin, Long parentCode,
                            int timestamp, boolean disabled) {
    // Fields are assigned before validation, but a failed check throws, so no object is produced.
    mName = name;
    mCode = code;
    mLevel = level;
    mShortName = shortName;
    mPinyin = pinyin;
    mTimestamp = timestamp;
    mDisabled = disabled;

    if ((name == null) || (name.isEmpty())) {
      throw new IllegalArgumentException("name must not be empty");
    }

    // code is unboxed in each level's checks, so a null code throws NullPointerException rather
    // than IllegalArgumentException.
    switch (level) {
      // A country must have code 0. parentCode is ignored and mParentCode keeps its default of 0.
      case LEVEL_COUNTRY:
        if (code != 0) {
          throw new IllegalArgumentException("code of level " + level + " must be 0");
        }
        break;
      // For example, 110000 passes. Its parent is fixed at 0, and a null parentCode is accepted.
      case LEVEL_PROVINCE:
        if (code < 100000 || code > 999999 || code % 10000 != 0) {
          throw new IllegalArgumentException("code of level " + level +
            " must be 6 digits and end with 0000");
        }
        mParentCode = 0L;
        if (parentCode != null && parentCode != mParentCode) {
          throw new IllegalArgumentException("parentCode " + parentCode + " != expected " + mParentCode);
        }
        break;
      // For example, for 110100 the parent is 110100 - 110100 % 10000 = 110000, and parentCode
      // must equal it.
      case LEVEL_CITY:
        if (code < 100000 || code > 999999 || code % 100 != 0) {
          throw new IllegalArgumentException("code of level " + level +
            " must be 6 digits and end with 00");
        }
        mParentCode = code - code % 10000;
        if (parentCode == null || parentCode != mParentCode) {
          throw new IllegalArgumentException("parentCode " + parentCode + " != expected " + mParentCode);
        }
        break;
      // For example, for 110105 the parent is 110105 - 5 = 110100, the city code. Codes ending in
      // 00 belong to cities and are rejected here.
      case LEVEL_COUNTY:
        if (code < 100000 || code > 999999 || code % 100 == 0) {
          throw new IllegalArgumentException("code of level " + level +
            " must be 6 digits and end with non-00");
        }
        mParentCode = code - code % 100;
        if (parentCode == null || parentCode != mParentCode) {
          throw new IllegalArgumentException("parentCode " + parentCode + " != expected " + mParentCode);
        }
        break;
      // Digits seven to nine form the town part. For 110105001000: % 1000000 gives 1000, and /
      // 1000 gives 1, so it passes; the parent is 110105001000 / 1000000 = 110105, the county
      // code.
      case LEVEL_TOWN:
        if (code < 100000000000L || code > 999999999999L
          || 0L == (code % 1000000) / 1000) {
          throw new IllegalArgumentException("code of level " + level +
            " must be 12 digits and 7th~9th digits must not be 000");
        }
        mParentCode = code / 1000000L;
        if (parentCode == null || parentCode != mParentCode) {
          throw new IllegalArgumentException("parentCode " + parentCode + " != expected " + mParentCode);
        }
        break;
      // Only the leading three digits of code and parentCode are compared (code / 10^9, e.g. 110
      // for 110105001001), and parentCode is stored as given.
      case LEVEL_VILLAGE:
        if (code < 100000000000L || code > 999999999999L
          || 0L == code % 1000) {
          throw new IllegalArgumentException("code of level " + level +
            " must be 12 digits and 10th~12th digits must not be 000");
        }
        if (parentCode == null || (code / 1000000000L) != ((parentCode) / 1000000000L)) {
          throw new IllegalArgumentException("illegal parentCode " + parentCode + " for " + code);
        } else {
          mParentCode = parentCode;
        }
        break;
      default:
        throw new IllegalArgumentException("illegal level " + level);
    }
  }

  private String mName;
  private long mCode;
  private int mLevel;
  private String mShortName;
  private String mPinyin;
  private long mParentCode;
  private int mTimestamp;
  private boolean mDisabled;

  public String getName() {
    return mName;
  }

  public long getCode() {
    return mCode;
  }

  public int getLevel() {
    return mLevel;
  }

  public String getShortName() {
    return mShortName;
  }

  public String getPinyin() {
    return mPinyin;
  }

  public long getParentCode() {
    return mParentCode;
  }

  public int getTimestamp() {
    return mTimestamp;
  }

  public boolean isDisabled() {
    return mDisabled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The field order here must match the Parcel constructor; the boolean travels as the byte 1 or
   * 0.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.mName);
    dest.writeLong(this.mCode);
    dest.writeInt(this.mLevel);
    dest.writeString(this.mShortName);
    dest.writeString(this.mPinyin);
    dest.writeLong(this.mParentCode);
    dest.writeInt(this.mTimestamp);
    dest.writeByte(this.mDisabled ? (byte) 1 : (byte) 0);
  }

  /**
   * Reads the fields in the exact order writeToParcel writes them, and bypasses the constructor's
   * checks.
   */
  protected AdministrativeArea(Parcel in) {
    this.mName = in.readString();
    this.mCode = in.readLong();
    this.mLevel = in.readInt();
    this.mShortName = in.readString();
    this.mPinyin = in.readString();
    this.mParentCode = in.readLong();
    this.mTimestamp = in.readInt();
    this.mDisabled = in.readByte() != 0;
  }

  public static final Parcelable.Creator<AdministrativeArea> CREATOR = new Parcelable.Creator<AdministrativeArea>() {
    @Override
    public AdministrativeArea createFromParcel(Parcel source) {
      return new AdministrativeArea(source);
    }

    @Override
    public AdministrativeArea[] newArray(int size) {
      return new AdministrativeArea[size];
    }
  };

  @Override
  public String toString() {
    return "AdministrativeArea{" +
      "mName='" + mName + '\'' +
      ", mCode=" + mCode +
      ", mLevel=" + mLevel +
      ", mShortName='" + mShortName + '\'' +
      ", mPinyin='" + mPinyin + '\'' +
      ", mParentCode=" + mParentCode +
      ", mTimestamp=" + mTimestamp +
      ", mDisabled=" + mDisabled +
      '}';
  }
}
