package com.alnelio.workstatistical.teamrank.presenter;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListBean;

import java.util.ArrayList;

/**
 * 团队排行 presenter 接口
 */

public interface ITeamRankPresenter extends IBasePresenter {

    /**
     *　团队排行
     * @param uid 用户id
     */
    void getTeamRankList(String uid,long startTimeInMillisecond, long endTimeInMillisecond, boolean isForceRefresh);

    /**
     * 找到自己在团队的数据
     * @param teamRankListBean
     * @return
     */
    TeamRankListBean findOneselfData(ArrayList<TeamRankListBean>  teamRankListBean);

}
