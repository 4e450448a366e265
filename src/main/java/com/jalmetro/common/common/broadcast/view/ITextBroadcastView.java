package com.jalmetro.common.common.broadcast.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.broadcast.data.bean.TextBroadcastBean;
import com.jalmetro.common.common.broadcast.presenter.ITextBroadcastPresenter;

import java.util.Map;

/**
 * Contract between the text broadcast presenter and its page. The broadcast ID is used for
 * read-time updates, while the article ID is used for fetching the detail itself.
 */
public interface ITextBroadcastView extends IBaseView<ITextBroadcastPresenter> {

    /**
     * 展示图文快报详情
     *
     * @param textBroadcastBean 网络获取的数据封装后的对象类
     */
    void showBroadcastTextDetail(TextBroadcastBean textBroadcastBean);

    /**
     * 获取图文快报ID
     *
     * @return 图文快报ID
     */
    long getArticleId();

    /**
     * 获取broadcast消息ID
     *
     * @return broadcast消息ID
     */
    long getBroadcastId();

    /**
     * 页面跳转到特定页面
     *
     * @param fullPagePath     页面全路径
     * @param fieldMap         页面携带数据容器
     */
    void gotoSpecificPage(String fullPagePath, Map<String, String> fieldMap);

    /**
     * 显示加载框
     */
    void showLoadingProgress();

    /**
     * 关闭加载框
     */
    void hideLoadingProgress();

    /**
     * 显示吐司消息
     *
     * @param errorId 错误代码
     * @param errMsg  错误信息
     */
    void showToast(int errorId, String errMsg);

}
