package com.jalmetro.common.common.farmlamddetail.data.bean;

import com.amap.api.maps.model.Marker;
import com.jalmetro.common.common.model.ReturnBean;

import java.util.List;

/**
 * 订单地块查询的结果: errorCode, info and datas.farmlands.
 */
public class FarmlandDetailNetBean extends ReturnBean {

    private DatasEntity datas;

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {

        private List<FarmlandsEntity> farmlands;

        public List<FarmlandsEntity> getFarmlands() {
            return farmlands;
        }

        /**
         * One farmland of the order. The marker and position are not sent by the server; they
         * stay empty until the map sets them.
         */
        public static class FarmlandsEntity {
            private String area;
            private String apron;
            private String obstacles;
            private String slope;
            private String remarks;
            private String pictureUrl;
            private String location;
            private String address;
            private double latitude;
            private double longitude;
            private String srid;
            private String farmlandGeom;
            private String xy;
            private transient int position;
            private transient Marker marker;

            public String getArea() {
                return area;
            }

            public String getApron() {
                return apron;
            }

            public String getObstacles() {
                return obstacles;
            }

            public String getSlope() {
                return slope;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getLocation() {
                return location;
            }

            public String getAddress() {
                return address;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getSrid() {
                return srid;
            }

            public String getFarmlandGeom() {
                return farmlandGeom;
            }

            public String getXy() {
                return xy;
            }

            public int getPosition() {
                return position;
            }

            public Marker getMarker() {
                return marker;
            }
        }
    }
}
