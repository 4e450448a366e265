/*
 * Adds app-level error codes to the shared network codes it inherits, so callers can name every
 * code through this one class. All are compile-time constants, which lets
 * CommonMessageCodeConverter use them as switch labels. They fall into ranges: 100001-100002 for
 * client-side checks, 13000 and 130001-130006 for flowmeter lists, 140000-140001 for location,
 * 200001-200006 for flight trajectory, 200100-200300 for weather, form and select errors, and
 * 10090-10094 for aircraft data.
 */
package com.jalmetro.common.common.utils.errorcodes;

/**
 * 错误码定义
 */
public class CommonMessageCodes extends BaseMessageCodes {

    /**
     * Has no case in the converter, so it shows the generic network message; the same holds for
     * 100002.
     */
    public static final int QUERY_BY_USER_ID_IS_NULL = 100001; //查询用户接口入参用户id为空
    public static final int FLOW_DATA_IS_NULL = 100002; //传递给流量计页面的作业id，aircraftId，date为空
    public static final int FLOWMETER_LIST_IS_NULL = 13000; // 流量计列表为空
    public static final int OUT_CHAIN_ERROR = 140000;    //定位所在区域错误
    public static final int NO_DATA_RETURN = 140001;  //获取数据失败
    /**
     * Same value as the inherited SERVER_INIT_ERROTR, so the converter cannot tell the two apart.
     */
    public static final int ERROR_FLIGHT_TRAJECTORY_INNER_ERROR = 13;    //服务器内部错误
    public static final int ERROR_FLIGHT_TRAJECTORY_NOT_DATA_FAIL = 200001;    //供应商未绑定任何作业模块
    public static final int ERROR_FLIGHT_TRAJECTORY_NOT_DRDERS = 200002;    //作该日期内没该模块号的订单
    public static final int ERROR_FLIGHT_TRAJECTORY_ORDER_NOT_EXIS = 200003;    //作业不存在
    public static final int ERROR_FLIGHT_TRAJECTORY_NO_MODULEID_DATE = 200004;    //该模块该日期下没有任何作业信息
    public static final int ERROR_FLIGHT_TRAJECTORY_ORDER_TIME_INVAILD = 200005;    //订单已超过15天
    public static final int ERROR_FLIGHT_TRAJECTORY_NO_VAILD_FLYTRACK_DATA = 200006;    //没有有效数据
    public static final int FLOWMETER_LIST_NO_VALID_DATA_AFTER_FILTER = 130003; // 过滤后无有效数据
    public static final int FLOWMETER_LIST_NOT_SPRAYED_YET = 130002; // 还未进行农药喷洒
    public static final int FLOWMETER_LIST_ORDER_DATE_INVALID = 130006; // 订单号无效，请下拉重试或尝试录入MAC
    public static final int FLOWMETER_LIST_SPRAY_DATE_INVALID = 130005; // 没有农药喷洒数据
    public static final int FLOWMETER_LIST_ORDER_INEXISTENT = 130004; // 该订单不存在
    public static final int FLOWMETER_LIST_EMPTY = 130001; // 数据有误,流量计列表为空
    public static final int ERROR_WEATHER_DATA_EMPTY = 200100; // 构造天气数据失败
    public static final int SELECT_OPTION_IS_EMPTI = 200300; // 下拉框选项为空
    public static final int ERROR_FORM_ITEM_VIEW_IMAGE_LOCATE_FAIL = 200200; // 图片定位失败
    public static final int AIRCRAFT_GET_DATA_SUCCESS = 10090;
    public static final int AIRCRAFT_DATA_IS_NULL = 10091;
    public static final int AIRCRAFT_DATA_IS_ERROR = 10092;
    public static final int AIRCRAFT_ORDER_MODULE_IS_NULL = 10093;
    /**
     * Has no case in the converter, so it ends up with the generic network message.
     */
    public static final int AIRCRAFT_LIST_IS_NULL = 10094;
}
