/*
 * Defines integer event codes for the event bus, added to those inherited from CommonEventType.
 * Each code is built by OR-ing single-bit shifts, and with distinct bits this equals their sum.
 * The codes fall into a 1<<20 group, from 1048596 to 1048600, and a 1<<16 group, from 65537 to
 * 65556. The low bits tell codes apart within a group. The shown values are all distinct, so a new
 * code needs a bit combination not used here.
 */
package com.alnelio.eventbus;

import com.jalmetro.common.common.eventbus.CommonEventType;

/**
 * Eventbus类型定义类，包含了各种操作的类型，用于接收各个对象发出的事件。Eventbus实现类间的解耦。<br>
 */
public class EventType extends CommonEventType {

    /**
     * 广播：添加新地址成功
     */
    public static final int ADD_ADDRESS_SUCCEED = 1 << 20 | (1 << 4) | (1 << 2) | (1 << 1) | (1 << 0);
    /**
     * 广播：创建团成功
     */
    public static final int CREATE_TEAM_SUCCESS = 1 << 20 | (1 << 4) | (1 << 3);
    /**
     * 广播：充值成功
     */
    public static final int RECHARGE_SUCCESS = 1 << 20 | (1 << 4) | (1 << 2) | (1 << 1);
    /**
     * 广播：刷新优惠券列表
     */
    public static final int REFRESH_COUPON_LIST = 1 << 20 | (1 << 4) | (1 << 2);

    /**
     * 广播：刷新农户列表
     */
    public static final int REFRESH_FARMER_LIST = 1 << 20 | (1 << 4) | (1 << 2) | (1 << 0);


    /**
     * 营销活动图片预加载完成
     */
    public static final int MARKETING_CAMPAIGN_PHOT_PRELOADED = (1 << 16) | (1 << 1);
    /**
     * 替换活动到主页界面
     */
    public static final int REPLACE_MAIN_ADMINISTRATION_FRAGMENT = (1 << 16) | (1 << 1) | (1 << 0);
    /**
     * 替换个人信息到主界面
     */
    public static final int REPLACE_MAIN_PERSON_FRAGMENT = (1 << 16) | (1 << 2);
    /**
     * 更新订单列表
     */
    public static final int UPDATA_ORDER_LIST = (1 << 16) | (1 << 2) | (1 << 0);

    /**
     * 刷新订单列表
     */
    public static final int REFRESH_ORDER_LIST = (1 << 16) | (1 << 2) | (1 << 1);

    /**
     * 刷新订单
     */
    public static final int REFLESH_ORDER_BEAN = (1 << 16) | (1 << 2) | (1 << 1) | (1 << 0);
    /**
     * 上传订单号成功
     */
    public static final int UP_ORDER_NUMBER_SUCCEED = (1 << 16) | (1 << 3) | (1 << 0);
    /**
     * 进度汇报列表刷新
     */
    public static final int REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST = (1 << 16) | (1 << 3);

    /**
     * 刷新任务
     */
    public static final int WORK_TASK_FRAGMENT_REFRESH_TASK = (1 << 16) | (1 << 4);

    /**
     * 清除任务
     */
    public static final int REMOVE_HOME_WORK_ORDER = (1 << 16) | (1 << 4) | (1 << 0);

    /**
     * 作业确认成功
     */
    public static final int WORK_CONFIRM_SUCCESS = (1 << 16) | (1 << 4) | (1 << 1);

    /**
     * 取消植保需求fragment重新加载整个界面
     */
    public static final int EPPO_DEMAN_FRAGMENT_DEMAN_CANCEL = (1 << 16) | (1 << 4) | (1 << 2);


    /**
     * Equals 65537 (bit 16 plus bit 0). Within this class no two names may share one int, so a new
     * constant must be checked against every value here before it is added.
     */
    public static final int MAIN_UNIVERSITY_CLICK = (1 << 16) | (1 << 0);


    /**
     * Equals 65536 + 16 + 2 + 1 = 65555. This places it between WORK_CONFIRM_SUCCESS (65554) and
     * EPPO_DEMAN_FRAGMENT_DEMAN_CANCEL (65556), and it is distinct from both.
     */
    public static final int MAIN_EVENT_ENTRANCE_CLICK = (1 << 16) | (1 << 4) | (1 << 1) | (1 << 0);


}
