package com.alnelio.alliance.audit.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.audit.presenter.IAuditJoinPresenter;
import com.alnelio.alliance.data.bean.TeamDigestBean;

import java.util.List;

/**
 * Implemented by AuditJoinActivity. Position arguments are row indices into the list given to
 * showAllAuditTeamView.
 */
public interface IAuditJoinView extends IBaseView<IAuditJoinPresenter> {
    /**
     * 显示获取数据的loading进度，同时防止用户继续操作
     */
    void showLoadingProgress();

    /**
     * 隐藏获取数据的loading进度，显示可操作界面
     */
    void hideLoadingProgress();

    /**
     * 显示吐司，并根据结果码获取对应的提示
     *
     * @param errorCode 服务端结果码
     * @param toast     吐司提示
     */
    void showToast(int errorCode, String toast);

    /**
     * 更新团队在列表里面的信息从网络获取
     *
     * @param position
     * @param teamDigestBean
     */
    void updateTeamInfoByPosition(int position,TeamDigestBean teamDigestBean);

    /**
     * 所以需要审核的团队
     *
     * @param teamDigestBeanList
     */
    void showAllAuditTeamView(List<TeamDigestBean> teamDigestBeanList);

    /**
     * 获取联盟Id
     *
     * @return 联盟id
     */
    String getAllianceId();
}
