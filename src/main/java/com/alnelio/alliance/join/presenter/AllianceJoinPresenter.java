/*
 * Backs the join-alliance screen: it checks the join permission, loads the alliances the user has
 * applied to, answers searches and sends join applications, passing every result to the view. Each
 * call shows the view's loading indicator and hides it in both the success and the failure
 * callback. The presenter keeps its own list of alliances whose order matches the view's list.
 * Search hits are added at the front of both lists, so a position from the view can be used to
 * index this list. start must run before processNoPermissionClick, because only start records the
 * role flag.
 */
package com.alnelio.alliance.join.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.join.view.IAllianceJoinView;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements the join-page presenter contract; all UI work goes through the view interface it was
 * given.
 */
public class AllianceJoinPresenter implements IAllianceJoinPresenter {
    // 数据缓存
    private LinkedList<AllianceDigestBean> mAllianceDigestBeanListCache;
    /**
     * Source for the network calls; destroy cancels its outstanding requests.
     */
    private IAllianceDataSource mAllianceDataSource;
    // 加入联盟页面View控制类
    private IAllianceJoinView mJoinView;
    // 是否是个人角色
    private boolean mIsPersonalRole;

    public AllianceJoinPresenter(@NonNull IAllianceDataSource allianceDataSource, @NonNull IAllianceJoinView joinView) {
        this.mAllianceDataSource = allianceDataSource;
        this.mJoinView = joinView;
        this.mAllianceDigestBeanListCache = new LinkedList<>();
        // Registers this presenter with the view, so a caller can create the presenter without
        // keeping a reference to it.
        joinView.setPresenter(this);
    }

    @Override
    public void create() {
        // nothing to do.
    }

    @Override
    public void start() {
        // The role flag is only refreshed on this branch; with permission it stays false or keeps
        // its last value.
        if (!mJoinView.checkJoinAlliancePermission()) {
            // 没有权限，按是否为个人角色展示对应的引导
            mIsPersonalRole = mJoinView.isPersonalRole();
            // A personal role gets the create-team label and any other role gets the
            // team-management label; the view converts the code to text.
            mJoinView.showNoPermissionView(mIsPersonalRole ? ClientMessageCodes.ERROR_ALLIANCE_CREATE_TEAM : ClientMessageCodes.ERROR_ALLIANCE_TEAM_MANAGEMENT);
        } else {
            // 有权限，获取待处理入网申请列表；
            mJoinView.showLoadingProgress();
            // The applied-to list is fetched on every start, so each fetch replaces the whole list
            // held here.
            mAllianceDataSource.getAllApplyingAllianceList(mJoinView.getUserId_2(), new IAllianceDataSource.IAllianceDataListener<List<AllianceDigestBean>>() {
                @Override
                public void onSuccess(List<AllianceDigestBean> data) {
                    mJoinView.hideLoadingProgress();
                    // 更新数据缓存
                    AllianceJoinPresenter.this.mAllianceDigestBeanListCache.clear();
                    AllianceJoinPresenter.this.mAllianceDigestBeanListCache.addAll(data);
                    // 展示数据
                    mJoinView.showAllApplyingAllianceView(data);
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    mJoinView.hideLoadingProgress();
                    mJoinView.showToast(errorCode, msg);
                }
            });
        }
    }

    @Override
    public void stop() {
        // nothing to do.
    }

    @Override
    public void destroy() {
        mAllianceDataSource.cancelAllNetRequest();
    }

    @Override
    public void searchAlliance(@Nullable String allianceId) {
        // Null and "" are rejected before the list lookup or any network call.
        if (isEmpty(allianceId)) {
            mJoinView.showToast(ClientMessageCodes.ERROR_ALLIANCE_SEARCH_CONDITION_EMPTY, null);
        } else {
            // A code already in the local list is scrolled to and not fetched again, so searching
            // the same code twice adds no second copy.
            int hitCachePosition = hitCachePosition(allianceId);
            if (hitCachePosition > -1) {
                // 数据缓存命中；直接将视窗滑动到命中的联盟信息
                mJoinView.showAllianceByPosition(hitCachePosition);
            } else {
                // 数据缓存未命中；联网查询
                mJoinView.showLoadingProgress();
                mAllianceDataSource.searchAllianceById(allianceId, new IAllianceDataSource.IAllianceDataListener<AllianceDigestBean>() {
                    @Override
                    public void onSuccess(AllianceDigestBean data) {
                        mJoinView.hideLoadingProgress();
                        // A null result on success means no alliance matched the search.
                        if (data != null) {
                            // 处理缓存数据
                            AllianceJoinPresenter.this.mAllianceDigestBeanListCache.addFirst(data);
                            // 处理界面展示
                            mJoinView.showNewSearchResult(data);
                        } else {
                            mJoinView.showToast(ClientMessageCodes.ERROR_ALLIANCE_ALLIANCE_NOT_EXIST, null);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        mJoinView.hideLoadingProgress();
                        mJoinView.showToast(errorCode, msg);
                    }
                });
            }
        }
    }

    @Override
    public void applyToJoinAlliance(String allianceId, final int position) {
        mJoinView.showLoadingProgress();
        mAllianceDataSource.applyToJoinAlliance(allianceId, new IAllianceDataSource.IAllianceDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mJoinView.hideLoadingProgress();
                // position comes from the view's list, so it is only valid while that list and
                // this one are in the same order.
                AllianceDigestBean allianceDigestBean = AllianceJoinPresenter.this.mAllianceDigestBeanListCache.get(position);
                // Marks the item as under audit and pushes it back to the same row, so the row
                // shows the new state without a reload.
                allianceDigestBean.setApplyState(AllianceDigestBean.APPLY_STATE_AUDIT);
                mJoinView.updateAllianceByPosition(position, allianceDigestBean);
                mJoinView.showToast(ClientMessageCodes.ERROR_ALLIANCE_APPLY_SUCCESS, null);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mJoinView.hideLoadingProgress();
                mJoinView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void processNoPermissionClick() {
        // Uses the role recorded by the last start call, so the page opened matches the label that
        // was shown.
        if (mIsPersonalRole) {
            mJoinView.gotoCreateTeamPage();
        } else {
            mJoinView.gotoTeamManagePage();
        }
    }

    /**
     * @return 返回-1代表未命中，返回其他表示命中(表示展示缓存数据的位置)
     */
    private int hitCachePosition(@NonNull String allianceNumber) {
        // Scans the list in order and returns the first index whose code equals the query. For
        // example, with codes [A, B] a search for "B" returns 1, and a search for "C" returns -1.
        if (this.mAllianceDigestBeanListCache != null && !this.mAllianceDigestBeanListCache.isEmpty()) {
            for (int i = 0; i < this.mAllianceDigestBeanListCache.size(); i++) {
                AllianceDigestBean allianceDigestBean = this.mAllianceDigestBeanListCache.get(i);
                if (allianceNumber.equals(allianceDigestBean.getCode()))
                    return i;
            }
            return -1;
        } else
            return -1;
    }

    /**
     * @return true => null 或 "";<br> 否则 => false
     */
    private boolean isEmpty(String condition) {
        // Only null and length zero count as empty; whitespace such as " " goes on to the search.
        return condition == null || condition.length() == 0;
    }
}
