/*
 * Carries a description text, its text color, a background color and a link URL. All four are set
 * once in the constructor and read back through getters, and the object can be sent between
 * Android components as a Parcelable.
 */
package com.jalmetro.common.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorRes;

public class MultiSelectionGlobalDescBean implements Parcelable {
  private String mDescText;
  @ColorRes
  private int mDescTextColor;
  @ColorRes
  private int mBackgroundColor;
  private String mLinkUrl;

  public String getDescText() {
    return mDescText;
  }

  public int getDescTextColor() {
    return mDescTextColor;
  }

  public int getBackgroundColor() {
    return mBackgroundColor;
  }

  public String getLinkUrl() {

    return mLinkUrl;
  }

  public MultiSelectionGlobalDescBean(String descText, int descTextColor, int backgroundColor, String linkUrl) {
    mDescText = descText;
    mDescTextColor = descTextColor;
    mBackgroundColor = backgroundColor;
    mLinkUrl = linkUrl;
  }


  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the four fields in the same order the Parcel constructor reads them; changing one side
   * alone garbles the fields read back.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.mDescText);
    dest.writeInt(this.mDescTextColor);
    dest.writeInt(this.mBackgroundColor);
    dest.writeString(this.mLinkUrl);
  }

  protected MultiSelectionGlobalDescBean(Parcel in) {
    this.mDescText = in.readString();
    this.mDescTextColor = in.readInt();
    this.mBackgroundColor = in.readInt();
    this.mLinkUrl = in.readString();
  }

  public static final Creator<MultiSelectionGlobalDescBean> CREATOR = new Creator<MultiSelectionGlobalDescBean>() {
    @Override
    public MultiSelectionGlobalDescBean createFromParcel(Parcel source) {
      return new MultiSelectionGlobalDescBean(source);
    }

    @Override
    public MultiSelectionGlobalDescBean[] newArray(int size) {
      return new MultiSelectionGlobalDescBean[size];
    }
  };
}
