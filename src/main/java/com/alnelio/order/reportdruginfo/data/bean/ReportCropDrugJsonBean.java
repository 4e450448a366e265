package com.alnelio.order.reportdruginfo.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单作物、用药上报内容（以 JSON 串上传、下发）：作物照片与用药信息
 */
public class ReportCropDrugJsonBean implements Serializable {
    private ArrayList<CropInfo> cropInformation;
    private ArrayList<MedicalInformation> medicalInformation;

    public List<CropInfo> getCropInformation() {
        return cropInformation;
    }

    public void setCropInformation(ArrayList<CropInfo> cropInformation) {
        this.cropInformation = cropInformation;
    }

    public List<MedicalInformation> getMedicalInformation() {
        return medicalInformation;
    }

    public void setMedicalInformation(ArrayList<MedicalInformation> medicalInformation) {
        this.medicalInformation = medicalInformation;
    }

    /**
     * 一张作物照片：index 0 地块整体，1 作物近景，2 病虫害
     */
    public static class CropInfo implements Serializable {
        private int index;
        private String desc;
        private String url;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 一种用药：药品正反面照片、用量（袋）与每亩用量
     */
    public static class MedicalInformation implements Serializable {
        private String drugPositiveUrl;
        private String drugReverseUrl;
        private double drugNumber;
        private double unitMu;

        public MedicalInformation(String drugPositiveUrl, String drugReverseUrl, double drugNumber, double unitMu) {
            this.drugPositiveUrl = drugPositiveUrl;
            this.drugReverseUrl = drugReverseUrl;
            this.drugNumber = drugNumber;
            this.unitMu = unitMu;
        }

        public String getDrugPositiveUrl() {
            return drugPositiveUrl;
        }

        public void setDrugPositiveUrl(String drugPositiveUrl) {
            this.drugPositiveUrl = drugPositiveUrl;
        }

        public String getDrugReverseUrl() {
            return drugReverseUrl;
        }

        public void setDrugReverseUrl(String drugReverseUrl) {
            this.drugReverseUrl = drugReverseUrl;
        }

        public double getDrugNumber() {
            return drugNumber;
        }

        public void setDrugNumber(double drugNumber) {
            this.drugNumber = drugNumber;
        }

        public double getUnitMu() {
            return unitMu;
        }

        public void setUnitMu(double unitMu) {
            this.unitMu = unitMu;
        }
    }
}
