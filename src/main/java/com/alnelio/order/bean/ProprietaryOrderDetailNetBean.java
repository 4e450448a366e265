/*
 * Holds one order-detail response as Gson reads it: a status code and info text wrap a
 * DatasEntity, which in turn wraps one InsideDemandEntity carrying the order's fields. Gson fills
 * the private fields by reflection, matching JSON keys to field names unless @SerializedName gives
 * another key, so renaming an unannotated field changes which key it reads. Callers go down the
 * chain getDatas().getInsideDemand() and then read the order fields. Several getters turn numbers
 * into text for display, and the team task, coordinate and user task fields are typed with classes
 * nested in OrderDetailNetBean.
 */
package com.alnelio.order.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 标准作业订单详情内页接口返回值
 */
public class ProprietaryOrderDetailNetBean {

    /**
     * A primitive int, so when the response has no errorCode key the value stays 0 rather than
     * null.
     */
    private int errorCode;
    private String info;
    /**
     * Stays null when the JSON has no datas object, so getDatas().getInsideDemand() throws a
     * NullPointerException in that case unless the caller checks first.
     */
    private DatasEntity datas;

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

    public DatasEntity getDatas() {
        return datas;
    }

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    /**
     * Only a wrapper level that mirrors the JSON nesting; its single field carries the order body.
     */
    public static class DatasEntity {

        private InsideDemandEntity insideDemand;

        public InsideDemandEntity getInsideDemand() {
            return insideDemand;
        }

        public void setInsideDemand(InsideDemandEntity insideDemand) {
            this.insideDemand = insideDemand;
        }

        public static class InsideDemandEntity {

            private String crops_name;
            private String spraying_time;
            private String end_time;
            private String address;
            private String farmlandUrl;
            /**
             * A primitive double, so an absent key reads as 0.0; unlike mTeamWorkArea, getArea
             * returns it unformatted.
             */
            private double area;
            private int transitionsNumber;
            private String transitionsDescribe;
            private String crops_highly;
            /**
             * Typed as Object, so Gson chooses the Java type from the JSON value: a string, a
             * Double for any number, a Boolean, a List for an array or a Map for an object. Casts
             * at the call site must allow for each of these.
             */
            private Object charging;
            private Object coolie;
            private String orderNote;
            private Object label;
            private String drugType;
            private String order_number;
            private int state;
            private int type;
            /**
             * A long, so large numeric timestamps fit; a value with a fraction or one outside the
             * long range makes Gson fail the parse.
             */
            private long create_time;
            private int userOrderType;
            private String assigneeId;
            private String customerId;
            private String weatherId;
            private String obstacles;
            private Object apron;
            private String slope;
            private String teleAddress;
            private String orderMoney;
            private String unitPrice;
            /**
             * The element type belongs to OrderDetailNetBean, so each team entry is parsed with
             * that class's fields, not with the TeamTaskEntity declared below.
             */
            private List<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> teamTask;
            /**
             * The JSON key plantsSmallUrl is read into this field; getCropsImageUrl and
             * setCropsImageUrl expose it under a different name.
             */
            @SerializedName("plantsSmallUrl")
            private String mCropsImageUrl;
            @SerializedName("plantsLargeUrl")
            private String mPlantsLargeUrl;
            /**
             * Parsed with OrderDetailNetBean's UserTaskBean, not the UserTaskBean nested in this
             * class.
             */
            private OrderDetailNetBean.DatasBean.OrderBean.UserTaskBean userTask;
            private String hasFlowMeter;
            /**
             * Maps the JSON object flyOrderReceiveAddress onto the nested FlyOrderReceiveAddress
             * type below.
             */
            @SerializedName("flyOrderReceiveAddress")
            private FlyOrderReceiveAddress mFlyOrderReceiveAddress;
            /**
             * Stored as a double but exposed only as formatted text through getTeamWorkArea.
             */
            @SerializedName("teamWorkArea")
            private double mTeamWorkArea;
            @SerializedName("totalUavCount")
            private int mTotalUavCount;
            @SerializedName("totalSprayedDays")
            private int mTotalSprayedDays;
            private String bdPhone;
            private String bdName;
            private String guidePhone;
            private String guideName;
            /**
             * Another Object field: a date given as a JSON string comes back as a String, and a
             * numeric one comes back as a Double.
             */
            private Object spraying_date;
            private int planeNumber;
            private long sprayingTimeStamp;
            /**
             * Latitude and longitude are kept as strings, so callers must parse them before doing
             * any arithmetic and handle null when a key is missing.
             */
            private String assembledAddressLatitude;
            private String assembledAddressLongitude;
            private String assembledAddress;
            private int days;
            /**
             * Stored as an int, but getMsg_type hands it out as a String, so readers and writers
             * use different types.
             */
            private int msg_type;

            public String getCropsImageUrl() {
                return mCropsImageUrl;
            }

            public void setCropsImageUrl(String cropsImageUrl) {
                this.mCropsImageUrl = cropsImageUrl;
            }

            public String getPlantsLargeUrl() {
                return mPlantsLargeUrl;
            }

