/*
 * Builds the address strings the app uses to reach its backend and its in-app web pages. String
 * constants hold either relative paths or complete addresses. Most static methods join one of four
 * prefixes with one path: URL for the main API, REGION_BASE_URL for the host root,
 * BROADCAST_CENTER_BASE_URL for messages and URL_FOR_MODE for flow counter data. A few methods
 * then add a query string built from their arguments. Nothing here changes after class load, so no
 * call depends on an earlier one. To move an endpoint, change both its path and the prefix its
 * method uses.
 */
package com.alnelio.network.utils;

import android.text.TextUtils;

import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.application.AccountInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Every member is static, so callers use the class without an instance. Query values are joined by
 * plain string concatenation. A null argument therefore appears as the text null, e.g.
 * userId=null. A double such as 0.0001 is written in Java's scientific form 1.0E-4.
 */
public class UrlUtils {
    /**
     * Log tag passed to LogUtil by this class.
     */
    private static final String TAG = "UrlUtils";
    /**
     * Separator between a path and its query string. A builder adds it once, then joins each
     * further name=value pair with &, as in path?phone=123&code=9. getWorkFund writes the same
     * character inline instead of reading this field.
     */
    private static final String PARAMETER = "?";

    /**
     * Main API prefix. It ends with a slash, and the paths joined to it mostly start without one,
     * so plain concatenation gives one separator, e.g. URL + "user/login". Being public, callers
     * outside the class can also join it with the public path constants.
     */
    public static final String URL = "http://api.fieldapp.example/flyHandApp/api/";
    /**
     * The login, SMS code and login test paths; loginUrl, getSmsCodeUrl and loginTestUrl join them
     * to URL.
     */
    private static final String LOGING = "user/login";
    private static final String SMSCODE = "user/getSmsCheckCode";
    private static final String LOGINGTAST = "user/loginTest";

    //密码相关接口
    public static final String LOGINGPW = "user/loginPassword";//登录
    /**
     * The three password paths are public so callers can join them to URL themselves. logingPw,
     * setPassword and changePw perform that same join here.
     */
    public static final String SETPW = "user/loginAdd";//设置密码
    public static final String CHANGEPW = "user/loginUpdate";//修改密码

    /**
     * Used by getSmsCodeUrlLogined, which takes only a phone number, unlike getSmsCodeUrl with its
     * optional code and validation pairs.
     */
    private static final String SMSCODE_LOGINED = "user/getSmsCheckCodeIp";
    private static final String UPDATE = "tool/versionQuery";
    private static final String ADDTEAMMNMBER = "team/applyForQuery";//申请加入团队列表
    private static final String QUERYDETAIL = "team/applyForDetailQuery";//申请加入团队详细信息查询
    private static final String ADDTEAMMNMBERAGREE = "team/updateApplyForState";//操作团队成员是否批准申请接口
    private static final String ADD_APPLY = "team/addApplyFor";
    /**
     * Returned by updatePersonalInfo. getUpdatePersonalInfoUrl returns UPDATE_PILOT_INFO instead,
     * so the two similarly named methods reach different endpoints.
     */
    private static final String UPDATE_PERSONAL_INFO = "user/updateProvinceId";//更新个人信息
    private static final String CERIFICATION = "user/authInfoUpload/V1";//信息认证
    public static final String QUERYFARMLAND = "/api/farmland/queryFarmlandByUser";//用户名下所有地块
    public static final String QUERYCERTIFICATIONINFO = "user/userInformationQuery";//用户信息获取接口
    public static final String QUERY_FLY_AUTH = "user/getFlyAuth";//校验飞手认证信息
    /**
     * Same path text as QUERY_ALL_CUSTOMER, so queryClient and queryAllCustomer return equal
     * strings. Each reads its own constant, so editing one constant leaves the other method
     * unchanged.
     */
    public static final String QUERYCLIENT = "customer/customerQuery";//客户查询接口
    /**
     * queryFarmland returns this customer farmland path, not the public QUERYFARMLAND path above.
     */
    private static final String QUERY_ALL_FARMLAND = "customerFarmland/customerFarmlandQuery";//地块查询
    public static final String QUERYSIGNPROGRESS = "user/userSigningQuery";//签约进度
    public static final String ADDSIGN = "user/updateUser";//签约信息
    private static final String UPDATE_PILOT_INFO = "user/updateflyUser";//修改飞手个人信息
    private static final String QUERY_ALL_UAV_BRAND = "tool/toolAllQuery";//查询所有飞机型号
    private static final String QUERY_MY_TOOL = "user/toolQuery";//查询当前用户已绑定的所有机型
    private static final String ADD_MYTOOL = "user/addTool/v1";//添加用户机型
    private static final String MY_TOOL_LIST = "user/toolList";//我的飞机
    private static final String ONE_TOOL_LIST = "user/oneToolList";//我的飞机详情
    private static final String UPDATE_UAV = "user/toolUpdate";//更新用户已经绑定的无人机信息
    private static final String REMOVETOOL = "user/delToolDelete";//删除无人机接口
    public static final String RENEWALUAV = "user/updatePlane";//无人机续期接口
    /**
     * Host root with no service segment. Methods that use it supply the service in their path:
     * configserver/ for regions, weather/ for the one-day forecast, activity/ for red packets and
     * front/ for web pages.
     */
    private static final String REGION_BASE_URL = "http://api.fieldapp.example/";
    private static final String REGIONS_BY_PARENT = "configserver/api/region/query_regional_byparent";
    private static final String REGIONS_BY_CODE = "configserver/api/region/query_regional_bycode";
    private static final String GET_SPLASIMAGE_URL = "tool/getFlyUserStartPageUrl";//启动页广播新接口
    private static final String GET_MAIN_PAGE_BANNER_INFO = "tool/getBannerPicUrlList";//主页面轮播图数据接口
    /**
     * Message center prefix, ending in a slash. The broadcast list, message list and detail,
     * unread count, read state, delete, platform message and article detail methods all join their
     * paths to it rather than to URL.
     */
    private static final String BROADCAST_CENTER_BASE_URL = "http://api.fieldapp.example/msgcenter/";//广播中心
    private static final String BROADCAST_LIST = "api/v2/getusermsg";//广播消息列表
    /**
     * Flow counter prefix. Only queryTeamMemeberFlightTrajectoryInfo and
     * getAccordingToOrdernumberQueryFlowmeter join paths to it.
     */
    private static final String URL_FOR_MODE = "http://api.fieldapp.example/flowcounter_web/flowcount/";
    private static final String ACCORDING_TO_ORDERNUMBER_QUERY_FLOWMETER = "v1/getwork_module_list"; //查询流量计接口
    private static final String QUERYTEAMMEMBERFLIGHTTRAJECTORYINFO = "getworkdate_forteam";//团队成员飞行轨迹

    /**
     * Joined to BROADCAST_CENTER_BASE_URL by getTextBroadcastDetailUrl, not to URL.
     */
    private static final String TEXT_BROADCAST_DETAIL = "article/getarticle";
    private static final String WITHDRAWAL = "user/addWithdrawal";//提现功能
    private static final String WITHDRAWALPROGRESS = "user/withdrawalQuery";//提现进度
    private static final String MYWALLET_INCOME = "flyuserwallet/incomeList";//流程服务-我的钱包-历史订单收益
    private static final String WALLET_BALANCE = "flyuserwallet/userWalletQuery";//钱包余额
    private static final String ACCOUNT = "flyuserwallet/accountList";//拿到账户列表
    private static final String ADD_ACCOUNT = "flyuserwallet/addAccount";//添加至账户列表
    private static final String REMOCE_ACCOUNT = "flyuserwallet/delAccountDelete";//删除账户
    private static final String WORK_FUND = "fundPool/fundPoolQuery";//作业基金
    private static final String FUND_BALANCE = "fundPool/fundQuery";//作业基金规则
    private static final String FEEDBACK = "feedback/addFeedback";//意见反馈
    private static final String REPORT_LOCATION = "user/updateXY";//经纬度上传
    private static final String GET_AUTHENTICATION_INFO = "user/getFlyUserState";//获取用户认证信息
    private static final String AUTHENTICATION_INFORMATION = "team/getCheckRealAuthInfo";
    private static final String CARRAY_SMSCODE = "user/getCheckCode";//提现界面-发送短信验证码
    private static final String CARRY_CASH_TIME = "user/withdrawalTimeQuery";//提现时间描述
    private static final String ALL_ROLE = "team/getUserRoleList";//团队角色列表
    private static final String UPDATE_MEMBER_ROLE = "team/updateUserRole";//更新团队成员权限
    private static final String UPDATE_MEMBER_POSITION = "team/updateUserPosition";//更新团队成员角色
    private static final String DELETE_MEMBER = "team/deleteFlyUser";//删除团队成员
    /**
     * getUserInfoUrl spells this same path inline instead of reading the constant, so editing the
     * value here does not reach that method.
     */
    private static final String USER_INFO = "user/userQuery";

