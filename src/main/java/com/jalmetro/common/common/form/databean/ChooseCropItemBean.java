package com.jalmetro.common.common.form.databean;

import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;

import java.io.Serializable;

/**
 * Crop item: the crop chosen in the crop picker.
 */
@Keep
public class ChooseCropItemBean extends FormItemDataBean {

    private CropInfoBean defaultInput;

    public CropInfoBean getDefaultInput() {
        return defaultInput;
    }

    public void setDefaultInput(CropInfoBean defaultInput) {
        this.defaultInput = defaultInput;
    }

    /**
     * The chosen crop, submitted as an object with these four fields.
     */
    @Keep
    public static class CropInfoBean implements Serializable {
        private int id;
        private String cropName;
        private double cropPrice;
        private String plantsSmallUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }

        public double getCropPrice() {
            return cropPrice;
        }

        public void setCropPrice(double cropPrice) {
            this.cropPrice = cropPrice;
        }

        public String getPlantsSmallUrl() {
            return plantsSmallUrl;
        }

        public void setPlantsSmallUrl(String plantsSmallUrl) {
            this.plantsSmallUrl = plantsSmallUrl;
        }

        @Override
        public String toString() {
            return "CropInfoBean{id=" + id + ", cropName='" + cropName + "', cropPrice=" + cropPrice
                    + ", plantsSmallUrl='" + plantsSmallUrl + "'}";
        }
    }
}
