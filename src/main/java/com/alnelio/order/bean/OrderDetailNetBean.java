/*
 * Holds the parsed reply of an order-detail request as Gson fills it from JSON: an envelope with
 * errorCode and info, a datas wrapper, and one OrderBean that carries the order's fields and
 * nested lists. Values arrive from the JSON key named in each @SerializedName, or from the field's
 * own name where none is given, and plain getters hand them back while setters let other code
 * replace them. A few getters do more than return a field. getCreateTimeStamp parses a String into
 * a long, getPlaneNumber and getDays accept either a String or a Number, and
 * getReserveInfoBeanList never returns null. Nested static classes model team members, planes,
 * coordinates, a user task and reservation details.
 */
package com.alnelio.order.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope of the reply. No field has an initializer, so a key missing from the JSON
 * leaves datas and info null and errorCode 0. The order is reached through getDatas().getOrder(),
 * and either step can be null.
 */
public class OrderDetailNetBean {

    private DatasBean datas;
    private String info;
    /**
     * An int, so a reply without errorCode reads as 0, the same as one that sent 0 explicitly.
     */
    private int errorCode;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Message text from key info, returned as sent; null when the key is absent.
     */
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
     * Wrapper between the envelope and the order. It holds a single OrderBean, so the JSON path
     * datas.order becomes getDatas().getOrder().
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
         * One order as the server describes it. It relies on the implicit no-argument constructor,
         * so Gson builds it through that constructor and field initializers such as the -1 on the
         * isReserve field take effect before the JSON values are applied.
         */
        public static class OrderBean implements Serializable {
            /**
             * 1:去接单; 2:只读
             */
            public static final String PERMITTED_ACTION_TAKE_ORDER = "1";
            /**
             * Value "2" marks the read-only action. The next constant,
             * PERMITTED_ACTION_FINISH_ORDER, holds "1" just like PERMITTED_ACTION_TAKE_ORDER, so
             * comparing a permitted-action string against them cannot tell those two apart; which
             * one is meant depends on where the value is checked.
             */
            public static final String PERMITTED_ACTION_READ_ORDER = "2";

            /**
             * 1:完成任务(点击接单后，F用户看不到这个选项); 2:只读
             */
            public static final String PERMITTED_ACTION_FINISH_ORDER = "1";
            /**
             * 掌控通接单开关
             * 1:开启掌控通接单;0:不开启掌控通接单
             */
            @SerializedName("isReserve")
            private int mIsShowSubscribeOrder = -1;
            /**
             * 下单人信息：1:普通用户  2:户用植保  3：设备管理员 通用任务
             * s1:0; //预约 1:1
             * 未配置；10:短期代管;11:商检赔偿;13:机前宣导;14:装机服务; 21:新农直销 ;同F端艾格农分组 22；新农直销 ;连锁组 23:专项服务：同F端的种子肥料分组;
             * */
            @SerializedName("fly_user_type")
            private String mCustomerType;

            /**
             * 预约订单实际接单距离
             */
            @SerializedName("sendDistance")
            private double mSubscribeDistance;

            @SerializedName("reserveInfo")
            @Deprecated
            private ReserveInfoBean mReserveInfoBean;

            /**
             * Read from key reserveInfoList. The class offers no setter for it, and
             * getReserveInfoBeanList substitutes an empty list when it is null.
             */
            @SerializedName("reserveInfoList")
            private List<ReserveInfoBean> mReserveInfoBeanList;
            /**
             * 扣除的金额
             */
            @SerializedName("deductMoney")
            private double deductMoney;

            /**
             * 扣费的原因
             */
            @SerializedName("deductMoneyReason")
            private String deductMoneyReason;

            /**
             * 作物图片的大图的地址
             */
            @SerializedName("plantsLargeUrl")
            private String mPlantsLargeUrl;

            /**
             * 作物图片的小图的地址
             */
            @SerializedName("plantsSmallUrl")
            private String mCropsImageUrl;

            /**
             * 下单人是掌控通才有的信息
             */
            private UserTaskBean userTask;

            /**
             * 队长下单时的作业面积
             */
            @SerializedName("teamWorkArea")
            private String mTeamWorkArea;

            /**
             * 队长下单时的总机数
             */
            @SerializedName("totalUavCount")
            private String mTotalUavCount;

