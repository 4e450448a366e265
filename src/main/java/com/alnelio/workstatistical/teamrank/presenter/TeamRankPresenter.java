/*
 * Validates a requested date range, skips fetches that repeat the last range, and loads the team
 * ranking through the repository, routing the result to the view. The view passes millisecond
 * bounds. The repository receives them in whole seconds and answers on a listener, which switches
 * the view between its loading, list, empty and toast states. The presenter also picks the
 * signed-in user's entry out of a loaded list. destroy cancels the repository request, so it
 * should be called when the view goes away.
 */
package com.alnelio.workstatistical.teamrank.presenter;

import com.jalmetro.common.common.utils.DateUtil;
import com.alnelio.application.AccountInfo;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.workstatistical.data.ITeamStatisticalReposition;
import com.alnelio.workstatistical.data.TeamStatisticalReposition;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListBean;
import com.alnelio.workstatistical.teamrank.view.ITeamRankListView;

import java.util.ArrayList;
import java.util.Date;

/**
 *  团队排行 presenter
 */

public class TeamRankPresenter implements ITeamRankPresenter {

    private ITeamRankListView mView;  // View
    private TeamStatisticalReposition mData; //团队统计相关数据Reposition

    /**
     * Range of the last fetch that was started; both start at 0, so the first call with a real
     * range always fetches.
     */
    private long mLastRefreshStartTime, mLastRefreshEndTime;



    public TeamRankPresenter(ITeamRankListView mView, TeamStatisticalReposition mData) {
        this.mView = mView;
        this.mData = mData;
        mView.setPresenter(this);

    }

    @Override
    public void create() {  }

    @Override
    public void start() { }

    @Override
    public void stop() {  }

    @Override
    public void destroy() {
        mData.cancelTeamManagementRequest();
    }

    /**
     * 团队排行列表
     *
     * @param uid 用户id
     */
    @Override
    public void getTeamRankList(String uid, long startTimeInMillisecond, long endTimeInMillisecond, boolean isForceRefresh) {

        if (startTimeInMillisecond > endTimeInMillisecond){
            mView.showToast(ClientMessageCodes.ERROR_MONTH_ERR,null);
            return;
        }

        // Day count from the date helper minus one; if the helper returns 62, the value is 61,
        // which exceeds 60 and is refused with a toast.
        long twoTimeDifferDay = DateUtil.getTwoTimeDifferDay(new Date(startTimeInMillisecond), new Date(endTimeInMillisecond)) -1 ;

        if ((twoTimeDifferDay > 60)){
            mView.showToast(ClientMessageCodes.ERROR_CODE_STATISTICAL_END_TIME_OVER_START_TIME_MORE_THAN_60,null);
            return;
        }

        // If the range matches the last one and the call is not forced, nothing is requested and
        // no loading indicator appears. The range is recorded before the request, so after a
        // failure only a forced call or a new range retries.
        if(mLastRefreshEndTime != endTimeInMillisecond ||
                mLastRefreshStartTime != startTimeInMillisecond || isForceRefresh){

            mLastRefreshEndTime = endTimeInMillisecond;
            mLastRefreshStartTime = startTimeInMillisecond;
            //发起网络请求前，显示loading页
            mView.showProgressLoading();
            // Integer division truncates to seconds, e.g. 90,500 ms becomes 90.
            mData.getTeamRankListAsyn(uid, startTimeInMillisecond / 1000, endTimeInMillisecond / 1000, new ITeamStatisticalReposition.OnTeamStatisticalListener<ArrayList<TeamRankListBean>>() {
                @Override
                public void onSuccess(ArrayList<TeamRankListBean> teamRankListBeen) {
                    mView.hindloading();
                    // A null list and an empty list both end in the empty state.
                    if(teamRankListBeen != null){
                        if(teamRankListBeen.size() == 0 || teamRankListBeen.isEmpty()){
                            //显示列表为空状态
                            mView.showTeamRankListIsEmptyWidget();
                        }else {
                            mView.showTeamRankList(teamRankListBeen);
                        }
                    }else{
                        //显示列表为空状态
                        mView.showTeamRankListIsEmptyWidget();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    mView.hindloading();
                    mView.showToast(code,msg);
                }
            }) ;
        }
    }


    @Override
    public TeamRankListBean findOneselfData(ArrayList<TeamRankListBean> teamRankListBean){

        TeamRankListBean teamListBean = null;
        // The loop has no early exit, so if the user's id appears more than once, the last match
        // wins; an empty list or no match returns null.
        for(int index = 0 ; index < teamRankListBean.size() ; index ++){
            if(AccountInfo.getInstance().getUserId().equals(teamRankListBean.get(index).getUserId())){
                teamListBean = teamRankListBean.get(index);
            }
        }
        return teamListBean;
    }
}
