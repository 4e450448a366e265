/*
 * Callbacks through which a team-creation presenter drives its screen: loading state, prompts, the
 * region label with its areas, default values, success, and saving the user's team role and info.
 * The interface extends the base view typed to IAddTeamPresenter, so an implementer also receives
 * its presenter through setPresenter.
 */
package com.alnelio.management.team.adjunction.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.alnelio.management.team.adjunction.presenter.IAddTeamPresenter;
import com.alnelio.management.team.data.bean.TeamBean;

public interface IAddTeamView extends IBaseView<IAddTeamPresenter> {

    /**
     * 显示等待进度框
     */
    void showLoadingProgress();

    /**
     * 隐藏等待进度框
     */
    void hideLoadingProgress();

    /**
     * 显示图片
     */
    @WorkerThread
    void showPicture(String path, int type);

    /**
     * 弹出提示信息，当msg为空时会解析code
     *
     * @param messageCode 错误码
     * @param msg         信息
     */
    void showPromptMsg(int messageCode, @Nullable String msg);

    /**
     * 处理添加成功
     */
    void addTeamSuccess();

    /**
     * 显示区域描述
     */
    void showRegionDesc(String regionDesc, AdministrativeArea province
            , AdministrativeArea city, AdministrativeArea county);

    /**
     * 设置团队信息默认值
     */
    void showDefaultValue(@NonNull TeamBean bean);

    /**
     * 加入团队成功后，保存在团队中的用户信息
     */
    void saveUserInfo(String teamId, String teamName, int userRole);
}
