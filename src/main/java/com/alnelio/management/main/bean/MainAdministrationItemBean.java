/*
 * Holds one grid entry for the management screen: a drawable id for its icon, a string id for its
 * title, and the id of the page-change event its click triggers. The adapter reads these through
 * the getters. An item can also be built from an IPageChangeEvent, which then supplies the id.
 */
package com.alnelio.management.main.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.alnelio.management.main.changeevent.IPageChangeEvent;

/**
 * 主界面中间部分项目实体
 */
public class MainAdministrationItemBean {

    /**
     * 项目图标id
     */
    private @DrawableRes
    int mIconId;

    /**
     * 项目描述id
     */
    private @StringRes int mDescId;

    /**
     * 跳转页面事件id
     */
    private int mClickEventId;

    /**
     * 项目点击事件
     */
    private IPageChangeEvent mPageChangeEvent;

    /**
     * Leaves mPageChangeEvent null; the adapter later picks the event by this id through
     * PageChangeEventFactory.
     */
    public MainAdministrationItemBean(@DrawableRes int iconId, @StringRes int descId, int clickEventId){
        this.mIconId = iconId;
        this.mDescId = descId;
        this.mClickEventId = clickEventId;
    }

    /**
     * With this constructor the click event id is the event's own id.
     */
    public MainAdministrationItemBean(@DrawableRes int iconId, @StringRes int descId, IPageChangeEvent pageChangeEvent){
        this.mIconId = iconId;
        this.mDescId = descId;
        this.mPageChangeEvent = pageChangeEvent;
        // pageChangeEvent must be non-null, since its id is read immediately.
        this.mClickEventId = pageChangeEvent.getEventId();
    }

    public int getIconId(){
        return mIconId;
    }

    public int getDescId(){
        return mDescId;
    }

    public int getClickEventId() {
        return mClickEventId;
    }

}
