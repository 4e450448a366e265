package com.jalmetro.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.jalmetro.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: release
  public static final String BASE_URL = "http://api.agri-service.example/";
  public static final String ENVIRONMENT = "pro";
  public static final String PUSH_BASE_URL = "http://api.agri-service.example/msgcenter/push/";
  public static final String TRACK_BASE_URL = "http://api.agri-service.example/tongji/api/";
  public static final String TRACK_CONFIG_URL = "http://api.agri-service.example/flyHandApp/api/tool/";
  public static final String WMS_FLOW_LAYER = "pro:flytime_data_gc02";
  public static final String WMS_FLOW_ORIGIN_LAYER = "pro:flowcount_geometry";
  public static final String WMS_HEAT_LAYER = "pro:heatmap";
  public static final String GEOSERVER_URL = "http://api.agri-service.example/geoserver/pro/wms/";
  public static final String OSS_DEFAULT_BUCKET = "farmlandbuckets";
  public static final String OSS_DEFAULT_URL = "http://oss-cn-beijing.aliyuncs.com/";
}