    private static final String COMMIT_ORDER_CANCEL = "order/cancelOrder";//提交删单原因
    public static final String QUERY_CANCLE_DETAIL = "order/getOrderCancelReasonInfo";//查询我的退单申请详细信息
    /**
     * A complete page address rather than a path. Callers must use it as is and must not prefix it
     * with URL.
     */
    public static final String GET_REPAIR_HONE_URL = "https://weidian.com/item.html?itemID=2700645141";//获取维修固话链接
    public static final String WHETHER_PLANE = "user/whetherPlane/V1";//是否有已绑定的无人机
    public static final String WHETHER_ORDER = "order/whetherOrder";

    /******************************
     * 订单相关接口
     ***************************/
    private static final String ORDER_LIST = "order/orderStateQuery/V1";//订单状态集合
    /**
     * Returned bare by getOrderDetailByOrderidUrl. Any order id has to be supplied by the caller
     * outside this class.
     */
    private static final String ORDER_DETAIL_BY_ORDERID = "order/oneOrderListQuery";//订单详情信息,通过orderId
    /**
     * Shares the weather/getWeatherInfo/ segment with WEATHER_URL. getOneDayWeather joins it to
     * REGION_BASE_URL, because URL would place it under the main API path.
     */
    private static final String ORDER_ONEDAY_WEATHER = "weather/getWeatherInfo/getOrderInfoWeather";//订单中根据坐标查询当天天气状况
    /**
     * WEATHER_URL ends with a slash so callers can append a method name. The two constants after
     * it are already complete and need no prefix.
     */
    public static final String WEATHER_URL = "http://api.fieldapp.example/weather/getWeatherInfo/";
    public static final String WEATHER_DATE_ORDER_INFO = "http://api.fieldapp.example/weather/getWeatherInfo/getOrderInfoFutureWeather";
    public static final String WEATHER_DATE_DOWM_ORDER = "http://api.fieldapp.example/weather/getWeatherInfo/getSubOrderWeatherInfo";
    private static final String ORDER_REPORT_IS_SHOW = "order/redundanceOrderDesc";//获取补录按钮的显示信息
    /**
     * Another complete external page address, used without any prefix.
     */
    public static final String GET_INSURANCE_URL = "https://weidian.com/item.html?itemID=2701186586";//用于保单入口显示
    private static final String DEMAND_DETAIL_BY_ORDERID = "order/oneOrderListQueryDemand";//获取需求详情
    private static final String ORDER_DETAIL_BY_BROADCAST_ID = "order/oneOrderQuery";//通过招标广播Id获取订单详情
    private static final String UPDATE_ORDER = "order/updateOrderState";
    private static final String ORDER_MAP = "order/queryOrderFarmland";
    private static final String ORDER_RECEIVING_PERMISSION = "order/orderPromptQuery";//接单权限
    public static final String ORDER_FINISH_CHECK = "order/orderFinishCheck";
    private static final String DELETE_ORDER_URL = "order/deleteOrder";
    private static final String CHANGE_WORK_TIME_REASON = "order/getChangeOrderTimeReason";
    private static final String CHANGE_ORDER_WORK_TIME = "order/updateOrderWorkTime";//更改作业时间预约信息
    /**
     * getBound2OrderUrl writes this path inline rather than reading the constant, so a change must
     * be made in both places to stay consistent.
     */
    private static final String BOUND_ORDER = "order/addOrderBound";
    public static final String QUERY_MEMBER_REPORTS_FOR_MISSION_COMPLETENESS = "order/orderBoundQuery";
    public static final String ESTIMATE_INFO_URL = "order/getOrderEvalDic";
    public static final String COMMIT_ESTIMATE_URL = "order/orderEval";

    private static final String CUSTOMER_FARMLAND_MAP = "customerFarmland/orderFarmlandQuery";//需求地图

    /**
     * Payment paths. Each is returned bare by its method, with no query string, so request data
     * travels outside the address.
     */
    private static final String PAYMENTQRCODE = "pay/payQrCode";//二维码生成
    private static final String QUERY_PAYMENT_IS_SUCCESS = "pay/orderStateQuery";//获取支付状态
    private static final String QUERY_PAYMENT_SUCCESS_INFO = "pay/orderPaySuccessQuery";//获取支付流水信息
    private static final String QUERY_IS_PAYABLE = "pay/payError";
    private static final String PAY_SETTLEMENT = "pay/paySettlementPage";
    private static final String ALIPAY_PAY_SIGNATURE = "pay/paySignature";
    /**
     * Public path that reportDeviceIdUrl joins to URL; callers may also join it themselves.
     */
    public static final String REPORT_DEVICE_ID = "tool/userActivationAdd";//上报设备imei号并激活设备

    //订单结算界面
    private static final String ORDER_SETTLEMENT = "order/orderPreferentialQuery";
    /**
     * Paired with ORDER_SETTLEMENT above: queryOrderSettlement reads the settlement data and
     * applyWipeZeroDiscount posts to this path.
     */
    private static final String APPLY_WIPE_ZERO_DISCOUNT = "order/addOrderPreferential";
    private static final String QUERY_PAYMENT_ACCOUNT = "pay/orderTransferAccountQuery";//转账账号
    //组队及地块相关
    private static final String QUERY_ALL_CUSTOMER = "customer/customerQuery";//客户查询

    /**
     * Customer paths. Add, detail and update each have their own method, all joined to URL.
     */
    private static final String ADD_CUSTOMER = "customer/addCustomer";//填加作业任务客户
    private static final String QUERY_CUSTOMER_INFO = "customer/customerDetailQuery";//查询客户详情

    private static final String UPDATE_CUSTOMER_INFO = "customer/updateCustomer";
    public static final String MY_CUSTOMER = "customer/selfCustomerQuery";

    private static final String QUERY_ALL_CROPS = "tool/cropsAllQuery";
    /**
     * Same path text as QUERY_ALL_CROPS. queryAllCrop and getDemandInfo both read QUERY_ALL_CROPS,
     * not this public copy.
     */
    public static final String AGENCYPLACEORDERGETINFO = "tool/cropsAllQuery";//委托下单获取作物列表
    public static final String USERJURISDICTION = "tool/userPermissionsQuery";
    public static final String SEND_NEED_CONFIRM_SHEET_EMAIL = "tool/sendEmailWithConfirmSheet";

    private static final String ADD_PLOT_URL = "customerFarmland/addCustomerFarmland";
    private static final String UPDATE_FARMLAND = "customerFarmland/updateFarmland";

    private static final String QUERY_FARMLAND_INFO = "customerFarmland/farmlandQuery";

    private static final String TEAM_LIST = "team/getTeamManageInfo";//团队列表

    private static final String TEAM_PERSON_INFO = "team/teamDetailQuery";//团队人员信息

    /**
     * Same path text as BELONG_PILOT below. orderQueryUrl and belongPilotUrl therefore return
     * equal strings from separate constants.
     */
    private static final String ORDER_QUERY = "team/userTeamQuery";//组队订单列表

    private static final String DEMAND_QUERY = "demand/demandQuery";//发现-需求列表

    private static final String TASK_QUERY = "demand/taskQuery";//可接团队协作：任务列表

    private static final String TASK_ORDER_LIST = "order/taskOrderQuery";//订单-可接团队协作

    private static final String ALL_LIST_QUERY = "order/orderAllQuery";//首页所有模块订单合并

    private static final String BELONG_PILOT = "team/userTeamQuery";//所属飞手团队

    private static final String ALLOW_CHECK_TEAMMEMER_UAV = "team/setMemberAuthoriry";//允许单个团队成员查看无人机信息

    private static final String ORDERCORRELATIONTEAMMEMEBERINFO = "demand/workDetailQuery";//订单,任务,需求-关联团队成员信息

    private static final String QUERY_TASK_DETAIL_BY_NAME = "demand/taskDetailQuery";//查询任务详情

