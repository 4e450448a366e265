/*
 * Models an order detail response: an error code and an info message wrap a DatasBean, which holds
 * one OrderBean. That OrderBean carries the order's address, crops, areas, prices, payment state
 * and times, plus lists of PlaneBean entries, label strings and TeamTaskBean entries. Data moves
 * only through setters and getters; nothing is computed, so totals, state meanings and list
 * contents all come from whoever fills the object. The nested classes are static, so each can be
 * created without an enclosing instance. OrderBean and its two element classes implement
 * Serializable, while the outer wrapper and DatasBean do not.
 */
package com.alnelio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：订单详情的实体类
 */
public class OrderDetailBean {


    /**
     * Stays null when no data part was set, so a chain such as getDatas().getOrder() needs a null
     * guard at each step.
     */
    private DatasBean datas;
    private String info;
    /**
     * As a primitive int, errorCode reads 0 when absent, while info stays null.
     */
    private int errorCode;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Static nested class, so new OrderDetailBean.DatasBean() works without an outer instance. It
     * is not Serializable, so writing it directly throws NotSerializableException; only the
     * OrderBean it holds can be serialized.
     */
    public static class DatasBean {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Serializable with no declared serialVersionUID, so the runtime derives one from the
         * class shape, and adding or removing a field stops earlier written data from reading
         * back. Serialization walks every field, so the lists and create_time must hold
         * serializable objects at the moment of writing.
         */
        public static class OrderBean implements Serializable{
            private String address;
            private String area;
            private String crops_name;
            private String cash_area;
            /**
             * Prices, areas, amounts and counts are all Strings, so a value like "30" must be
             * parsed before any arithmetic. Nothing here checks the format or ties total_price to
             * unit_prices and area.
             */
            private String unit_prices;
            private String crops_highly;
            private String transitionsDescribe;
            private String continuous;
            private String order_amount;
            private String id;
            /**
             * This String state and the int orderstate further down are separate fields, each set
             * on its own; nothing keeps them in step.
             */
            private String state;
            private String assistService;
            private String apron;
            private String transitionsNumber;
            private String teleAddress;
            private String spraying_time;
            private String cash_subsidies;
            private String retainage;
            private String customer;
            private String pay_advance;
            private String total_price;
            private String exchange;//转运
            /**
             * Declared as Object, so it holds whatever type the filler supplies. Callers check its
             * runtime type before use. When the order is serialized, that object must itself be
             * Serializable, or writing fails with NotSerializableException.
             */
            private Object create_time;
            private String coolie;//搬运
            private String takeTime;
            private String cumulative_area;
            /**
             * Arrives as one String; any splitting into numeric values happens outside this class.
             */
            private String coordinates;
            private String charging;//充电
            private String singleId;
            private String slope;
            private String cumulative;//续航
            private String coolieService;
            private String planeState;
            private String phone;
            private String obstacles;
            private String picture_url;
            private String orderNote;
            private String order_number;
            private String orderType;
            private String type;
            private String combined;


            /**
             * A primitive int, so it reads 0 when never set, which cannot be told apart from an
             * explicit 0.
             */
            private int orderstate;
            private String bdName;
            private String bdPhone;

            /**
             * ArrayList and PlaneBean are both Serializable, so this list is written out with the
             * order. It stays null until setPlane runs, so readers check for null before
             * iterating.
             */
            private ArrayList<PlaneBean> plane;


            /**
             * The setter stores the list as given, so duplicates, empty strings or nulls inside it
             * are kept.
             */
            private ArrayList<String>  label;//标签

            private ArrayList<TeamTaskBean> teamTask;//团队订单

            /**
             * A String rather than a boolean, so which values mean paid or unpaid depends on what
             * the filler puts in.
             */
            private String isPay;

            private String fundPoolWithdrawal;//资金池
            private String userOrderType;//订单类型

            /**
             * Kept as an unparsed String, so its date format is whatever the source supplies;
             * nothing in this file turns it into a date.
             */
            private String repayTime;//还款日期

            public String getUserOrderType() {
                return userOrderType;
            }

