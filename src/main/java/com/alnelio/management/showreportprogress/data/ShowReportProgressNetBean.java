/*
 * Models the reply to the report-progress detail request: an error code, an error message and one
 * DataBean of order values. The repository treats errno 0 as success and copies every DataBean
 * value into the app-side ShowReportProgressBean.DataBean, handing only that copy to listeners. A
 * non-zero errno sends errmsg and errno to the failure callback instead, and a success reply with
 * no DataBean becomes a no-data failure. All members are plain accessors with no checks.
 */
package com.alnelio.management.showreportprogress.data;

public class ShowReportProgressNetBean {

    /**
     * 异常代码
     */
    private int errno;
    /**
     * 异常信息
     */
    private String errmsg;
    /**
     * 数据 实体类对象
     */
    private DataBean data;

    /**
     * The repository treats 0 as success; any other value, negative ones included, is passed to
     * the listener's failure callback as the error code.
     */
    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Read only when errno is non-zero; on a success reply the repository ignores it.
     */
    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * May be null even when errno is 0; the repository checks for that before copying any field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shares its simple name with the app-side DataBean, so code that uses both must qualify each
     * with its outer class, as the repository does.
     */
    public static class DataBean {

        /**
         * 订单号
         */
        private String orderNumber;

        /**
         * 订单备注
         */
        private String note;
        /**
         * 投放车力
         */
        private int carCount;
        /**
         * 投放人力
         */
        private int peopleCount;
        /**
         * 投放飞力
         */
        private int planeCount;
        /**
         * 作业地区的详细地址
         */
        private String orderAddress;
        /**
         * 作业面积
         */
        private double orderArea;
        /**
         * 农作物名字
         */
        private String cropName;
        /**
         * 排期时间
         */
        private String scheduleTime;
        /**
         * 任务id
         */
        private int taskId;

        /**
         * 报进展的时候传上去 的实际作业面的
         */
        private double reportArea;

        /**
         * 订单形式 是飞单 还是 人工单还是车工单
         */
        private int orderForm;

        /**
         * orderForm and taskId are ints here, but the update request takes orderForm and tashId as
         * Strings, so values read from this bean need converting before they are sent back.
         */
        public int getOrderForm() {
            return orderForm;
        }

        public void setOrderForm(int orderForm) {
            this.orderForm = orderForm;
        }

        public double getReportArea() {
            return reportArea;
        }

        public void setReportArea(double reportArea) {
            this.reportArea = reportArea;
        }

        /**
         * carCount comes before peopleCount here, the reverse of the app-side constructor; both
         * are ints, so a positional call in the wrong order compiles and swaps the two counts.
         * orderAddress before orderArea also differs, but a swap of those fails to compile because
         * their types differ.
         */
        public DataBean(String orderNumber, String note, int carCount, int peopleCount, int planeCount,
                        String orderAddress, double orderArea, String cropName, String scheduleTime, int taskId,
                        double reportArea, int orderForm) {
            this.orderNumber = orderNumber;
            this.note = note;
            this.carCount = carCount;
            this.peopleCount = peopleCount;
            this.planeCount = planeCount;
            this.orderAddress = orderAddress;
            this.orderArea = orderArea;
            this.cropName = cropName;
            this.scheduleTime = scheduleTime;
            this.taskId = taskId;
            this.reportArea = reportArea;
            this.orderForm = orderForm;
        }


        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }


        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }


        public String getScheduleTime() {
            return scheduleTime;
        }

        public void setScheduleTime(String scheduleTime) {
            this.scheduleTime = scheduleTime;
        }

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }

        public double getOrderArea() {
            return orderArea;
        }

        public void setOrderArea(double orderArea) {
            this.orderArea = orderArea;
        }

        public String getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(String orderAddress) {
            this.orderAddress = orderAddress;
        }

        public int getPlaneCount() {
            return planeCount;
        }

        public void setPlaneCount(int planeCount) {
            this.planeCount = planeCount;
        }

        public int getPeopleCount() {
            return peopleCount;
        }

        public void setPeopleCount(int peopleCount) {
            this.peopleCount = peopleCount;
        }

        public int getCarCount() {
            return carCount;
        }

        public void setCarCount(int carCount) {
            this.carCount = carCount;
        }

        public String getNote() {
            return note;
        }

        /**
         * The repository reads this bean only through its getters; no setter is called in the
         * shown code.
         */
        public void setNote(String note) {
            this.note = note;
        }
    }
}
