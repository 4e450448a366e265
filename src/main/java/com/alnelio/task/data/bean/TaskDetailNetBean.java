/*
 * Holds the task (order) detail response as Gson maps it from JSON: an error code, an info text
 * and a datas object whose single taskDetail entry carries the order. TaskDetailBean is the flat
 * record of that order, with nested lists of field coordinates and team assignments plus one user
 * assignment. Each JSON key comes from an annotation where one is present and from the field name
 * otherwise, so renaming an unannotated field changes the key it reads. Two fields, days and
 * planeNumber, accept either a number or a string and are turned into ints only when read.
 */
package com.alnelio.task.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能描述：订单详情
 */
public class TaskDetailNetBean {
    /**
     * errorCode, info and datas are matched by the annotation values, not the field names, so a
     * field can be renamed freely while editing an annotation changes what is parsed. A missing
     * errorCode leaves the int at its default of 0.
     */
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;
    /**
     * The JSON key is datas, the accessors are getDatas and setDatas, and the field is mData. It
     * is null when the response has no datas object, so callers must check it before calling
     * getTaskDetail.
     */
    @SerializedName("datas")
    private DatasBean mData;

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String mInfo) {
        this.mInfo = mInfo;
    }

    /**
     * Returns the held object itself, so changes made through it show up in this bean.
     */
    public DatasBean getDatas() {
        return mData;
    }

    public void setDatas(DatasBean mData) {
        this.mData = mData;
    }

    /**
     * Exists only to match the nesting datas.taskDetail in the JSON; its one field is the order
     * record.
     */
    public static class DatasBean {
        @SerializedName("taskDetail")
        private TaskDetailBean mTaskDetail;

        public TaskDetailBean getTaskDetail() {
            return mTaskDetail;
        }

        public void setTaskDetail(TaskDetailBean mTaskDetail) {
            this.mTaskDetail = mTaskDetail;
        }

        /**
         * Unlike CoordinatesBean and TeamTaskList, this class does not implement Serializable. Any
         * int, long or double field whose key is missing reads as zero, so zero cannot be told
         * apart from absent.
         */
        public static class TaskDetailBean {
            /**
             * userOrderType and state are primitive ints, so a response without them gives 0
             * rather than null.
             */
            @SerializedName("userOrderType")
            private int mUserOrderType;
            @SerializedName("area")
            private double mArea;
            @SerializedName("drugType")
            private String mDrugType;
            /**
             * Keys here mix snake_case (crops_name, spraying_time, spraying_date, end_time,
             * msg_type, order_number) with camelCase; each annotation must match the server's
             * spelling exactly.
             */
            @SerializedName("crops_name")
            private String mCropsName;
            /**
             * The spraying time, date and end time are kept as raw strings with no parsing here;
             * the separate sprayingTimeStamp is the only numeric form.
             */
            @SerializedName("spraying_time")
            private String mSprayingTime;
            @SerializedName("spraying_date")
            private String mSprayingDate;
            @SerializedName("end_time")
            private String mEndTime;
            @SerializedName("address")
            private String mAddress;
            @SerializedName("label")
            private String mLabel;
            @SerializedName("transitionsNumber")
            private int mTransitionsNumber;
            @SerializedName("transitionsDescribe")
            private String mTransitionsDescribe;
            @SerializedName("state")
            private int mState;
            @SerializedName("orderNote")
            private String mOrderNote;
            /**
             * Longitude and latitude are strings, so callers must convert them before any numeric
             * use and must handle null when the keys are absent.
             */
            @SerializedName("longitude")
            private String mLongitude;
            @SerializedName("latitude")
            private String mLatitude;
            @SerializedName("bdName")
            private String mBdName;
            @SerializedName("bdPhone")
            private String mBdPhone;
            @SerializedName("taskType")
            private String mTaskType;
            /**
             * A primitive long, so a missing key reads as 0L.
             */
            @SerializedName("sprayingTimeStamp")
            private long mSprayingTimeStamp;
            @SerializedName("msg_type")
            private String msgType;

            @SerializedName("obstacles")
            private String mObstacles;// 作业区障碍物描述
            @SerializedName("apron")
            private String mApron;// 围堰围栏描述
            @SerializedName("slope")
            private String mSlope;// 坡地描述
            @SerializedName("teleAddress")
            private String mTeleAddress;// 电线方位描述
            @SerializedName("crops_highly")
            private String mCropsHighly;// 作物高度

            /**
             * days and planeNumber are typed Object so the server may send either a JSON number or
             * a quoted string. With Gson's default handling of Object, a number arrives as a
             * Double and a string as a String. So 3 in JSON becomes Double 3.0 and getDays returns
             * 3 through intValue, while "3" goes through parseInt.
             */
            @SerializedName("days")
            private Object mDays;// 转场天数
            @SerializedName("planeNumber")
            private Object mPlaneNumber;//转场架数
            @SerializedName("guidePhone")
            private String mGuidePhone;// 农户电话
            @SerializedName("guideName")
            private String mGuideName;// 农户姓名
            /**
             * The six workAssist fields are stored as raw strings with no conversion here; callers
             * decide what their values mean.
             */
            @SerializedName("workAssistTransitions")
            private String mWorkAssistTransitions;// 作业地点转场
            @SerializedName("workAssistCoolie")
            private String mWorkAssistCoolie;// 机手搬运
            @SerializedName("workAssistMeal")
            private String mWorkAssistMeal;// 农户带餐
            @SerializedName("workAssistAccommodation")
            private String mWorkAssistAccommodation;// 农户住宿
            @SerializedName("workAssistCharging")
            private String mWorkAssistCharging;// 农户提供充电
            @SerializedName("workAssistDispensing")
            private String mWorkAssistDispensing;// 农户配药

            /**
             * Null when the key is missing. An empty JSON array gives an empty list.
             */
            @SerializedName("coordinates")
            private ArrayList<CoordinatesBean> mCoordinates;
            /**
             * Kept as text, so whatever the server sends, including any leading zeros, is
             * preserved as is.
             */
            @SerializedName("order_number")
            private String mOrderNumber; //订单编号
            @SerializedName("farmlandUrl")
            private String mFarmlandUrl;

            /**
             * The three assembledAddress fields use an a prefix, and their accessors keep it,
             * giving getaAssembledAddress, getaAssembledAddressLatitude and
             * getaAssembledAddressLongitude. The coordinates are strings, as with longitude and
             * latitude.
             */
            @SerializedName("assembledAddress")
            private String aAssembledAddress;//组装基地
            @SerializedName("assembledAddressLatitude")
            private String aAssembledAddressLatitude;//组装基地纬度
            @SerializedName("assembledAddressLongitude")
            private String aAssembledAddressLongitude;//组装基地经度

            @SerializedName("plantsLargeUrl")
            private String mPlantsLargeUrl;//农作物大图地址
            @SerializedName("plantsSmallUrl")
            private String mPlantsSmallUrl;//农作物小图地址
            /**
             * userTask and teamTaskList have no annotation, so Gson reads them from the JSON keys
             * userTask and teamTaskList. Renaming either field silently stops it from being
             * filled.
             */
            private UserTaskBean userTask;
            private ArrayList<TeamTaskList> teamTaskList;
            @SerializedName("flyUserType")
            private String mFlyUserType;


            public String getFlyUserType() {
                return mFlyUserType;
            }

            public void setFlyUserType(String flyUserType) {
                mFlyUserType = flyUserType;
            }

            public String getPlantsLargeUrl() {
                return mPlantsLargeUrl;
            }

            public void setPlantsLargeUrl(String plantsLargeUrl) {
                mPlantsLargeUrl = plantsLargeUrl;
            }

            public String getPlantsSmallUrl() {
                return mPlantsSmallUrl;
            }

            public void setPlantsSmallUrl(String plantsSmallUrl) {
                mPlantsSmallUrl = plantsSmallUrl;
            }

            /**
             * Null when the response has no userTask object.
             */
            public UserTaskBean getUserTask() {
                return userTask;
            }

            public void setUserTask(UserTaskBean userTask) {
                this.userTask = userTask;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public String getBdName() {
                return mBdName;
            }

            public void setBdName(String bdName) {
                this.mBdName = bdName;
            }

            public String getBdPhone() {
                return mBdPhone;
            }

            public void setBdPhone(String bdPhone) {
                this.mBdPhone = bdPhone;
            }

            public String getTaskType() {
                return mTaskType;
            }

            public void setTaskType(String taskType) {
                this.mTaskType = taskType;
            }

            public long getSprayingTimeStamp() {
                return mSprayingTimeStamp;
            }

            public void setSprayingTimeStamp(long sprayingTimeStamp) {
                this.mSprayingTimeStamp = sprayingTimeStamp;
            }

            /**
             * The getter names keep the field's a prefix, so searches for getAssembled will not
             * find them.
             */
            public String getaAssembledAddressLatitude() {
                return aAssembledAddressLatitude;
            }

            public void setaAssembledAddressLatitude(String aAssembledAddressLatitude) {
                this.aAssembledAddressLatitude = aAssembledAddressLatitude;
            }

            public String getaAssembledAddressLongitude() {
                return aAssembledAddressLongitude;
            }

            public void setaAssembledAddressLongitude(String aAssembledAddressLongitude) {
                this.aAssembledAddressLongitude = aAssembledAddressLongitude;
            }

            public String getaAssembledAddress() {
                return aAssembledAddress;
            }

            public void setaAssembledAddress(String aAssembledAddress) {
                this.aAssembledAddress = aAssembledAddress;
            }

            /**
             * Returns "days" as an int whatever form it was stored in. A String is parsed as a
             * decimal integer, so "3" gives 3. "3.0", " 3" or a value beyond the int range makes
             * parseInt throw; the exception is logged and the method falls through. Any Number is
             * truncated to an int. Every other case gives 0, including null, an unparsable string
             * and any non-numeric type. Callers therefore cannot tell a real zero from a missing or
             * unreadable value.
             */
            public int getDays() {
                // The try covers only the String branch. After a failed parse the Number check
                // below still runs, but a String is never a Number, so that path always ends at
                // return 0.
                try {
                    if (mDays instanceof String) {
                        return Integer.parseInt((String) mDays);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Truncation goes toward zero, so Double 2.9 gives 2 and -1.5 gives -1. A value
                // beyond the int range clamps, so Double 1e10 gives 2147483647.
                if (mDays instanceof Number) {
                    return ((Number) mDays).intValue();
                }

                return 0;
            }

            /**
             * Any Object is accepted, but only a String or a Number reads back as non-zero, so
             * storing a Boolean makes getDays return 0.
             */
            public void setDays(Object days) {
                this.mDays = days;
            }

            /**
             * Same rules as getDays, applied to "planeNumber". "2" gives 2 and Number 2 gives 2.
             * Null, "2.5", "abc" or any non-numeric type give 0.
             */
            public int getPlaneNumber() {
                try {
                    if (mPlaneNumber instanceof String) {
                        return Integer.parseInt((String) mPlaneNumber);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // For a Long, intValue keeps only the low 32 bits: 4294967298L (2^32 + 2) gives 2,
                // while Double 1e10 clamps to 2147483647.
                if (mPlaneNumber instanceof Number) {
                    return ((Number) mPlaneNumber).intValue();
                }

                return 0;
            }

            /**
             * As with setDays, a value that is neither a String nor a Number reads back as 0.
             */
            public void setPlaneNumber(Object planeNumber) {
                this.mPlaneNumber = planeNumber;
            }

            public String getDrugType() {
                return mDrugType;
            }

            public void setDrugType(String drugType) {
                this.mDrugType = drugType;
            }

            /**
             * Returns the held list itself, so adding or removing entries through it changes this
             * bean. It is null when the key is absent.
             */
            public ArrayList<TeamTaskList> getTeamTaskList() {
                return teamTaskList;
            }

            public void setTeamTaskList(ArrayList<TeamTaskList> teamTaskList) {
                this.teamTaskList = teamTaskList;
            }

            /**
             * The guide and workAssist accessors keep the field's m prefix in their names, such as
             * getmGuidePhone and setmWorkAssistMeal.
             */
            public String getmGuidePhone() {
                return mGuidePhone;
            }

            public void setmGuidePhone(String guidePhone) {
                this.mGuidePhone = guidePhone;
            }

            public String getmGuideName() {
                return mGuideName;
            }

            public void setmGuideName(String guideName) {
                this.mGuideName = guideName;
            }

            public String getmWorkAssistTransitions() {
                return mWorkAssistTransitions;
            }

            public void setmWorkAssistTransitions(String workAssistTransitions) {
                this.mWorkAssistTransitions = workAssistTransitions;
            }

            public String getmWorkAssistCoolie() {
                return mWorkAssistCoolie;
            }

            public void setmWorkAssistCoolie(String workAssistCoolie) {
                this.mWorkAssistCoolie = workAssistCoolie;
            }

            public String getmWorkAssistMeal() {
                return mWorkAssistMeal;
            }

            public void setmWorkAssistMeal(String workAssistMeal) {
                this.mWorkAssistMeal = workAssistMeal;
            }

            public String getmWorkAssistAccommodation() {
                return mWorkAssistAccommodation;
            }

            public void setmWorkAssistAccommodation(String workAssistAccommodation) {
                this.mWorkAssistAccommodation = workAssistAccommodation;
            }

            public String getmWorkAssistCharging() {
                return mWorkAssistCharging;
            }

            public void setmWorkAssistCharging(String workAssistCharging) {
                this.mWorkAssistCharging = workAssistCharging;
            }

            public String getmWorkAssistDispensing() {
                return mWorkAssistDispensing;
            }

            public void setmWorkAssistDispensing(String workAssistDispensing) {
                this.mWorkAssistDispensing = workAssistDispensing;
            }

            public String getFarmlandUrl() {
                return mFarmlandUrl;
            }

            public void setFarmlandUrl(String farmlandUrl) {
                this.mFarmlandUrl = farmlandUrl;
            }

            public String getOrderNumber() {
                return mOrderNumber;
            }

            /**
             * The parameter has the same name as the field, so this. is what makes the assignment
             * reach the field.
             */
            public void setOrderNumber(String mOrderNumber) {
                this.mOrderNumber = mOrderNumber;
            }

            public double getArea() {
                return mArea;
            }

            public void setArea(double area) {
                this.mArea = area;
            }

            public String getCropsName() {
                return mCropsName;
            }

            public void setCropsName(String cropsName) {
                this.mCropsName = cropsName;
            }

            public String getSprayingTime() {
                return mSprayingTime;
            }

            public void setSprayingTime(String sprayingTime) {
                this.mSprayingTime = sprayingTime;
            }

            /**
             * getSprayinDate and setSprayinDate read and write mSprayingDate, the spraying_date
             * key; use this getter name when tracing where that value is used.
             */
            public String getSprayinDate() {
                return mSprayingDate;
            }

            public void setSprayinDate(String sprayinDate) {
                this.mSprayingDate = sprayinDate;
            }

            public String getEndTime() {
                return mEndTime;
            }

            public void setEndTime(String endTime) {
                this.mEndTime = endTime;
            }

            public String getAddress() {
                return mAddress;
            }

            public void setAddress(String address) {
                this.mAddress = address;
            }

            public String getLabel() {
                return mLabel;
            }

            public void setLabel(String label) {
                this.mLabel = label;
            }

            /**
             * Unlike days and planeNumber, this is a primitive int with no fallback. A value Gson
             * cannot read as an int makes the whole parse fail instead of giving 0.
             */
            public int getTransitionsNumber() {
                return mTransitionsNumber;
            }

            public void setTransitionsNumber(int transitionsNumber) {
                this.mTransitionsNumber = transitionsNumber;
            }

            public String getTransitionsDescribe() {
                return mTransitionsDescribe;
            }

            public void setTransitionsDescribe(String transitionsDescribe) {
                this.mTransitionsDescribe = transitionsDescribe;
            }

            public String getOrderNote() {
                return mOrderNote;
            }

            public void setOrderNote(String orderNote) {
                this.mOrderNote = orderNote;
            }

            public String getLongitude() {
                return mLongitude;
            }

            public void setLongitude(String longitude) {
                this.mLongitude = longitude;
            }

            public String getLatitude() {
                return mLatitude;
            }

            public void setLatitude(String latitude) {
                this.mLatitude = latitude;
            }

            /**
             * Returns the held list itself, not a copy.
             */
            public ArrayList<CoordinatesBean> getCoordinates() {
                return mCoordinates;
            }

            public void setCoordinates(ArrayList<CoordinatesBean> coordinates) {
                this.mCoordinates = coordinates;
            }

            public int getUserOrderType() {
                return mUserOrderType;
            }

            public void setUserOrderType(int type) {
                this.mUserOrderType = type;
            }

            /**
             * state is an int here, while TeamTaskList.state and UserTaskBean.state are Strings,
             * so the three must be compared in different ways.
             */
            public int getState() {
                return mState;
            }

            public void setState(int state) {
                this.mState = state;
            }

            public String getObstacles() {
                return mObstacles;
            }

            public void setObstacles(String obstacles) {
                this.mObstacles = obstacles;
            }


            public String getApron() {
                return mApron;
            }

            public void setApron(String apron) {
                this.mApron = apron;
            }


            public String getSlope() {
                return mSlope;
            }

            public void setSlope(String slope) {
                this.mSlope = slope;
            }


            public String getTeleAddress() {
                return mTeleAddress;
            }

            public void setTeleAddress(String teleAddress) {
                this.mTeleAddress = teleAddress;
            }


            public String getCropsHighly() {
                return mCropsHighly;
            }

            public void setCropsHighly(String cropsHighly) {
                this.mCropsHighly = cropsHighly;
            }

            /**
             * Has no annotations, so the keys srid, xy and farmlandGeom must match the field
             * names. All three are kept as raw strings, and implementing Serializable lets
             * instances pass through Java serialization.
             */
            public static class CoordinatesBean implements Serializable {
                private String srid;
                private String xy;
                private String farmlandGeom;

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
             * Holds one team's entry in teamTaskList, with keys taken from the field names. area
             * and sorting are primitives and read as 0 when absent, while userTaskId is an int
             * even though UserTaskBean ids are strings.
             */
            public static class TeamTaskList implements Serializable {
                private double area;
                private int sorting;
                private String teamName;
                private String headUrl;
                private String liableName;
                private String teamId;
                private String state;
                private int userTaskId;

                public double getArea() {
                    return area;
                }

                public void setArea(double area) {
                    this.area = area;
                }

                public int getSorting() {
                    return sorting;
                }

                public void setSorting(int sorting) {
                    this.sorting = sorting;
                }

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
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

                public void setUserTaskId(int userTaskId) {
                    this.userTaskId = userTaskId;
                }

                @Override
                public String toString() {
                    // The label reads TeamTaskBean rather than the class name, and area, sorting
                    // and teamName are not printed, so a log line alone does not show them.
                    return "TeamTaskBean{" +
                            "headUrl='" + headUrl + '\'' +
                            ", liableName='" + liableName + '\'' +
                            ", teamId='" + teamId + '\'' +
                            ", state='" + state + '\'' +
                            ", userTaskId=" + userTaskId +
                            '}';
                }
            }

            /**
             * Does not implement Serializable, and its area is a String where TaskDetailBean and
             * TeamTaskList use double.
             */
            public static class UserTaskBean {
                private String area;
                private String explain;
                private String headUrl;
                private String state;
                /**
                 * The JSON key teamId fills the field userId, so getUserId returns the server's
                 * teamId value. A JSON key named userId matches no field and is dropped.
                 */
                @SerializedName("teamId")
                private String userId;
                private String userName;
                private String userTaskOrderType;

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
                 * Returns what the server sent under teamId.
                 */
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
