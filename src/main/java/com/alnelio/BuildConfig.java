package com.alnelio;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.alnelio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100002;
  public static final String VERSION_NAME = "3.3.1";
  public static final String BASE_URL = "http://api.vendor.example/";
  public static final String REGION_BASE_URL = "http://api.vendor.example/";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String ENVIRONMENT = "pro";
  public static final String BAIDU_MOB_AD_ID = "YOUR_BAIDU_MOB_AD_ID";
  public static final boolean IS_DEBUG_MAP = false;
  public static final String GIT_USER_NAME = "developer";
  public static final String GIT_REVISION_NUMBER = "100002";
  public static final String GIT_REVISION_HASH = "3b7530b16";
}
