/*
 * Immutable holder for a recruitment post's URL and id, set once in the constructor and read when
 * the preview page opens.
 */
package com.alnelio.alliance.recruitment.data.bean;

public class AllianceRecruitmentPostBean {
  private String mHeroPostUrl;
  private String mPostId;

  public String getHeroPostUrl() {
    return mHeroPostUrl;
  }

  public String getPostId() {
    return mPostId;
  }

  public AllianceRecruitmentPostBean(String heroPostUrl, String postId) {
    mHeroPostUrl = heroPostUrl;
    mPostId = postId;
  }
}