            /**
             * 喷施天数s
             */
            @SerializedName("totalSprayedDays")
            private String mTotalSprayedDays;

            /**
             * 部分支付的金额
             */
            @SerializedName("payMoney")
            private String mPartialPaymentMoney;

            /**
             * 预付款的百分比
             */
            @SerializedName("payPercentage")
            private String orderPayPercentage;

            /**
             * Kept as the raw String from createTimestamp. getCreateTimeStamp converts it to a
             * long on every call rather than at parse time, so a bad value only surfaces when that
             * getter runs.
             */
            @SerializedName("createTimestamp")
            private String createTimeStamp;
            /**
             * A/B区订单是否能够接收免费的机修件
             * R:领取 A:不领取
             */
            private String hasReceiveAddress;

            /**
             * 是否带流量计
             * 0：没有流量计，1：带流量计
             */
            private String hasFlowMeter;

            /**
             * 创建时间时间戳
             */
            public long getCreateTimeStamp() {
                // Null and "" both give 0 through TextUtils.isEmpty, and "12345" gives 12345L. Any
                // other non-numeric text, including " 12345" with a leading space, makes
                // Long.parseLong throw NumberFormatException, which is not caught here, unlike in
                // getPlaneNumber and getDays.
                return TextUtils.isEmpty(createTimeStamp) ? 0 : Long.parseLong(createTimeStamp);
            }

            /**
             * Takes the String form, so the getter's parsing rules apply to whatever is stored;
             * storing "abc" succeeds and only fails later, inside getCreateTimeStamp.
             */
            public void setCreateTimeStamp(String createTimeStamp) {
                this.createTimeStamp = createTimeStamp;
            }

            public String getHasReceiveAddress() {
                return hasReceiveAddress;
            }

            public void setHasReceiveAddress(String hasReceiveAddress) {
                this.hasReceiveAddress = hasReceiveAddress;
            }

            public String getHasFlowMeter() {
                return hasFlowMeter;
            }

            public void setHasFlowMeter(String hasFlowMeter) {
                this.hasFlowMeter = hasFlowMeter;
            }

            /**
             * Returns the raw String from key fly_user_type; nothing here maps it to the codes
             * listed on the field.
             */
            public String getCustomerType() {
                return mCustomerType;
            }

            public void setCustomerType(String customerType) {
                mCustomerType = customerType;
            }

            /**
             * Read from key sendDistance. It is a double with no initializer, so a missing key
             * gives 0.0, which cannot be told apart from a real distance of zero.
             */
            public double getSubscribeDistance() {
                return mSubscribeDistance;
            }

            public void setSubscribeDistance(double subscribeDistance) {
                mSubscribeDistance = subscribeDistance;
            }

            /**
             * Returns the raw int from key isReserve. The field starts at -1 and Gson only
             * overwrites it when the key is present, so -1 means the reply did not send the flag,
             * while 0 and 1 are the values noted on the field. Despite the is-prefix the method
             * returns an int, not a boolean.
             */
            public int isShowSubscribeOrder() {
                return mIsShowSubscribeOrder;
            }

            public void setShowSubscribeOrder(int showSubscribeOrder) {
                mIsShowSubscribeOrder = showSubscribeOrder;
            }

            /**
             * Read from key deductMoney; like the distance above, 0.0 when the key is absent.
             */
            public double getDeductMoney() {
                return deductMoney;
            }

            public void setDeductMoney(double deductMoney) {
                this.deductMoney = deductMoney;
            }

            public String getDeductMoneyReason() {
                return deductMoneyReason;
            }

            public void setDeductMoneyReason(String deductMoneyReason) {
                this.deductMoneyReason = deductMoneyReason;
            }

            public String getPlantsLargeUrl() {
                return mPlantsLargeUrl;
            }

            public void setPlantsLargeUrl(String plantsLargeUrl) {
                mPlantsLargeUrl = plantsLargeUrl;
            }

            /**
             * Read from key plantsSmallUrl. Despite its name, this returns the small crop image,
             * while getPlantsLargeUrl returns the large one from plantsLargeUrl.
             */
            public String getCropsImageUrl() {
                return mCropsImageUrl;
            }

            public void setCropsImageUrl(String cropsImageUrl) {
                mCropsImageUrl = cropsImageUrl;
            }

            /**
             * Returns the nested object from key userTask, or null when the reply has none; the
             * field note says only some orderers have it, so a null check is needed before use.
             */
            public UserTaskBean getUserTask() {
                return userTask;
            }

