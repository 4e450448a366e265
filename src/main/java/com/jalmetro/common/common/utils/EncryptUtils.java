package com.jalmetro.common.common.utils;

import com.jalmetro.common.base.Md5;

/**
 * 摘要工具
 */
public class EncryptUtils {

    /**
     * 32位小写MD5，输入为空时为空字符串
     */
    public static String md5(String source) {
        return Md5.toMd5(source);
    }
}
