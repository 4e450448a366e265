/*
 * Works out administrative levels and ancestor codes from numeric area codes: 0 is the country,
 * six-digit codes hold province, city and county in two-digit groups, and twelve-digit codes add
 * three-digit town and village groups to a county code. getLevelByCode classifies a code by its
 * digit count and trailing zeros. getSuperordinateCodeFromCode cuts or zeroes digits to reach a
 * chosen ancestor, and getSuperordinateAreaCodes calls it once for each level from province down
 * to just above the code's own level. Level lists are read by position from the ordered
 * ALL_ADMINISTRATIVE_LEVELS array.
 */
package com.jalmetro.common.common.utils;

import android.text.TextUtils;

import com.jalmetro.common.common.model.AdministrativeArea;

import java.util.ArrayList;
import java.util.List;

public class AdministrativeAreaUtils {

    // 行政区域级别：国家、省、市、县、乡镇、村
    private static final int[] ALL_ADMINISTRATIVE_LEVELS = {AdministrativeArea.LEVEL_COUNTRY, AdministrativeArea.LEVEL_PROVINCE, AdministrativeArea.LEVEL_CITY, AdministrativeArea.LEVEL_COUNTY, AdministrativeArea.LEVEL_TOWN, AdministrativeArea.LEVEL_VILLAGE};

    /**
     * 根据父级行政区域编码获取下层行政区域级别列表
     *
     * @param parentAreaCode      父级区域编码
     * @param subordinateNumToGet 需要获取的下级级数，如为1，获取一级下级行政区域；如为2，获取下一级和下下一级行政区域；依此类推
     */
    public static List<Integer> getSubordinateLevelsByParentCode(
            long parentAreaCode, int subordinateNumToGet) {

        // A code that matches no format gives LEVEL_ILLEGAL, which then goes through the range
        // check of getSubordinateLevelsByParentLevel.
        final int parentLevel = getLevelByCode(parentAreaCode);
        return getSubordinateLevelsByParentLevel(parentLevel, subordinateNumToGet);
    }

    /**
     * 根据父级行政区域级别获取下层行政区域级别列表
     *
     * @param parentAreaLevel     父级行政区域级别
     * @param subordinateNumToGet 需要获取的下级级数，如为1，获取一级下级行政区域；如为2，获取下一级和下下一级行政区域；依此类推
     */
    public static List<Integer> getSubordinateLevelsByParentLevel(
            int parentAreaLevel, int subordinateNumToGet) {

        // 严格检查父级行政区域级别
        if (parentAreaLevel < ALL_ADMINISTRATIVE_LEVELS[0]
                || parentAreaLevel > ALL_ADMINISTRATIVE_LEVELS[ALL_ADMINISTRATIVE_LEVELS.length - 1]) {
            throw new IllegalArgumentException("illegal parent level " + parentAreaLevel);
        }

        // 合法的下级级数，应不小于1，不大于数组的长度减1
        if (subordinateNumToGet < 1 || subordinateNumToGet >= ALL_ADMINISTRATIVE_LEVELS.length) {
            throw new IllegalArgumentException("illegal level number " + subordinateNumToGet);
        }

        // 获取下需的下级行政区域级别列表
        ArrayList<Integer> subordinateLevels = new ArrayList<>();
        boolean hitParentArea = false;
        // Levels after the parent are added until the count is reached; near the bottom fewer come
        // back, e.g. a county parent with count 3 yields only town and village, and a village
        // parent yields an empty list.
        for (int administrativeLevel : ALL_ADMINISTRATIVE_LEVELS) {
            if (hitParentArea) {
                subordinateLevels.add(administrativeLevel);
                if (subordinateLevels.size() == subordinateNumToGet) {
                    break;
                }
            } else if (administrativeLevel == parentAreaLevel) {
                hitParentArea = true;
            }
        }

        return subordinateLevels;
    }

    /**
     * 根据区域编码获取区域对应的级别
     *
     * @param areaCode 区域编码，12位或6位
     * @return 根据区域编码进行匹配，返回id对应的区域级别，如匹配失败，则返回-1
     */
    public static int getLevelByCode(long areaCode) {
        // Example: 110000 is a province (110000 % 10000 == 0), 110100 a city, 110101 a county,
        // 110101001000 a town and 110101001001 a village; negative codes and codes of 1 to 5, 7 to
        // 11, or more than 12 digits give LEVEL_ILLEGAL.
        if (0L == areaCode) {
            // 根区域
            return AdministrativeArea.LEVEL_COUNTRY;
        } else if (isProvinceCityCountyFormatCode(areaCode)) {
            // 省级、市级、县级区域编码为6位，前两位为省编码，再两位为市编码，最后两位为县编码
            // 若后四位为零，为省级，否则若最后两位为零，为市级；其余为县级
            return 0L == areaCode % 10000L ? AdministrativeArea.LEVEL_PROVINCE : (0L == areaCode % 100L ? AdministrativeArea.LEVEL_CITY : AdministrativeArea.LEVEL_COUNTY);
        } else if (isTownVillageFormatCode(areaCode)) {
            // 乡镇级、村级区域编码为12位，前6为县级区域所对应的编码，再3位为乡镇编码，最后3位为村级编码
            // 若最后3位为零，为乡镇级，否则为村级
            return 0L == areaCode % 1000L ? AdministrativeArea.LEVEL_TOWN : AdministrativeArea.LEVEL_VILLAGE;
        }

        return AdministrativeArea.LEVEL_ILLEGAL;
    }