            public void setUserTask(UserTaskBean userTask) {
                this.userTask = userTask;
            }

            /**
             * The team fields teamWorkArea, totalUavCount and totalSprayedDays all stay Strings,
             * so any arithmetic on them needs parsing by the caller.
             */
            public String getTeamWorkArea() {
                return mTeamWorkArea;
            }

            public void setTeamWorkArea(String teamWorkArea) {
                mTeamWorkArea = teamWorkArea;
            }

            public String getTotalUavCount() {
                return mTotalUavCount;
            }

            public void setTotalUavCount(String totalUavCount) {
                mTotalUavCount = totalUavCount;
            }

            public String getTotalSprayedDays() {
                return mTotalSprayedDays;
            }

            public void setTotalSprayedDays(String totalSprayedDays) {
                mTotalSprayedDays = totalSprayedDays;
            }

            /**
             * Returns the String from key payMoney. The class has no setter for it, so the value
             * is the one parsed from the JSON.
             */
            public String getPartialPaymentMoney() {
                return mPartialPaymentMoney;
            }

            /**
             * Typed as Object so that Gson accepts the planeNumber key whether it is quoted or
             * bare. A quoted value arrives as a String and a bare number as a Double under Gson's
             * default Object handling. A nested object or array arrives as some other type, which
             * getPlaneNumber turns into 0.
             */
            private Object planeNumber;

            /**
             * Reads planeNumber whether the JSON sent it as text or as a number. A String is
             * parsed, so "3" gives 3. A String that does not parse, such as "" or " 3", is logged
             * and then falls through to 0. A Number, such as the boxed Integer stored by
             * setPlaneNumber or a Double from JSON, gives its int value. Null or any other type
             * gives 0.
             */
            public int getPlaneNumber() {
                try {
                    if (planeNumber instanceof String) {
                        // Only this parse can throw inside the try. On failure the catch logs, and
                        // control drops to the Number check, which a String never passes, so the
                        // result is 0.
                        return Integer.parseInt((String) planeNumber);
                    }
                } catch (NumberFormatException e) {
                    // printStackTrace writes to standard error and the method carries on, so the
                    // exception never reaches the caller.
                    e.printStackTrace();
                }

                if (planeNumber instanceof Number) {
                    // intValue truncates toward zero, so a JSON value 2.9 stored as a Double gives
                    // 2 and -2.9 gives -2. A Double too large for int gives Integer.MAX_VALUE.
                    return ((Number) planeNumber).intValue();
                }
                // Reached for null, for a String that failed to parse, and for any type other than
                // String or Number.
                return 0;
            }

            /**
             * Stores a boxed Integer, so a later getPlaneNumber takes the Number branch and
             * returns the same int.
             */
            public void setPlaneNumber(int planeNumber) {
                this.planeNumber = planeNumber;
            }

            /**
             * Returns the String from payPercentage as sent; no percentage arithmetic is done
             * here.
             */
            public String getOrderPayPercentage() {
                return orderPayPercentage;
            }

            public void setOrderPayPercentage(String orderPayPercentage) {
                this.orderPayPercentage = orderPayPercentage;
            }