            public void setPlantsLargeUrl(String plantsLargeUrl) {
                this.mPlantsLargeUrl = plantsLargeUrl;
            }

            /**
             * String concatenation with an empty string yields the decimal text of the int, for
             * example 3 gives "3", and an absent key gives "0".
             */
            public String getMsg_type() {
                return msg_type + "";
            }

            public void setMsg_type(int msg_type) {
                this.msg_type = msg_type;
            }

            public OrderDetailNetBean.DatasBean.OrderBean.UserTaskBean getUserTask() {
                return userTask;
            }

            public String getHasFlowMeter() {
                return hasFlowMeter;
            }

            public void setHasFlowMeter(String hasFlowMeter) {
                this.hasFlowMeter = hasFlowMeter;
            }

            public FlyOrderReceiveAddress getFlyOrderReceiveAddress() {
                return mFlyOrderReceiveAddress;
            }

            public void setFlyOrderReceiveAddress(FlyOrderReceiveAddress flyOrderReceiveAddress) {
                mFlyOrderReceiveAddress = flyOrderReceiveAddress;
            }

            /**
             * Formats to one decimal place with HALF_UP rounding in the JVM's default locale:
             * 12.345 gives "12.3", and 0.05 gives "0.1". In locales that use a decimal comma the
             * result is "12,3", so code that parses this string back to a number depends on the
             * locale.
             */
            public String getTeamWorkArea() {
                return String.format("%.1f", mTeamWorkArea);
            }

            public void setTeamWorkArea(double teamWorkArea) {
                this.mTeamWorkArea = teamWorkArea;
            }

            /**
             * Returns the count as text; a missing key leaves the int at 0, so this returns "0"
             * and never null.
             */
            public String getTotalUavCount() {
                return String.valueOf(mTotalUavCount);
            }

            public void setTotalUavCount(int totalUavCount) {
                this.mTotalUavCount = totalUavCount;
            }

            /**
             * Same conversion as getTotalUavCount: 5 becomes "5", and an absent key becomes "0".
             */
            public String getTotalSprayedDays() {
                return String.valueOf(mTotalSprayedDays);
            }

            public void setTotalSprayedDays(int totalSprayedDays) {
                this.mTotalSprayedDays = totalSprayedDays;
            }

            public void setUserTask(OrderDetailNetBean.DatasBean.OrderBean.UserTaskBean userTask) {
                this.userTask = userTask;
            }

            public String getBdPhone() {
                return bdPhone;
            }

            public void setBdPhone(String bdPhone) {
                this.bdPhone = bdPhone;
            }

            public String getBdName() {
                return bdName;
            }

            public void setBdName(String bdName) {
                this.bdName = bdName;
            }

            public String getGuidePhone() {
                return guidePhone;
            }

            public void setGuidePhone(String guidePhone) {
                this.guidePhone = guidePhone;
            }

            public String getGuideName() {
                return guideName;
            }

            public void setGuideName(String guideName) {
                this.guideName = guideName;
            }

            /**
             * planeNumber, sprayingTimeStamp, the assembled address fields and days have getters
             * but no setters, so Gson's reflection is the only code here that writes them.
             */
            public int getPlaneNumber() {
                return planeNumber;
            }

            /**
             * Returned as raw epoch-style numbers from the server; any unit conversion is up to
             * the caller.
             */
            public long getSprayingTimeStamp() {
                return sprayingTimeStamp;
            }

            public String getAssembledAddressLatitude() {
                return assembledAddressLatitude;
            }

            public String getAssembledAddressLongitude() {
                return assembledAddressLongitude;
            }

            public String getAssembledAddress() {
                return assembledAddress;
            }

            public int getDays() {
                return days;
            }

            public String getCrops_name() {
                return crops_name;
            }

            public void setCrops_name(String crops_name) {
                this.crops_name = crops_name;
            }

            public String getSpraying_time() {
                return spraying_time;
            }

            public void setSpraying_time(String spraying_time) {
                this.spraying_time = spraying_time;
            }

            /**
             * Returns the same loosely typed Object that Gson produced, so the caller has to check
             * its runtime type before using it.
             */
            public Object getSpraying_date() {
                return spraying_date;
            }

