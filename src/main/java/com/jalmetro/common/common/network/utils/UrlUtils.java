/*
 * Holds the fixed endpoint URLs of the app's backend and builds the few that need a path suffix or
 * query parameters. Only getDeleteFlowmeter joins the base URL with a relative path; the others
 * return or extend absolute constants.
 */
package com.jalmetro.common.common.network.utils;

public class UrlUtils {
    public static final String URL = "http://api.agri-app.example/flyHandApp/api/";
    public static final String WEATHER_URL = "http://api.agri-app.example/weather/";
    public static final String REPORT_PUSH_INFO_TO_SERVER_URL = "http://api.agri-app.example/msgcenter/push/set_registerid";
    public static final String FORM_URL_TEMPLATE = "http://api.agri-app.example/form/form_template";
    public static final String FORM_URL_DATA = "http://api.agri-app.example/form/form_data";

    public static final String JPUSH_LOGOUT = "http://api.agri-app.example/msgcenter/push/set_unregisterid";
    public static final String UPLOAD_FARMLAND_URL = "http://api.agri-app.example/webGIS/gis/farmland/save_farmland";
    private static final String ONEDAYWEATHER = "weather/getWeatherInfo/getOrderInfoWeatherInfo";
    public static final String WEATHER_DETAIL = "http://api.agri-app.example/weather/getWeatherInfo/getOrderInfoWeatherInfo";
    private static final String DELETE_FLOWMETER = "order/updateOrderBound";

    /**
     * URL already ends in a slash, so the relative path is appended with no separator.
     */
    public static String getDeleteFlowmeter() {
        return URL + DELETE_FLOWMETER;
    }

    /**
     * Returns the absolute constant; the relative ONEDAYWEATHER path is not involved.
     */
    public static String getOneDayWeatherDataUrl(){
        return WEATHER_DETAIL;
    }

    public static String ORIGIN_PATH_INSTRUCTIONS_URL = "https://shimo.im/doc/PD9aqlaqfxMnSvnT?r=J9YNGJ";

    /**
     * Parameters are concatenated without URL encoding, so ids must already be query-safe; for
     * example, templateId "42" gives ...form_template?templateId=42.
     */
    public static String getFormTemplate(String templateId) {
        return FORM_URL_TEMPLATE + "?templateId=" + templateId;
    }

    public static String getFormData(String templateId,String formDataId){
        return FORM_URL_DATA + "?templateId=" + templateId + "&formDataId=" + formDataId;
    }
}
