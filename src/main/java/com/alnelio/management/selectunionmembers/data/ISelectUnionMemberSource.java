package com.alnelio.management.selectunionmembers.data;

import com.jalmetro.common.common.model.ReturnBean;

/**
 * 选择联盟“+”方法实体接口
 */
public interface ISelectUnionMemberSource {
    /**
     * 联盟作业 转交 提交数据到服务器
     * <p>
     * 返回一个Object,可以用来取消该提交请求
     */
    public Object commitData(final String selectIdStr, final String orderId, final String orderType, final ISelectUnionMemberCommitListener<ReturnBean> selectUnionMemberCommitListener);

    /**
     * 取消联盟作业 转交 提交请求
     *
     * @param object 与 提交数据 中返回相同的对象
     */
    public void cancleCommit(Object object);

    /**
     * 联盟作业 提交数据回调接口
     */
    public interface ISelectUnionMemberCommitListener<T> {
        void onSuccess(T netBean);

        /**
         * errorCode is the server's nonzero code, or -1 with a localized network message when the
         * request itself fails.
         */
        void onFail(int errorCode, String errorMessage);
    }
}
