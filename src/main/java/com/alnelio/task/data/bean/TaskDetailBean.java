/*
 * Holds the app-side details of one task, made either empty through the no-argument constructor
 * and filled by setters, or copied in one pass from the network
 * TaskDetailNetBean.DatasBean.TaskDetailBean. The conversion constructor copies most values
 * straight across and turns the raw state into a TaskEnum. It wraps each team-task and coordinate
 * entry in the nested TeamTaskBean and CoordinatesBean, and builds a UserTaskBean only when the
 * source has one. It also derives the alliance flag from the task type, and no setter can change
 * that flag afterwards. Every getter and setter reads or writes a single field.
 */
package com.alnelio.task.data.bean;

import com.alnelio.task.data.TaskEnum;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskDetailBean {

    private String mFlyUserType;

    private String mPlantsLargeUrl;

    private String mTaskType;

    private String mPlantsSmallUrl;

    /**
     * Null unless the conversion constructor found a user task in the source or setTaskBean was
     * called, so code reading getTaskBean must handle null.
     */
    private UserTaskBean mTaskBean;

    /**
     * Has no setter. It stays false for objects made by the no-argument constructor, and only the
     * conversion constructor sets it.
     */
    private boolean mIsAllianceTask;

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

    public String getTaskType() {
        return mTaskType;
    }

    public void setTaskType(String taskType) {
        mTaskType = taskType;
    }

    public String getPlantsSmallUrl() {
        return mPlantsSmallUrl;
    }

    public void setPlantsSmallUrl(String plantsSmallUrl) {
        mPlantsSmallUrl = plantsSmallUrl;
    }

    public UserTaskBean getTaskBean() {
        return mTaskBean;
    }

    public void setTaskBean(UserTaskBean taskBean) {
        mTaskBean = taskBean;
    }

    public boolean isAllianceTask() {
        return mIsAllianceTask;
    }

    private String mBdPhone;

    private String mBdName;

    public String getBdPhone() {
        return mBdPhone;
    }

    public void setBdPhone(String bdPhone) {
        mBdPhone = bdPhone;
    }

    public String getBdName() {
        return mBdName;
    }

    public void setBdName(String bdName) {
        mBdName = bdName;
    }

    /**
     * Per-user task details taken from the source's user task. There is no no-argument
     * constructor, so code that creates one passes all seven values at once, and any of them may
     * be null.
     */
    public static class UserTaskBean {
        private String explain;
        private String area;
        /**
         * Gson reads and writes this field under the JSON key teamId, so getUserId and setUserId
         * carry whatever the teamId key held.
         */
        @SerializedName("teamId")
        private String userId;
        private String userName;
        private String state;
        private String headUrl;

        public String getUserTaskOrderType() {
            return userTaskOrderType;
        }

        public void setUserTaskOrderType(String userTaskOrderType) {
            this.userTaskOrderType = userTaskOrderType;
        }

        private String userTaskOrderType;

        /**
         * All seven parameters are Strings taken by position, so passing them in the wrong order
         * still compiles and silently stores values in the wrong fields.
         */
        public UserTaskBean(String explain, String area, String userId, String userName, String state, String headUrl, String userTaskOrderType) {
            this.explain = explain;
            this.area = area;
            this.userId = userId;
            this.userName = userName;
            this.state = state;
            this.headUrl = headUrl;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }

    public int getPlaneNumber() {
        return mPlaneNumber;
    }

    public void setPlaneNumber(int planeNumber) {
        mPlaneNumber = planeNumber;
    }

    /**
     * Defaults to 0 until set. The conversion constructor copies it from the source's plane
     * number.
     */
    private int mPlaneNumber;

    private String msgType;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public int getDays() {
        return mDays;
    }

    public void setDays(int days) {
        mDays = days;
    }

    private int mDays; //集合天数

    private String aAssembledAddress; //集合地址

    private String aAssembledAddressLongitude; //集合地址经度

    private String aAssembledAddressLatitude; //集合地址纬度

    public String getaAssembledAddress() {
        return aAssembledAddress;
    }

    public void setaAssembledAddress(String assembledAddress) {
        aAssembledAddress = assembledAddress;
    }

    public String getaAssembledAddressLongitude() {
        return aAssembledAddressLongitude;
    }

    public void setaAssembledAddressLongitude(String assembledAddressLongitude) {
        aAssembledAddressLongitude = assembledAddressLongitude;
    }

    public String getaAssembledAddressLatitude() {
        return aAssembledAddressLatitude;
    }

    public void setaAssembledAddressLatitude(String assembledAddressLatitude) {
        aAssembledAddressLatitude = assembledAddressLatitude;
    }

    public long getSprayingTimeStamp() {
        return mSprayingTimeStamp;
    }

    public void setSprayingTimeStamp(long sprayingTimeStamp) {
        mSprayingTimeStamp = sprayingTimeStamp;
    }

    public String getDrugType() {
        return mDrugType;
    }

    public void setDrugType(String drugType) {
        mDrugType = drugType;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object. Right after the conversion constructor the list is non-null, though it may be empty.
     */
    public ArrayList<TeamTaskBean> getTeamTaskList() {
        return teamTaskList;
    }

    /**
     * Stores the given list reference without copying it; passing null makes getTeamTaskList
     * return null.
     */
    public void setTeamTaskList(ArrayList<TeamTaskBean> teamTaskList) {
        this.teamTaskList = teamTaskList;
    }

    public String getWorkAssistDispensing() {
        return mWorkAssistDispensing;
    }

    public void setWorkAssistDispensing(String workAssistDispensing) {
        mWorkAssistDispensing = workAssistDispensing;
    }

    public String getWorkAssistCharging() {
        return mWorkAssistCharging;
    }

    public void setWorkAssistCharging(String workAssistCharging) {
        mWorkAssistCharging = workAssistCharging;
    }

    public String getWorkAssistAccommodation() {
        return mWorkAssistAccommodation;
    }

    public void setWorkAssistAccommodation(String workAssistAccommodation) {
        mWorkAssistAccommodation = workAssistAccommodation;
    }

    public String getWorkAssistMeal() {
        return mWorkAssistMeal;
    }

    public void setWorkAssistMeal(String workAssistMeal) {
        mWorkAssistMeal = workAssistMeal;
    }

    public String getWorkAssistCoolie() {
        return mWorkAssistCoolie;
    }

    public void setWorkAssistCoolie(String workAssistCoolie) {
        mWorkAssistCoolie = workAssistCoolie;
    }

    public String getWorkAssistTransitions() {
        return mWorkAssistTransitions;
    }

    public void setWorkAssistTransitions(String workAssistTransitions) {
        mWorkAssistTransitions = workAssistTransitions;
    }

    public String getGuideName() {
        return mGuideName;
    }

    public void setGuideName(String guideName) {
        mGuideName = guideName;
    }

    public String getGuidePhone() {
        return mGuidePhone;
    }

    public void setGuidePhone(String guidePhone) {
        mGuidePhone = guidePhone;
    }

    /**
     * One team's share of the task. It implements Serializable while the enclosing TaskDetailBean
     * does not, so a list of these can be serialized apart from the detail object.
     */
    public static class TeamTaskBean implements Serializable {

        private String mHeadUrl;
        private String mLiableName;
        private String mState;
        /**
         * Kept as a double here, unlike the String area in UserTaskBean, because the constructor
         * takes the source's team area as a double.
         */
        private double mArea;

        private int mUserTaskId;
        private String mTeamId;

        public double getArea() {
            return mArea;
        }

        public void setArea(double area) {
            mArea = area;
        }

        public int getSorting() {
            return mSorting;
        }

        public void setSorting(int sorting) {
            mSorting = sorting;
        }

        /**
         * Copied from the source as is. Nothing in this file orders team entries by it; the list
         * keeps source order.
         */
        private int mSorting;

        public String getTeamName() {
            return mTeamName;
        }

        public void setTeamName(String teamName) {
            mTeamName = teamName;
        }

        private String mTeamName;

        /**
         * The order is headUrl, liableName, teamId, state, userTaskId, area, teamName, sorting.
         * Because teamId and state are both Strings, swapping them compiles without warning.
         */
        public TeamTaskBean(String headUrl, String liableName, String teamId, String state, int userTaskId,
                            double area, String teamName, int sorting) {
            mHeadUrl = headUrl;
            mLiableName = liableName;
            mUserTaskId = userTaskId;
            mState = state;
            mTeamId = teamId;
            mArea = area;
            mTeamName = teamName;
            mSorting = sorting;
        }

        public String getHeadUrl() {
            return mHeadUrl;
        }

        public void setHeadUrl(String headUrl) {
            mHeadUrl = headUrl;
        }

        public String getState() {
            return mState;
        }

        public void setState(String state) {
            mState = state;
        }

        public int getUserTaskId() {
            return mUserTaskId;
        }

        public void setUserTaskId(int userTaskId) {
            mUserTaskId = userTaskId;
        }


        public String getTeamId() {
            return mTeamId;
        }

        public void setTeamId(String teamId) {
            mTeamId = teamId;
        }

        public String getLiableName() {
            return mLiableName;
        }

        public void setLiableName(String liableName) {
            mLiableName = liableName;
        }
    }

    /**
     * Leaves every field at its Java default: references and both lists null, numbers 0, the
     * alliance flag false. This differs from the conversion constructor, which always sets both
     * lists to non-null.
     */
    public TaskDetailBean() {
    }

    /**
     * The spraying time string, spraying date string and spraying timestamp are three separate
     * values copied from the source. None is computed from another, so setting one leaves the
     * others unchanged.
     */
    public String getSprayingTime() {
        return mSprayingTime;
    }

    public void setSprayingTime(String sprayingTime) {
        mSprayingTime = sprayingTime;
    }

    private ArrayList<TeamTaskBean> teamTaskList;

    private long mSprayingTimeStamp; //喷洒时间戳
    private String mDrugType;
    private String mWorkAssistDispensing; //配药
    private String mWorkAssistCharging; //充电
    private String mWorkAssistAccommodation; //安排住宿
    private String mWorkAssistMeal;
    private String mWorkAssistCoolie;  //安排搬运工
    private String mWorkAssistTransitions; //接驳

    private String mGuidePhone;  //引路人电话

    private String mGuideName;  //引路人

    /**
     * netBean must be non-null, because the first line already calls a method on it. The setters
     * used here only assign fields, so the order of the calls does not change the result.
     */
    public TaskDetailBean(TaskDetailNetBean.DatasBean.TaskDetailBean netBean) {
        setAddress(netBean.getAddress());
        setApron(netBean.getApron());
        setArea(netBean.getArea());
        setTaskType(netBean.getTaskType());
        setCropsName(netBean.getCropsName());
        setEndTime(netBean.getEndTime());
        setFarmlandUrl(netBean.getFarmlandUrl());
        setLabel(netBean.getLabel());
        setLatitude(netBean.getLatitude());
        setLongitude(netBean.getLongitude());
        setObstacles(netBean.getObstacles());
        setOrderNote(netBean.getOrderNote());
        setOrderNumber(netBean.getOrderNumber());
        setUserOrderType(netBean.getUserOrderType());
        setSlope(netBean.getSlope());
        // Stores into mSprayingDate, which getSprayingDate reads back.
        setSprayinDate(netBean.getSprayinDate());
        setSprayingTime(netBean.getSprayingTime());
        // The raw state goes through TaskEnum.getEnum, and what comes back for an unrecognised
        // value depends on TaskEnum.
        setState(TaskEnum.getEnum(netBean.getState()));
        // The source's teleAddress becomes the task address, while the source's plain address
        // already went to setAddress above.
        setTaskAddress(netBean.getTeleAddress());
        setTransitionsDescribe(netBean.getTransitionsDescribe());
        setTransitionsNumber(netBean.getTransitionsNumber());
        setCropsHighly(netBean.getCropsHighly());
        setMsgType(netBean.getMsgType());

        setWorkAssistCharging(netBean.getmWorkAssistCharging());
        setWorkAssistDispensing(netBean.getmWorkAssistDispensing());
        setWorkAssistAccommodation(netBean.getmWorkAssistAccommodation());
        setWorkAssistMeal(netBean.getmWorkAssistMeal());
        setWorkAssistCoolie(netBean.getmWorkAssistCoolie());
        setWorkAssistTransitions(netBean.getmWorkAssistTransitions());

        setGuideName(netBean.getmGuideName());
        setGuidePhone(netBean.getmGuidePhone());
        // Built even when the source list is null, so the field ends up empty rather than null.
        // For example, a source with no team tasks gives getTeamTaskList().size() == 0.
        ArrayList<TeamTaskBean> taskBeen = new ArrayList<>();
        if (netBean.getTeamTaskList() != null) {
            // getTeamTaskList() is fetched again on every pass. The loop makes one TeamTaskBean
            // per source entry, in the same order, so three source entries give three beans at
            // indexes 0 to 2.
            for (int i = 0; i < netBean.getTeamTaskList().size(); i++) {
                // Each element is read as a TeamTaskList. An element of any other type throws
                // ClassCastException and aborts the whole conversion.
                TaskDetailNetBean.DatasBean.TaskDetailBean.TeamTaskList taskBean = netBean.getTeamTaskList().get(i);
                taskBeen.add(new TeamTaskBean(taskBean.getHeadUrl(), taskBean.getLiableName(), taskBean.getTeamId(), taskBean.getState(), taskBean.getUserTaskId(), taskBean.getArea(), taskBean.getTeamName(), taskBean.getSorting()));
            }
        }
        setTeamTaskList(taskBeen);
        // Read once into a local, unlike the team list. A null result gives the same empty-list
        // outcome as above.
        ArrayList<TaskDetailNetBean.DatasBean.TaskDetailBean.CoordinatesBean> netBeanCoordinates = netBean.getCoordinates();
        ArrayList<CoordinatesBean> coordinatesBeanList = new ArrayList<>();
        if (netBeanCoordinates != null) {
            for (int j = 0; j < netBeanCoordinates.size(); j++) {
                TaskDetailNetBean.DatasBean.TaskDetailBean.CoordinatesBean coordinatesBean = netBeanCoordinates.get(j);
                // The CoordinatesBean constructor calls methods on each entry, so a null entry in
                // the source list throws NullPointerException and stops the whole conversion.
                coordinatesBeanList.add(new CoordinatesBean(coordinatesBean));
            }
        }
        setCoordinates(coordinatesBeanList);
        setDrugType(netBean.getDrugType());
        setSprayingTimeStamp(netBean.getSprayingTimeStamp());

        setaAssembledAddress(netBean.getaAssembledAddress());
        setaAssembledAddressLatitude(netBean.getaAssembledAddressLatitude());
        setaAssembledAddressLongitude(netBean.getaAssembledAddressLongitude());
        setDays(netBean.getDays());
        setPlaneNumber(netBean.getPlaneNumber());
        setBdName(netBean.getBdName());
        setBdPhone(netBean.getBdPhone());
        // 任务类型为 "2" 时视为联盟任务
        mIsAllianceTask = "2".equals(netBean.getTaskType());

        // When the source has no user task, mTaskBean keeps its default of null. Otherwise
        // getUserTask() is called once for each of the seven constructor arguments, in the
        // constructor's parameter order.
        if (netBean.getUserTask() != null) {
            mTaskBean = new UserTaskBean(netBean.getUserTask().getExplain(),
                    netBean.getUserTask().getArea(),
                    netBean.getUserTask().getUserId(),
                    netBean.getUserTask().getUserName(), netBean.getUserTask().getState(),
                    netBean.getUserTask().getHeadUrl(), netBean.getUserTask().getUserTaskOrderType());
        }
        setPlantsSmallUrl(netBean.getPlantsSmallUrl());
        setPlantsLargeUrl(netBean.getPlantsLargeUrl());
        setFlyUserType(netBean.getFlyUserType());
    }

    private String mFarmlandUrl;

    private String mOrderNumber;//订单编号

    /**
     * A double, so an area missing from the source becomes 0.0 in the conversion constructor
     * rather than null.
     */
    private double mArea;//田块面积

    private String mCropsName;//作物名称

    private String mSprayingTime;

    private String mSprayingDate;//喷洒日期

    private String mEndTime;

    private String mAddress;//地址

    private String mLabel;//订单标签

    private int mTransitionsNumber;//接驳人数

    private String mTransitionsDescribe;//接驳人数描述

    private String mOrderNote;//订单备注

    private String mLongitude;//经度

    private String mLatitude;//纬度

    /**
     * Null after the no-argument constructor, and non-null after the conversion constructor, which
     * always stores a list here.
     */
    private ArrayList<CoordinatesBean> mCoordinates;//坐标点位集合

    private int mUserOrderType;//用户-订单关系类型

    /**
     * Holds the TaskEnum value, not the raw source state; the conversion to the enum happens in
     * the conversion constructor.
     */
    private TaskEnum mState;//状态

    private String mObstacles; //障碍物

    private String mApron;

    private String mSlope; //坡度

    private String mTaskAddress; //到访地址

    private String mCropsHighly; //作物的高度

    public String getCropsHighly() {
        return mCropsHighly;
    }

    public void setCropsHighly(String cropsHighly) {
        mCropsHighly = cropsHighly;
    }

    public String getFarmlandUrl() {
        return mFarmlandUrl;
    }

    public void setFarmlandUrl(String farmlandUrl) {
        mFarmlandUrl = farmlandUrl;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
    }

    public double getArea() {
        return mArea;
    }

    public void setArea(double area) {
        mArea = area;
    }

    public String getCropsName() {
        return mCropsName;
    }

    public void setCropsName(String cropsName) {
        mCropsName = cropsName;
    }

    public String getSprayingDate() {
        return mSprayingDate;
    }

    /**
     * Writes mSprayingDate, the field that getSprayingDate returns; the conversion constructor
     * fills it from the source's sprayinDate.
     */
    public void setSprayinDate(String sprayingDate) {
        mSprayingDate = sprayingDate;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public int getTransitionsNumber() {
        return mTransitionsNumber;
    }

    public void setTransitionsNumber(int transitionsNumber) {
        mTransitionsNumber = transitionsNumber;
    }

    public String getTransitionsDescribe() {
        return mTransitionsDescribe;
    }

    public void setTransitionsDescribe(String transitionsDescribe) {
        mTransitionsDescribe = transitionsDescribe;
    }

    public String getOrderNote() {
        return mOrderNote;
    }

    public void setOrderNote(String orderNote) {
        mOrderNote = orderNote;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<CoordinatesBean> getCoordinates() {
        return mCoordinates;
    }

    public void setCoordinates(ArrayList<CoordinatesBean> coordinates) {
        mCoordinates = coordinates;
    }

    public int getUserOrderType() {
        return mUserOrderType;
    }

    public void setUserOrderType(int userOrderType) {
        mUserOrderType = userOrderType;
    }

    public TaskEnum getState() {
        return mState;
    }

    /**
     * Takes an already converted TaskEnum; converting from a raw value happens only in the
     * conversion constructor.
     */
    public void setState(TaskEnum state) {
        mState = state;
    }

    public String getObstacles() {
        return mObstacles;
    }

    public void setObstacles(String obstacles) {
        mObstacles = obstacles;
    }

    public String getApron() {
        return mApron;
    }

    public void setApron(String apron) {
        mApron = apron;
    }

    public String getSlope() {
        return mSlope;
    }

    public void setSlope(String slope) {
        mSlope = slope;
    }

    public String getTaskAddress() {
        return mTaskAddress;
    }

    public void setTaskAddress(String taskAddress) {
        mTaskAddress = taskAddress;
    }


    /**
     * Copies one coordinate entry. Its only constructor takes the network entry, which must be
     * non-null because all three of its getters are called at once.
     */
    public static class CoordinatesBean implements Serializable {

        public CoordinatesBean(TaskDetailNetBean.DatasBean.TaskDetailBean.CoordinatesBean bean) {
            mLocationXy = bean.getXy();
            mFarmlandGeom = bean.getFarmlandGeom();
            mSrid = bean.getSrid();
        }

        private String mLocationXy;//位置坐标点数据

        /**
         * Copied from the source's farmland geometry as an uninterpreted string, alongside mSrid.
         */
        private String mFarmlandGeom;

        private String mSrid;

        public String getFarmlandGeom() {
            return mFarmlandGeom;
        }

        public void setFarmlandGeom(String farmlandGeom) {
            mFarmlandGeom = farmlandGeom;
        }

        public String getSrid() {
            return mSrid;
        }

        public void setSrid(String srid) {
            mSrid = srid;
        }

        /**
         * getXy and setXy read and write mLocationXy, and the constructor fills that field from
         * the source entry's getXy.
         */
        public String getXy() {
            return mLocationXy;
        }

        public void setXy(String xy) {
            mLocationXy = xy;
        }
    }

}
