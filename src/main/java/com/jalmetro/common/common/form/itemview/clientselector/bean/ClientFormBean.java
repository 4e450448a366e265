package com.jalmetro.common.common.form.itemview.clientselector.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A client selector item's value: the chosen person's id, name and type (1-3 a client's type,
 * 4 and above a team member's role + 4). It is submitted as an object with these fields.
 */
@Keep
public class ClientFormBean implements Serializable {

    private String cId;
    private String cName;
    private int cType;

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public int getcType() {
        return cType;
    }

    public void setcType(int cType) {
        this.cType = cType;
    }

    /**
     * Same id, name and type: choosing the same person again sends no update.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientFormBean)) return false;
        ClientFormBean that = (ClientFormBean) o;
        return cType == that.cType
                && (cId == null ? that.cId == null : cId.equals(that.cId))
                && (cName == null ? that.cName == null : cName.equals(that.cName));
    }

    @Override
    public int hashCode() {
        return cId != null ? cId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ClientFormBean{cId='" + cId + "', cName='" + cName + "', cType=" + cType + "}";
    }
}
