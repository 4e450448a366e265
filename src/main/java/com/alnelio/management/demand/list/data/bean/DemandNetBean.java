/*
 * Plain public-field holder for a demand list response: a top-level error code and info, a wrapper
 * around the list, and per-item string fields. The inner classes are non-static, so each instance
 * needs an enclosing instance to be created.
 */
package com.alnelio.management.demand.list.data.bean;

import java.util.List;

public class DemandNetBean {
    public int mErrCode;
    public String mInfo;
    public DemandClassList mDemandParentList;

    public class DemandClassList {
        public List<DemandDataBean> mDemandList;

        /**
         * The task-list getter and setter read and write the same mDemandList field.
         */
        public List<DemandDataBean> getTaskList() {
            return mDemandList;
        }

        public void setTaskList(List<DemandDataBean> taskList) {
            mDemandList = taskList;
        }

        public class DemandDataBean {
            public String mIsPay;
            public String mCropName;
            public String mDemandImageUrl;
            public String mAddress;
            public String mDemandState;
            public String mSprayingTime;
            public String mArea;
            public String mOrderNumber;
        }
    }

}