    /**
     * 根据子级区域编码，获取所有上级区域的编码
     *
     * @param areaCode 区域编码，12位或6位
     * @return 所有上级区域的编码
     */
    public static List<Long> getSuperordinateAreaCodes(long areaCode) {
        List<Long> superordinateAreaCodes = new ArrayList<>();
        int areaLevel = getLevelByCode(areaCode);

        // Starting at index 1 leaves the country out, and the loop stops at the code's own level,
        // so only strictly higher levels are listed; e.g. 110101001001 gives 110000, 110100,
        // 110101, 110101001000.
        for (int i = 1; i < ALL_ADMINISTRATIVE_LEVELS.length; i++) {
            if (areaLevel == ALL_ADMINISTRATIVE_LEVELS[i]) {
                break;
            }

            superordinateAreaCodes.add(getSuperordinateCodeFromCode(
                    areaCode, ALL_ADMINISTRATIVE_LEVELS[i]));
        }

        return superordinateAreaCodes;
    }

    /**
     * 判断是否为省级或市级或县级区域编码
     *
     * @param areaCode 行政区域编码
     * @return true如为省级或市级或县级区域编码， false否则
     */
    public static boolean isProvinceCityCountyFormatCode(long areaCode) {
        // Any six-digit value passes; the digit groups are not checked.
        return areaCode >= 100000L && areaCode <= 999999L;
    }

    /**
     * 判断是否为乡镇或村级区域编码
     *
     * @param areaCode 行政区域编码
     * @return true如为乡镇或村级区域编码， false否则
     */
    public static boolean isTownVillageFormatCode(long areaCode) {
        return areaCode >= 100000000000L && areaCode <= 999999999999L;
    }

    /**
     * 根据子级行政区域编码获取指定上级区域的编码
     *
     * @param areaCode                  行政区域编码
     * @param superordinateAreaLevel 指定上级区域级别
     * @return 指定上级区域的编码
     */
    public static long getSuperordinateCodeFromCode(long areaCode, int superordinateAreaLevel) {
        long superordinateCode = 0L;
        // Six-digit codes yield only country, province or city ancestors; other levels return -1,
        // as do codes of neither format.
        if (isProvinceCityCountyFormatCode(areaCode)) {
            // 根据父级行政区域级别，将6位格式的区域编码不对成部分置为零
            switch (superordinateAreaLevel) {
                case AdministrativeArea.LEVEL_COUNTRY:
                    // 为了区分国家级父级区域，其父级区域编码返回为0
                    superordinateCode = 0L;
                    break;
                case AdministrativeArea.LEVEL_PROVINCE:
                    superordinateCode = areaCode - areaCode % 10000L;
                    break;
                case AdministrativeArea.LEVEL_CITY:
                    superordinateCode = areaCode - areaCode % 100L;
                    break;
                default:
                    superordinateCode = -1L;
                    break;
            }
        } else if (isTownVillageFormatCode(areaCode)) {
            switch (superordinateAreaLevel) {
                case AdministrativeArea.LEVEL_COUNTRY:
                    // 为了区分国家级父级区域，其父级区域编码返回为0
                    superordinateCode = 0L;
                    break;
                case AdministrativeArea.LEVEL_PROVINCE:
                    // Integer division keeps the leading digits and the multiplier pads them back
                    // to six digits, so ancestors of twelve-digit codes come back in six-digit
                    // form: for 110101001001, 10000 * 11 = 110000.
                    superordinateCode = 10000L * (areaCode / 10000000000L);
                    break;
                case AdministrativeArea.LEVEL_CITY:
                    superordinateCode = 100L * (areaCode / 100000000L);
                    break;
                case AdministrativeArea.LEVEL_COUNTY:
                    superordinateCode = areaCode / 1000000L;
                    break;
                case AdministrativeArea.LEVEL_TOWN:
                    // 特殊区域单独处理
                    if (areaCode / 1000L == 653130103L) {
                        superordinateCode = 653130103001L;
                    } else {
                        superordinateCode = areaCode - areaCode % 1000L;
                    }

                    break;
                default:
                    superordinateCode = -1L;
                    break;
            }
        } else {
            superordinateCode = -1L;
        }

        return superordinateCode;
    }

    /**
     * 获取省市区的名称
     * @param provinceAdmin 对应的行政区
     * @return 返回对应的名称
     */
    public static  String getNameFromAdministrativeArea(AdministrativeArea provinceAdmin) {

        // A null area gives null; the short name is used unless it is null or empty.
        return provinceAdmin == null ? null : TextUtils.isEmpty(provinceAdmin.getShortName()) ?
                provinceAdmin.getName() : provinceAdmin.getShortName();

    }
}
