package com.alnelio.order.changeworktime.presenter;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.order.changeworktime.data.bean.ChangeWorkTimeLabelNetBean;

import java.util.List;

/**
 * Contract between the change-work-time view and its presenter. Lifecycle calls (create, start,
 * stop, destroy) come from IBasePresenter. The implementation reports validation failures to the
 * view itself and returns only a pass or fail flag.
 */
public interface IChangeWorkTimePresenter extends IBasePresenter {

    /**
     * 检测输入有效性
     * @param list
     * @param boolOhter 其他原因
     * @param etOther
     * @param mChangeWorkTimeStr
     * @param mChangeWorkCycleStr
     */
    boolean checkInputValidity(List<ChangeWorkTimeLabelNetBean.ChangeReasons> list, boolean boolOhter, String etOther, String mChangeWorkTimeStr, String mChangeWorkCycleStr);

    /**
     * 新的日期要大于旧的日期加上旧的预计作业天数
     * @param mChangeWorkTimeStr 新的预计作业时间
     * @param oldWorkTime  旧的预计作业时间
     * @param oldWorkCycle 旧的预计作业天数
     * @return
     */
    boolean checkExpectWorkValidity(String mChangeWorkTimeStr, String oldWorkTime, int oldWorkCycle);

    /**
     * 组装原因列表数据
     * @param isShowOtherWidget
     * @param labelId 标签id
     * @param labelName 标签名称
     * @param labelOhterStr 输入其他标签内容
     * @return
     */
    String structureReasonJsonStr(boolean isShowOtherWidget, String labelId, String labelName, String labelOhterStr);

    /**
     *  查询更改作业时间原因列表
     */
    void getChangeWorkTimeReasons();

    /**
     * 更改作业时间
     * @param orderNumber 订单号
     * @param newWorkTime 新的作业时间
     * @param newWorkCycle 新的作业周期
     * @param reasonJsonStr 更改作业时间原因
     */
    void updateWorkTime(String orderNumber, long newWorkTime, String newWorkCycle, String reasonJsonStr);
}
