package com.jalmetro.common.common.utils;

import java.math.BigDecimal;

/**
 * 数字格式化和号码校验
 */
public class NumberFormatUtil {

    /**
     * 保留固定位数的小数（四舍五入）
     *
     * @param fractionDigits    小数位数
     * @param keepTrailingZeros false 时去掉末尾的0，例如 2.50 显示为 2.5，3.0 显示为 3
     */
    public static String doubleToFixedFractionDigitsString(double value, int fractionDigits, boolean keepTrailingZeros) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(fractionDigits, BigDecimal.ROUND_HALF_UP);
        if (!keepTrailingZeros) {
            decimal = decimal.stripTrailingZeros();
            if (decimal.scale() < 0) {
                decimal = decimal.setScale(0);
            }
        }
        return decimal.toPlainString();
    }

    /**
     * 11位国内手机号
     */
    public static boolean isValidPhone(String phone) {
        return PhoneUtils.isValidPhone(phone);
    }
}
