/*
 * Turns an error code into the string resource id of the message to show. It handles the app-level
 * codes from CommonMessageCodes itself and passes every other code to the inherited base mapping,
 * so callers need only this one entry point for both code sets. Several codes share a message, and
 * a success code also maps to a string. The result is therefore a display text, not proof that
 * something failed.
 */
package com.jalmetro.common.common.utils.errorcodes;

import com.jalmetro.common.R;

public class CommonMessageCodeConverter extends BaseMessageCodeConverter {

    /**
     * Each case stores one resource id and breaks. Only the default branch delegates, so a code
     * listed here never reaches the base mapping.
     */
    public static int convertErrorCode2StrResId(int errorCode) {
        // Left without an initial value. Every branch, including default, assigns it, which is
        // what lets the compiler accept the return below.
        int messageCodeStrId;

        switch (errorCode) {
            // Value 13 is inherited from BaseMessageCodes. ERROR_FLIGHT_TRAJECTORY_INNER_ERROR
            // holds the same 13, so it also lands here. A second case for it would not compile,
            // because Java forbids duplicate case labels.
            case CommonMessageCodes.SERVER_INIT_ERROTR:
                // 13: 服务器内部错误
                messageCodeStrId = R.string.fight_trajectory_inside_error;
                break;
            // Shares its message with AIRCRAFT_ORDER_MODULE_IS_NULL further down.
            case CommonMessageCodes.FLOWMETER_LIST_IS_NULL:
                // 流量计列表为空
                messageCodeStrId = R.string.aircraft_list_is_null;
                break;
            case CommonMessageCodes.FLOWMETER_LIST_EMPTY:
                // 数据有误,流量计列表为空
                messageCodeStrId = R.string.flowmeter_list_empty;
                break;
            case CommonMessageCodes.FLOWMETER_LIST_NOT_SPRAYED_YET:
                // 还未进行农药喷洒
                messageCodeStrId = R.string.err_msg_not_sprayed_yet;
                break;
            case CommonMessageCodes.FLOWMETER_LIST_NO_VALID_DATA_AFTER_FILTER:
                // 过滤后无有效数据
                messageCodeStrId = R.string.fight_trajectory_check_data_have_airwork;
                break;
            case CommonMessageCodes.FLOWMETER_LIST_ORDER_INEXISTENT:
                // 该订单不存在
                messageCodeStrId = R.string.err_msg_order_inexistent;
                break;
            case CommonMessageCodes.FLOWMETER_LIST_SPRAY_DATE_INVALID:
                // 没有农药喷洒数据
                messageCodeStrId = R.string.fight_trajectory_check_no_data;
                break;
            case CommonMessageCodes.OUT_CHAIN_ERROR:
                // 定位所在区域错误
                messageCodeStrId = R.string.location_out_china;
                break;
            case CommonMessageCodes.FLOWMETER_LIST_ORDER_DATE_INVALID:
                // 订单号无效，请下拉重试或尝试录入MAC
                messageCodeStrId = R.string.err_msg_order_date_invalid;
                break;
            case CommonMessageCodes.NO_DATA_RETURN:
                // 获取数据失败，请下拉重试或尝试调整经纬度
                messageCodeStrId = R.string.get_location_fail;
                break;
            case CommonMessageCodes.ERROR_FLIGHT_TRAJECTORY_NOT_DATA_FAIL:
                //200001 供应商未绑定任何作业模块
                messageCodeStrId = R.string.fight_trajectory_not_binding;
                break;
            case CommonMessageCodes.ERROR_FLIGHT_TRAJECTORY_NOT_DRDERS:
                //200002 作该日期内没该模块号的订单
                messageCodeStrId = R.string.fight_trajectory_not_orders;
                break;
            case CommonMessageCodes.ERROR_FLIGHT_TRAJECTORY_ORDER_NOT_EXIS:
                //200003 作业不存在
                messageCodeStrId = R.string.fight_trajectory_order_not_exis;
                break;
            case CommonMessageCodes.ERROR_FLIGHT_TRAJECTORY_NO_MODULEID_DATE:
                //200004 该模块该日期下没有任何作业信息
                messageCodeStrId = R.string.fight_trajectory_no_moduleid_date;
                break;
            case CommonMessageCodes.ERROR_FLIGHT_TRAJECTORY_ORDER_TIME_INVAILD:
                //200005 订单已超过15天
                messageCodeStrId = R.string.fight_trajectory_order_time_invaild;
                break;
            case CommonMessageCodes.ERROR_FLIGHT_TRAJECTORY_NO_VAILD_FLYTRACK_DATA:
                //200006 没有有效数据
                messageCodeStrId = R.string.fight_trajectory_no_vaild_flytrack_data;
                break;
            case CommonMessageCodes.ERROR_WEATHER_DATA_EMPTY:
                //200100 构造天气数据失败
                messageCodeStrId = R.string.error_weather_data_empty;
                break;
            case CommonMessageCodes.ERROR_FORM_ITEM_VIEW_IMAGE_LOCATE_FAIL:
                //200200 图片定位失败
                messageCodeStrId = R.string.error_form_item_view_image_locate_fail;
                break;
            case CommonMessageCodes.SELECT_OPTION_IS_EMPTI:
                //200300
                messageCodeStrId = R.string.multi_select_data_err;
                break;
            // A success code, yet it is mapped like the others so the caller can show a
            // confirmation text.
            case CommonMessageCodes.AIRCRAFT_GET_DATA_SUCCESS:
                //10090
                messageCodeStrId = R.string.aircraft_get_data_success;
                break;
            case CommonMessageCodes.AIRCRAFT_DATA_IS_NULL:
                //10091
                messageCodeStrId = R.string.order_module_is_null;
                break;
            case CommonMessageCodes.AIRCRAFT_DATA_IS_ERROR:
                //10092
                messageCodeStrId = R.string.aircraft_list_fail;
                break;
            case CommonMessageCodes.AIRCRAFT_ORDER_MODULE_IS_NULL:
                //10093
                messageCodeStrId = R.string.aircraft_list_is_null;
                break;
            default:
                /****************************** 通用消息码转换  ******************************/
                messageCodeStrId = baseConvertErrorCode2StrResId(errorCode);
                break;
        }
        return messageCodeStrId;
    }
}
