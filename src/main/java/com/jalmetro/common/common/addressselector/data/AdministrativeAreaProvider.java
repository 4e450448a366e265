package com.jalmetro.common.common.addressselector.data;

import android.os.Parcelable;

import com.jalmetro.common.common.model.AdministrativeArea;

import java.util.List;

/**
 * 行政区划服务
 */
public interface AdministrativeAreaProvider extends Parcelable {
    /**
     * 获取下级行政区划（包含直接下级和其下级）
     *
     * @param parentCode      父级行政区划代码
     * @param subordinateSize 包含下级行政区划的级数大小
     * @param callback        回调函数
     * @return 请求标识
     */
    public Object getSubordinateAreas(long parentCode, int subordinateSize, LoadAreasCallback callback);

    /**
     * 获取下级行政区划（包含直接下级和其下级）
     *
     * @param parentCode      父级行政区划代码
     * @param subordinateSize 包含下级行政区划的级数大小
     * @param callback        回调函数
     * @param loadDisabled    true：加载无效数据 false：只加载有效数据
     * @param dateAfter       获取在该时间（UTC 时间戳的秒，）之后创建或最后一次修改的记录
     * @return 请求标识
     */
    public Object getSubordinateAreas(long parentCode, int subordinateSize, LoadAreasCallback callback,
                                      boolean loadDisabled, int dateAfter);

    /**
     * 获取直接下级行政区划
     *
     * @param parentCode 父级行政区划代码
     * @param callback   回调函数
     * @return 请求标识
     */
    public Object getDirectChildrenAreas(long parentCode, LoadAreasCallback callback);

    /**
     * 获取指定行政区划的上级行政区划和自己
     *
     * @param areaCode 行政区划代码
     * @param callback 回调函数
     * @return 请求标识
     */
    public Object getCurrentAndSuperordinateAreas(long areaCode, LoadAreasCallback callback);

    /**
     * 取消指定请求
     *
     * @param requestIdentifier 请求标识
     */
    public void cancel(Object requestIdentifier);

    /**
     * 保存数据
     *
     * @param administrativeAreas 行政区划列表
     */
    public void saveAreas(List<AdministrativeArea> administrativeAreas);

    /**
     * 加载行政区划回调函数
     */
    public interface LoadAreasCallback {
        /**
         * The list from the local store is passed through as is. A remote list may first be
         * trimmed to direct children by the proxy.
         */
        public void onLoadAreasSuccess(List<AdministrativeArea> areas);

        /**
         * Any failure from the local store makes the proxy try the remote provider. Only a remote
         * failure reaches the caller.
         */
        public void onLoadAreasFailure(int responseCode);
    }
}
