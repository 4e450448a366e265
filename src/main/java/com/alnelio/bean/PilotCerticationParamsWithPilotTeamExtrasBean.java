/*
 * Bundles the mandatory certification parameters with team-level details for team certification.
 * The details are a team name, licence, contact, personnel and equipment counts, history area,
 * telephone, and two photo URLs. Every detail is a String, counts included, and all are passed in
 * through one twelve-argument constructor and can be changed afterwards through setters.
 */
package com.alnelio.bean;

/**
 * 团队认证参数
 */

public class PilotCerticationParamsWithPilotTeamExtrasBean{

    /**
     * Held by reference, so changes made elsewhere to the shared mandatory-params object show
     * through this bean.
     */
    private PilotCerticationMandatoryParamsBean pilotCerticationMandatoryParams;
    private String teamName;
    private String businessLicense;
    private String contactPersonal;
    /**
     * The counts are strings, so this class neither checks that they are numeric nor that they are
     * non-negative.
     */
    private String pilotSum;
    private String deputySum;
    private String uvaSum;
    private String workCarSum;
    private String historyArea;
    private String telephone;
    /**
     * Photo URLs are stored as given; nothing here checks their format.
     */
    private String businessLicensePhoteUrl;
    private String allPlanePhotoUrl;

    /**
     * Arguments are positional and nearly all Strings, so a swapped pair still compiles; keep the
     * call sites in this exact order.
     */
    public PilotCerticationParamsWithPilotTeamExtrasBean(PilotCerticationMandatoryParamsBean pilotCerticationMandatoryParams, String teamName,
                                                         String businessLicense, String contactPersonal, String pilotSum, String deputySum, String uvaSum, String workCarSum, String historyArea,
                                                         String telephone,String businessLicensePhote,String allPlanePhotoUrl) {
        this.pilotCerticationMandatoryParams = pilotCerticationMandatoryParams;
        this.teamName = teamName;
        this.businessLicense = businessLicense;
        this.contactPersonal = contactPersonal;
        this.pilotSum = pilotSum;
        this.deputySum = deputySum;
        this.uvaSum = uvaSum;
        this.workCarSum = workCarSum;
        this.historyArea = historyArea;
        this.telephone = telephone;
        // The parameter businessLicensePhote fills the field businessLicensePhoteUrl, read back
        // through getBusinessLicensePhoteUrl.
        this.businessLicensePhoteUrl = businessLicensePhote;
        this.allPlanePhotoUrl = allPlanePhotoUrl;
    }

    public String getAllPlanePhotoUrl() {
        return allPlanePhotoUrl;
    }

    public void setAllPlanePhotoUrl(String allPlanePhotoUrl) {
        this.allPlanePhotoUrl = allPlanePhotoUrl;
    }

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

    public PilotCerticationMandatoryParamsBean getPilotCerticationMandatoryParams() {
        return pilotCerticationMandatoryParams;
    }

    public void setPilotCerticationMandatoryParams(PilotCerticationMandatoryParamsBean pilotCerticationMandatoryParams) {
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