    private static final String UPDATE_TASK_STATE = "demand/updateTaskState";//需求详情中查看任务(任务状态更新接口)

    private static final String UPDATEDEAMNDSTATE = "demand/updateDemandState";//更新需求状态

    public static final String SALEMANTAKEORDER = "demand/addDemand";
    public static final String SALEMANTAKEORDERS = "demand/addInsideDemand";
    public static final String CANCLEDEMAND = "demand/cancelDemand";

    /**
     * The delete-flowmeter method posts to an order update path; any delete meaning is carried in
     * the request the caller builds, not in this address.
     */
    private static final String DELETE_FLOWMETER = "order/updateOrderBound";//删除流量计
    private static final String CREATE_FLY_USER_TEAM = "team/createFlyUserTeam";  //创建团队
    private static final String TEAM_DETAIL = "team/getFlyUserTeamInfo";  //获取团队详细资料
    private static final String UPDATE_TEAM_INFO = "team/updateFlyUserTeamInfo";
    private static final String DELETE_TEAM = "team/dismissFlyUserTeam";
    private static final String APPLY_JOIN_TEAM = "team/applyForFlyUserTeam";  //飞手申请加入团队
    private static final String CHECK_APPLIABLE_TEAM = "team/joinFlyUserTeam";  //检查团队，查询是否还可加入
    private static final String QUERY_ALL_APPLYING_TEAM = "team/getApplyJoinTeamList";  //查询申请过的团队
    private static final String QUERY_TEAM_INFO_BY_PHONE = "team/getFlyUserTeamByPhone";  //飞手查询团队

    private static final String QUERY_FLY_USER_BAIL_BALANCE = "bail/queryFlyUserBailBalance";
    private static final String QUERY_FLY_USER_BAIL_STREAM = "bail/queryFlyUserBailStream";
    private static final String SEND_WALLET_PAYMENT_VERIFY_CODE = "bail/walletChargeBailPreSendCheckCode";
    private static final String CHECK_WALLET_PAYMENT_VERIFY_CODE = "bail/walletChargeBail";
    private static final String WeChatChargeBail = "bail/weChatChargeBail";

    /**
     * Second team-permission path. teamMemberAllowBookOrder uses it, while
     * teamMemeberAllowCheckUav uses ALLOW_CHECK_TEAMMEMER_UAV.
     */
    private static final String ALLOW_TEAM_MEMBER_BOOK_ORDER = "team/setMemberAuthoriryV2";//允许团队成员预约接口

    private static final String IS_WORK_CAR_CAPTION = "reserve/judgeIsHasOperateCar";//是否有作业车
    /**
     * This constant and PROPRIETARY_ORDER_DETAIL hold the same path. getProprietaryOrderDetailUrl
     * reads this one and getInternalDemandDetailUrl reads the other.
     */
    private static final String INTERNAL_DEMAND_DETAIL = "demand/insideDemandQuery";//内部作业订单详情
    private static final String PROPRIETARY_ORDER_DETAIL = "demand/insideDemandQuery";
    private static final String UPDATE_PILOT_TEAM_INTERNAL_ORDER = "demand/updateInsideDemandState";//内部作业订单

    //查询飞手加入团队及内部订单列表
    private static final String TEAM_MEMBER_JOIN_ORDER = "team/queryJoinOrderAndTask";//内部作业订单列表
    private static final String EXIT_SYNERGN_WORK = "demand/updateTaskExit";//退出协同作业
    private static final String INVITED_JOIN_TEAM = "tool/playersInvitationQuery";//邀请加入团队查询

    /**
     * Web page routes joined to REGION_BASE_URL. The part after # is a fragment handled by page
     * script in the browser, so only front/h5utilpages/ reaches the server as the request path.
     */
    private static final String NOTICE_ADDRESS_UPGREDE = "front/h5utilpages/#/login-remind";
    private static final String AUTHENTICATION_AGREEMENT = "front/h5utilpages/#/userprotocol";
    public static final String CANCEL_ORDER_RULES = "front/h5utilpages/#/cancelOrderRules";
    private static final String INVITATION_FRIEND = "front/h5utilpages/#/invite-friends";
    /**
     * Complete address ending in ?, so callers append name=value pairs directly without adding a
     * separator.
     */
    public static final String SHARE_WX_URL = "http://api.fieldapp.example//front/h5utilpages/#/invite-players?";

    private static final String ORDER_EVALUATION_INFO = "ordereval/getEvalDicList";
    private static final String ORDER_EVALUATION_POST_INFO = "ordereval/submitOrderEval";

    /**
     * These red packet paths start with activity/ and are joined to REGION_BASE_URL.
     * GET_COUPON_LIST and MARKETING_CAMPAIGN also start with activity/ but are joined to URL, so
     * the two groups reach different services.
     */
    private static final String QUERY_REDPACKET_DATE = "activity/redEnvelope/activityList";
    private static final String QUERY_REDPACKET_BY_ORDERNUMBER = "activity/redEnvelope/dealwithRedEnvelope";
    private static final String TEAR_REDPACKET = "activity/redEnvelope/openRedEnvelope";
    /**
     * Ends with ?, so getShareRedPacket returns an address ready for the caller to append query
     * pairs.
     */
    private static final String SHARE_RED_PACKET = "tool/redPacket?";
    public static final String RED_ENVELOPE_ACTIVITY_URL = "http://api.fieldapp.example/flyHandApp/api//tool/redPacketInstructions";
    private static final String TEAM_RANK_LIST_INFO = "order/groupWorkStatistic";
    private static final String POST_REPORT_PROGRESS = "order/reportSchedule";
    private static final String GET_REPORT_PROGRESS_DETAIL = "order/scheduleDetail";
    private static final String DELETE_REPORT_PROGRESS_DETAIL = "order/deleteSchedule";
    private static final String QUERY_MY_PROGRESS_LIST = "order/flyUserSchedule";
    private static final String QUERY_TEAM_PROGRESS_LIST = "order/groupSchedule";
    private static final String UPDATE_REPORT_PROGRESS = "order/updateSchedule";
    private static final String TEAM_RANK_LIST_DETAIL = "order/flyUserWorkStatisticDetail";
    /**
     * Alliance paths. Every alliance method joins one of these to URL. ALLIANCE_ORDER_LIST is read
     * by both queryUnionOrderList and getAllianceOrderList.
     */
    private static final String CREATE_AND_JOIN_ALLIANCE = "union/unionQuery";
    private static final String ALL_TEAM_TO_JOIN_ALLIANCE = "union/unionStateQuery";
    private static final String SEARCH_ALLIANCE_BY_NUMBER = "union/unionBYQuery";
    private static final String APPLY_TO_JOIN_ALLIANCE = "union/joinUnion";
    private static final String JOIN_ALLIANCE_LIST = "union/joinUnionQuery";
    private static final String UPDATE_TEAM_STATE = "union/unionUpdateState";
    private static final String ADD_ALLIANCE_RECRUITMENT = "union/createHeroPost";
    private static final String TEAM_RUMMARY = "order/groupWorkStatisticDetail";
    private static final String EXPORT_WORK_STATISTICAL_TO_EMAIL = "order/exportWorkStatisticDetail";
    /**
     * Complete help page address, used without a prefix.
     */
    public static final String WORK_STATISCAL_HELP = "http://api.fieldapp.example/front/h5/heroPages/help.html";
    private static final String MEMBER_STATE_INFO_URL = "union/getFlyUserWorkState";
    private static final String ALLIANCE_CREATE_APPLY = "union/unionAdd";
    private static final String ALLIANCE_ORDER_LIST = "union/queryUnionOrder";
    private static final String REPORT_PROGRESS_ORDER_LIST = "order/scheduleOrderList";
    private static final String ALLIANCE_DETAIL_DATA_URL = "union/unionDetailsQuery";
    private static final String UPDATE_ALLIANCE_DETAIL_URL = "union/unionUpdate";
    private static final String QUERY_ALLIANCE_TEAM_INFO = "union/unionAllyQuery";
    private static final String EXIT_ALLIANCE = "union/unionExit";
    private static final String RELATE_ORDER_ALLIANCE = "union/relateOrder";
    private static final String DISSOLVE_ALLIANCE = "union/dissolutionAlliance";
    private static final String COMMIT_HERO_POST_STATE = "union/updateHeroPostState";
    private static final String ALLIANCE_WORK_STATISTCAL = "union/unionStatisticDetail";

