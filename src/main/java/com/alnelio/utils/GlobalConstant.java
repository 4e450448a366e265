/*
 * Gathers app-wide constants: storage paths under external storage, string keys for passing values
 * and storing preferences, numeric codes for states and broadcast messages, and a few mutable
 * statics shared as global settings. The paths are computed once, when the class is first loaded;
 * everything else is a literal.
 */
package com.alnelio.utils;

import android.os.Environment;

import java.io.File;

/**
 * Suppresses only JavaDoc inspections in the IDE and has no effect at run time.
 */
@SuppressWarnings("JavaDoc")
public class GlobalConstant {

    /**
     * Evaluated during class initialization, so the external storage location is read once and not
     * looked up again later.
     */
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().toString();

    /**
     * Ends with a separator so a file name can be appended directly; for example, UPDATE_FOLDER +
     * UPDATEAPPNAME gives the path ending in farmkeeper/download/farmkeeper.apk.
     */
    public static final String UPDATE_FOLDER = SDCARD_PATH + File.separator + "farmkeeper" + File.separator + "download"
            + File.separator;

    /**
     * Same layout as UPDATE_FOLDER, using an images subfolder beside the download one.
     */
    public static final String IMAGES_FOLDER = SDCARD_PATH + File.separator + "farmkeeper" + File.separator + "images"
            + File.separator;

    public static final String CURRENT_TIEM = "current";

    public static final String SHARE_URL = "http://203.0.113.10:8080/flyHandApp/api/tool/teamInvitationQuery?";
    public static final String CHECKED = "checked";
    public static final String IGNORE = "ignore";
    /**
     * Begins with a slash, so it joins to a base directory without an extra separator.
     */
    public static final String HEAD_URL = "/farmkeeper/photo_head_.jpg";
    public static final String ID_CARD = "idCard";
    public static final String BABK_BEAN = "bankBean";
    public static final String CITY_BEAN = "cityBean";
    public static final String EVALUATE_BEAN = "EvaluateBean";
    public static final String ORDER_BEAN = "order_bean";
    public static final String APPUSER = "Farm";
    public static final String WORKAREA = "work_area";
    public static final String ACCOUNT = "account";
    public static final String UID = "userId";
    public static final String FLAGE = "flage";
    public static final String WITHDRAWALID = "withdrawalId";
    public static final String TOKEN = "token";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "langitude";
    public static final String UAV_MODEL = "uvaModel";
    public static final String UAV_PRICE = "uvaPrice";
    public static final String UAV_ISCHECK = "uavIsCheck";
    public static final String ISCHECKED = "ischecked";
    public static final String LASTLOCATION = "lastlocation";
    public static final String STARTORDER = "startOrder";
    public static final String ORDERBEAN = "order_bean";
    public static final String STAYORDER = "itme_position";
    public static final String UPDATEAPPNAME = "farmkeeper.apk";
    public static final String ISLOG = "isLog";
    public static final String CROP = "crop";
    public static final String ISORDERDETAIL = "isOrderDetail";
    public static final String USER_INFO = "userInfo";
    /**
     * Integer codes 0 to 5. The *_STR constants below hold the same digits as strings, and
     * THE_ORDER_NULL pairs with THE_ORDER_NULL_STR the same way, using 10.
     */
    public static final int THE_ZERO = 0;
    public static final int THE_FIRST = 1;
    public static final int THE_SECOND = 2;
    public static final int THE_THIRD = 3;
    public static final int THE_FOURTH = 4;
    public static final int THE_FIVE = 5;
    /**
     * UNNETWORK is negative, so it cannot equal REFRESH or any of the non-negative codes above.
     */
    public static final int REFRESH = 200;
    public static final int UNNETWORK = -1;
    public static final String THE_ZERO_STR = "0";
    public static final String THE_FIRST_STR = "1";
    public static final String THE_SECOND_STR = "2";
    public static final String THE_THIRD_STR = "3";
    public static final String THE_FOURTH_STR = "4";
    public static final String THE_FOURTH_FIVE = "5";
    public static final String THE_ORDER_NULL_STR = "10";
    public static final String LASTSTATEANDTYPE = "lastStateAndType";
    public static final String REMOVE_HOME_WORK_ORDER = "REMOVE_HOME_WORK_ORDER";
    public static final String UPDATA_ORDER_LIST = "UPDATA_ORDER_LIST";
    /**
     * Role codes are strings; PRINCIPAL_ROLE, declared further down, completes the set with "0"
     * beside captain "1" and member "2".
     */
    public static final String CAPTAIN_ROLE = "1";
    public static final String MEMBER_ROLE = "2";
    public static final String ASSIST_ISCHECK = "uavIsCheck";
    public static final String FARM_GROUP = "farmkeeper";
    //存储目录名前缀
    public static final String STORGE_DIR = "farmkeeper_";
    public static final int THE_ORDER_NULL = 10;
    //添加图片张数的最大值
    public static final int ADD_PHOTO_NUM_MAX = 16;
    //广播传递的消息类型，订单超时
    public static final int BROADCAST_MSG_OVERDUE = 600102;
    //广播传递的消息类型，订单被接单
    public static final int ORDER_BE_TAKEN = 600100;

