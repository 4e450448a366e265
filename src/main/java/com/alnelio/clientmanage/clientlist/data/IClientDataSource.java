package com.alnelio.clientmanage.clientlist.data;

import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;

import java.util.List;

/**
 * 客户数据数据源
 */

public interface IClientDataSource {
    /**
     * 获取当前可用的所有客户的列表
     *
     * @param uid                用户ID
     * @param clientDataListener 需要的结果集类型，网络层负责解析成类
     */
    void getAllClientsAsyn(String uid, IClientDataListener<List<ClientBean>> clientDataListener);

    /**
     * 获取指定id的客户的详情信息
     *
     * @param clientId           指定的客户的id
     * @param clientDataListener 需要的结果集类型，网络层负责解析成类
     */
    void getClientDetailInfoAsyn(int clientId, IClientDataListener<ClientBean> clientDataListener);

    /**
     * 更新头像
     *
     * @param clientId           客户ID
     * @param clientDataListener 需要的结果集类型，网络层负责解析成类
     */
    void updateAvatarAsyn(int clientId, String avatarUrl, IClientDataListener<String> clientDataListener);

    /**
     * 保存客户的信息
     *
     * @param clientBean         需要保存的客户的信息
     * @param clientDataListener 需要的结果集类型，网络层负责解析成类
     */
    void saveClientAsyn(ClientBean clientBean, IClientDataListener<String> clientDataListener);

    /**
     * 取消所有的未完成的请求
     */
    void cancelAllUnFinished();

    /**
     * 请求数据的回调
     *
     * @param <T> 请求完成后获得的需要返回的结果
     */
    interface IClientDataListener<T> {
        /**
         * 请求成功
         *
         * @param result 请求的结果
         */
        void onSuccess(T result);

        /**
         * 请求失败
         *
         * @param errorCode 错误的编码
         * @param info      错误描述
         */
        void onFail(int errorCode, String info);
    }

}
