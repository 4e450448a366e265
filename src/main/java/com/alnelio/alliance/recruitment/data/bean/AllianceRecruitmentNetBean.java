/*
 * Response shape read with Gson: an error number, an error message and a data object holding a
 * post id and URL.
 */
package com.alnelio.alliance.recruitment.data.bean;

import com.google.gson.annotations.SerializedName;

public class AllianceRecruitmentNetBean {
  private int errno;
  private String errmsg;
  private DataBean data;

  public int getErrno() {
    return errno;
  }

  public String getErrmsg() {
    return errmsg;
  }

  public DataBean getData() {
    return data;
  }

  public class DataBean {
    private String postId;
    /**
     * The JSON key heroPostUrl fills this field, so renaming the Java field leaves the wire format
     * unchanged.
     */
    @SerializedName("heroPostUrl")
    private String allianceRecruitmentUrl;

    public String getPostId() {
      return postId;
    }

    public String getAllianceRecruitmentUrl() {
      return allianceRecruitmentUrl;
    }

  }



}