    //获取一次更新的订单数量
    public static final int ORDER_PAGE_SIZE = 10;

    /**
     * Two type codes a thousand apart, so neither can be mistaken for the other or for the small
     * ordinals above.
     */
    public static final int THE_FIRST_TYPE = 1000;

    public static final int THE_SECOND_TYPE = 2000;

    //是否更新订单跟新类型标识
    public static final String ORDER_UPDATE_STR = "200";
    // 是否支持断点下载
    public static final boolean SUPPORT_BREAKPOINT = true;

    public static final String REFRESH_TASK = "REFRESH_TASK";
    public static final String ORDER_DETAIL_BEAN = "ordeBean";
    public static final String WEATHER_DATA = "weatherData";

    //订单详情最大影响程度图片数量
    public static final int ORDER_DETAIL_IMAGE_MAX_NUMBER = 9;

    //地图默认缩放层级
    public static final int MAP_LEVEL = 17;

    /**
     * Two distinct consecutive codes, so a handler can tell the two list actions apart by value
     * alone.
     */
    public static final int ACTION_REFRESH_DATA = 10000;
    public static final int ACTION_LOAD_MORE = 10001;

    //网络是否连接获取的标识
    public static int sConnectionType;

    //上传图片的宽和高
    public static int sImageWidth = 150;
    /**
     * Not final, so any code may change the image size at run time, and every later reader sees
     * the new value; both start at 150.
     */
    public static int sImageHeight = 150;

    //手机号码位数
    public static final int PHONE_LENGHT = 11;

    public static final String PHONE_MODEL_SMA8000 = "SM-A8000";

    public static final String PRINCIPAL_ROLE = "0";
    public static final String IS_FIRST_LOAD = "isFirstLoad";

    //开始明细类型枚举
    public static final String START_DETAILE_TYPE = "startDetailType";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    //订单列表常量
    public static final String ORDER_LIST_KEY = "orderListKey";
    public static final String REMOVE_COMPLETE_ITEM = "OrderComplete";
    //延迟刷新时间
    public static final long DELAY_REFRESH_TIME = 1300L;

    public static final String HOME_WORK_SIZE = "homeListSize";
    public static final String REMOVEPOSITION = "removePosition";


    /*****************************sharedpreferences key**************************************/
    //当前最大赛事id
    public static final String PREFERENCES_KEY_MAIN_CURRENT_MAX_EVENT_ID = "curretMaxEventId";
    //保存的最大赛事id
    public static final String PREFERENCES_KEY_MAIN_SAVE_MAX_EVENT_ID = "maxEventId";
    //是否显示赛事入口红点
    public static final String PREFERENCES_KEY_MAIN_EVENT_ENTRANCE_RED_POINT = "eventENtranceRedPoint";
    //大学堂是否显示红点
    public static final String PREFERENCES_KEY_MAIN_UNIVERSITY_RED_POINT = "universityRedPoint";
    //赛事入口地址
    public static final String PREFERENCES_KEY_MAIN__EVENT_ENTRANCE_URL = "eventEntranceUrl";
    //营销活动
    public static final String PREFERENCES_KEY_MARKETING_CAMPAIGN = "marketingCampaign";
}
