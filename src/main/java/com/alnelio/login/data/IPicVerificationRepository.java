package com.alnelio.login.data;

import com.alnelio.bean.PicVerificationNetBean;

/**
 * 图形验证码数据交互接口
 */

public interface IPicVerificationRepository {

    /**
     * 获取图片验证码类
     * @param model 业务编号
     * @param picVerificationListener 回调接口
     */
    void getPicVerification(String model, PicVerificationListener picVerificationListener);

    /**
     * 请求服务器返回结果接口
     */
    interface PicVerificationListener{
        /**
         * 请求服务器成功
         * @param netBean 网络返回结果
         */
        void onGetPicVerificationSuccess(PicVerificationNetBean netBean);

        /**
         * 请求服务器返回失败
         * @param errorCode 错误码
         * @param errorMessage 错误信息
         */
        void onGetPicVerificationFailure(int errorCode, String errorMessage);
    }
}
