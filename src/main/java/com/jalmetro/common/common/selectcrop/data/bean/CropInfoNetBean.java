package com.jalmetro.common.common.selectcrop.data.bean;

import com.jalmetro.common.common.model.ReturnBean;

import java.util.List;

/**
 * The server's answer to the crop list request: errorCode, info and datas.crops, each a group with
 * its levelCropsList.
 */
public class CropInfoNetBean extends ReturnBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private List<CropsBean> crops;

        public List<CropsBean> getCrops() {
            return crops;
        }

        public void setCrops(List<CropsBean> crops) {
            this.crops = crops;
        }

        public static class CropsBean {
            private String levelName;
            private List<LevelCropsListBean> levelCropsList;

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public List<LevelCropsListBean> getLevelCropsList() {
                return levelCropsList;
            }

            public void setLevelCropsList(List<LevelCropsListBean> levelCropsList) {
                this.levelCropsList = levelCropsList;
            }

            public static class LevelCropsListBean {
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

                public String getCropName() {
                    return cropName;
                }

                public double getCropPrice() {
                    return cropPrice;
                }

                public int getLevel() {
                    return level;
                }

                public String getMultiple() {
                    return multiple;
                }

                public String getPlantsSmallUrl() {
                    return plantsSmallUrl;
                }

                public String getMay() {
                    return may;
                }
            }
        }
    }
}