    private static final String INVITE_MEMBER_TO_ADD_UAV = "tool/sendMessagePlane";
    /**
     * Both message paths are joined to BROADCAST_CENTER_BASE_URL. getUserMsgList spells its path
     * inline, while getUserMsgInfo reads GET_USER_MSG_INFO.
     */
    private static final String GET_USER_MSG_INFO = "api/getUserMsgInfo";
    private static final String GET_USER_MSG_LIST = "api/getUserMsgList";

    private static final String ORDER_SCROP_DRUG_INFO = "order/orderConfirmationQuery";
    private static final String REPORT_ORDER_CROP_DRUG = "order/addOrderConfirmation";

    private static final String MARKETING_CAMPAIGN = "activity/activitylistInfo";
    private static final String GET_COUPON_LIST = "activity/queryCouponList";

    //接收派单提醒状态
    private static final String QUERY_DISTRIBUTION_SMS_STATE = "user/getDistrubuteSms";
    /**
     * Read and write of the dispatch SMS setting: queryDistributionSmsState reads
     * QUERY_DISTRIBUTION_SMS_STATE and pushReceiveSendOrderMsgState writes through this path.
     */
    private static final String SET_RECEIVE_SEND_ORDER_MSG_STATE = "user/setDistrubuteSms";
    /**
     * Read state and unread count go to the message center prefix, not the main API.
     */
    private static final String REPORT_BROADCAST_MSG_READ_STATE = "api/setmsgreadinfo";

    private static final String GET_UNREAD_MSG_COUNT = "api/getunreadcount";

    //微信支付相关接口
    private static final String GET_WX_PAYMENT = "pay/weChatPaySDK";

    //作业订单预约相关
    private static final String GET_VERIFY_PIC_URL = "tool/getPicVerification";
    /**
     * Reservation and work car paths. Each method from getReservationOrderWorkCar onward returns
     * one of them joined to URL, with no query string.
     */
    private static final String RESERVATION_ORDER_WORK_CAR = "reserve/getOperateCarList";//获取作业车
    private static final String GET_AVAILABLE_DAYS = "reserve/getReserveCalendar";
    private static final String OFF_SEASON = "reserve/judgeHasOrder";
    private static final String GET_RESERVATION_ORDER_INFO = "reserve/getReserveInfo";
    private static final String ADD_RESERVATION_ORDER = "reserve/addReserve";
    private static final String UPDATE_RESERVATION_ORDER = "reserve/updateReseve";
    private static final String CANCEL_RESERVATION_ORDER = "reserve/stopReserve";
    /**
     * Same path text as DELETE_WORK_CAR. deleteReservationOrder and deleteWorkCar therefore return
     * equal strings from separate constants.
     */
    private static final String DELETE_RESERVATION_ORDER = "reserve/deleteOperateCar";
    private static final String ADD_RESERVATION_ORDER_FOR_LIST = "reserve/addReserveForList";
    private static final String CHECK_IF_USER_REGISTER = "user/checkAccountRegisted";
    private static final String ADD_WORK_CAR = "reserve/addOperateCar";
    private static final String DELETE_WORK_CAR = "reserve/deleteOperateCar";
    private static final String UPDATE_WORK_CAR = "reserve/updateOperateCar";
    private static final String ORDER_CANCEL_REASON = "order/getOrderCancelReason";
    public static final String GET_PRICE_WITH_ADDRESS = "reserve/queryCropPricing";
    /**
     * Both document addresses are complete and are returned unchanged by getWorkCarInstructionUrl
     * and getWorkStandard.
     */
    private static final String WORK_CAR_INSTRUCTION = "https://shimo.im/docs/Bk9VQsWvGFk2g0UH/";
    private static final String WORK_STANDARD = "https://shimo.im/docs/f4okZhdgxNURenES/";

    //分享文章统计
    private static final String ARTICLE_STATISTICS = "university/shareArticle";

    //飞手派单
    private static final String ASSIGNED_TASK = "demand/addTask";

    /**
     * University page routes on the host root. UNIVERSITY_POST_DETAIL is already complete and
     * serves as the base for getFlowMeterDescUrl.
     */
    private static final String UNIVERSITY_INDEX = "front/university/#/index";//首页
    private static final String UNIVERSITY_MESSAGE = "front/university/#/messages";//消息
    public static final String UNIVERSITY_POST_DETAIL = "http://api.fieldapp.example/front/university/#/show";

    private static final String EVALUATE_ORDER = "order/addEvaluationOrder";

    /**
     * Form template and form data paths, returned bare by getFormTemplateUrl and getFormDataUrl.
     */
    private static final String FORM_TEMPLATE_URL = "form/form_template";
    private static final String FORM_DATA_URL = "form/form_data";

    //退出登录
    private static final String LOGOUT = "user/exit";

    private static final String WORK_REGION = "reserve/getWorkRegion";

    public static final String COMMIT_PILOT_CERTIFICATION = "user/putFlyAuth";
    public static final String IS_CAN_RESERVE = "reserve/isCanReserve";

    private static final String UPDATE_WORK = "";

    /**
     * Joined to BROADCAST_CENTER_BASE_URL by getUserPlatFormMsgUrl.
     */
    private static final String GET_USER_PLATFORM_MSG = "api/getUserPlatFormMsg";

    public static String loginTestUrl() {
        return URL + LOGINGTAST;
    }

    /**
     * Host root plus the university hash route. The route after # is read by page script rather
     * than sent as the request path.
     */
    public static String getUniversityIndex() {
        return REGION_BASE_URL + UNIVERSITY_INDEX;
    }

    public static String getUniversityMessage() {
        return REGION_BASE_URL + UNIVERSITY_MESSAGE;
    }

    /**
     * Adds only the phone pair, e.g. phone 123 gives user/getSmsCheckCodeIp?phone=123 under URL.
     */
    public static String getSmsCodeUrlLogined(String phoneNumber) {
        return URL + SMSCODE_LOGINED + PARAMETER + "phone=" + phoneNumber;
    }

    /**
     * The phone pair is always present. The code and validation pairs are appended only when their
     * values are non-empty, in that fixed order.
     */
    public static String getSmsCodeUrl(String phoneNumber, String verifyCode, String verifyCodeRequestKey) {
        String url = URL + SMSCODE + PARAMETER + "phone=" + phoneNumber;
        // TextUtils.isEmpty is true for both null and "", so either value skips the pair. For
        // example, phone 123, code 9 and an empty key yield ?phone=123&code=9.
        if (!TextUtils.isEmpty(verifyCode)) {
            url = url + "&" + "code=" + verifyCode;
        }
        // With both optional values set, the query reads phone=…&code=…&validation=…; with only
        // the key set, the code pair is absent and validation follows phone.
        if (!TextUtils.isEmpty(verifyCodeRequestKey)) {
            url = url + "&" + "validation=" + verifyCodeRequestKey;
        }
        return url;
    }

    public static String loginUrl() {
        return URL + LOGING;
    }

    public static String logingPw() {
        return URL + LOGINGPW;
    }

    public static String setPassword() {
        return URL + SETPW;
    }

    public static String changePw() {
        return URL + CHANGEPW;
    }

    /**
     * versionNumber is an int, so it prints without a decimal point. Name app with version 12
     * gives ?name=app&versionNumber=12.
     */
    public static String getUpdateAppUrl(String appName, int versionNumber) {
        return URL + UPDATE + PARAMETER + "name=" + appName + "&versionNumber=" + versionNumber;
    }

    /**
     * Overload returning the same path with no query string.
     */
    public static String getUpdateAppUrl() {
        return URL + UPDATE;
    }

    public static String getCerificationUrl() {
        return URL + CERIFICATION;
    }

    /**
     * Returns the UPDATE_PILOT_INFO path.
     */
    public static String getUpdatePersonalInfoUrl() {
        return URL + UPDATE_PILOT_INFO;
    }

    public static String updatePersonalInfo(String type) {
        return URL + UPDATE_PERSONAL_INFO;
    }

    public static final String updateDemandState() {
        return URL + UPDATEDEAMNDSTATE;
    }

    /**
     * The aircraft methods from here through getRemoveToolUrl take no arguments and each joins URL
     * with a single user/ or tool/ path.
     */
    public static String getMyAllToolUrl() {
        return URL + MY_TOOL_LIST;
    }

    public static String getOneToolList() {
        return URL + ONE_TOOL_LIST;
    }