            /**
             * Same rules as getPlaneNumber. "5" gives 5, an unparsable String gives 0, a Number
             * gives its int value, and null or any other type gives 0.
             */
            public int getDays() {
                try {
                    if (days instanceof String) {
                        return Integer.parseInt((String) days);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (days instanceof Number) {
                    // A Double such as 3.0 from JSON gives 3; fractions are cut off, so 1.5 gives
                    // 1.
                    return ((Number) days).intValue();
                }

                // Same fallback as getPlaneNumber: null, a String that failed to parse, or any
                // other type all end here.
                return 0;
            }

            /**
             * Accepts any Object, but getDays only makes use of a String or a Number. Anything
             * else stored here reads back as 0.
             */
            public void setDays(Object days) {
                this.days = days;
            }

            /**
             * 集结地点
             */
            private String assembledAddress;
            /**
             * 集结点的经度
             */
            private String assembledAddressLongitude;
            /**
             * 集结点的纬度
             */
            private String assembledAddressLatitude;
            /**
             * The JSON key is orderstate, but the field and its accessors use the name stampType,
             * so searching the JSON for stampType finds nothing. It is an int, so a missing key
             * gives 0.
             */
            @SerializedName("orderstate")
            private int stampType;
            /**
             * 喷施的时间戳
             */
            private long sprayingTimeStamp;
            /**
             * 喷施的药品类型
             */
            private String drugType;
            /**
             * 云下单的喷施的时间戳对应的类型： 1 接机； 2：接药； 3：送机； 4：送药
             */
            private String msg_type;
            /**
             * 支持发药给植保无人机
             * 0：不支持  1:支持（必须加手续费）
             */
            private String workAssistDispensing;
            /**
             * 嘉宾电话  邀请码 可能有数据 但不是嘉宾
             */
            private String guidePhone;
            /**
             * 嘉宾名字 邀请码 可能有数据 但不是嘉宾
             */
            private String guideName;
            /**
             * 支持接送机给植保无人机
             * 0：不支持  1:支持（必须加手续费）
             * 邀请码
             */
            private String workAssistTransitions;
            /**
             * 支持人员陪作给植保无人机
             * 0：不支持  1:支持（必须加手续费）
             * 邀请码
             */
            private String workAssistCoolie;
            /**
             * 支持提供餐饮给植保无人机
             * 0：不支持  1:支持（必须加手续费）
             * 邀请码
             */
            private String workAssistMeal;
            /**
             * 支持安排住宿给植保无人机
             * 0：不支持  1:支持（必须加手续费）
             * 邀请码
             */
            private String workAssistAccommodation;
            /**
             * 支持提供陪作车辆给植保无人机
             * 0：不支持  1:支持（必须加手续费）
             * 邀请码
             */
            private String workAssistCharging;
            /**
             * 实际下单人身份：1：普通用户；2：队长；3:管理员
             */
            private String userOrderType;

            /**
             * 当userOrderType为队长时，会有支援人员信息
             */
            private ArrayList<TeamTaskBean> teamTask;

            /**
             * 付款状态
             */
            private String isPay;
            /**
             * 经营户姓名
             */
            private String bdName;
            /**
             * 经营户电话
             */
            private String bdPhone;
            /**
             * 大户田亩
             */
            private String cash_area;
            /**
             * 大户单价
             */
            private String unit_prices;
            private String crops_highly;

            /**
             * 飞机状态 （0飞机暂不差，1飞机完好）
             */
            private String planeState;

            private String continuous;
            private String charging;
            private String slope;
            private String cash_subsidies;
            private String singleId;
            private String apron;
            /**
             * 标签   是否支持机修免费   植保   是否 签约商户
             */
            private ArrayList<String> label;
            private String teleAddress;
            private String transitionsNumber;
            private String transitionsDescribe;
            private String cumulative;
            private String customer;

            /**
             * 合计
             */
            private String total_price;
            private String cumulative_area;
            private String state;
            /**
             * 优惠券
             */
            private String exchange;

            private String fundPoolWithdrawal;
            private String area;
            private String crops_name;
            /**
             * 地址
             */
            private String address;

            /**
             * 优惠
             */
            private String combined;
            /**
             * Kept as Object, like days, so whatever form create_time takes in the JSON is stored
             * unchanged. Unlike getCreateTimeStamp, its getter does no conversion.
             */
            private Object create_time;
            /**
             * 天数
             */
            private Object days;
            /**
             * 类型
             */
            private String type;
            private String orderType;
            private String picture_url;
            private String orderNote;
            private String obstacles;
            private String order_number;
            private String pay_advance;
            private String retainage;
            private String order_amount;
            private String assistService;
            private String repayTime;
            private String phone;
            private String coolie;
            private String id;
            /**
             * Each element keeps farmlandGeom, srid and xy as raw strings; no geometry parsing
             * happens in this class.
             */
            private ArrayList<CoordinatesBean> coordinates;
            /**
             * Declared as an ArrayList. getPlane returns it typed as List, while setPlane still
             * requires an ArrayList.
             */
            private ArrayList<PlaneBean> plane;
            private String coolieService;
            private String takeTime;
            private String spraying_time;

            /**
             * 接单中订单详情对 A/B/C/C+(T)区队长下单的判断
             */
            public static class UserTaskBean {
                /**
                 * 支援、队员、专家、管理员
                 * 1:支援(进度等于0), 2:队员(不为0)，3:达人 ,4:经理人 ,5:专家
                 */
                private String userTaskOrderType;
                private String area;
                private String explain;
                private String headUrl;
                private String state;
                /**
                 * userId已改为teamId
                 */
                @SerializedName("teamId")
                private String userId;
                private String userName;

                /**
                 * Returns the String as sent; the numeric codes noted on the field are not checked
                 * or converted here.
                 */
                public String getUserTaskOrderType() {
                    return userTaskOrderType;
                }

                public void setUserTaskOrderType(String userTaskOrderType) {
                    this.userTaskOrderType = userTaskOrderType;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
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

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }


                /**
                 * Returns the value of the JSON key teamId, because the field is annotated with
                 * that name; a key literally named userId is not read into this field.
                 */
                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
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

            /**
             * All three fields are Strings, so rent stays text and any price arithmetic needs
             * parsing by the caller. The class implements Serializable and holds only Strings, so
             * an instance can go through Java serialization on its own.
             */
            public static class PlaneBean implements Serializable {
                /**
                 * model : PB35
                 * rent : 1.00
                 * type : T5
                 */

                private String model;
                private String rent;
                private String type;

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

            /**
             * Carries three raw strings per coordinate entry, exactly as the server sends them;
             * srid and xy are not split or validated here.
             */
            public static class CoordinatesBean {

                private String farmlandGeom;
                private String srid;
                private String xy;

                public String getFarmlandGeom() {
                    return farmlandGeom;
                }

                public void setFarmlandGeom(String farmlandGeom) {
                    this.farmlandGeom = farmlandGeom;
                }

                public String getSrid() {
                    return srid;
                }

                public void setSrid(String srid) {
                    this.srid = srid;
                }

                public String getXy() {
                    return xy;
                }

                public void setXy(String xy) {
                    this.xy = xy;
                }
            }

            /**
             * One supporting member attached to an order. area is a double, and userTaskId and
             * sorting are ints, so absent keys give 0.0 and 0 rather than null.
             */
            public static class TeamTaskBean implements Serializable {
                private double area;
                private String headUrl;
                private String liableName;
                private String teamId;
                /**
                 * 队长邀请的队员： 0：已同意支援 ； 1：等待中
                 */
                private String state;
                private int userTaskId;

                /**
                 * 队员  达人  经理人
                 */
                private String teamName;

                /**
                 * 队员schedule （任务进度，1-达人，2-经理人，3-专家 *额外添加addWorker时候会用到该字段）
                 */
                private int sorting;

                public double getArea() {
                    return area;
                }

                public void setArea(double area) {
                    this.area = area;
                }

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public int getSorting() {
                    return sorting;
                }

                public void setSorting(int sorting) {
                    this.sorting = sorting;
                }

                /**
                 * No-argument constructor. Gson uses it when parsing, so every field starts at its
                 * default before the JSON values are applied.
                 */
                public TeamTaskBean() {
                }

                /**
                 * Builds an entry in code with all eight fields. The parameter order differs from
                 * the field order, with headUrl first and area sixth, so argument positions need
                 * checking at each call.
                 */
                public TeamTaskBean(String headUrl, String liableName, String teamId, String state, int userTaskId, double area, String teamName, int sorting) {
                    this.headUrl = headUrl;
                    this.liableName = liableName;
                    this.teamId = teamId;
                    this.state = state;
                    this.userTaskId = userTaskId;
                    this.area = area;
                    this.teamName = teamName;
                    this.sorting = sorting;
                }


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

                @Override
                public String toString() {
                    // Lists headUrl, liableName, teamId, state and userTaskId only; area, teamName
                    // and sorting are left out of the text.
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
             * One reservation: a nested query block plus fleet name and captain fields, each taken
             * from the key named on it rather than from the field name.
             */
            public static class ReserveInfoBean {

                /**
                 * Key flyReserveQuery holds the nested block with dates and a count; null when the
                 * reply omits it.
                 */
                @SerializedName("flyReserveQuery")
                private FlyReserveQueryBean mFlyReserveQueryBean;

                /**
                 * 车镝
                 */
                @SerializedName("carName")
                private String mFleetName;

                /**
                 * Read from captainId as an int, although the field and its accessors call it
                 * applicant; a missing key gives 0.
                 */
                @SerializedName("captainId")
                private int mFleetCaptainApplicant;

                /**
                 * 领队姓名
                 */
                @SerializedName("captainName")
                private String mFleetCaptainName;

                public String getFleetName() {
                    return mFleetName;
                }

                public void setFleetName(String fleetName) {
                    mFleetName = fleetName;
                }

                public FlyReserveQueryBean getFlyReserveQueryBean() {
                    return mFlyReserveQueryBean;
                }

                public void setFlyReserveQueryBean(FlyReserveQueryBean flyReserveQueryBean) {
                    mFlyReserveQueryBean = flyReserveQueryBean;
                }

                public int getFleetCaptainApplicant() {
                    return mFleetCaptainApplicant;
                }

                public void setFleetCaptainApplicant(int fleetCaptainApplicant) {
                    mFleetCaptainApplicant = fleetCaptainApplicant;
                }

                public String getFleetCaptainName() {
                    return mFleetCaptainName;
                }

                public void setFleetCaptainName(String fleetCaptainName) {
                    mFleetCaptainName = fleetCaptainName;
                }

                /**
                 * Reservation dates and a count, all ints. An int holds at most 2147483647, so a
                 * larger JSON number, such as a 13-digit millisecond time, does not fit these
                 * fields and makes Gson's parse of the block fail.
                 */
                public static class FlyReserveQueryBean {
                    /**
                     * 飞行日期
                     */
                    @SerializedName("startTime")
                    private int mSubscribeStartTime;

                    /**
                     * 飞行结束日期
                     */
                    @SerializedName("endTime")
                    private int mSubscribeEndTime;

                    /**
                     * Read from key planeNumber inside flyReserveQuery, which is a different
                     * object from the order's own planeNumber. This one is a plain int with no
                     * conversion code of its own.
                     */
                    @SerializedName("planeNumber")
                    private int mSubscribeUavNumber;

                    public int getSubscribeStartTime() {
                        return mSubscribeStartTime;
                    }

                    public void setSubscribeStartTime(int subscribeStartTime) {
                        mSubscribeStartTime = subscribeStartTime;
                    }

                    public int getSubscribeUavNumber() {
                        return mSubscribeUavNumber;
                    }

                    public void setSubscribeUavNumber(int subscribeUavNumber) {
                        mSubscribeUavNumber = subscribeUavNumber;
                    }

                    public int getSubscribeEndTime() {
                        return mSubscribeEndTime;
                    }

                    public void setSubscribeEndTime(int subscribeEndTime) {
                        mSubscribeEndTime = subscribeEndTime;
                    }
                }
            }

            public String getAssembledAddress() {
                return assembledAddress;
            }

            public void setAssembledAddress(String assembledAddress) {
                this.assembledAddress = assembledAddress;
            }

            /**
             * Address, longitude and latitude are three separate Strings. The coordinates are not
             * parsed into numbers here, so callers convert them themselves.
             */
            public String getAssembledAddressLongitude() {
                return assembledAddressLongitude;
            }

            public void setAssembledAddressLongitude(String assembledAddressLongitude) {
                this.assembledAddressLongitude = assembledAddressLongitude;
            }

            public String getAssembledAddressLatitude() {
                return assembledAddressLatitude;
            }

            public void setAssembledAddressLatitude(String assembledAddressLatitude) {
                this.assembledAddressLatitude = assembledAddressLatitude;
            }

            /**
             * Unlike createTimeStamp, this is a long in the mapping itself, so Gson converts it at
             * parse time and a missing key gives 0.
             */
            public long getSprayingTimeStamp() {
                return sprayingTimeStamp;
            }

            public void setSprayingTimeStamp(long sprayingTimeStamp) {
                this.sprayingTimeStamp = sprayingTimeStamp;
            }

            public String getDrugType() {
                return drugType;
            }

            public void setDrugType(String drugType) {
                this.drugType = drugType;
            }

            /**
             * The accessor names keep the JSON spelling msg_type, because the field name is the
             * key.
             */
            public String getMsg_type() {
                return msg_type;
            }

            public void setMsg_type(String msg_type) {
                this.msg_type = msg_type;
            }

            /**
             * The workAssist fields are Strings holding the codes noted on each field. Nothing
             * here turns them into booleans, so comparisons use the String values.
             */
            public String getWorkAssistDispensing() {
                return workAssistDispensing;
            }

            public void setWorkAssistDispensing(String workAssistDispensing) {
                this.workAssistDispensing = workAssistDispensing;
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

            public String getWorkAssistTransitions() {
                return workAssistTransitions;
            }

            public void setWorkAssistTransitions(String workAssistTransitions) {
                this.workAssistTransitions = workAssistTransitions;
            }

            public String getWorkAssistCoolie() {
                return workAssistCoolie;
            }

            public void setWorkAssistCoolie(String workAssistCoolie) {
                this.workAssistCoolie = workAssistCoolie;
            }

            public String getWorkAssistMeal() {
                return workAssistMeal;
            }

            public void setWorkAssistMeal(String workAssistMeal) {
                this.workAssistMeal = workAssistMeal;
            }

            public String getWorkAssistAccommodation() {
                return workAssistAccommodation;
            }

            public void setWorkAssistAccommodation(String workAssistAccommodation) {
                this.workAssistAccommodation = workAssistAccommodation;
            }

            public String getWorkAssistCharging() {
                return workAssistCharging;
            }

            public void setWorkAssistCharging(String workAssistCharging) {
                this.workAssistCharging = workAssistCharging;
            }

            public String getUserOrderType() {
                return userOrderType;
            }

            public void setUserOrderType(String userOrderType) {
                this.userOrderType = userOrderType;
            }

            /**
             * Returns the list itself, or null when teamTask is absent; unlike
             * getReserveInfoBeanList, there is no empty-list substitute.
             */
            public ArrayList<TeamTaskBean> getTeamTask() {
                return teamTask;
            }

            public void setTeamTask(ArrayList<TeamTaskBean> teamTask) {
                this.teamTask = teamTask;
            }

            public int getStampType() {
                return stampType;
            }

            public void setStampType(int stampType) {
                this.stampType = stampType;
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

            /**
             * cash_area and unit_prices are both Strings, so any total from area times price is
             * computed by the caller after parsing both.
             */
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

            /**
             * This state belongs to the order itself. UserTaskBean and TeamTaskBean each have
             * their own state field, read from their own JSON objects.
             */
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

            /**
             * The order area is a String, while TeamTaskBean's area is a double and UserTaskBean's
             * a String, so the same key name parses to different types depending on which object
             * it sits in.
             */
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

            /**
             * 补贴单价
             */
            @SerializedName("subsidyPercentage")
            private String rewardPerMu;

            /**
             * Read from key subsidyPercentage even though the accessor name speaks of a reward per
             * mu. The class has no setter for it, so the value is the parsed one.
             */
            public String getRewardPerMu() {
                return rewardPerMu;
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

            /**
             * The total is returned as sent; nothing here computes it from order_amount,
             * pay_advance or retainage.
             */
            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            /**
             * Returns whatever type Gson stored: a String for a quoted value or a Double for a
             * bare number. A cast is only safe after an instanceof check.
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

            public ArrayList<CoordinatesBean> getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(ArrayList<CoordinatesBean> coordinates) {
                this.coordinates = coordinates;
            }

            /**
             * Returns the single-reservation field as parsed, possibly null. It does not look at
             * mReserveInfoBeanList.
             */
            @Deprecated
            public ReserveInfoBean getReserveInfoBean() {
                return mReserveInfoBean;
            }

            @Deprecated
            public void setReserveInfoBean(ReserveInfoBean reserveInfoBean) {
                mReserveInfoBean = reserveInfoBean;
            }

            /**
             * When the key was absent, this builds a new empty ArrayList on every call without
             * storing it, so items added to that list are lost and two calls return different
             * objects. When the field is set, the stored list itself is returned and changes to it
             * stick.
             */
            public List<ReserveInfoBean> getReserveInfoBeanList() {
                return mReserveInfoBeanList == null ? new ArrayList<ReserveInfoBean>() :mReserveInfoBeanList;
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

            /**
             * pay_advance and retainage are separate Strings; this class does not check that they
             * add up to any total.
             */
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
             * Returns the stored ArrayList typed as List, or null when the JSON has no plane key.
             */
            public List<PlaneBean> getPlane() {
                return plane;
            }

            public void setPlane(ArrayList<PlaneBean> plane) {
                this.plane = plane;
            }

            /**
             * Returns the stored label list itself, or null when the key is absent; the meanings
             * noted on the field are not checked here.
             */
            public ArrayList<String> getLabel() {
                return label;
            }

            public void setLabel(ArrayList<String> label) {
                this.label = label;
            }
        }
    }
}
