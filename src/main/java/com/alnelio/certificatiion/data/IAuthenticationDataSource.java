package com.alnelio.certificatiion.data;

import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.AuthenticationInfoBean;
import com.alnelio.certificatiion.data.bean.AuthenticationPersonInfoBean;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.order.estimate.data.bean.CommitEstimateNetBean;

/**
 * Contract for certification requests. Results arrive asynchronously through
 * IAuthenticationDataListener, not as return values. failCode is either the server's error code or
 * a local code 100, 101 or 102. failMessage is null for the local codes, and onSuccess may receive
 * null.
 */
public interface IAuthenticationDataSource {

    /**
     * 实名认证
     *
     * @param addAuthenticationBean          实名认证Bean
     * @param iAuthenticationDataListener 请求结果监听
     */
    void addAuthentication(AuthenticationBean addAuthenticationBean, IAuthenticationDataListener<AuthenticationPersonInfoBean> iAuthenticationDataListener);

    /**
     * 获取实名认证信息
     *
     * @param iAuthenticationDataListener 请求结果监听
     */
    void getAuthenticationInfo(IAuthenticationDataListener<AuthenticationInfoBean> iAuthenticationDataListener);

    /**
     * 飞手证认证
     *
     * @param pilotCerificationBean       飞手证信息类
     * @param iAuthenticationDataListener 请求结果监听
     */
    void pilotCertification(PilotCertificationBean pilotCerificationBean, IAuthenticationDataListener<CommitEstimateNetBean> iAuthenticationDataListener);

    /**
     * 数据请求需要的监听
     *
     * @param <T> 数据请求结果对应的对象
     */
    interface IAuthenticationDataListener<T> {
        /**
         * 数据请求成功需返回的数据
         *
         * @param object
         */
        void onSuccess(T object);

        /**
         * 数据请求失败
         *
         * @param failCode
         * @param failMessage
         */
        void onFail(int failCode, String failMessage);
    }

}
