/*
 * Holds a response with an error code, an info message and a datas object wrapping a list of
 * farmland records. Each FarmlandsEntity carries a geometry string, an srid string, a
 * latitude/longitude pair, descriptive text fields, an AMap Marker and an int position, all read
 * and written through plain accessors. DatasEntity and FarmlandsEntity are non-static inner
 * classes, so each instance is tied to an enclosing instance: creating one with new needs that
 * outer object, as in outer.new DatasEntity().
 */
package com.alnelio.bean;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

public class OrderMapBean {
    /**
     * Stays null until setDatas is called, so callers chaining getDatas().getFarmlands() must
     * check for null at each step.
     */
    private DatasEntity datas;
    private int errorCode;
    private String info;

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public class DatasEntity {
        /**
         * The setter keeps the list reference it is given and the getter returns that same list,
         * so changes a caller makes to it are seen through this bean.
         */
        private ArrayList<FarmlandsEntity> farmlands;

        public void setFarmlands(ArrayList<FarmlandsEntity> farmlands) {
            this.farmlands = farmlands;
        }

        public ArrayList<FarmlandsEntity> getFarmlands() {
            return farmlands;
        }

        /**
         * Non-static inner class, so its instances hold a reference to the DatasEntity that
         * created them.
         */
        public class FarmlandsEntity {

            /**
             * Geometry and srid are kept as raw strings; nothing in this class parses or checks
             * them.
             */
            private String farmlandGeom;
            private String srid;

            /**
             * Primitive doubles, so an unset coordinate reads as 0.0 rather than null and cannot
             * be told apart from a real zero.
             */
            private double latitude;
            private double longitude;

            private String area;
            private String pictureUrl;
            private String location;
            private String address;
            private String slope;
            private String obstacles;
            private String remarks;
            private String apron;
            /**
             * Couples the data record to a map Marker object, so the same entity can be used both
             * as data and to find its marker on the map; position defaults to 0 when unset.
             */
            private Marker marker;
            private int position;

            public void setFarmlandGeom(String farmlandGeom) {
                this.farmlandGeom = farmlandGeom;
            }

            public void setSrid(String srid) {
                this.srid = srid;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setSlope(String slope) {
                this.slope = slope;
            }

            public void setObstacles(String obstacles) {
                this.obstacles = obstacles;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setApron(String apron) {
                this.apron = apron;
            }

            public void setMarker(Marker marker) {
                this.marker = marker;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getFarmlandGeom() {
                return farmlandGeom;
            }

            public String getSrid() {
                return srid;
            }

            public String getArea() {
                return area;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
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

            public String getSlope() {
                return slope;
            }

            public String getObstacles() {
                return obstacles;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getApron() {
                return apron;
            }

            public Marker getMarker() {
                return marker;
            }

            public int getPosition() {
                return position;
            }

            @Override
            public String toString() {
                // Leaves out farmlandGeom and srid, and includes the marker through its own
                // toString.
                return "FarmlandsEntity{" +
                        "area='" + area + '\'' +
                        ", pictureUrl='" + pictureUrl + '\'' +
                        ", location='" + location + '\'' +
                        ", address='" + address + '\'' +
                        ", slope='" + slope + '\'' +
                        ", obstacles='" + obstacles + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", apron='" + apron + '\'' +
                        ", marker=" + marker +
                        ", position=" + position +
                        ", latitude=" + latitude +
                        ", longitude=" + longitude +
                        '}';
            }
        }
    }
}
