/*
 * Maps a client message code to the Android string resource id of the text shown for it. The
 * single static method switches over the constants of ClientMessageCodes and assigns the matching
 * R.string id. Any code it does not list is handed to baseConvertErrorCode2StrResId from
 * BaseMessageCodeConverter, so codes defined only in the base class still get a text. The method
 * keeps no state, so calls may come in any order. Several codes share one text through grouped
 * case labels, and one group keeps the initial upload-failure id.
 */
package com.alnelio.utils.errorcodes;

import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodeConverter;
import com.alnelio.R;

/**
 * 错误码转换为错误信息
 */
public class MessageCodeConverter extends BaseMessageCodeConverter {

    /**
     * @param errorCode 错误码
     * @return int 错误码字符串的资源id
     */
    public static int convertErrorCode2StrResId(int errorCode) {
        // The value upload_photo_fail reaches the return only through the empty group of five
        // image and IO codes below, because every other case and the default assign their own id.
        // Changing this initial value therefore changes the text of exactly those five codes, for
        // example 1107 and 1800, and of no others.
        int strResourceId = R.string.upload_photo_fail;
        // Every case label is a compile-time constant, so the order of the cases has no effect on
        // the result. Adding a label whose value equals another label here, inherited ones
        // included, is a compile error.
        switch (errorCode) {
            // 服务器返回数据格式错误
            case ClientMessageCodes.ERROR_MALFORMAT_DATA:
                // ERROR_MALFORMAT_DATA (106) is inherited from BaseMessageCodes. Any constant later
                // given 106 cannot also appear as a case here.
                strResourceId = R.string.err_malformat_server_response;
                break;
            case ClientMessageCodes.ERROR_CLIENT_MANAGE_CLASS_CAST:
                strResourceId = R.string.result_class_format_err;
                break;
            // Success and failure codes are mapped alike, so the returned id alone does not say
            // whether an operation failed. For example, 1101 yields avatar_set_success and 1102
            // yields name_null.
            case ClientMessageCodes.ERROR_CLIENT_UPDATE_AVATAR_SUCCESS:
                strResourceId = R.string.avatar_set_success;
                break;
            case ClientMessageCodes.ERROR_CLIENT_NAME_EMPTY:
                strResourceId = R.string.name_null;
                break;
            case ClientMessageCodes.ERROR_CLIENT_NAME_ILLEGAL:
                strResourceId = R.string.name_err;
                break;
            case ClientMessageCodes.ERROR_CLIENT_PHONE_EMPTY:
            // Grouped labels share one body. The client form's 1104 and the team application's
            // 1700 both return phone_null, and the next group pairs 1105 with 1701 for phone_err,
            // so editing either string resource changes both forms.
            case ClientMessageCodes.ERROR_APPLY_TEAM_INPUT_PHONE_EMPTY:
                strResourceId = R.string.phone_null;
                break;
            case ClientMessageCodes.ERROR_CLIENT_PHONE_ILLEGAL:
            case ClientMessageCodes.ERROR_APPLY_TEAM_INPUT_PHONE_ERROR:
                strResourceId = R.string.phone_err;
                break;
            case ClientMessageCodes.ERROR_CLIENT_IO:
                // ERROR_CLIENT_IO (1106) gets the no_permissions text. ERROR_UAV_IO and
                // ERROR_ADD_TEAM_IO, by contrast, fall into the upload-failure group below.
                strResourceId = R.string.no_permissions;
                break;
            // 保持默认的上传图片失败文案
            case ClientMessageCodes.ERROR_CLIENT_UPLOAD_IMAGE:
            case ClientMessageCodes.ERROR_UAV_IO:
            case ClientMessageCodes.ERROR_UAV_UPLOAD_IMAGE:
            case ClientMessageCodes.ERROR_ADD_TEAM_IO:
            case ClientMessageCodes.ERROR_ADD_TEAM_UPLOAD_IMAGE_FAIL:
                // This break, with no assignment before it, is what keeps upload_photo_fail.
                // Without it, these five codes would fall through into the next case and return
                // operation_success.
                break;


            case ClientMessageCodes.ERROR_CLIENT_SUCCEED:
                strResourceId = R.string.operation_success;
                break;
            case ClientMessageCodes.ERROR_UAV_ADD_SUCCESS:
                strResourceId = R.string.add_success;
                break;

            case ClientMessageCodes.ERROR_UAV_BRAND_MODEL_NUMBER_EMPTY:
                strResourceId = R.string.uav_brand_model_number_empty;
                break;
            case ClientMessageCodes.ERROR_UAV_PHOTO_EMPTY:
                strResourceId = R.string.uav_photo_empty;
                break;

            case ClientMessageCodes.ERROR_UAV_UPLOAD_IMAGE_FAIL:
                strResourceId = R.string.uav_upload_image_fail;
                break;
            case ClientMessageCodes.ERROR_UAV_UPLOAD_IMAGE_SUCCESS:
                strResourceId = R.string.uav_upload_image_success;
                break;
            case ClientMessageCodes.ERROR_UAV_UPLOAD_BRAND_MODEL_SUCCESS:
                strResourceId = R.string.update_succeed;
                break;

            // Only the order-number variant of the UAV binding codes is handled here.
            // ERROR_BOUND_UAV_EMPTY (1208) has no label and goes to the base conversion, while
            // 1210 is grouped with 1600 further down.
            case ClientMessageCodes.ERROR_BOUND_UAV_ORDER_NUMBER_EMPTY:
                strResourceId = R.string.bound_uav_number_empty;
                break;
            case ClientMessageCodes.ERROR_NO_FLOWER_ID:
                strResourceId = R.string.flow_meter_id_empty;
                break;


            // Each bank code from 1300 to 1305 has its own label and its own text, with no
            // grouping.
            case ClientMessageCodes.ERROR_BANK_CARD_NULL:
                strResourceId = R.string.bank_card_null;
                break;
            case ClientMessageCodes.ERROR_FIRM_NULL:
                strResourceId = R.string.firm_name_null;
                break;
            case ClientMessageCodes.ERROR_BRANCK_BANK_NULL:
                strResourceId = R.string.open_account_bank_hint;
                break;
            case ClientMessageCodes.ERROR_BRANCK_CARDHODER_NAME_NULL:
                strResourceId = R.string.edit_cardhoder_name;
                break;
            case ClientMessageCodes.ERROR_BRANCK_REGISTERBANK_PHONE_NULL:
                strResourceId = R.string.bank_register_phone_null;
                break;
            case ClientMessageCodes.ERROR_BRANCK_SMS_CODE_NULL:
                strResourceId = R.string.bank_sms_code_null;
                break;

            // The login group covers 1400, the SMS send success, and 1401 to 1404. For example, a
            // caller passing 1404 gets error_msg_not_register.
            case ClientMessageCodes.SEND_LOGING_SMS_SUCCEED:
                strResourceId = R.string.code_succeed;
                break;
            case ClientMessageCodes.ERROR_LOGING_SMS_NULL:
                strResourceId = R.string.verification_null;
                break;
            case ClientMessageCodes.ERROR_PASSWORD_EMPTY:
                strResourceId = R.string.enter_pw;
                break;
            case ClientMessageCodes.ERROR_LOGIN_SUCCEED:
                strResourceId = R.string.login_succeed;
                break;
            case ClientMessageCodes.ERROR_USER_NOT_REGISTER:
                strResourceId = R.string.error_msg_not_register;
                break;

            case ClientMessageCodes.UPDATE_TASK_STATE_SUCCESS:
            // The UAV binding success 1210 is grouped with 1600, so both show
            // update_task_is_success. Editing that string resource changes the message for both
            // operations.
            case ClientMessageCodes.ERROR_BOUND_UAV_SUCCESS:
                strResourceId = R.string.update_task_is_success;
                break;
            case ClientMessageCodes.UPDATE_TASK_STATE_FAIL:
                strResourceId = R.string.update_task_is_fail;
                break;
            case ClientMessageCodes.QUERY_ONRDAY_WEATHER_FAIL:
                strResourceId = R.string.query_weather_fail;
                break;

            // Every add-team code from 1803 to 1818 has a label. The empty-field codes 1803 to
            // 1814 come first, and the invalid-number codes 1815 to 1818 follow.
            case ClientMessageCodes.ERROR_ADD_TEAM_TEAM_NAME_EMPTY:
                strResourceId = R.string.add_team_team_name_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_LEGAL_PERSON_NAME_EMPTY:
                strResourceId = R.string.add_team_legal_person_name_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_LEGAL_PERSON_ID_CARD_EMPTY:
                strResourceId = R.string.add_team_legal_person_id_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_REGION_DESC_EMPTY:
            // The add-team and authentication forms share these texts. Codes 1806 and 1902 give
            // the region text, and the next group pairs 1807 with 1903 for the address text.
            case ClientMessageCodes.ERROR_AUTHENTICATION_REGION_DESC_EMPTY:
                strResourceId = R.string.add_team_operational_region_desc_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_DETAIL_ADDR_EMPTY:
            case ClientMessageCodes.ERROR_AUTHENTICATION_DETAIL_ADDR_EMPTY:
                strResourceId = R.string.add_team_detail_address_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_UAV_NUM_EMPTY:
                strResourceId = R.string.add_team_uav_num_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_WORK_CAR_EMPTY:
                strResourceId = R.string.add_team_work_car_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_OPERATION_CAPABILITY_EMPTY:
                strResourceId = R.string.add_team_operational_capability_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_HISTORICAL_WORK_AREA_EMPTY:
                strResourceId = R.string.add_team_detail_historical_work_area_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_ID_CARD_POSITIVE_EMPTY:
                strResourceId = R.string.add_team_id_card_positive_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_ID_CARD_REVERSE_EMPTY:
                strResourceId = R.string.add_team_id_card_reverse_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_UAV_PHOTO_EMPTY:
                strResourceId = R.string.add_team_uav_photo_empty;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_UAV_NUM_ERROR:
                strResourceId = R.string.add_team_uav_count_input_error;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_WORK_CAR_NUM_ERROR:
                strResourceId = R.string.add_team_work_car_input_error;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_OPERATION_CAPABILITY_ERROR:
                strResourceId = R.string.add_team_team_operation_capability_error;
                break;
            case ClientMessageCodes.ERROR_ADD_TEAM_HISTORICAL_WORK_AREA_ERROR:
                strResourceId = R.string.add_team_historical_work_area_error;
                break;
            case ClientMessageCodes.ERROR_TEAM_UDATE_ROLE:
                strResourceId = R.string.update_role_success;
                break;
            case ClientMessageCodes.ERROR_TEAM_DELETE_MEMBER:
                strResourceId = R.string.delete_member_success;
                break;
            case ClientMessageCodes.ERROR_TEAM_DETAIL_UPDATE_IMAGE_FAIL:
            // The team-detail photo's IO failure (1819) and upload failure (1820) show the same
            // text. Neither 1821 nor 1822 has a label, so both go to the base conversion.
            case ClientMessageCodes.ERROR_TEAM_DETAIL_UPDATE_IMAGE_IO:
                strResourceId = R.string.team_detail_update_photo_fail;
                break;
            //数据错误提示
            case ClientMessageCodes.ERROR_ORDER_EVALUATION_NOT_GET:
                strResourceId=R.string.order_evaluation_query;
                break;
            case ClientMessageCodes.ERROR_TASK_NOT_NET:
            // The codes 2011 and 2001 both resolve to network_err.
            case ClientMessageCodes.ERROR_ORDER_EVALUATION_NOT_NET:
                strResourceId=R.string.network_err;
                break;
            case ClientMessageCodes.ERROR_ORDER_EVALUATION_NOT_POST:
                strResourceId=R.string.order_evaluation_post_fail;
                break;
            case ClientMessageCodes.ERROR_ORDER_EVALUATION_COMMIT:
                strResourceId=R.string.evaluaion_hint;
                break;

            case ClientMessageCodes.ERROR_DELETE_BROADCAST_ID_EMPTY:
                strResourceId=R.string.broadcast_id_empty;
                break;
            case ClientMessageCodes.ERROR_SERVER_INNER_ERROR:
                strResourceId=R.string.server_other_error;
                break;
            // The authentication codes 1900 to 1907 are spread across this block and the shared
            // region and address groups above. The certification codes 1908, 1909 and 1920 to 1922
            // have their labels near the end of the switch.
            case ClientMessageCodes.ERROR_AUTHENTICATION_NAME_EMPTY:
                strResourceId = R.string.authentication_name_empty;
                break;
            case ClientMessageCodes.ERROR_AUTHENTICATION_LEGAL_PERSON_ID_CARD_EMPTY:
                strResourceId = R.string.authentication_id_card_empty;
                break;
            case ClientMessageCodes.ERROR_AUTHENTICATION_ID_CARD_POSITIVE_EMPTY:
                strResourceId = R.string.authentication_id_card_positive_empty;
                break;
            case ClientMessageCodes.ERROR_AUTHENTICATION_ID_CARD_REVERSE_EMPTY:
                strResourceId = R.string.authentication_id_card_reverse_empty;
                break;
            case ClientMessageCodes.ERROR_AUTHENTICATION_READ_STATE:
                strResourceId = R.string.authentication_read_state_error;
                break;
            case ClientMessageCodes.ERROR_AUTHENTICATION_ID_CARD_LENGTH:
                strResourceId = R.string.please_enter_effective_id_card_number;
                break;

            // Each of the codes 2800 to 2803 has a label, listed here in descending order. Their
            // order does not affect the lookup.
            case ClientMessageCodes.ERROR_CODE_STATISTICAL_END_TIME_OVER_START_TIME_MORE_THAN_60:
                strResourceId = R.string.end_time_over_start_time_60;
                break;
            case ClientMessageCodes.ERROR_CODE_STATISTICAL_EXPORT_SUCCESS:
                strResourceId = R.string.export_success;
                break;
            case ClientMessageCodes.ERROR_EMAIL_ERR:
                strResourceId = R.string.email_err;
                break;
            case  ClientMessageCodes.ERROR_MONTH_ERR:
                strResourceId = R.string.month_err;
                break;

            /*作业确认*/
            case ClientMessageCodes.ERROR_WORK_CONFIRM_QUERY_SUCCESS :
                strResourceId=R.string.prompt_query_succ;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_ORDER_NUMBER_EMPTY:
                strResourceId = R.string.prompt_empty_order_number;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_TASK_NUMBER_EMPTY:
                strResourceId = R.string.prompt_empty_task_number;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_SPRAYED_AREA_EMPTY:
                strResourceId = R.string.prompt_input_my_sprayed_area;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_SPRAYED_AREA_SHOULD_BE_ZERO:
                strResourceId = R.string.prompt_input_my_sprayed_area_should_be_zero;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_TOTAL_SPRAYED_AREA_EMPTY:
                strResourceId = R.string.prompt_input_total_sprayed_area;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_TOTAL_SPRAYED_DAYS_EMPTY:
                strResourceId = R.string.prompt_input_total_sprayed_days;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_TOTAL_UAV_COUNT_EMPTY:
                strResourceId = R.string.prompt_input_total_uav_count;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_SUBMIT_SUCCESS:
                strResourceId = R.string.prompt_submit_succ;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_DRUG_INFO_IS_EMPTY:
                strResourceId = R.string.work_confirm_drug_hint;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_WORK_START_TIME_EMPTY:
                strResourceId = R.string.work_confirm_current_user_work_start_time_empty_tip;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_WORK_END_TIME_EMPTY:
                strResourceId = R.string.work_confirm_current_user_work_end_time_empty_tip;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_WORK_END_TIME_LARGE_THAN_START_TIME:
                strResourceId = R.string.work_confirm_current_user_work_end_time_large_than_start_time;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_WORK_UNBIND_FARMER:
                strResourceId = R.string.work_confirm_current_user_work_unbind_farmer;
                break;

            case ClientMessageCodes.REPORT_PROGRESS_SUCCESS:
                // The code 2601 shares prompt_submit_succ with 2308. REPORT_PROGRESS_FAUIL (2602)
                // and UNION_ORDER_EMPTY (2502) have no label here and are resolved by the base
                // method.
                strResourceId=R.string.prompt_submit_succ;
                break;
            case ClientMessageCodes.UNION_ORDER_FAUIL:
                strResourceId=R.string.inside_error;
                break;
            case ClientMessageCodes.ERROR_ALLIANCE_RECRUITMENT_ORDER_EMPTY:
                strResourceId = R.string.alliance_recruitment_order_empty;
                break;
                // The deepening indentation of the alliance labels does not nest them. Each label
                // from 2400 to 2409 still opens its own branch and ends at its own break.
                case ClientMessageCodes.ERROR_ALLIANCE_SEARCH_CONDITION_EMPTY:
                    strResourceId = R.string.alliance_search_condition_empty;
                    break;
                    case ClientMessageCodes.ERROR_ALLIANCE_TEAM_MANAGEMENT:
                        strResourceId = R.string.teamManagement;
                        break;
                        case ClientMessageCodes.ERROR_ALLIANCE_CREATE_TEAM:
                            strResourceId = R.string.alliance_guide_create_team;
                            break;
                            case ClientMessageCodes.ERROR_ALLIANCE_RELATE_ORDER_SUCCESS:
                                strResourceId = R.string.alliance_relate_order_success;
                                break;
                                case ClientMessageCodes.ERROR_ALLIANCE_RELATE_ORDER_DUMPLICATE:
                                    strResourceId = R.string.alliance_relate_order_dumplicate;
                                    break;
                                    case ClientMessageCodes.ERROR_ALLIANCE_ALLIANCE_NOT_EXIST:
                                         strResourceId = R.string.alliance_not_exist;
                                    break;
                                     case ClientMessageCodes.ERROR_ALLIANCE_APPLY_SUCCESS:
                                          strResourceId = R.string.alliance_apply_success;
                                    break;
                                     case ClientMessageCodes.ERROR_ALLIANCE_ALLIANCE_NOT_ACCEPTOR:
                                          strResourceId = R.string.alliance_relate_order_not_acceptor;
                                    break;
                                     case ClientMessageCodes.ERROR_ALLIANCE_DISSOLUTION_SUCCESS:
                                          strResourceId = R.string.alliance_dissolution_success;
                                    break;
            case ClientMessageCodes.ERROR_BROADCAST_DELETE_ERROR:
                strResourceId=R.string.delete_drug_success;
                break;

            //抄表
            case ClientMessageCodes.ERROR_FLOWER_ID_AREA_ZERO:
                strResourceId= R.string.flower_id_zero_area;
                break;
            case ClientMessageCodes.NO_MORE_DATA:
                strResourceId = R.string.no_more_data;
                break;

            // These four labels finish the work-confirm range: 2311, 2310, 2309 and 2312 each get
            // their own text.
            case ClientMessageCodes.ERROR_WORK_CONFIRM_END_TIME_EMPTY:
                strResourceId = R.string.work_confirm_input_end_time_toast;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_START_TIME_EMPTY:
                strResourceId = R.string.work_confirm_input_start_time_toast;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_SHEET_EMPTY:
                strResourceId =R.string.work_confirm_input_sheet;
                break;
            case ClientMessageCodes.ERROR_WORK_CONFIRM_START_LATER_THAN_END:
                strResourceId =R.string.work_confirm_start_end_time_error;
                break;
            case ClientMessageCodes.SEND_WALLET_PAYMENT_VERIFY_CODE_SUCCESS:
                strResourceId =R.string.send_wallet_payment_verify_code_success;
                break;

            case ClientMessageCodes.ERROR_ORDER_ORDER_IS_EMPTY:
                strResourceId =R.string.pay_fail;
                break;

            // Each code from 4900 to 4907 for work-period changes gets its own text, and none of
            // them is grouped.
            case ClientMessageCodes.ERROR_ORDER_WORK_IS_EMPTY:
                strResourceId =R.string.time_empty;
                break;
            case ClientMessageCodes.ERROR_ORDER_CYCLE_IS_EMPTY:
                strResourceId =R.string.cycle_empty;
                break;
            case ClientMessageCodes.ERROR_ORDER_CHANGE_REASON_IS_EMPTY:
                strResourceId =R.string.chage_reason_empty;
                break;
            case ClientMessageCodes.ERROR_ORDER_CHANGE_WORK_CYCLE_IS_ZERO:
                strResourceId =R.string.work_cycle_is_zero;
                break;
            case ClientMessageCodes.ERROR_ORDER_CHANGE_REASON_ID_IS_EMPTY:
                strResourceId =R.string.change_reason_id_is_null;
                break;
            case ClientMessageCodes.ERROR_ORDER_CHANGE_OTHER_IS_EMPTY:
                strResourceId =R.string.change_reason_other_is_null;
                break;
            case ClientMessageCodes.ERROR_ORDER_CHANGE_CYCLER_MAX_DAY:
                strResourceId =R.string.change_reason_cycle_max_day;
                break;
            case ClientMessageCodes.ERROR_ORDER_MAX_DAY:
                strResourceId =R.string.change_reason_work_max_day;
                break;

            case ClientMessageCodes.ERROR_ORDER_COUPON_RECEIVE_FAIL:
                strResourceId =R.string.receive_fail;
                break;
            // The code 4980 maps to receive_succeed, while 1981 above maps to receive_fail.
            case ClientMessageCodes.ERROR_ORDER_COUPON_RECEIVE:
                strResourceId =R.string.receive_succeed;
                break;
            case ClientMessageCodes.ERROR_ORDER_NAME_IS_NULL:
                strResourceId =R.string.farmer_name_is_null;
                break;
            case ClientMessageCodes.ERROR_ORDER_PHONE_IS_NULL:
                strResourceId =R.string.farmer_phone_is_null;
                break;
            case ClientMessageCodes.ERROR_ORDER_WORK_AREA_IS_NULL:
                strResourceId =R.string.farmer_work_area_is_null;
                break;
            case ClientMessageCodes.ERROR_ORDER_WORK_AREA_IS_ERROR:
                strResourceId =R.string.farmer_work_area_is_error;
                break;
            case ClientMessageCodes.ERROR_CERTIFICATION_RECOMMEND_PHONE_EMPTY:
                strResourceId =R.string.certifiaction_recommedn_phone_empty;
                break;
            case ClientMessageCodes.ERROR_CERTIFICATION_PHOTO_URL_EMPTY:
                strResourceId =R.string.certifiaction_photo_url_empty;
                break;
            case ClientMessageCodes.ERROR_CERTIFICATION_RECOMMEND_NAME_EMPTY:
                strResourceId =R.string.certifiaction_recommedn_name_empty;
                break;
            case ClientMessageCodes.ERROR_CERTIFICATION_HISTORY_AREA_EMPTY:
                strResourceId =R.string.history_area_is_empty;
                break;
            case ClientMessageCodes.ERROR_CERTIFICATION_IS_EMPTY:
                strResourceId =R.string.pilot_certifiaction_is_empty;
                break;
            default:
                // Any code without a label here, such as 990001 or 1500, is passed on unchanged.
                // Its result is whatever id the base method returns, and ERROR_MALFORMAT_DATA is
                // the only inherited code this method maps itself.
                strResourceId = baseConvertErrorCode2StrResId(errorCode);
                break;
        }
        // The returned int is an R.string resource id, not text. Turning it into a message needs a
        // lookup through Android Resources or a Context.
        return strResourceId;
    }
}