    public static String addMyToolUrl() {
        return URL + ADD_MYTOOL;
    }

    public static String queryMyToolUrl() {
        return URL + QUERY_MY_TOOL;
    }

    public static String queryAllUavBrand() {
        return URL + QUERY_ALL_UAV_BRAND;
    }

    public static String updateUavInfo() {
        return URL + UPDATE_UAV;
    }

    public static String getRemoveToolUrl() {
        return URL + REMOVETOOL;
    }

    /**
     * Inline path equal to BOUND_ORDER.
     */
    public static String getBound2OrderUrl() {
        return URL + "order/addOrderBound";
    }

    /**
     * The key is userId with a capital I, unlike the lowercase userid used by most other builders.
     * The server distinguishes the two spellings, so keep each as written.
     */
    public static String getAccountUrl(String userId) {
        return URL + ACCOUNT + PARAMETER + "userId=" + userId;
    }

    public static final String getQueryIsPayable() {
        return URL + QUERY_IS_PAYABLE;
    }

    public static String addAccountUrl() {
        return URL + ADD_ACCOUNT;
    }

    /**
     * The account id comes first, then the user, e.g. account 5 and user 7 give
     * ?accountId=5&userId=7.
     */
    public static String removeAccountUrl(String userId, int accountId) {
        return URL + REMOCE_ACCOUNT + PARAMETER + "accountId=" + accountId + "&" + "userId=" + userId;
    }

    /**
     * The ? is written inline. The int argument goes into the state pair, e.g. user 7 and number 1
     * give ?userid=7&state=1.
     */
    public static String getWorkFund(String userId, int number) {
        return URL + WORK_FUND + "?userid=" + userId + "&state=" + number;
    }

    /**
     * Broadcast list under the message center prefix rather than URL.
     */
    public static String getBroadCastNewsUrl() {
        return BROADCAST_CENTER_BASE_URL + BROADCAST_LIST;
    }

    public static String getUserPlatFormMsgUrl() {
        return BROADCAST_CENTER_BASE_URL + GET_USER_PLATFORM_MSG;
    }

    public static String getUnReadMsgCount() {
        return BROADCAST_CENTER_BASE_URL + GET_UNREAD_MSG_COUNT;
    }

    /**
     * Writes its path inline; the text equals GET_USER_MSG_LIST.
     */
    public static String getUserMsgList() {
        return BROADCAST_CENTER_BASE_URL + "api/getUserMsgList";
    }

    public static String getUserMsgInfo() {
        return BROADCAST_CENTER_BASE_URL + GET_USER_MSG_INFO;
    }

    /**
     * Delete path written inline under the message center prefix; there is no constant for it.
     */
    public static String getDeleteBroadcastNewsUrl() {
        return BROADCAST_CENTER_BASE_URL + "api/cancelmsgbyuser";
    }

    /**
     * Region list under configserver on the host root. level, timestamp, offset and limit are
     * always sent. state and parentcode are added only in the cases checked below.
     */
    public static String getRegionsByParentUrl(long parentCode, int regionLayer, int timestamp, boolean containsInValid, int start, int size) {
        // start maps to offset and size to limit. With layer 2, timestamp 0, start 0 and size 50,
        // the query begins ?level=2&timestamp=0&offset=0&limit=50.
        String url = REGION_BASE_URL + REGIONS_BY_PARENT + PARAMETER + "level=" + regionLayer + "&" + "timestamp=" + timestamp + "&" + "offset=" + start + "&" + "limit=" + size;
        // state=0 is appended only when invalid regions are to be left out. Passing true omits the
        // pair entirely and sends no state value.
        if (!containsInValid) {
            url = url + "&" + "state=" + 0;
        }
        // A parentCode of 0 adds no parentcode pair. Any other value, e.g. 110000, appends
        // &parentcode=110000.
        if (0 != parentCode) {
            url = url + "&" + "parentcode=" + parentCode;
        }
        return url;
    }

    /**
     * Builds a bracketed, comma-separated code list on the host root.
     */
    public static String getRegionsByCodesUrl(List<Long> regionCodes) {
        // Null or empty input throws IllegalArgumentException. This guarantees at least one
        // trailing comma for the substring step to drop.
        if (regionCodes == null || regionCodes.isEmpty()) {
            throw new IllegalArgumentException("codes must not be empty!");
        }
        // The brackets and commas are written as literal characters, not percent-encoded.
        String url = REGION_BASE_URL + REGIONS_BY_CODE + PARAMETER + "codelist" + "=[";
        // Unboxes each Long, so a null element in the list throws NullPointerException here.
        for (long regionCode : regionCodes) {
            url = url + regionCode + ",";
        }
        // Replaces the final comma with ]. Codes 11 and 12 give codelist=[11,12], and a single
        // code 11 gives codelist=[11].
        url = url.substring(0, url.length() - 1) + "]";
        return url;
    }

    /**
     * The argument names differ from the keys: serviceScopeId goes to serviceScope and page goes
     * to number. The coordinates print as doubles, e.g. x=116.4&y=39.9.
     */
    public static String getTaskOrderListUrl(String sortState, String serviceScopeId, double x, double y, int page) {
        return URL + TASK_ORDER_LIST + PARAMETER + "sortState=" + sortState + "&" + "serviceScope=" + serviceScopeId + "&" + "x=" + x + "&" + "y=" + y + "&" + "number=" + page;
    }

    /**
     * Uses the lowercase userid key, as does getWhetherOrder below.
     */
    public static String getWhetherPlaneUrl(String userId) {
        return URL + WHETHER_PLANE + PARAMETER + "userid=" + userId;
    }

    public static String getWhetherOrder(String userId) {
        return URL + WHETHER_ORDER + PARAMETER + "userid=" + userId;
    }

    /**
     * page maps to the number key. State 1, user 7 and page 2 give ?state=1&userId=7&number=2. The
     * V1 method below returns the same path with no query.
     */
    public static String getOrderLisetUrl(int state, String userId, int page) {
        return URL + ORDER_LIST + PARAMETER + "state=" + state + "&" + "userId=" + userId + "&" + "number=" + page;
    }

    public static String getOrderLisetUrlV1() {
        return URL + ORDER_LIST;
    }

    public static String getOrderDetailByOrderidUrl() {
        return URL + ORDER_DETAIL_BY_ORDERID;
    }

    /**
     * Joined to REGION_BASE_URL, giving the weather service path under the host root.
     */
    public static String getOneDayWeather() {
        return REGION_BASE_URL + ORDER_ONEDAY_WEATHER;
    }

    public static String getOrderReport() {
        return URL + ORDER_REPORT_IS_SHOW;
    }

    public static String getDemandDetailByOrderidUrl() {
        return URL + DEMAND_DETAIL_BY_ORDERID;
    }

    public static String getOrderDetailByBroadcastId() {
        return URL + ORDER_DETAIL_BY_BROADCAST_ID;
    }

    /**
     * Reads INTERNAL_DEMAND_DETAIL, whose text equals PROPRIETARY_ORDER_DETAIL, so this method and
     * getInternalDemandDetailUrl return the same string.
     */
    public static String getProprietaryOrderDetailUrl() {
        return URL + INTERNAL_DEMAND_DETAIL;
    }

    /**
     * getFarmlandFormAircraft also returns URL + ORDER_MAP, so both methods give the same string.
     */
    public static String getOrderMap() {
        return URL + ORDER_MAP;
    }

    public static String getCustomerFarmlandMap() {
        return URL + CUSTOMER_FARMLAND_MAP;
    }

    public static String getRenewalUavUrl(String renewalDate) {
        LogUtil.i(TAG, "url:" + URL + RENEWALUAV + PARAMETER + "userid=" + AccountInfo.getInstance().getUserId() + "&" + "spraying_time=" + renewalDate);
        return URL + RENEWALUAV;
    }

    public static String getEvaluateUrl(String orderNumber, int starQuantity, String stringSelectedLabel, String insertContents, File file) {
        return URL + EVALUATE_ORDER;
    }

    public static String getUpdateOrder() {
        return URL + UPDATE_ORDER;
    }

    public static String getUpdatePilotTeamInternalOrder() {
        return URL + UPDATE_PILOT_TEAM_INTERNAL_ORDER;
    }

    /**
     * Path written inline, equal to USER_INFO; the key is lowercase userid.
     */
    public static String getUserInfoUrl(String userId) {
        return URL + "user/userQuery" + PARAMETER + "userid=" + userId;
    }

