/*
 * Holds the data for a pilot certification request that adds team details. It combines one
 * PilotCerticationMandatoryParams object with ten String fields describing the team, its contact
 * person and its business license. The single constructor fills every field at once, and the
 * getters and setters then read or replace fields one at a time, with no checks between them.
 * Because a constructor is declared, Java supplies no no-argument one, so each instance starts
 * from the eleven values passed in.
 */
package com.alnelio.bean;

/**
 * @Description 飞手认证所用的参数。
 */

//飞手认证所用的参数。
public class PilotCerticationParamsWithPilotTeamExtras {
    /**
     * A nested object rather than copied fields; the getter returns this same reference, so
     * changes made through it show up here.
     */
    private PilotCerticationMandatoryParams pilotCerticationMandatoryParams;//飞手认证必须要的参数。
    private String teamName;
    private String businessLicense;
    private String contactPersonal;
    /**
     * The counts in pilotSum through workCarSum are kept as Strings, so nothing here checks that
     * they hold numbers, and any arithmetic needs parsing by the caller.
     */
    private String pilotSum;
    private String deputySum;
    private String uvaSum;
    private String workCarSum;
    private String historyArea;
    private String telephone;
    /**
     * Filled by the constructor's last argument, businessLicensePhote, even though the two names
     * differ.
     */
    private String businessLicensePhoteUrl;
    public String getBusinessLicensePhoteUrl() {
        return businessLicensePhoteUrl;
    }

    public void setBusinessLicensePhoteUrl(String businessLicensePhoteUrl) {
        this.businessLicensePhoteUrl = businessLicensePhoteUrl;
    }



    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }






    //飞手认证所用参数
    public PilotCerticationParamsWithPilotTeamExtras(PilotCerticationMandatoryParams pilotCerticationMandatoryParams
            , String teamName
            ,String businessLicense
            , String contactPersonal
            , String pilotSum
            , String deputySum
            , String uvaSum
            , String workCarSum
            , String historyArea
            , String telephone
            , String businessLicensePhote) {
        // Each argument is stored exactly as passed, and null or empty values are accepted. The
        // position of each parameter, not its name, decides which field gets which value, so
        // swapping two String arguments compiles without any error.
        this.pilotCerticationMandatoryParams = pilotCerticationMandatoryParams;
        this.teamName=teamName;
        this.businessLicense=businessLicense;
        this.contactPersonal=contactPersonal;
        this.pilotSum=pilotSum;
        this.deputySum=deputySum;
        this.uvaSum=uvaSum;
        this.workCarSum=workCarSum;
        this.historyArea=historyArea;
        this.telephone=telephone;
        this.businessLicensePhoteUrl=businessLicensePhote;

    }
    public PilotCerticationMandatoryParams getPilotCerticationMandatoryParams() {
        return pilotCerticationMandatoryParams;
    }
    public void setPilotCerticationMandatoryParams(PilotCerticationMandatoryParams pilotCerticationMandatoryParams) {
        this.pilotCerticationMandatoryParams = pilotCerticationMandatoryParams;
    }
    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getContactPersonal() {
        return contactPersonal;
    }

    public void setContactPersonal(String contactPersonal) {
        this.contactPersonal = contactPersonal;
    }

    public String getPilotSum() {
        return pilotSum;
    }

    public void setPilotSum(String pilotSum) {
        this.pilotSum = pilotSum;
    }

    public String getDeputySum() {
        return deputySum;
    }

    public void setDeputySum(String deputySum) {
        this.deputySum = deputySum;
    }

    public String getUvaSum() {
        return uvaSum;
    }

    public void setUvaSum(String uvaSum) {
        this.uvaSum = uvaSum;
    }

    public String getWorkCarSum() {
        return workCarSum;
    }

    public void setWorkCarSum(String workCarSum) {
        this.workCarSum = workCarSum;
    }

    public String getHistoryArea() {
        return historyArea;
    }

    public void setHistoryArea(String historyArea) {
        this.historyArea = historyArea;
    }
}
