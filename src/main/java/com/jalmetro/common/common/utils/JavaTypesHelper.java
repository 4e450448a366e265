/*
 * Converts strings, or for booleans an object, to primitives and returns the supplied default when
 * the input is null or cannot be parsed; parse exceptions are caught and never rethrown.
 */
package com.jalmetro.common.common.utils;

public class JavaTypesHelper {

    public static int toInt(String val, int def) {
        try {
            if (null != val) {
                // Text that fails to parse, such as "12a" or a number outside int range, leaves
                // def as the result.
                def = Integer.parseInt(val);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return def;
    }

    public static long toLong(String val, long def) {
        try {
            if (null != val) {
                def = Long.parseLong(val);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return def;
    }

    public static float toFloat(String val, float def) {
        try {
            if (null != val) {
                def = Float.parseFloat(val);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return def;
    }

    public static double toDouble(String val, double def) {
        try {
            if (null != val) {
                def = Double.parseDouble(val);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return def;
    }

    public static boolean toBoolean(String val, boolean def) {
        try {
            if (null != val) {
                // parseBoolean never throws and gives true only for "true" in any letter case, so
                // any other non-null text returns false rather than def.
                def = Boolean.parseBoolean(val);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return def;
    }

    public static boolean toBoolean(Object object, boolean defValue) {
        boolean result = defValue;
        // Only a real Boolean is used; a string "true" or a number falls back to defValue.
        if (null != object
                && object instanceof Boolean) {
            result = (Boolean) object;
        }

        return result;
    }

}
