package com.alnelio.reservation.data.bean;

import com.alnelio.order.bean.ReservationOrderDetailNetBean;
import java.util.List;

/**
 * 作业车列表接口返回值
 */
public class WorkCarListNetBean {
    private int errno;
    private String errmsg;
    private DataEntity data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int total;
        private List<ListEntity> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            private String id;
            private String carName;
            private String createUserName;
            private String captainName;
            private int carState;
            private long locationUpdateTime;
            private String headUrl;
            private FlyReserveQueryEntity flyReserveQuery;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public String getCaptainName() {
                return captainName;
            }

            public void setCaptainName(String captainName) {
                this.captainName = captainName;
            }

            public int getCarState() {
                return carState;
            }

            public void setCarState(int carState) {
                this.carState = carState;
            }

            public long getLocationUpdateTime() {
                return locationUpdateTime;
            }

            public void setLocationUpdateTime(long locationUpdateTime) {
                this.locationUpdateTime = locationUpdateTime;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public FlyReserveQueryEntity getFlyReserveQuery() {
                return flyReserveQuery;
            }

            public void setFlyReserveQuery(FlyReserveQueryEntity flyReserveQuery) {
                this.flyReserveQuery = flyReserveQuery;
            }

            public static class FlyReserveQueryEntity {
                private long id;
                private int planeNumber;
                private List<FlyReserveRegionsEntity> flyReserveRegions;
                private List<ReservationOrderDetailNetBean.Data.ReservationTime> flyReserveTimes;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public int getPlaneNumber() {
                    return planeNumber;
                }

                public void setPlaneNumber(int planeNumber) {
                    this.planeNumber = planeNumber;
                }

                public List<FlyReserveRegionsEntity> getFlyReserveRegions() {
                    return flyReserveRegions;
                }

                public void setFlyReserveRegions(List<FlyReserveRegionsEntity> flyReserveRegions) {
                    this.flyReserveRegions = flyReserveRegions;
                }

                public List<ReservationOrderDetailNetBean.Data.ReservationTime> getFlyReserveTimes() {
                    return flyReserveTimes;
                }

                public void setFlyReserveTimes(List<ReservationOrderDetailNetBean.Data.ReservationTime> flyReserveTimes) {
                    this.flyReserveTimes = flyReserveTimes;
                }

                public static class FlyReserveRegionsEntity {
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
            }
        }
    }
}
