package com.jalmetro.common.common.plot.data.bean;

import java.util.List;

/**
 * Response of the crop list query: errorCode, info and datas.crops, each with its id (a numeric
 * string) and name.
 */
public class CropNameNetBean {

    private DatasBean datas;
    private int errorCode;
    private String info;

    public DatasBean getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public static class DatasBean {
        private List<CropsBean> crops;

        public List<CropsBean> getCrops() {
            return crops;
        }

        public static class CropsBean {
            private String id;
            private String cropName;

            public String getId() {
                return id;
            }

            public String getCropName() {
                return cropName;
            }
        }
    }
}
