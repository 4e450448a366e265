/*
 * Controls device positioning on a map: starting and stopping it, whether the map follows the
 * user's position, a change listener, and teardown.
 */
package com.jalmetro.common.common.agis.api;

import com.jalmetro.common.common.agis.api.event.IMapLocationChangedListener;

public interface IMapLocationOperation {

    /**
     * Takes the map alongside the listener, so an implementation can act on that map when a new
     * location arrives.
     */
    public void setMapLocationChangedListener(IMapLocationChangedListener listener, IMap map);

    /**
     * 开始定位
     */
    public void start();

    /**
     * 停止定位
     */
    public void stop();

    /**
     * 定位服务是否处于尝试启动状态下
     * 已被弃用
     * @return
     */
    @Deprecated
    public boolean isStart();

    /**
     * 是否跟随视口改变使用户定位标志移动
     * @return
     */
    public boolean isFollow();

    /**
     * 设置定位用户图标是否跟随视口改变自动移动，比如拖动地图，
     * 地图将会移动到用户当前定位位置，该参数针对setMapLocationVisible属性
     * @param follow
     */
    public void follow(boolean follow);

    /**
     * 销毁所有对象
     */
    public void destroy();
}