            public void setUserOrderType(String userOrderType) {
                this.userOrderType = userOrderType;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing tasks through it
             * changes this order.
             */
            public ArrayList<TeamTaskBean> getTeamTask() {
                return teamTask;
            }

            public void setTeamTask(ArrayList<TeamTaskBean> teamTask) {
                this.teamTask = teamTask;
            }

            public String getIsPay() {
                return isPay;
            }

            public void setIsPay(String isPay) {
                this.isPay = isPay;
            }

            public String getBdName() {
                return bdName;
            }

            public void setBdName(String bdName) {
                this.bdName = bdName;
            }

            public String getBdPhone() {
                return bdPhone;
            }

            public void setBdPhone(String bdPhone) {
                this.bdPhone = bdPhone;
            }

            public int getOrderstate() {
                return orderstate;
            }

            public void setOrderstate(int orderstate) {
                this.orderstate = orderstate;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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

            public String getObstacles() {
                return obstacles;
            }

            public void setObstacles(String obstacles) {
                this.obstacles = obstacles;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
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

            public String getCash_area() {
                return cash_area;
            }

            public void setCash_area(String cash_area) {
                this.cash_area = cash_area;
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

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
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

            public String getAssistService() {
                return assistService;
            }

            public void setAssistService(String assistService) {
                this.assistService = assistService;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getFundPoolWithdrawal() {
                return fundPoolWithdrawal;
            }

            public void setFundPoolWithdrawal(String fundPoolWithdrawal) {
                this.fundPoolWithdrawal = fundPoolWithdrawal;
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

            public String getRepayTime() {
                return repayTime;
            }

            public void setRepayTime(String repayTime) {
                this.repayTime = repayTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            /**
             * Returns Object, so assigning the result to a String needs a cast, which throws
             * ClassCastException if another type was stored.
             */
            public Object getCreate_time() {
                return create_time;
            }

            public void setCreate_time(Object create_time) {
                this.create_time = create_time;
            }

            public String getCoolie() {
                return coolie;
            }

            public void setCoolie(String coolie) {
                this.coolie = coolie;
            }

            public String getTakeTime() {
                return takeTime;
            }

            public void setTakeTime(String takeTime) {
                this.takeTime = takeTime;
            }

            public String getCumulative_area() {
                return cumulative_area;
            }

            public void setCumulative_area(String cumulative_area) {
                this.cumulative_area = cumulative_area;
            }

            public String getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(String coordinates) {
                this.coordinates = coordinates;
            }

            public String getCharging() {
                return charging;
            }

            public void setCharging(String charging) {
                this.charging = charging;
            }

            public String getSingleId() {
                return singleId;
            }

            public void setSingleId(String singleId) {
                this.singleId = singleId;
            }

            public String getSlope() {
                return slope;
            }

            public void setSlope(String slope) {
                this.slope = slope;
            }

            public String getCumulative() {
                return cumulative;
            }

            public void setCumulative(String cumulative) {
                this.cumulative = cumulative;
            }

            public String getCoolieService() {
                return coolieService;
            }

            public void setCoolieService(String coolieService) {
                this.coolieService = coolieService;
            }

            public String getPlaneState() {
                return planeState;
            }

            public void setPlaneState(String planeState) {
                this.planeState = planeState;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getExchange() {
                return exchange;
            }

            public void setExchange(String exchange) {
                this.exchange = exchange;
            }

            public String getCombined() {
                return combined;
            }

            public void setCombined(String combined) {
                this.combined = combined;
            }

            public String getPay_advance() {
                return pay_advance;
            }

            public void setPay_advance(String pay_advance) {
                this.pay_advance = pay_advance;
            }

            public String getRetainage() {
                return retainage;
            }

            public void setRetainage(String retainage) {
                this.retainage = retainage;
            }

            public String getCustomer() {
                return customer;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            /**
             * The getter widens the type to List, while setPlane accepts only ArrayList. The
             * returned object is the same stored ArrayList, so mutating it changes this order. A
             * plain List from elsewhere must be wrapped in an ArrayList before it can be passed
             * back to the setter.
             */
            public List<PlaneBean> getPlane() {
                return plane;
            }

            public void setPlane(ArrayList<PlaneBean> plane) {
                this.plane = plane;
            }

            /**
             * Unlike getPlane, this returns the concrete ArrayList type; it is still the stored
             * reference, so edits go straight into the order.
             */
            public ArrayList<String> getLabel() {
                return label;
            }

            public void setLabel(ArrayList<String> label) {
                this.label = label;
            }

            /**
             * One entry of the team task list, holding display details, a team id, a state and a
             * task id. It is static, so it can be built on its own, without an enclosing
             * OrderBean.
             */
            public static class TeamTaskBean implements Serializable{
                private String headUrl;
                private String liableName;
                private String teamId;
                private String state;
                /**
                 * A primitive int, so an unset task id reads 0.
                 */
                private int userTaskId;


                public String getHeadUrl() {
                    return headUrl;
                }

                public void setHeadUrl(String headUrl) {
                    this.headUrl = headUrl;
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

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }



                public int getUserTaskId() {
                    return userTaskId;
                }

                /**
                 * Lists all five fields in declaration order; a field added later appears here
                 * only if it is added to this string by hand.
                 */
                @Override
                public String toString() {
                    return "TeamTaskBean{" +
                            "headUrl='" + headUrl + '\'' +
                            ", liableName='" + liableName + '\'' +
                            ", teamId='" + teamId + '\'' +
                            ", state='" + state + '\'' +
                            ", userTaskId=" + userTaskId +
                            '}';
                }

                public void setUserTaskId(int userTaskId) {
                    this.userTaskId = userTaskId;
                }
            }

            /**
             * One plane entry of an order, with type, model and rent as Strings. Rent is not
             * parsed, so any price math on it falls to the caller. Being static and Serializable,
             * it is written out along with its OrderBean.
             */
            public static class PlaneBean implements Serializable{

                private String type;
                private String model;
                private String rent;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getModel() {
                    return model;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public String getRent() {
                    return rent;
                }

                public void setRent(String rent) {
                    this.rent = rent;
                }
            }
        }
    }
}
