package com.alnelio.order.estimate.data;

/**
 * @file DataConvert
 * @brief 状态数据转换类
 * @details 状态数据转换类
 */
public class DataConvert {

}
