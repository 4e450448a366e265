/*
 * Declares the asynchronous source of team work statistics: three queries bounded by a start and
 * end time, an export to an email address, and a cancel call. Every outcome reaches the caller
 * through OnTeamStatisticalListener, either as onSuccess with data or as onFailed with a code and
 * message.
 */
package com.alnelio.workstatistical.data;

public interface ITeamStatisticalReposition {
    void getTeamRankListAsyn(String userId, long dateMonthStartSecond, long dateMonthEndSecond, OnTeamStatisticalListener onTeamRankListener);
    void getTeamRankDetailAsyn(String userId, long dateMonthStartSecond, long dateMonthEndSecond, OnTeamStatisticalListener onTeamRankDetailListener);
    void getTeamRummaryAsyn(String userId, long dateMonthStartSecond, long dateMonthEndSecond, OnTeamStatisticalListener onTeamRummaryListener);
    void exportWorkStatisticalToEmail(long dateMonthStartSecond, long dateMonthEndSecond, String emailStr,
                                      int orderType, String user_id, OnTeamStatisticalListener onExportListener);
    /**
     * Cancels the requests that the four methods above started on the same object.
     */
    void cancelTeamManagementRequest();
    interface OnTeamStatisticalListener<T> {
        void onSuccess(T data);
        void onFailed(int errorCode, String msg);
    }
}
