/*
 * Holds a pilot-certificate submission and is the argument of pilotCertification in
 * AuthenticationDataSource. Its fields are the certificate type, image URLs, referrer name and
 * phone, imageCaseName and whether the agreement was read. It implements Serializable, so standard
 * Java serialization writes every non-transient field, including the ArrayList of URLs, whose
 * concrete type is itself serializable. @Keep stops code shrinking from renaming or removing it.
 */
package com.alnelio.certificatiion.data.bean;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PilotCertificationBean implements Serializable{
    /**
     * 飞手证认证类型
     */
    private String plilotCertificationType;
    /**
     * 飞手证认证地址
     */
    private ArrayList<String> pilotCertificationUrl;
    /**
     * 推荐人姓名
     */
    private String refereesPersonalName;
    /**
     * 推荐人电话
     */
    private String refereesPersonalPhone;
    /**
     * 图片所在的名称
     */
    private String imageCaseName;
    /**
     * 是否已经阅读过协议
     */
    private  boolean mIsReadAgreement;

    public String getPlilotCertificationType() {
        return plilotCertificationType;
    }
    public void setReadAgreement(boolean readAgreement) {
        mIsReadAgreement = readAgreement;
    }
    public boolean isReadAgreement() {
        return mIsReadAgreement;
    }

    public void setPlilotCertificationType(String plilotCertificationType) {
        this.plilotCertificationType = plilotCertificationType;
    }

    public List<String> getPilotCertificationUrl() {
        return pilotCertificationUrl;
    }

    /**
     * Takes an ArrayList rather than any List, so the stored field stays serializable; the getter
     * hands back the same list, typed as List, without copying.
     */
    public void setPilotCertificationUrl(ArrayList<String> pilotCertificationUrl) {

        this.pilotCertificationUrl = pilotCertificationUrl;
    }

    public String getRefereesPersonalName() {
        return refereesPersonalName;
    }

    public void setRefereesPersonalName(String refereesPersonalName) {
        this.refereesPersonalName = refereesPersonalName;
    }

    public String getRefereesPersonalPhone() {
        return refereesPersonalPhone;
    }

    public void setRefereesPersonalPhone(String refereesPersonalPhone) {
        this.refereesPersonalPhone = refereesPersonalPhone;
    }

    public String getImageCaseName() {
        return imageCaseName;
    }

    public void setImageCaseName(String imageCaseName) {
        this.imageCaseName = imageCaseName;
    }
}
