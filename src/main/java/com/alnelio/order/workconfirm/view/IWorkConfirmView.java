/*
 * Declares the calls that an IWorkConfirmPresenter, given as IBaseView's type parameter, can make
 * on the work-confirmation screen. The calls cover leaving for the task, order or rating pages,
 * and showing drug details, photos, areas, work times and member reports. Paired show and hide
 * calls control the loading states and the current user's report sections. Another call sets the
 * mode and enabled state of the submit control.
 */
package com.alnelio.order.workconfirm.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.alnelio.order.workconfirm.data.bean.MissionCompletenessReportBean;
import com.alnelio.order.workconfirm.presenter.IWorkConfirmPresenter;

import java.util.List;

/**
 * 类描述：作业确认详情View
 */
public interface IWorkConfirmView extends IBaseView<IWorkConfirmPresenter> {
    /**
     * 打开任务详情页面
     *
     * @param taskID           需要打开的任务Id
     */
    void launchTaskDetailPage(String taskID, boolean happenAllianceId);

    /**
     * 打开订单详情页面
     */
    void launchOrderDetailPage(String orderID, boolean happenAllianceId);

    /**
     * 退出当前页面
     */
    void quitCurrentPage();

    /**
     * 订单完工
     **/
    void completeWorkReport();

    /**
     * 发送作业确认消息，开启订单评价
     **/
    void sendWorkConfirmMessage();

    /**
     * 打开订单评价页面
     */
    void launchOrderRatingPage(String orderId);

    /**
     * 显示药剂信息
     */
    void showDrugInfoView(List<ReportCropDrugJsonBean.MedicalInformation> imgUrls);


    /**
     * 显示图片
     */
    void showPictures(List<String> imgUrls);

    /**
     * 显示完工确认对话框
     */
    void showOrderFinishSureDialog(String confirmNetDocTips);

    /**
     * 刷新总面积
     */
    void refreshTotalSprayedArea(double totalArea);

    /**
     * 设置当前的进度状态
     */
    void showServiceFarmerStatus(boolean isServing);

    /**
     * 转化农药图片
     */
    void showDrugImageChange(String drugId);

    void showServiceFarmerWidget();

    /**
     * Uses the same MemberTaskReport element type as showMemberReportsOfMissionCompleteness below,
     * so both calls render entries from the same kind of report.
     */
    void showUnfinishedTasksHint(List<MissionCompletenessReportBean.MemberTaskReport> unfinishedTasks);

    void showMemberReportsOfMissionCompleteness(List<MissionCompletenessReportBean.MemberTaskReport> missionCompletenessReport);

    /**
     * This overload is replaced by the two-argument one, which also passes the number of bound
     * flow meters. A call with a single boolean still resolves to this deprecated version.
     */
    @Deprecated
    void showCurrentUserBoundFlowMeters(boolean isFlowBound);

    void showOrderSprayedDaysAndUavCount();

    void showCurrentUserBoundFlowMeters(boolean isBindFlowCountMeter, int boundFlowMeterCount);

    void showAttendanceSwitch4CurrentUser(String userName, String taskRole, boolean isTaskAttended);

    /**
     * Show and hide calls come in pairs, one pair for each loading area: report submission, member
     * reports, and a general progress indicator.
     */
    void showLoading4SubmitReport();

    void hideLoading4SubmitReport();

    void showLoading4MemberReportsOfMissionCompleteness();

    void hideLoading4MemberReportsOfMissionCompleteness();

    /**
     * Takes the whole report object rather than a member list, unlike the two display calls above
     * that take its MemberTaskReport entries.
     */
    void saveOriginalReport(MissionCompletenessReportBean missionCompletenessReport);

    void hideLoadingProgress();

    void showLoadingProgress();

    /**
     * Three show/hide pairs toggle the current user's report section, one pair each for an order,
     * a normal task and an alliance task.
     */
    void hideOrderCurrentUserReport();

    void showOrderCurrentUserReport();

    void hideNormalTaskCurrentUserReport();

    void showNormalTaskCurrentUserReport();

    void hideAllianceTaskCurrentUserReport();

    void showAllianceTaskCurrentUserReport();

    /**
     * One call sets both the members mode of the submit control and whether it is enabled.
     */
    void showSubmitButton(boolean isWithMembers, boolean enable);

    void showToast(int errorCode, String info);

    void showWorkStartTime(int mWorkStartTime);

    void showWorkEndTime(int mWorkEndTime);
}