    /**
     * Wallet balance and fund balance both take only a lowercase userid pair.
     */
    public static String getWalletBalance(String userId) {
        return URL + WALLET_BALANCE + PARAMETER + "userid=" + userId;
    }

    public static String getFundBalance(String userId) {
        return URL + FUND_BALANCE + PARAMETER + "userid=" + userId;
    }

    /**
     * Uses capital-I userId plus state, e.g. ?userId=7&state=0.
     */
    public static String getMyWalletIncomeUrl(String userid, int state) {
        return URL + MYWALLET_INCOME + PARAMETER + "userId=" + userid + "&" + "state=" + state;
    }

    /**
     * Sends only the phone pair, e.g. ?phone=123 under the withdrawal SMS path.
     */
    public static String getCarrySmsCardUrl(String phoneNumber) {
        return URL + CARRAY_SMSCODE + PARAMETER + "phone=" + phoneNumber;
    }

    /**
     * Builds a web page route on the host root. The four person and phone values are
     * percent-encoded as UTF-8 first; steps is inserted as given.
     */
    public static String getOrderRemindUrl(String steps, String name, String phoneNumber, String orderName, String orderPhoneNumber) {
        // UTF-8 is a charset every Java platform must support, so the catch branch is not expected
        // to run.
        try {
            // Only values StringUtil.isEmpty rejects are encoded. URLEncoder turns a space into +
            // and a plus sign into %2B, e.g. "a b" becomes a+b and "+86" becomes %2B86.
            if ( !StringUtil.isEmpty(name) ) {
                name = URLEncoder.encode(name, "UTF-8");
            }

            if ( !StringUtil.isEmpty(phoneNumber) ) {
                phoneNumber = URLEncoder.encode(phoneNumber, "UTF-8");
            }

            if ( !StringUtil.isEmpty(orderName) ) {
                orderName = URLEncoder.encode(orderName, "UTF-8");
            }

            if ( !StringUtil.isEmpty(orderPhoneNumber) ) {
                orderPhoneNumber = URLEncoder.encode(orderPhoneNumber, "UTF-8");
            }
        } catch ( UnsupportedEncodingException e ) {
            //android sdk 内置rul 编码
        }
        // The query follows the #/order-remind route, so it sits inside the fragment: page script
        // reads it, and it is not sent to the server. The keys are ledName, ledPhone, orderName
        // and orderPhone.
        return REGION_BASE_URL + "front/pilot/#/order-remind" + PARAMETER + "steps=" + steps + "&ledName=" + name + "&ledPhone=" + phoneNumber + "&orderName=" + orderName + "&orderPhone=" + orderPhoneNumber;
    }

    public static String getCarryCashTime(String userId) {
        return URL + CARRY_CASH_TIME + PARAMETER + "userid=" + userId;
    }

    /**
     * The argument names differ from the keys: withdrawalNumber goes to phone, accountId to
     * bank_card, accountName to name and payWay to cardId. The amount is a double, so 100 prints
     * as withdrawalAmount=100.0.
     */
    public static String getWithdrawalUrl(String userId, String withdrawalNumber, String verificationCode, String accountId, String accountName, int payWay, double withdrawAmount) {
        return URL + WITHDRAWAL + PARAMETER + "userid=" + userId + "&" + "phone=" + withdrawalNumber + "&" + "checkCode=" + verificationCode +
            "&" + "bank_card=" + accountId + "&" + "name=" + accountName + "&" + "withdrawalAmount=" + withdrawAmount + "&" + "cardId=" + payWay;
    }

    /**
     * orderId is sent under the key withdrawalid, next to a lowercase userid.
     */
    public static String getWithdrawalProgressUrl(String userId, String orderId) {
        return URL + WITHDRAWALPROGRESS + PARAMETER + "userid=" + userId + "&" + "withdrawalid=" + orderId;
    }

    public static String feedbackUrl() {
        return URL + FEEDBACK;
    }

    /**
     * Both coordinates print through Double.toString, e.g. 116.4 and 39.9 give ?x=116.4&y=39.9. A
     * value below 0.001 switches to E notation.
     */
    public static String getReportLocationUrl(double x, double y) {
        return URL + REPORT_LOCATION + PARAMETER + "x=" + x + "&" + "y=" + y;
    }

    public static String getQuerycertificationinfo() {
        return URL + QUERYCERTIFICATIONINFO;
    }

    public static String queryFlyAuth() {
        return URL + QUERY_FLY_AUTH;
    }

    public static String getQuerysignprogress() {
        return URL + QUERYSIGNPROGRESS;
    }

    public static String getAddsign() {
        return URL + ADDSIGN;
    }

    /**
     * The long id goes into articleid under the message center prefix, e.g. id 42 gives
     * article/getarticle?articleid=42.
     */
    public static String getTextBroadcastDetailUrl(long id) {
        return BROADCAST_CENTER_BASE_URL + TEXT_BROADCAST_DETAIL + PARAMETER + "articleid=" + id;
    }

    /**
     * The settlement and payment methods from here to queryPaymentAccount each return a bare path
     * joined to URL.
     */
    public static String queryOrderSettlement() {
        return URL + ORDER_SETTLEMENT;
    }

    public static String applyWipeZeroDiscount() {
        return URL + APPLY_WIPE_ZERO_DISCOUNT;
    }

    public static String getPaymentQrCodeUrl() {
        return URL + PAYMENTQRCODE;
    }

    public static String getQueryPaymentIsSuccess() {
        return URL + QUERY_PAYMENT_IS_SUCCESS;
    }

    public static String getQueryPaymentSuccessInfo() {
        return URL + QUERY_PAYMENT_SUCCESS_INFO;
    }

    public static String queryPaymentAccount() {
        return URL + QUERY_PAYMENT_ACCOUNT;
    }

    /**
     * Returns the same string as queryClient, since both paths hold equal text.
     */
    public static String queryAllCustomer() {
        return URL + QUERY_ALL_CUSTOMER;
    }

    public static String applyTeamMemberUrl() {
        return URL + ADDTEAMMNMBER;
    }

    public static String applyTeamAgreeUrl() {
        return URL + ADDTEAMMNMBERAGREE;
    }

    public static String queryApplyDetail() {
        return URL + QUERYDETAIL;
    }

    public static String addApply() {
        return URL + ADD_APPLY;
    }

    public static String queryClientDetail() {
        return URL + QUERY_CUSTOMER_INFO;
    }

    public static String updateClientDetailUrl() {
        return URL + UPDATE_CUSTOMER_INFO;
    }

    public static String addClient() {
        return URL + ADD_CUSTOMER;
    }

    public static String queryAllCrop() {
        return URL + QUERY_ALL_CROPS;
    }

    public static String getAddPlotUrl() {
        return URL + ADD_PLOT_URL;
    }

    public static String getChangeWorkTimeReason() {
        return URL + CHANGE_WORK_TIME_REASON;
    }

    public static String updateFarmland() {
        return URL + UPDATE_FARMLAND;
    }

    public static String getQueryFarmlandinfo() {
        return URL + QUERY_FARMLAND_INFO;
    }

    public static String queryFarmland() {
        return URL + QUERY_ALL_FARMLAND;
    }

    public static String teamListUrl() {
        return URL + TEAM_LIST;
    }

    public static String getOrderCorrelationTeamMemeberInfo() {
        return URL + ORDERCORRELATIONTEAMMEMEBERINFO;
    }

    /**
     * Joined to URL_FOR_MODE, the flow counter prefix, rather than URL.
     */
    public static String queryTeamMemeberFlightTrajectoryInfo() {
        return URL_FOR_MODE + QUERYTEAMMEMBERFLIGHTTRAJECTORYINFO;
    }

    /**
     * The second method that uses URL_FOR_MODE.
     */
    public static String getAccordingToOrdernumberQueryFlowmeter() {
        return URL_FOR_MODE + ACCORDING_TO_ORDERNUMBER_QUERY_FLOWMETER;
    }


    public static String queryTeamPersonInfoUrl() {
        return URL + TEAM_PERSON_INFO;
    }

    public static String assignedTaskUrl() {
        return URL + ASSIGNED_TASK;
    }

    public static String teamMemeberAllowCheckUav() {
        return URL + ALLOW_CHECK_TEAMMEMER_UAV;
    }

    public static String belongPilotUrl() {
        return URL + BELONG_PILOT;
    }

