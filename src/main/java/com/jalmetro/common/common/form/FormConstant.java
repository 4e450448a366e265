package com.jalmetro.common.common.form;

import java.io.Serializable;

/**
 * 表单模块需要用到的常量.
 */

public class FormConstant {
    /**
     * 单行输入框
     */
    public static final int FORM_TYPE_SINGLE_LINE_INPUT = 1;
    /**
     * 多行输入框
     */
    public static final int FORM_TYPE_MULTI_LINE_INPUT = 9;
    /**
     * 多选框
     */
    public static final int FORM_TYPE_MULTI_SELECT = 2;
    /**
     * 开关按钮
     */
    public static final int FORM_TYPE_SWITCH_BUTTON = 10;
    /**
     * 选日期
     */
    public static final int FORM_TYPE_CHOOSE_DATE = 3;
    /**
     * 选地址
     */
    public static final int FORM_TYPE_ADDRESS_INPUT = 4;
    /**
     * 农户选择器
     */
    public static final int FORM_TYPE_CLIENT_SELECTOR_INPUT = 5;
    /**
     * 选作物
     */
    public static final int FORM_TYPE_CHOOSE_CROP = 6;
    /**
     * 门店列表
     */
    public static final int FORM_TYPE_STORES_SELECT = 7;
    /**
     * 图片输入
     */
    public static final int FORM_TYPE_PHOTO_INPUT = 8;


    /**
     * 表单页面类型枚举
     */
    public enum FormPageType implements Serializable {
        /**
         * 输入模式
         */
        INPUT,
        /**
         * 详情模式
         */
        DETAIL;
    }
}
