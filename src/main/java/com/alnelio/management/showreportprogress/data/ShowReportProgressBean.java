/*
 * Holds the report-progress detail in the form handed to the app's listeners: a wrapper around one
 * DataBean of order, resource, area and schedule values. The repository builds it by copying each
 * value from the network bean's DataBean through getters, so both classes carry the same twelve
 * values under different field names. Apart from the constructors, the members are plain getters
 * and setters with no checks, so nothing stops a field from being null or zero.
 */
package com.alnelio.management.showreportprogress.data;

public class ShowReportProgressBean {
    /**
     * 数据 实体类对象
     */
    private DataBean data;

    /**
     * The argument is stored without a check, so getData returns null if null was passed; the
     * repository only passes a DataBean it has just built.
     */
    public ShowReportProgressBean(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Listeners receive this type rather than the network DataBean; the repository fills it value
     * by value from the network response.
     */
    public static class DataBean {

        /**
         * 订单号
         */
        private String mOrderNumber;

        /**
         * 订单备注
         */
        private String mNote;
        /**
         * 投放人力
         */
        private int mPeopleCount;
        /**
         * 投放车力
         */
        private int mCarCount;
        /**
         * 投放飞力
         */
        private int mPlaneCount;
        /**
         * 作业面积
         */
        private double mOrderArea;
        /**
         * 作业地区的详细地址
         */
        private String mOrderAddress;
        /**
         * 农作物名字
         */
        private String mCropName;
        /**
         * 排期时间
         */
        private String mScheduleTime;
        /**
         * 任务id
         */
        private int mTaskId = 0;

        /**
         * 报进展的时候传上去 的实际作业面的
         */
        private double mReportArea;

        /**
         * 订单形式 是飞单 还是 人工单还是车工单
         */
        private int mOrderForm;

        /**
         * orderForm is an int here, while the repository's update request takes orderForm as a
         * String, so a caller sending it back has to convert it.
         */
        public int getOrderForm() {
            return mOrderForm;
        }

        public void setOrderForm(int orderForm) {
            this.mOrderForm = orderForm;
        }

        /**
         * reportArea is kept apart from orderArea, and no relation between the two is enforced
         * here.
         */
        public double getReportArea() {
            return mReportArea;
        }

        public void setReportArea(double reportArea) {
            this.mReportArea = reportArea;
        }

        /**
         * The order here is peopleCount, carCount, planeCount, orderArea, orderAddress, while the
         * network DataBean's constructor takes carCount, peopleCount, planeCount, orderAddress,
         * orderArea. Swapping orderArea and orderAddress will not compile because their types
         * differ, but carCount and peopleCount are both ints, so passing them in the wrong order
         * compiles and silently mixes up the two counts.
         */
        public DataBean(String orderNumber, String note, int peopleCount, int carCount, int planeCount,
                        double orderArea, String orderAddress, String cropName, String scheduleTime,
                        int taskId, double reportArea, int orderForm) {
            this.mOrderNumber = orderNumber;
            this.mNote = note;
            this.mPeopleCount = peopleCount;
            this.mCarCount = carCount;
            this.mPlaneCount = planeCount;
            this.mOrderArea = orderArea;
            this.mOrderAddress = orderAddress;
            this.mCropName = cropName;
            this.mScheduleTime = scheduleTime;
            // As this is the only constructor, the field's initial value of 0 is always replaced
            // by this argument.
            this.mTaskId = taskId;
            this.mReportArea = reportArea;
            this.mOrderForm = orderForm;
        }


        public String getOrderNumber() {
            return mOrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.mOrderNumber = orderNumber;
        }


        public int getTaskId() {
            return mTaskId;
        }

        public void setTaskId(int taskId) {
            this.mTaskId = taskId;
        }


        public String getScheduleTime() {
            return mScheduleTime;
        }

        public void setScheduleTime(String scheduleTime) {
            this.mScheduleTime = scheduleTime;
        }

        public String getCropName() {
            return mCropName;
        }

        public void setCropName(String cropName) {
            this.mCropName = cropName;
        }

        public double getOrderArea() {
            return mOrderArea;
        }

        public void setOrderArea(double orderArea) {
            this.mOrderArea = orderArea;
        }

        public String getOrderAddress() {
            return mOrderAddress;
        }

        public void setOrderAddress(String orderAddress) {
            this.mOrderAddress = orderAddress;
        }

        public int getPlaneCount() {
            return mPlaneCount;
        }

        public void setPlaneCount(int planeCount) {
            this.mPlaneCount = planeCount;
        }

        public int getPeopleCount() {
            return mPeopleCount;
        }

        public void setPeopleCount(int peopleCount) {
            this.mPeopleCount = peopleCount;
        }

        public int getCarCount() {
            return mCarCount;
        }

        public void setCarCount(int carCount) {
            this.mCarCount = carCount;
        }

        /**
         * note is carried through without a check and may be null or empty.
         */
        public String getNote() {
            return mNote;
        }

        public void setNote(String note) {
            this.mNote = note;
        }
    }
}