    public static String taskQueryUrl() {
        return URL + TASK_QUERY;
    }

    public static String getAllListQuery() {
        return URL + ALL_LIST_QUERY;
    }

    public static String orderQueryUrl() {
        return URL + ORDER_QUERY;
    }

    public static String demandQueryUrl() {
        return URL + DEMAND_QUERY;
    }

    public static String getDeleteDemandOrOrderUrl() {
        return URL + DELETE_ORDER_URL;
    }

    public static String postPlantDemand() {
        return URL + SALEMANTAKEORDER;
    }

    public static String postPlantProtectionDemand() {
        return URL + SALEMANTAKEORDERS;
    }

    /**
     * Reads QUERY_ALL_CROPS, so it returns the same string as queryAllCrop.
     */
    public static final String getDemandInfo() {
        return URL + QUERY_ALL_CROPS;
    }

    public static String queryClient() {
        return URL + QUERYCLIENT;
    }

    public static String getMyCustomer() {
        return URL + MY_CUSTOMER;
    }

    public static String cancleDemand() {
        return URL + CANCLEDEMAND;
    }

    public static String userjurisdiction() {
        return URL + USERJURISDICTION;
    }

    public static String getTaskDetailByTaskIdUrl() {
        return URL + QUERY_TASK_DETAIL_BY_NAME;
    }

    public static String getUpdateTaskDetailState() {
        return URL + UPDATE_TASK_STATE;
    }

    public static String getDeleteFlowmeter() {
        return URL + DELETE_FLOWMETER;
    }

    /**
     * Same result as getOrderMap.
     */
    public static String getFarmlandFormAircraft() {
        return URL + ORDER_MAP;
    }

    public static String queryMemberReportsForMissionCompletenessUrl() {
        return URL + QUERY_MEMBER_REPORTS_FOR_MISSION_COMPLETENESS;
    }

    public static String orderFinishCheck() {
        return URL + ORDER_FINISH_CHECK;
    }

    public static String getCreateFlyUserTeam() {
        return URL + CREATE_FLY_USER_TEAM;
    }

    public static String getTeamDetail() {
        return URL + TEAM_DETAIL;
    }

    public static String getAuthenticationInformationUrl() {
        return URL + GET_AUTHENTICATION_INFO;
    }

    public static String getUpdateFlyUserTeamInfo() {
        return URL + UPDATE_TEAM_INFO;
    }

    public static String getDeleteTeamUrl() {
        return URL + DELETE_TEAM;
    }

    public static String getApplyToJoinTeamUrl() {
        return URL + APPLY_JOIN_TEAM;
    }

    public static String getQueryTeamInfoByPhone() {
        return URL + QUERY_TEAM_INFO_BY_PHONE;
    }

    public static String getQueryAllApplyingTeam() {
        return URL + QUERY_ALL_APPLYING_TEAM;
    }

    public static String getAllRole() {
        return URL + ALL_ROLE;
    }

    public static String updatePermis() {
        return URL + UPDATE_MEMBER_ROLE;
    }

    public static String updatePosition() {
        return URL + UPDATE_MEMBER_POSITION;
    }

    public static String deleteMember() {
        return URL + DELETE_MEMBER;
    }

    public static String getIsWorkCarCaptionUrl() {
        return URL + IS_WORK_CAR_CAPTION;
    }

    public static String teamMemberJoinOrder() {
        return URL + TEAM_MEMBER_JOIN_ORDER;
    }

    public static String exitSynergnWork() {
        return URL + EXIT_SYNERGN_WORK;
    }

    public static String getInvitationJoinTeam() {
        return URL + INVITED_JOIN_TEAM;
    }

    /**
     * Both pages are hash routes on the host root, so their addresses have no API prefix.
     */
    public static String getNoticeAddressUpgrede() {
        return REGION_BASE_URL + NOTICE_ADDRESS_UPGREDE;
    }

    public static String getAuthenticationAgreementUrl() {
        return REGION_BASE_URL + AUTHENTICATION_AGREEMENT;
    }

    /**
     * Returns the complete document address unchanged, with no prefix.
     */
    public static String getWorkStandard() {
        return WORK_STANDARD;
    }

    public static String getAppliableToTeam() {
        return URL + CHECK_APPLIABLE_TEAM;
    }

    public static final String getPaySettlementUrl() {
        return URL + PAY_SETTLEMENT;
    }

    public static final String getAlipayPaySignatureUrl() {
        return URL + ALIPAY_PAY_SIGNATURE;
    }

    public static final String getInternalDemandDetailUrl() {
        return URL + PROPRIETARY_ORDER_DETAIL;
    }

    public static String getOrderEvaluationInfo() {
        return URL + ORDER_EVALUATION_INFO;
    }

    public static String postOrderEvaluationInfo() {
        return URL + ORDER_EVALUATION_POST_INFO;
    }

    /**
     * The three red packet methods join activity/ paths to REGION_BASE_URL, not URL.
     */
    public static String checkPlatformActivityDay() {
        return REGION_BASE_URL + QUERY_REDPACKET_DATE;
    }

    public static String queryRedPacketInfoByOrderNumber() {
        return REGION_BASE_URL + QUERY_REDPACKET_BY_ORDERNUMBER;
    }

    public static String tearRedPacket() {
        return REGION_BASE_URL + TEAR_REDPACKET;
    }

    /**
     * The result ends with ?, ready for the caller to append query pairs.
     */
    public static String getShareRedPacket() {
        return URL + SHARE_RED_PACKET;
    }

    public static String getTeamRankListInfo() {
        return URL + TEAM_RANK_LIST_INFO;
    }

    public static String postReportProgress() {
        return URL + POST_REPORT_PROGRESS;
    }

    public static String getReportProgressDetail() {
        return URL + GET_REPORT_PROGRESS_DETAIL;
    }

    public static String deleteReportProgressDetail() {
        return URL + DELETE_REPORT_PROGRESS_DETAIL;
    }

    /**
     * Returns the same string as getAllianceOrderList.
     */
    public static String queryUnionOrderList() {
        return URL + ALLIANCE_ORDER_LIST;
    }

    public static String queryMyProgressList() {
        return URL + QUERY_MY_PROGRESS_LIST;
    }

    public static String queryTeamProgressList() {
        return URL + QUERY_TEAM_PROGRESS_LIST;
    }

    public static String updateReportProgressInfo() {
        return URL + UPDATE_REPORT_PROGRESS;
    }

    public static String getTeamRankListDetail() {
        return URL + TEAM_RANK_LIST_DETAIL;
    }

    public static String applyToJoinAlliance() {
        return URL + APPLY_TO_JOIN_ALLIANCE;
    }

    public static String getCreateAndJoinAllianceList() {
        return URL + CREATE_AND_JOIN_ALLIANCE;
    }

    public static String searchAlliance() {
        return URL + SEARCH_ALLIANCE_BY_NUMBER;
    }

    public static String getAllJoinAlliance() {
        return URL + JOIN_ALLIANCE_LIST;
    }

    public static String getAllTeamToJoinAlliance() {
        return URL + ALL_TEAM_TO_JOIN_ALLIANCE;
    }

    public static String updateTeamApplyState() {
        return URL + UPDATE_TEAM_STATE;
    }

    public static String addAllianceRecruitment() {
        return URL + ADD_ALLIANCE_RECRUITMENT;
    }

    public static String getTeamRummary() {
        return URL + TEAM_RUMMARY;
    }

    public static String exportWorkStatisticalToEmail() {
        return URL + EXPORT_WORK_STATISTICAL_TO_EMAIL;
    }

    public static String memberStateInfoUrl() {
        return URL + MEMBER_STATE_INFO_URL;
    }

    public static String applyToCreateAlliance() {
        return URL + ALLIANCE_CREATE_APPLY;
    }

    public static String getAllianceOrderList() {
        return URL + ALLIANCE_ORDER_LIST;
    }

    public static String getReportProgressOrderListUrl() {
        return URL + REPORT_PROGRESS_ORDER_LIST;
    }

    public static String getAllianceDetailDataUrl() {
        return URL + ALLIANCE_DETAIL_DATA_URL;
    }

    public static String getUpdateAllianceDetailUrl() {
        return URL + UPDATE_ALLIANCE_DETAIL_URL;
    }

    public static String getAllianceTeamInfo() {
        return URL + QUERY_ALLIANCE_TEAM_INFO;
    }