            public void setSpraying_date(Object spraying_date) {
                this.spraying_date = spraying_date;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFarmlandUrl() {
                return farmlandUrl;
            }

            public void setFarmlandUrl(String farmlandUrl) {
                this.farmlandUrl = farmlandUrl;
            }

            public double getArea() {
                return area;
            }

            public void setArea(double area) {
                this.area = area;
            }

            public int getTransitionsNumber() {
                return transitionsNumber;
            }

            public void setTransitionsNumber(int transitionsNumber) {
                this.transitionsNumber = transitionsNumber;
            }

            public String getTransitionsDescribe() {
                return transitionsDescribe;
            }

            public void setTransitionsDescribe(String transitionsDescribe) {
                this.transitionsDescribe = transitionsDescribe;
            }

            public String getCrops_highly() {
                return crops_highly;
            }

            public void setCrops_highly(String crops_highly) {
                this.crops_highly = crops_highly;
            }

            public Object getCharging() {
                return charging;
            }

            public void setCharging(Object charging) {
                this.charging = charging;
            }

            public Object getCoolie() {
                return coolie;
            }

            public void setCoolie(Object coolie) {
                this.coolie = coolie;
            }

            public String getOrderNote() {
                return orderNote;
            }

            public void setOrderNote(String orderNote) {
                this.orderNote = orderNote;
            }

            public Object getLabel() {
                return label;
            }

            public void setLabel(Object label) {
                this.label = label;
            }

            public String getDrugType() {
                return drugType;
            }

            public void setDrugType(String drugType) {
                this.drugType = drugType;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getUserOrderType() {
                return userOrderType;
            }

            public void setUserOrderType(int userOrderType) {
                this.userOrderType = userOrderType;
            }

            public String getAssigneeId() {
                return assigneeId;
            }

            public void setAssigneeId(String assigneeId) {
                this.assigneeId = assigneeId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getWeatherId() {
                return weatherId;
            }

            public void setWeatherId(String weatherId) {
                this.weatherId = weatherId;
            }

            public String getObstacles() {
                return obstacles;
            }

            public void setObstacles(String obstacles) {
                this.obstacles = obstacles;
            }

            public Object getApron() {
                return apron;
            }

            public void setApron(Object apron) {
                this.apron = apron;
            }

            public String getSlope() {
                return slope;
            }

            public void setSlope(String slope) {
                this.slope = slope;
            }

            public String getTeleAddress() {
                return teleAddress;
            }

            public void setTeleAddress(String teleAddress) {
                this.teleAddress = teleAddress;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            /**
             * Hands out the list reference Gson built, not a copy, and returns null if the
             * response had no teamTask key.
             */
            public List<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> getTeamTask() {
                return teamTask;
            }

            public void setTeamTask(List<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> teamTask) {
                this.teamTask = teamTask;
            }

            /**
             * Returns null when the response has no coordinates array; otherwise it returns the
             * list Gson built, with OrderDetailNetBean's coordinate type.
             */
            public List<OrderDetailNetBean.DatasBean.OrderBean.CoordinatesBean> getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(List<OrderDetailNetBean.DatasBean.OrderBean.CoordinatesBean> coordinates) {
                this.coordinates = coordinates;
            }

            /**
             * Declared after its accessors; Gson matches the field by name, so its position in the
             * class does not affect parsing.
             */
            private List<OrderDetailNetBean.DatasBean.OrderBean.CoordinatesBean> coordinates;

            /**
             * Describes one team task with an id, a responsible name, a team id and a state. The
             * teamTask list above uses OrderDetailNetBean's type instead of this one.
             */
            public static class TeamTaskEntity {

                private String userTaskId;
                private String liableName;
                private String teamId;
                private int state;
                /**
                 * Typed as Object, so a string URL arrives as a String, and a JSON null leaves the
                 * field null.
                 */
                private Object headUrl;

                public String getUserTaskId() {
                    return userTaskId;
                }

                public void setUserTaskId(String userTaskId) {
                    this.userTaskId = userTaskId;
                }

                public String getLiableName() {
                    return liableName;
                }

                public void setLiableName(String liableName) {
                    this.liableName = liableName;
                }

                public String getTeamId() {
                    return teamId;
                }

                public void setTeamId(String teamId) {
                    this.teamId = teamId;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public Object getHeadUrl() {
                    return headUrl;
                }

                public void setHeadUrl(Object headUrl) {
                    this.headUrl = headUrl;
                }
            }


            /**
             * Receiving address for the order. Its fields have no accessors in this class, so Gson
             * fills them by reflection and code outside this class cannot read them through
             * methods.
             */
            public static class FlyOrderReceiveAddress {

                private String number;
                private String note;
                private String detailAddress;
                private String name;
                private String phone;

            }

            /**
             * Coordinate record that keeps its points as one xy string. The geometry and srid
             * values are typed as Object, so their Java type follows whatever JSON the server
             * sends.
             */
            public static class CoordinatesEntity {

                /**
                 * The point text is stored unparsed; splitting it into numbers is left to the
                 * caller.
                 */
                private String xy;

                private Object farmlandGeom;
                private Object srid;

                public String getXy() {
                    return xy;
                }

                public void setXy(String xy) {
                    this.xy = xy;
                }

                public Object getFarmlandGeom() {
                    return farmlandGeom;
                }

                public void setFarmlandGeom(Object farmlandGeom) {
                    this.farmlandGeom = farmlandGeom;
                }

                public Object getSrid() {
                    return srid;
                }

                public void setSrid(Object srid) {
                    this.srid = srid;
                }
            }

            /**
             * User task record with an id, a name, an explanation and a head image URL. Unlike
             * TeamTaskEntity, its headUrl is typed as a String.
             */
            public static class UserTaskBean {

                private String userId;
                private String userName;
                private String explain;
                private String headUrl;

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getExplain() {
                    return explain;
                }

                public void setExplain(String explain) {
                    this.explain = explain;
                }

                public String getHeadUrl() {
                    return headUrl;
                }

                public void setHeadUrl(String headUrl) {
                    this.headUrl = headUrl;
                }


                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
