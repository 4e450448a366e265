/*
 * Holds string keys: an intent parameter for optional map types, the latitude, longitude and level
 * values, and the saved-instance key for the current map type.
 */
package com.jalmetro.common.common.agis.constant;

public class ConstantMap {

    /** intent */
    public static final String INTENT_PARAM_OPTIONAL_MAP_TYPES = "optionalMapTypes";

    /** 纬度 */
    public static final String LATITUDE = "latitude";
    /** 经度 */
    public static final String LONGITUDE = "longitude";
    /** 级别 */
    public static final String LEVEL = "level";

    /** onSaveInstance map */
    public static final String INSTANCE_KEY_CURRENT_MAP_TYPE = "currentMap";
}
