/*
 * Holds a work-overview reply: an outer object with errorCode, info and datas. The datas object
 * carries three lists, demand, orderState and taskList, each of its own entity type, and each
 * orderState entry can carry a list of TeamTaskEntity. All nested classes are static, so each can
 * be created with a plain new without an enclosing instance. The classes only store and return
 * values; no method filters, sorts or checks anything. Similar data has different types across
 * classes: area and state are ints in DemandEntity and TaskListEntity but Strings in
 * OrderStateEntity.
 */
package com.alnelio.bean;

import java.util.ArrayList;
import java.util.List;

public class WorkAllDataBean {

    /**
     * errorCode defaults to 0 and datas to null until their setters run, so a reader must
     * null-check getDatas() before reaching any list.
     */
    private int errorCode;
    private String info;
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
     * Each list field is null, not empty, until its setter runs, so a loop over getDemand() or the
     * other lists needs a null check first.
     */
    public static class DatasEntity {
        private ArrayList<DemandEntity> demand;
        private ArrayList<OrderStateEntity> orderState;
        //"跟随中"的订单列表
        private ArrayList<TaskListEntity> taskList;

        /**
         * The getters return the stored ArrayList itself, and the setters keep the caller's list
         * object. Adding to or clearing a list obtained from a getter therefore changes what this
         * bean holds.
         */
        public ArrayList<TaskListEntity> getTaskList() {
            return taskList;
        }

        public void setTaskList(ArrayList<TaskListEntity> taskList) {
            this.taskList = taskList;
        }

        public ArrayList<DemandEntity> getDemand() {
            return demand;
        }

        /**
         * Stores the argument as it is, including null, so passing null puts the list back in its
         * unset state.
         */
        public void setDemand(ArrayList<DemandEntity> demand) {
            this.demand = demand;
        }

        public ArrayList<OrderStateEntity> getOrderState() {
            return orderState;
        }

        public void setOrderState(ArrayList<OrderStateEntity> orderState) {
            this.orderState = orderState;
        }

        /**
         * A flat record whose three numeric fields, isPay, area and state, are ints, so a missing
         * value reads as 0. isPay is an int rather than a boolean, so any number given to setIsPay
         * is kept as it is, not folded into true or false.
         */
        public static class DemandEntity {

            private int isPay;
            private String pictureUrl;
            /**
             * A whole number here, so a fractional value cannot be stored in this field, whereas
             * OrderStateEntity keeps its area as text.
             */
            private int area;
            private String sprayingTime;
            private String address;
            private String cropsName;
            private String orderNumber;
            /**
             * Compared as a number, e.g. getState() == 2. The same value in an OrderStateEntity
             * must be compared as text, "2".equals(getState()).
             */
            private int state;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSprayingTime() {
                return sprayingTime;
            }

            public void setSprayingTime(String sprayingTime) {
                this.sprayingTime = sprayingTime;
            }

            public String getCropsName() {
                return cropsName;
            }

            public void setCropsName(String cropsName) {
                this.cropsName = cropsName;
            }

            public int getArea() {
                return area;
            }

            public void setArea(int area) {
                this.area = area;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }
        }

        /**
         * Every field except teamTask is a String, including numeric-looking ones such as area,
         * unit_prices and total_price, so any arithmetic needs parsing first.
         * Double.parseDouble("12.5") gives 12.5, while a null or non-numeric value throws.
         */
        public static class OrderStateEntity {

            /**
             * Free text: nothing in this class limits orderType to a fixed set of values.
             */
            private String orderType;

            /**
             * Field names mix underscore and camelCase, for example picture_url beside orderNote.
             * Each accessor copies the field's exact spelling, so renaming a field means renaming
             * its getter and setter as well.
             */
            private String picture_url;
            private String orderNote;
            private String order_number;
            private String obstacles;
            private String apron;
            private String transitionsNumber;
            private String teleAddress;
            private String crops_name;
            private String unit_prices;
            private String crops_highly;
            private String transitionsDescribe;
            private String continuous;
            private String id;
            /**
             * Text here but an int in DemandEntity, TaskListEntity and TeamTaskEntity, so code
             * moving a state between these classes must convert it; Integer.parseInt("3") gives 3.
             */
            private String state;
            private String area;
            private String spraying_time;
            private String cash_subsidies;
            private String address;
            /**
             * Kept as text in whatever format it was set with. No date parsing is done, so
             * ordering entries by time needs the caller to parse it.
             */
            private String create_time;
            private String total_price;
            private String coolie;
            private String charging;
            private String slope;
            private String coolieService;
            private String combined;
            private String customer;//客户姓名

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getPicture_url() {
                return picture_url;
            }

            public void setPicture_url(String picture_url) {
                this.picture_url = picture_url;
            }

            public String getOrderNote() {
                return orderNote;
            }

