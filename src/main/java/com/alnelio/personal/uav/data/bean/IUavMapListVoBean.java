/*
 * Lets list items report the layout resource that is their view type.
 */
package com.alnelio.personal.uav.data.bean;

import android.support.annotation.LayoutRes;

/**
 * UAV丈量列表Item的ViewType接口
 */

public interface IUavMapListVoBean {

    @LayoutRes
    int getViewType();

}
