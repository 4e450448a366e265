/*
 * Handle to one line overlay on the map, giving its ID, its operation object and teardown.
 */
package com.jalmetro.common.common.agis.api;

public interface ILineOverlay {
    /**
     * 销毁图层
     */
    public void destory();

    /**
     * 获取图层ID
     * @return
     */
    public String getId();

    /**
     * 获取图层动作操作类
     * @return
     */
    public ILineOperation getLineOperation();
}
