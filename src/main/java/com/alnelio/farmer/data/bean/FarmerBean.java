package com.alnelio.farmer.data.bean;

/**
 * 农户, as the farmer list shows it.
 */
public class FarmerBean {

    private String farmerId;
    private String farmerName;
    private String farmerPhone;
    private double alreadyWorkArea;

    public FarmerBean(String farmerId, String farmerName, String farmerPhone, double alreadyWorkArea) {
        this.farmerId = farmerId;
        this.farmerName = farmerName;
        this.farmerPhone = farmerPhone;
        this.alreadyWorkArea = alreadyWorkArea;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getFarmerPhone() {
        return farmerPhone;
    }

    public double getAlreadyWorkArea() {
        return alreadyWorkArea;
    }
}
