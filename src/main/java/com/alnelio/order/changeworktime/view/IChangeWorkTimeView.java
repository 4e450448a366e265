package com.alnelio.order.changeworktime.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.changeworktime.data.bean.ChangeWorkTimeLabelNetBean;
import com.alnelio.order.changeworktime.presenter.ChangeWorkTimePresenter;

import java.util.List;

/**
 * @file IChangeWorkTimeView
 * @brief 变更服务时间View接口类
 * @details 变更服务时间View接口类
 */
public interface IChangeWorkTimeView extends IBaseView<ChangeWorkTimePresenter> {

    /**
     * 跳转到时间选择页面
     */
    void goToSelectWorkTimePage();

    /**
     * 关闭变更时间页面
     */
    void finishPage();

    /**
     * 显示提交确认
     */
    void showCommitConfirmDialog();

    /**
     * 隐藏提交确认对话框
     */
    void hiddenCommitConfirmDialog();

    /**
     * 变更理由输入框是否显示
     */
    void isShowOtherInputWidget(boolean isOtherEdit);

    /**
     * 展示变更时间原因
     *
     * @param changeReasons 要展示的变更原因
     */
    void showChangeWorkTimesReasons(List<ChangeWorkTimeLabelNetBean.ChangeReasons> changeReasons);

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 展示错误提示
     *
     * @param errorCode 要展示的错误码
     * @param errorMsg  要展示的错误信息
     */
    void showPromptMsg(int errorCode, String errorMsg);
}
