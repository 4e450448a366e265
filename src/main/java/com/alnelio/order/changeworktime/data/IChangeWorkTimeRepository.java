package com.alnelio.order.changeworktime.data;

import com.alnelio.order.changeworktime.data.bean.ChangeWorkTimeLabelNetBean;

import java.util.List;

/***
 * 描述: 修改工作时长接口
 */
public interface IChangeWorkTimeRepository {

    /**
     * 获取调整工作时长的原因
     *
     * @param listener
     */
    void getChangeWorkTimeReasons(OnChangeWorkTimeListener<List<ChangeWorkTimeLabelNetBean.ChangeReasons>> listener);

    /***
     * 变更工作时间
     * @param orderNumber
     * @param newWorkTime
     * @param newWorkCycle
     * @param updateReasonDescJson
     * @param listener
     */
    void changeWorkTime(String orderNumber, long newWorkTime, String newWorkCycle, String updateReasonDescJson, OnChangeWorkTimeListener listener);

    /**
     * 取消网络请求
     */
    void cancelRequest();

    /**
     * Result callback for repository calls. In ChangeWorkTimeRepository, code 0 means the server
     * answered with an error, and 100, 101 or -1 mean the request itself failed.
     */
    interface OnChangeWorkTimeListener<T> {

        void onSucceed(T t);

        /**
         * msg may be null, in which case only the code describes the failure.
         */
        void onFailure(int code, String msg);
    }

}
