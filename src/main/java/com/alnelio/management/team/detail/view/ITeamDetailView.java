package com.alnelio.management.team.detail.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.management.team.data.bean.TeamDetailBean;
import com.alnelio.management.team.detail.presenter.ITeamDetailPresenter;

/**
 *  ITeamDetailView
 *  圈队模块：团队详情信息 View
 */

public interface ITeamDetailView extends IBaseView<ITeamDetailPresenter> {

    /**
     * In TeamDetailActivity every show method called with isSave true also writes the value into
     * the TeamDetailBean passed to saveInstance. If no bean has been supplied yet, the screen
     * still updates but nothing is stored. With isSave false only the screen changes, which suits
     * redrawing from a bean that already holds the values.
     */
    void showLoadingProgress();

    void hideLoadingProgress();

    /**
     * 用于处理接口中返回的特定错误
     */
    void showPromptMsg(int messageCode, @Nullable String msg);

    /**
     * 保存团队详情信息实例
     * @param teamDetailBean 团队信息
     */
    void saveInstance(@NonNull TeamDetailBean teamDetailBean);

    /**
     * 解散成功
     * @param userRole 当前用户角色
     */
    void showDisBoundSuccessView(int userRole);

    /**
     * 团队名称
     */
    void showTeamName(String teamName, boolean isSave);

    /**
     * 团队法人姓名
     * @param legalPersonName 团队法人姓名
     */
    void showLegalPersonName(String legalPersonName, boolean isSave);

    /**
     * 团队法人身份证号码
     * @param idCardNum 团队法人身份证号码
     */
    void showLegalPersonIdCardNum(String idCardNum, boolean isSave);

    /**
     * 显示团队所在地
     * @param regionDesc 所在地址 省市县
     * @param detailAddress 详细地址
     */
    void showRegionDesc(String regionDesc, String detailAddress, boolean isSave);

    /**
     * 显示详细地址
     * @param detailAddress 详细地址
     */
    void showDetailAddr(String detailAddress, boolean isSave);

    /**
     * 公司营业执照
     * @param businessLicense 营业执照
     */
    void showBusinessLicense(String businessLicense, boolean isSave);

    /**
     * 无人机数量
     * @param uavCount 无人机数量
     */
    void showUavCount(String uavCount, boolean isSave);

    /**
     * 农机数量
     * @param workCarCount 农机数量
     */
    void showWorkCarCount(String workCarCount, boolean isSave);

    /**
     * 操作能力
     */
    void showOperationalCapability(String operationCapability, boolean isSave);

    /**
     * 历史作业面积
     * @param historicalWorkArea 历史作业面积
     */
    void showHistoricalWorkArea(String historicalWorkArea, boolean isSave);

    /**
     * 显示图片
     * @param url       图片URL
     * @param type      图片类型
     */
    void showPicture(String url,int type, boolean isSave);

}
