package com.alnelio.order.bean;

import com.alnelio.order.reservation.CropPriceBean;
import java.util.List;

/**
 * 作业车预约详情接口返回值
 */
public class ReservationOrderDetailNetBean {
    private int errorCode;
    private String info;
    private Data data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String id;
        private FlyOperateCar flyOperateCar;
        private List<ReservationPlaneData> flyReservePlanes;
        private List<ReservationAddressData> flyReserveRegions;
        private List<CropPriceBean> cropPriceList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public FlyOperateCar getFlyOperateCar() {
            return flyOperateCar;
        }

        public void setFlyOperateCar(FlyOperateCar flyOperateCar) {
            this.flyOperateCar = flyOperateCar;
        }

        public List<ReservationPlaneData> getFlyReservePlanes() {
            return flyReservePlanes;
        }

        public void setFlyReservePlanes(List<ReservationPlaneData> flyReservePlanes) {
            this.flyReservePlanes = flyReservePlanes;
        }

        public List<ReservationAddressData> getFlyReserveRegions() {
            return flyReserveRegions;
        }

        public void setFlyReserveRegions(List<ReservationAddressData> flyReserveRegions) {
            this.flyReserveRegions = flyReserveRegions;
        }

        public List<CropPriceBean> getCropPriceList() {
            return cropPriceList;
        }

        public void setCropPriceList(List<CropPriceBean> cropPriceList) {
            this.cropPriceList = cropPriceList;
        }

        public static class FlyOperateCar {
            private String id;
            private String captainId;
            private String carName;
            private String captainName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCaptainId() {
                return captainId;
            }

            public void setCaptainId(String captainId) {
                this.captainId = captainId;
            }

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getCaptainName() {
                return captainName;
            }

            public void setCaptainName(String captainName) {
                this.captainName = captainName;
            }
        }

        public static class ReservationPlaneData {
            private String planeId;

            public String getPlaneId() {
                return planeId;
            }

            public void setPlaneId(String planeId) {
                this.planeId = planeId;
            }
        }

        public static class ReservationAddressData {
            private String province;
            private String provinceCode;
            private String city;
            private String cityCode;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }
        }

        public static class ReservationTime {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
