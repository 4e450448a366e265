package com.jalmetro.common.common.broadcast.data;

import com.jalmetro.common.common.broadcast.data.bean.TextBroadcastBean;

/**
 * Data source behind the text broadcast presenter. The presenter cancels all of its requests when
 * it stops.
 */
public interface IBroadcastSource {

    /**
     * 获取图文快报详情
     *
     * @param articleId 图文ID
     * @param listener  数据监听器
     */
    void getBroadcastArticleDetail(long articleId, IBroadcastDataListener<TextBroadcastBean> listener);

    /**
     * 更新已读时间
     * @param broadcastId  broadcast消息ID
     */
    void updateReadTime(long broadcastId);

    /**
     * 停止所有的请求
     */
    void cancelAllRequest();

    /**
     * Result callback for one request. The presenter hides its loading view on both paths, so each
     * path must be able to end a load.
     */
    interface IBroadcastDataListener<T> {

        /**
         * 接口访问成功时的回调方法
         *
         * @param data 泛型数据
         */
        void onSuccess(T data);

        /**
         * 接口访问失败时的回调方法
         *
         * @param errorId 错误ID
         * @param errMsg  错误信息
         */
        void onFail(int errorId, String errMsg);
    }
}
