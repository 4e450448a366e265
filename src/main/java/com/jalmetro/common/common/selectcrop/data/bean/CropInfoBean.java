package com.jalmetro.common.common.selectcrop.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A first-level crop group with its crops, as the crop picker shows them.
 */
public class CropInfoBean implements Serializable {

    private String levelName;
    private ArrayList<LevelCropsListBean> levelCropsList;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public ArrayList<LevelCropsListBean> getLevelCropsList() {
        return levelCropsList;
    }

    public void setLevelCropsList(ArrayList<LevelCropsListBean> levelCropsList) {
        this.levelCropsList = levelCropsList;
    }

    /**
     * One crop; the picker hands the chosen one back as the Serializable extra
     * "request_selectcrop".
     */
    public static class LevelCropsListBean implements Serializable {
        private int id;
        private String cropName;
        private double cropPrice;
        private int level;
        private String multiple;
        private String plantsSmallUrl;
        private String may;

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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getPlantsSmallUrl() {
            return plantsSmallUrl;
        }

        public void setPlantsSmallUrl(String plantsSmallUrl) {
            this.plantsSmallUrl = plantsSmallUrl;
        }

        public String getMay() {
            return may;
        }

        public void setMay(String may) {
            this.may = may;
        }
    }
}