            public void setOrderNote(String orderNote) {
                this.orderNote = orderNote;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getObstacles() {
                return obstacles;
            }

            public void setObstacles(String obstacles) {
                this.obstacles = obstacles;
            }

            public String getApron() {
                return apron;
            }

            public void setApron(String apron) {
                this.apron = apron;
            }

            public String getTransitionsNumber() {
                return transitionsNumber;
            }

            public void setTransitionsNumber(String transitionsNumber) {
                this.transitionsNumber = transitionsNumber;
            }

            public String getTeleAddress() {
                return teleAddress;
            }

            public void setTeleAddress(String teleAddress) {
                this.teleAddress = teleAddress;
            }

            public String getCrops_name() {
                return crops_name;
            }

            public void setCrops_name(String crops_name) {
                this.crops_name = crops_name;
            }

            public String getUnit_prices() {
                return unit_prices;
            }

            public void setUnit_prices(String unit_prices) {
                this.unit_prices = unit_prices;
            }

            public String getCrops_highly() {
                return crops_highly;
            }

            public void setCrops_highly(String crops_highly) {
                this.crops_highly = crops_highly;
            }

            public String getTransitionsDescribe() {
                return transitionsDescribe;
            }

            public void setTransitionsDescribe(String transitionsDescribe) {
                this.transitionsDescribe = transitionsDescribe;
            }

            public String getContinuous() {
                return continuous;
            }

            public void setContinuous(String continuous) {
                this.continuous = continuous;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getSpraying_time() {
                return spraying_time;
            }

            public void setSpraying_time(String spraying_time) {
                this.spraying_time = spraying_time;
            }

            public String getCash_subsidies() {
                return cash_subsidies;
            }

            public void setCash_subsidies(String cash_subsidies) {
                this.cash_subsidies = cash_subsidies;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getCoolie() {
                return coolie;
            }

            public void setCoolie(String coolie) {
                this.coolie = coolie;
            }

            public String getCharging() {
                return charging;
            }

            public void setCharging(String charging) {
                this.charging = charging;
            }

            public String getSlope() {
                return slope;
            }

            public void setSlope(String slope) {
                this.slope = slope;
            }

            public String getCoolieService() {
                return coolieService;
            }

            public void setCoolieService(String coolieService) {
                this.coolieService = coolieService;
            }

            public String getCombined() {
                return combined;
            }

            public void setCombined(String combined) {
                this.combined = combined;
            }

            public String getCustomer() {
                return customer;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            /**
             * Declared after the other fields' accessors and typed as List rather than ArrayList,
             * so the setter takes any List implementation. It stays null until set, which is not
             * the same as an empty team list.
             */
            private List<TeamTaskEntity> teamTask;

            public List<TeamTaskEntity> getTeamTask() {
                return teamTask;
            }

            public void setTeamTask(List<TeamTaskEntity> teamTask) {
                this.teamTask = teamTask;
            }

            /**
             * One member of an order's team. Its state is an int, unlike the String state of the
             * order that holds it.
             */
            public static class TeamTaskEntity {
                /**
                 * Typed Object, so it can hold a String or any other value. Code that needs text
                 * must check the type before casting, since casting a non-String to String throws
                 * ClassCastException.
                 */
                private Object headUrl;
                private String liableName;
                private int state;
                /**
                 * teamId and userTaskId are Strings, so matching them against other records needs
                 * equals, not ==.
                 */
                private String teamId;
                private String userTaskId;

                public Object getHeadUrl() {
                    return headUrl;
                }

                public void setHeadUrl(Object headUrl) {
                    this.headUrl = headUrl;
                }

                public String getLiableName() {
                    return liableName;
                }

                public void setLiableName(String liableName) {
                    this.liableName = liableName;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public String getTeamId() {
                    return teamId;
                }

                public void setTeamId(String teamId) {
                    this.teamId = teamId;
                }

                public String getUserTaskId() {
                    return userTaskId;
                }

                public void setUserTaskId(String userTaskId) {
                    this.userTaskId = userTaskId;
                }
            }
        }
        //"跟随中"列表的实体类
        public static class TaskListEntity{
            /**
             * Unlike OrderStateEntity, area and state are ints, and the order number is
             * orderNumber in camelCase while crops_name and spraying_time keep underscores.
             * Copying fields between these types means mapping names one by one.
             */
            private String orderNumber;
            private int area;
            private int state;
            private String crops_name;
            /**
             * spraying_time and spraying_date are separate text fields with no link enforced here:
             * setting one never changes the other. end_time is likewise kept exactly as given.
             */
            private String spraying_time;
            private String spraying_date;
            private String end_time;
            private String address;
            private String farmlandUrl;//航拍图
            private int userOrderType;//订单标识

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public int getArea() {
                return area;
            }

            public void setArea(int area) {
                this.area = area;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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

            public String getSpraying_date() {
                return spraying_date;
            }

            public void setSpraying_date(String spraying_date) {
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
            /**
             * An int that reads as 0 when never set, so 0 cannot tell an unset value from a real
             * one.
             */
            public int getUserOrderType() {
                return userOrderType;
            }

            public void setUserOrderType(int userOrderType) {
                this.userOrderType = userOrderType;
            }
        }
    }
}
