package com.jalmetro.common.base;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为小写十六进制文本。输入为空时结果为空字符串。
 */
public class Md5 {

    /**
     * 32位MD5
     */
    public static String toMd5(String source) {
        if (source == null || source.isEmpty()) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(source.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * 16位MD5：32位结果的第9到24位
     */
    public static String toMd5With16bit(String source) {
        String md5 = toMd5(source);
        return md5.isEmpty() ? "" : md5.substring(8, 24);
    }
}