    public static String exitAlliance() {
        return URL + EXIT_ALLIANCE;
    }

    public static String relateOrder2Alliance() {
        return URL + RELATE_ORDER_ALLIANCE;
    }

    public static String commitHeroPostState() {
        return URL + COMMIT_HERO_POST_STATE;
    }

    public static String allianceWorkStatistcal() {
        return URL + ALLIANCE_WORK_STATISTCAL;
    }

    public static String dissolveAlliance() {
        return URL + DISSOLVE_ALLIANCE;
    }

    public static String checkOrderReceivingPermission() {
        return URL + ORDER_RECEIVING_PERMISSION;
    }

    public static String inviteMemberToAddUav() {
        return URL + INVITE_MEMBER_TO_ADD_UAV;
    }

    /**
     * The banner path is joined to URL. The splash page path used by getSplasImageUrl is joined
     * the same way.
     */
    public static String getMainPageBannerInfo() {
        return URL + GET_MAIN_PAGE_BANNER_INFO;
    }

    public static String getOrderScropDrugInfoUrl() {
        return URL + ORDER_SCROP_DRUG_INFO;
    }

    public static String shareArticleStatistics() {
        return URL + ARTICLE_STATISTICS;
    }

    public static String reportOrderCropDrug() {
        return URL + REPORT_ORDER_CROP_DRUG;
    }

    public static String queryMarketingCampaign() {
        return URL + MARKETING_CAMPAIGN;
    }

    /**
     * Read state is reported to the message center prefix.
     */
    public static String reportBroadcastMsgReadState() {
        return BROADCAST_CENTER_BASE_URL + REPORT_BROADCAST_MSG_READ_STATE;
    }

    public static String getWxPaymentParameter() {
        return URL + GET_WX_PAYMENT;
    }

    public static String pushReceiveSendOrderMsgState() {
        return URL + SET_RECEIVE_SEND_ORDER_MSG_STATE;
    }

    public static String queryDistributionSmsState() {
        return URL + QUERY_DISTRIBUTION_SMS_STATE;
    }

    public static String getVerifyPicUrl() {
        return URL + GET_VERIFY_PIC_URL;
    }

    public static String getReservationOrderWorkCar() {
        return URL + RESERVATION_ORDER_WORK_CAR;
    }

    public static String getOffSeason() {
        return URL + OFF_SEASON;
    }

    public static String getWorkRegion() {
        return URL + WORK_REGION;
    }

    public static String teamMemberAllowBookOrder() {
        return URL + ALLOW_TEAM_MEMBER_BOOK_ORDER;
    }

    public static String addReservationOrder() {
        return URL + ADD_RESERVATION_ORDER;
    }

    public static String updateReservationOrder() {
        return URL + UPDATE_RESERVATION_ORDER;
    }

    public static String cancelReservationOrder() {
        return URL + CANCEL_RESERVATION_ORDER;
    }

    public static String deleteReservationOrder() {
        return URL + DELETE_RESERVATION_ORDER;
    }

    public static String getReservationOrderInfo() {
        return URL + GET_RESERVATION_ORDER_INFO;
    }

    public static String addReserveForList() {
        return URL + ADD_RESERVATION_ORDER_FOR_LIST;
    }

    public static String checkUserRegister() {
        return URL + CHECK_IF_USER_REGISTER;
    }

    public static String addWorkCar() {
        return URL + ADD_WORK_CAR;
    }

    public static String deleteWorkCar() {
        return URL + DELETE_WORK_CAR;
    }

    public static String updateWorkCar() {
        return URL + UPDATE_WORK_CAR;
    }

    public static String getOrderCancelReason() {
        return URL + ORDER_CANCEL_REASON;
    }

    public static String getCommitOrderCancelUrl() {
        return URL + COMMIT_ORDER_CANCEL;
    }

    /**
     * Returns the complete document address unchanged.
     */
    public static String getWorkCarInstructionUrl() {
        return WORK_CAR_INSTRUCTION;
    }

    public static String getCancleDetail() {
        return URL + QUERY_CANCLE_DETAIL;
    }

    public static String sendNeedConfirmSheetEmail() {
        return URL + SEND_NEED_CONFIRM_SHEET_EMAIL;
    }

    public static String reportDeviceIdUrl() {
        return URL + REPORT_DEVICE_ID;
    }

    /**
     * CANCEL_ORDER_RULES is a hash route, so the result is a page address on the host root.
     */
    public static String getCancelOrderRulesUrl() {
        return REGION_BASE_URL + CANCEL_ORDER_RULES;
    }

    public static String getEstimateInfoUrl() {
        return URL + ESTIMATE_INFO_URL;
    }

    public static String getAuthenticationInfoUrl() {
        return URL + AUTHENTICATION_INFORMATION;
    }

    public static String getCommitEstimate() {
        return URL + COMMIT_ESTIMATE_URL;
    }

    public static String commitPilotCertificationUrl() {
        return URL + COMMIT_PILOT_CERTIFICATION;
    }

    public static String getPriceWithAddress() {
        return URL + GET_PRICE_WITH_ADDRESS;
    }

    public static String isCanReserve() {
        return URL + IS_CAN_RESERVE;
    }

    public static String getLogOutUrl() {
        return URL + LOGOUT;
    }

    public static String getFormTemplateUrl() {
        return URL + FORM_TEMPLATE_URL;
    }

    public static String getFormDataUrl() {
        return URL + FORM_DATA_URL;
    }

    public static String getAvailableDays() {
        return URL + GET_AVAILABLE_DAYS;
    }

    public static String getSplasImageUrl() {
        return URL + GET_SPLASIMAGE_URL;
    }

    /**
     * Path written inline; there is no constant for it.
     */
    public static String getExpcetWorkTimeMaxDay() {
        return URL + "order/getChangeOrderTimeConfig";
    }

    public static String getChangeOrderWorkTimeUrl() {
        return URL + CHANGE_ORDER_WORK_TIME;
    }

    /**
     * Invitation page route on the host root.
     */
    public static String getInvitionUrl() {
        return REGION_BASE_URL + INVITATION_FRIEND;
    }

    /**
     * Appends a fixed id and articleType to the post detail page, giving
     * #/show?id=807&articleType=1. The query follows the #, so it belongs to the fragment read by
     * page script.
     */
    public static String getFlowMeterDescUrl() {
        return UNIVERSITY_POST_DETAIL + PARAMETER + "id=" + 807 + "&" + "articleType=1";
    }

    public static String getCouponByStateUrl() {
        return URL + GET_COUPON_LIST;
    }

    /**
     * The farmer and coupon paths from here down to deleteFarmerUrl are written inline, with no
     * constants.
     */
    public static String getReceiveCouponUrl() {
        return URL + "activity/useActivityCoupon";
    }

    public static String fetchFarmerByOrderNumberUrl() {
        return URL + "flyOrderFarmer/queryFarmerList";
    }

    public static String bindFarmerToOrderNumberUrl() {
        return URL + "flyOrderFarmer/addFarmer";
    }

    public static String deleteFarmerUrl() {
        return URL + "flyOrderFarmer/deleteFarmer";
    }

    /**
     * readOnly true sends -1 and false sends 1, e.g. order A1 read-only gives
     * #/shipping-address?orderNumber=A1&readOnlyStr=-1. The order number is inserted without
     * encoding.
     */
    public static String getReceiptAddress(String orderNumber, boolean readOnly) {
        return REGION_BASE_URL + "front/pilot/#/shipping-address?orderNumber=" + orderNumber + "&readOnlyStr=" + (readOnly ? -1 : 1);
    }

    /**
     * Bail paths joined to URL. The two verify-code methods are the send step and the check step
     * of wallet payment.
     */
    public static String getQueryFlyUserBailBalanceUrl() {
        return URL + QUERY_FLY_USER_BAIL_BALANCE;
    }

    public static String getQueryFlyUserBailStreamUrl() {
        return URL + QUERY_FLY_USER_BAIL_STREAM;
    }

    public static String getSendWalletPaymentVerifyCodeUrl() {
        return URL + SEND_WALLET_PAYMENT_VERIFY_CODE;
    }

    public static String getCheckWalletPaymentVerifyCodeUrl() {
        return URL + CHECK_WALLET_PAYMENT_VERIFY_CODE;
    }

    /**
     * Reads the constant spelled WeChatChargeBail.
     */
    public static String getWeChatChargeBailUrl() {
        return URL + WeChatChargeBail;
    }

}
