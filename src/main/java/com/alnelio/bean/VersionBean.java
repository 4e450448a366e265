package com.alnelio.bean;

import com.jalmetro.common.common.update.bean.UpdateBean;

/**
 * 应用更新接口（getAppUpdate）的返回结果，与公共库的更新结果同一结构
 */
public class VersionBean extends UpdateBean {
}
