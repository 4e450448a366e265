/*
 * Normalizes phone numbers by stripping separators and country or dialing prefixes, and delegates
 * validity checks to the shared library's PhoneUtils.
 */
package com.alnelio.utils;

public class PhoneUtils {

    /**
     * For example, "+86 138-0000-0000" loses its spaces, then "+86", then its hyphens, giving
     * "13800000000". Each replace removes every occurrence, not only a leading one, and null is
     * returned unchanged.
     */
    public static String trimPrefixPhone(String phoneNum){
        String phoneNumTmp = phoneNum;
        if (phoneNumTmp != null) {
            phoneNumTmp = phoneNumTmp.replace(" ", "");
            phoneNumTmp = phoneNumTmp.replace("+86", "");
            phoneNumTmp = phoneNumTmp.replace("-", "");
            // Each prefix is checked once, in this order, so "8617951..." loses both "86" and
            // "17951".
            if(phoneNumTmp.startsWith("86")){
                phoneNumTmp = phoneNumTmp.substring(2);
            }
            if(phoneNumTmp.startsWith("17951")){ // 去掉拨号前缀17951
                phoneNumTmp = phoneNumTmp.substring(5);
            }
            if(phoneNumTmp.startsWith("12593")){ // 去掉拨号前缀12593
                phoneNumTmp = phoneNumTmp.substring(5);
            }
        }
        return phoneNumTmp;
    }

    public static boolean isValidPhone(String phone){
        return com.jalmetro.common.common.utils.PhoneUtils.isValidPhone(phone);
    }
}
