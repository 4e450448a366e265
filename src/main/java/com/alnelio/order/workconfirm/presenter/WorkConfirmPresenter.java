/*
 * Drives the work-confirmation screen: it checks what the user entered, calls the member
 * completeness report repository, and tells the view what to show. Loading goes from
 * fetchMemberReports4Order or fetchMemberReports4Task into fetchMemberReports, and initUiContent
 * turns the result into view calls. Submitting goes through a chain of checks in the two public
 * submit methods, each stopping at the first failure with a toast. It then goes either to
 * orderFinishCheck, when the user is inside the plot region, or straight to
 * submitReportOfCurrentUser. Each pending repository request keeps its handle in a field so
 * destroy can cancel it, and picture methods compress and upload photos and return URLs to the
 * view.
 */
package com.alnelio.order.workconfirm.presenter;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.plot.data.IPhotoDataSource;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.jalmetro.common.common.uploadimage.UIUploadImageCallBack;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.application.AccountInfo;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.alnelio.order.workconfirm.data.IMemberCompletenessReportRepository;
import com.alnelio.order.workconfirm.data.bean.MissionCompletenessReportBean;
import com.alnelio.order.workconfirm.data.bean.OrderFinishCheck;
import com.alnelio.order.workconfirm.view.IWorkConfirmView;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.EspressoIdlingResource;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The presenter and the view point at each other: the constructor registers this instance with the
 * view, and every repository or upload callback reports back only through mWorkConfirmView.
 */
public class WorkConfirmPresenter implements IWorkConfirmPresenter {
    /**
     * Target width, height and size limit passed to CustomTools.compressImage in uploadDrugPhoto
     * before a drug photo is uploaded.
     */
    private static final int PHOTO_WIDTH = 1280;
    private static final int PHOTO_HEIGHT = 950;
    private static final int PHOTO_SIZE = 150;
    private IMemberCompletenessReportRepository mMemberCompletenessReportRepository;
    /**
     * Handles returned by the repository for the member-report query, the report submission and
     * the order-finish check; destroy passes any non-null handle back to the matching cancel
     * method.
     */
    private Object mQueryRequestIdentifier;
    private Object mSubmitRequestIdentifier;
    private Object mOrderFinishCheckRequestIdentifier;

    //view
    private IWorkConfirmView mWorkConfirmView;
    /**
     * 上传图片的dataSource
     */
    private PhotoDataSource mUploadPhotoHelper;
    /**
     * Upload helper used only by uploadDrugPhoto; unlike the view and repository, it and the photo
     * data source are not checked for null, so a null one fails only when a picture method uses
     * it.
     */
    private UploadImageHelper mUploadImageHelper;

    /**
     * Fails fast with IllegalArgumentException on a null view or repository, because every other
     * method dereferences both without checking.
     */
    public WorkConfirmPresenter(@NonNull IWorkConfirmView workConfirmView,
                                @NonNull IMemberCompletenessReportRepository repository,
                                PhotoDataSource uploadPhotoDataSource,
                                UploadImageHelper mUploadImageHelper) {

        if (null == workConfirmView) {
            throw new IllegalArgumentException("workConfirmView must not be empty!");
        }

        if (null == repository) {
            throw new IllegalArgumentException("memberCompletenessReportRepository must not be empty!");
        }

        mWorkConfirmView = workConfirmView;
        mMemberCompletenessReportRepository = repository;
        mUploadPhotoHelper = uploadPhotoDataSource;
        this.mUploadImageHelper = mUploadImageHelper;

        // Registration happens last, so the view only receives a presenter whose fields are
        // already assigned.
        mWorkConfirmView.setPresenter(this);
    }

    /**
     * Lifecycle hooks required by the base presenter interface; only destroy does any work.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Cancels whichever requests still have a handle, so no callback reaches a view that is being
     * torn down. Each cancel has its own try block, so a failure in one still lets the next cancel
     * run.
     */
    @Override
    public void destroy() {
        if (null != mQueryRequestIdentifier) { //取消网络
            try {
                mMemberCompletenessReportRepository.cancelQuery(mQueryRequestIdentifier);
            } catch (Exception e) {
                // The exception is swallowed; fillInStackTrace only refreshes its trace and
                // nothing is logged or rethrown.
                e.fillInStackTrace();
            }
        }

        if (null != mSubmitRequestIdentifier) { //取消网络
            try {
                mMemberCompletenessReportRepository.cancelCreation(mSubmitRequestIdentifier);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        if (null != mOrderFinishCheckRequestIdentifier) { //取消网络
            try {
                mMemberCompletenessReportRepository.cancelOrderFinishCheck(mOrderFinishCheckRequestIdentifier);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    }

    /**
     * Only the order number is checked here; the self-operated flag just picks which report type
     * fetchMemberReports asks for.
     */
    @Override
    public void fetchMemberReports4Order(@NonNull String orderNumber, boolean isSelfOperating) {
        if(StringUtil.isEmpty(orderNumber)){
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_ORDER_NUMBER_EMPTY, null);
        }else{
            // 报告类型：36 自营订单，32 普通订单
            fetchMemberReports(orderNumber, null, isSelfOperating? IMemberCompletenessReportRepository.MISSION_TYPE_ORDER_PILOT_TEAM_SELF_OPERATED : IMemberCompletenessReportRepository.MISSION_TYPE_ORDER_JALMETRO_OPERATED);
        }
    }

    /**
     * The order number is checked before the task number, so when both are empty only the
     * order-number toast appears.
     */
    @Override
    public void fetchMemberReports4Task(@NonNull String orderNumber, @NonNull String taskNumber, boolean isAllianceTask) {
        if(StringUtil.isEmpty(orderNumber)){
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_ORDER_NUMBER_EMPTY, null);
        }else if (StringUtil.isEmpty(taskNumber)){
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_TASK_NUMBER_EMPTY, null);
        }else{
            // 报告类型：8 合作商任务，1 普通任务
            fetchMemberReports(orderNumber, taskNumber, isAllianceTask? IMemberCompletenessReportRepository.MISSION_TYPE_ALLIANCE_TASK : IMemberCompletenessReportRepository.MISSION_TYPE_NON_ALLIANCE_TASK);
        }
    }



    /**
     * Every check below returns right after its toast, so their order decides which message the
     * user sees. For example, a user who attended but entered area 0 and no start time sees only
     * the sprayed-area message.
     */
    @Override
    public void submitTaskReportOfCurrentUser(@NonNull String orderNumber, @NonNull String taskNumber,
                                              boolean isSelfOperatingOrder, boolean isAllianceTask,
                                              boolean currentUserAttendedWork, double currentUserSprayedArea,
                                              double totalSprayedArea,int totalSprayedDays, int totalUavCount,
                                              String serviceConfirmSheet,
                                              String medicalInformation,int actualWorkStartTime,int actualWorkEndTime,boolean bindedServiceFarmer,String customerType,boolean isInPlotRegion) {
        int reportType;
        if (StringUtil.isEmpty(orderNumber)) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_ORDER_NUMBER_EMPTY, null);
            return;
        } else if (StringUtil.isEmpty(taskNumber)) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_TASK_NUMBER_EMPTY, null);
            return;
        } else if (currentUserAttendedWork && currentUserSprayedArea <= 0) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_SPRAYED_AREA_EMPTY, null);
            return;
        } else if (!currentUserAttendedWork && currentUserSprayedArea > 0) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_SPRAYED_AREA_SHOULD_BE_ZERO, null);
            return;
        } else if ((currentUserAttendedWork || isAllianceTask) && actualWorkStartTime <= 0) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_WORK_START_TIME_EMPTY, null);
            return;
        } else if ((currentUserAttendedWork || isAllianceTask) && actualWorkEndTime <= 0) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_WORK_END_TIME_EMPTY, null);
            return;
        } else if ((currentUserAttendedWork || isAllianceTask) && (actualWorkEndTime/60 < actualWorkStartTime/60)) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_WORK_END_TIME_LARGE_THAN_START_TIME, null);
            return;
        } else if ( isAllianceTask && totalSprayedDays < 0) {
            // 合作商订单 实际作业天数不能小于0
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_START_LATER_THAN_END, null);
            return;
        } else {
            // When the order is self-operated or customerType is anything other than "1", the
            // farmer binding is checked and the confirmation sheet is not. In the remaining case,
            // a non-self-operated order with customerType "1", the sheet is required and the
            // binding is not checked.
            if((isSelfOperatingOrder || !"1".equals(customerType))){ // 后付费 or 自营
                if((currentUserAttendedWork || isAllianceTask) && !bindedServiceFarmer){ // 参与作业 或者  合作商 没有绑定
                    mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_WORK_UNBIND_FARMER, null);
                    return;
                }
            } else if (TextUtils.isEmpty(serviceConfirmSheet)) { // 预付费订单的确认单
                mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_SHEET_EMPTY, null);
                return;
            }
        }

        reportType = isAllianceTask ? IMemberCompletenessReportRepository.MISSION_TYPE_ALLIANCE_TASK : IMemberCompletenessReportRepository.MISSION_TYPE_NON_ALLIANCE_TASK;
        // Inside the plot region only the finish check runs, with just the order number and times.
        // The view then decides, through its dialog or completeWorkReport, how to go on, so the
        // area, days, sheet and drug data are not sent from here.
        if(isInPlotRegion){
            orderFinishCheck(orderNumber,String.valueOf(actualWorkStartTime),String.valueOf(actualWorkEndTime));
        }else{
            // broadcastId is passed as null on the task path; the order path passes it instead of
            // a task number.
            submitReportOfCurrentUser(orderNumber, taskNumber, null, reportType, isSelfOperatingOrder, currentUserSprayedArea, totalSprayedArea, totalSprayedDays, totalUavCount,String.valueOf(actualWorkStartTime),String.valueOf(actualWorkEndTime), serviceConfirmSheet,medicalInformation,currentUserAttendedWork);
        }
    }

    /**
     * Same shape as the task variant, but it also needs a positive total area, takes its times as
     * strings, and on this path the drug list may be required.
     */
    @Override
    public void submitOrderReportOfCurrentUser(@NonNull String orderNumber,
                                               String broadcastId,
                                               boolean currentUserAttendedWork,
                                               double currentUserSprayedArea,
                                               double totalSprayedArea,
                                               int totalSprayedDays,
                                               int totalUavCount,
                                               boolean isSelfOperatingOrder,
                                               boolean isOrderOwner,
                                               String actualWorkStartTime,
                                               String actualWorkEndTime,
                                               String serviceConfirmSheet,
                                               String medicalInformation,
                                               boolean medicalInformationMandatory,
                                               boolean bindedServiceFarmer,String customerType,boolean isInPlotRegion) {
        int reportType;

        if (StringUtil.isEmpty(orderNumber)) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_ORDER_NUMBER_EMPTY, null);
            return;
        } else if (currentUserAttendedWork && currentUserSprayedArea <= 0) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_SPRAYED_AREA_EMPTY, null);
            return;
        } else if (!currentUserAttendedWork && currentUserSprayedArea > 0) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_SPRAYED_AREA_SHOULD_BE_ZERO, null);
            return;
        } else if (totalSprayedArea <= 0) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_TOTAL_SPRAYED_AREA_EMPTY, null);
            return;
        } else if (JavaTypesHelper.toInt(actualWorkStartTime,-1) <= 0) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_START_TIME_EMPTY, null);
            return;
        } else if (JavaTypesHelper.toInt(actualWorkEndTime,-1) <= 0) {
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_END_TIME_EMPTY, null);
            return;
        } else if (JavaTypesHelper.toInt(actualWorkEndTime,-1)/60 <= JavaTypesHelper.toInt(actualWorkStartTime,-1)/60){
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_START_LATER_THAN_END, null);
            return;
        } else if (isOrderOwner && totalSprayedDays <= 0) { // Owner订单 实际作业天数必填
            mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_START_LATER_THAN_END, null);
            return;
        } else {
            if((isSelfOperatingOrder || !"1".equals(customerType))){ // 后付费 or 自营
                if(!bindedServiceFarmer){ // 没有绑定服务农户
                    mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_CURRENT_USER_WORK_UNBIND_FARMER, null);
                    return;
                }else if( TextUtils.isEmpty(serviceConfirmSheet) && !isSelfOperatingOrder){ // 确认单 自营不强制
                    mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_SHEET_EMPTY, null);
                    return;
                }
                // When drug data is mandatory, a null value or the literal empty JSON array "[]"
                // is refused. This check only runs in the self-operated or non-"1" customer
                // branch.
                if(medicalInformationMandatory && (medicalInformation==null || "[]".equals(medicalInformation))){ //药品信息必填时强制要药品信息
                    mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_DRUG_INFO_IS_EMPTY, null);
                    return;
                }
            } else if (TextUtils.isEmpty(serviceConfirmSheet)) { // 预付费订单的确认单
                mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_SHEET_EMPTY, null);
                return;
            }
        }

        // The report type comes from the self-operated flag alone; for a Jalmetro-operated order
        // it later decides whether the rating page can open after a successful submit.
        reportType = isSelfOperatingOrder ? IMemberCompletenessReportRepository.MISSION_TYPE_ORDER_PILOT_TEAM_SELF_OPERATED : IMemberCompletenessReportRepository.MISSION_TYPE_ORDER_JALMETRO_OPERATED;
        if(isInPlotRegion){
            orderFinishCheck(orderNumber,actualWorkStartTime,actualWorkEndTime);
        }else{
            submitReportOfCurrentUser(orderNumber, null, broadcastId, reportType, isSelfOperatingOrder, currentUserSprayedArea, totalSprayedArea, totalSprayedDays, totalUavCount,actualWorkStartTime,actualWorkEndTime, serviceConfirmSheet,medicalInformation,currentUserAttendedWork);
        }
    }

    /**
     * Does nothing for a null or empty list, so no progress indicator is shown. Otherwise the
     * spinner is hidden in both callbacks, so it never stays up after a result.
     */
    @Override
    public void processPictures(List<String> picList) {
        if(picList != null && !picList.isEmpty()) {
            mWorkConfirmView.showLoadingProgress();
            mUploadPhotoHelper.compressAndUploadImagesAsyn(picList, new IPhotoDataSource.IPhotoDataListener<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    mWorkConfirmView.hideLoadingProgress();
                    if (data != null && !data.isEmpty()){
                        mWorkConfirmView.showPictures(data);
                    } else{
                        // A successful call that returns no URLs is still shown as an error, using
                        // a fixed message code instead of the callback's own code.
                        mWorkConfirmView.showToast(1203, null);
                    }
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    mWorkConfirmView.hideLoadingProgress();
                    mWorkConfirmView.showToast(errorCode, msg);
                }
            });
        }
    }

    /**
     * 按订单/任务单拉取订单完成度的队员明细列表
     * @param reportType    报告类型
     */
    private void fetchMemberReports(@NonNull String orderNumber, String taskNumber, final int reportType) {
        // The handle is stored so destroy can cancel the query. Both callbacks clear it, so
        // destroy does not cancel a request that has already finished.
        mWorkConfirmView.showLoading4MemberReportsOfMissionCompleteness();
        mQueryRequestIdentifier = mMemberCompletenessReportRepository.queryMemberReportsForMissionCompleteness(orderNumber, taskNumber, reportType, new IMemberCompletenessReportRepository.MemberCompletenessQueryListener() {
            @Override
            public void onMemberCompletenessQuerySuccess(MissionCompletenessReportBean report) {
                mWorkConfirmView.hideLoading4MemberReportsOfMissionCompleteness();

                // The raw report goes to the view before initUiContent runs, so the view holds the
                // report while its widgets are filled in.
                mWorkConfirmView.saveOriginalReport(report);

                initUiContent(report, reportType);



                mQueryRequestIdentifier = null;
            }

            @Override
            public void onMemberCompletenessQueryFailure(int errorCode, String errorMessage) {
                mWorkConfirmView.hideLoading4MemberReportsOfMissionCompleteness();
                mWorkConfirmView.showToast(errorCode, errorMessage);
                // A failed load closes the page, because the form cannot be filled in without the
                // member report.
                mWorkConfirmView.quitCurrentPage();
                mQueryRequestIdentifier = null;
            }
        });
    }

    /**
     * Turns a loaded report into view calls in a fixed order: unfinished-member hint, member list
     * or empty-state panel, flow meters, days and UAV widgets, saved times, farmer status,
     * confirmation-sheet pictures and drug list.
     */
    private void initUiContent(@NonNull final MissionCompletenessReportBean report, int reportType) {
        // 未完成队员任务单列表
        if ((IMemberCompletenessReportRepository.MISSION_TYPE_ORDER_PILOT_TEAM_SELF_OPERATED == reportType
                || IMemberCompletenessReportRepository.MISSION_TYPE_ORDER_JALMETRO_OPERATED == reportType
                || IMemberCompletenessReportRepository.MISSION_TYPE_ALLIANCE_TASK == reportType)
                && report.getUnfinishedMemberCount() > 0) {
            // Normal (non-alliance) tasks never get this hint. The list skips null entries,
            // finished members and the current user, matched by comparing the account's user id
            // with each report's user name.
            List<MissionCompletenessReportBean.MemberTaskReport> unFinishedMembers = new ArrayList<MissionCompletenessReportBean.MemberTaskReport>();
            List<MissionCompletenessReportBean.MemberTaskReport> reports = report.getMemberTaskReports();
            if (null != reports && reports.size() > 0) {
                for (MissionCompletenessReportBean.MemberTaskReport data : reports) {
                    if (null!=data && !data.isFinished() && !AccountInfo.getInstance().getUserId().equals(data.getUserName())) {
                        unFinishedMembers.add(data);
                    }
                }
            }
            // Called whenever the unfinished count is positive, even if filtering left the list
            // empty.
            mWorkConfirmView.showUnfinishedTasksHint(unFinishedMembers);
        }

        //显示无施工队员的提示界面（无施工队员提示+当前用户填写作业结果面板）
        if (0 == report.getMemberTaskReports().size()) {
            // With no member reports, the panel type follows reportType: alliance task, normal
            // task, or the order panel for either order type.
            if (IMemberCompletenessReportRepository.MISSION_TYPE_ALLIANCE_TASK == reportType) {
                mWorkConfirmView.showAllianceTaskCurrentUserReport();
            } else if (IMemberCompletenessReportRepository.MISSION_TYPE_NON_ALLIANCE_TASK == reportType) {
                mWorkConfirmView.showNormalTaskCurrentUserReport();
            } else {
                mWorkConfirmView.showOrderCurrentUserReport();
            }
            mWorkConfirmView.showSubmitButton(false, true);

            //显示有施工队员的正常情况（施工队员作业结果列表+当前用户填写作业结果面板）
        } else {
            List<MissionCompletenessReportBean.MemberTaskReport> cooperatorReports = report.getMemberTaskReports();
            mWorkConfirmView.showMemberReportsOfMissionCompleteness(cooperatorReports);

            // Alliance tasks and orders only let the current user report once no member is
            // unfinished; normal tasks always let them. For example, an alliance task with 1
            // unfinished member gives false, and a normal task with 3 gives true.
            boolean canSubmitCurrentUserReport = ((0 == report.getUnfinishedMemberCount())
                    || ((IMemberCompletenessReportRepository.MISSION_TYPE_NON_ALLIANCE_TASK == reportType)));

            if (canSubmitCurrentUserReport) {
                String currUserRole2Show = null;
                // The role name is shown only to a user who may invite order cooperators; for
                // anyone else null is passed and only the name appears.
                if (report.getCurrentUserReport().isHasPermission2InviteOrderCooperators()) {
                    currUserRole2Show = report.getCurrentUserReport().getUserRoleName();
                }

                mWorkConfirmView.showAttendanceSwitch4CurrentUser(report.getCurrentUserReport().getUserName(), currUserRole2Show, true);
            }

            mWorkConfirmView.showSubmitButton((null!=cooperatorReports && !cooperatorReports.isEmpty()), canSubmitCurrentUserReport);

            mWorkConfirmView.refreshTotalSprayedArea(report.getMemberSprayedArea());
        }

        mWorkConfirmView.showCurrentUserBoundFlowMeters(report.getCurrentUserReport().isHasBoundFlowCounter(), report.getBindPlaneNumber());

        // 是订单 owner  或者 是子任务 显示施工天数 无人机台数
        if(report.getCurrentUserReport().isOrderOwner() || (IMemberCompletenessReportRepository.MISSION_TYPE_ALLIANCE_TASK == reportType)){
            // The days and UAV count fields and the service-farmer widget appear only for the
            // order owner or an alliance task, and only when no member is unfinished.
            if(0 == report.getUnfinishedMemberCount()){// 无未完成的子任务
                mWorkConfirmView.showOrderSprayedDaysAndUavCount();
                mWorkConfirmView.showServiceFarmerWidget();
            }
        }

        String actualWorkStartTime = report.getActualWorkStartTime();
        String actualWorkEndTime = report.getActualWorkEndTime();
        // Saved times are parsed with -1 as the default and shown only when positive, so a missing
        // or zero time leaves the view's fields as they are.
        int startTime = JavaTypesHelper.toInt(actualWorkStartTime,-1);
        if(startTime>0){
            mWorkConfirmView.showWorkStartTime(startTime);
        }
        int endTime = JavaTypesHelper.toInt(actualWorkEndTime,-1);
        if(endTime>0){
            mWorkConfirmView.showWorkEndTime(endTime);
        }

        mWorkConfirmView.showServiceFarmerStatus(report.isAlreadyAddFarmer());

        List<String> confirmSheetList = new ArrayList<>();
        String serviceConfirmSheetJson = report.getServiceConfirmSheet();
        // The sheet field is read as a JSON array of URL strings. On a parse error the URLs read
        // before it are still shown, because the list is passed to the view after the catch.
        if(!TextUtils.isEmpty(serviceConfirmSheetJson)){
            try {
                JSONArray jsonArray = new JSONArray(serviceConfirmSheetJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String sheetUrl = jsonArray.getString(i);
                    confirmSheetList.add(sheetUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mWorkConfirmView.showPictures(confirmSheetList);
        }

        // Each array element is taken as text with getString and then mapped by Gson onto
        // MedicalInformation. The drug view is always updated, with an empty list when the field
        // is blank or unparsable.
        List<ReportCropDrugJsonBean.MedicalInformation> drugList = new ArrayList<>();
        String medicalInformationJson = report.getMedicalInformation();
        if(!TextUtils.isEmpty(medicalInformationJson)){
            try {
                JSONArray jsonArray = new JSONArray(medicalInformationJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String drugInfoJson = jsonArray.getString(i);
                    ReportCropDrugJsonBean.MedicalInformation drugInfo = new Gson().fromJson(drugInfoJson,ReportCropDrugJsonBean.MedicalInformation.class);
                    drugList.add(drugInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mWorkConfirmView.showDrugInfoView(drugList);
    }

    private void submitReportOfCurrentUser(@NonNull String orderNumber, String taskNumber, String broadcastId, final int requestReportType, final boolean isSelfOperatingOrder,
                                           double currentUserSprayedArea, double totalSprayedArea, int totalSprayedDays, int totalUavCount, String actualWorkStartTime,String actualWorkEndTime, String serviceConfirmSheet, String medicalInformation, boolean currentUserAttendedWork){
        mWorkConfirmView.showLoading4SubmitReport();
        // The idling counter tells Espresso tests that a submit is in flight; each of the two
        // callbacks decrements it once to keep the count balanced.
        EspressoIdlingResource.increment();

        mSubmitRequestIdentifier = mMemberCompletenessReportRepository
                .createMemberReportForMissionCompleteness(currentUserSprayedArea, totalSprayedArea, totalSprayedDays,
                        totalUavCount, isSelfOperatingOrder, orderNumber, broadcastId, requestReportType,
                        actualWorkStartTime,actualWorkEndTime, serviceConfirmSheet,medicalInformation,currentUserAttendedWork,
                        new IMemberCompletenessReportRepository.MemberCompletenessCreationListener() {
                            @Override
                            public void onMemberCompletenessCreationSuccess(boolean isOrderToRate) {
                                mWorkConfirmView.showToast(ClientMessageCodes.ERROR_WORK_CONFIRM_SUBMIT_SUCCESS, null);
                                mWorkConfirmView.hideLoading4SubmitReport();
                                mWorkConfirmView.sendWorkConfirmMessage();
                                EspressoIdlingResource.decrement();
                                // After success, task submissions always close the page. A
                                // Jalmetro-operated order that the server marks for rating opens
                                // the rating page instead, and every other case also closes the
                                // page.
                                if ((IMemberCompletenessReportRepository.MISSION_TYPE_ALLIANCE_TASK == requestReportType)
                                        || IMemberCompletenessReportRepository.MISSION_TYPE_NON_ALLIANCE_TASK == requestReportType) {
                                    //提交任务单/子任务后返回上一级
                                    mWorkConfirmView.quitCurrentPage();
                                } else if (IMemberCompletenessReportRepository.MISSION_TYPE_ORDER_JALMETRO_OPERATED == requestReportType && isOrderToRate) {
                                    mWorkConfirmView.launchOrderRatingPage(orderNumber);
                                } else {
                                    mWorkConfirmView.quitCurrentPage();
                                }



                                mSubmitRequestIdentifier = null;
                            }

                            @Override
                            public void onMemberCompletenessCreationFailure(int errorCode, String errorMessage) {
                                EspressoIdlingResource.decrement();
                                mWorkConfirmView.hideLoading4SubmitReport();
                                mWorkConfirmView.showToast(errorCode, errorMessage);
                                mSubmitRequestIdentifier = null;
                            }
                        });
    }

    @Override
    public void deleteEmptyDrugBean(ArrayList<ReportCropDrugJsonBean.MedicalInformation> selectedList) {
        for(int i=0;i<selectedList.size();i++){
            ReportCropDrugJsonBean.MedicalInformation drugInfo = selectedList.get(i);
            if ((drugInfo.getDrugNumber() == 0) && (drugInfo.getUnitMu() == 0) &&
                    (TextUtils.isEmpty(drugInfo.getDrugPositiveUrl())) && (TextUtils.isEmpty(drugInfo.getDrugReverseUrl()))) {
                selectedList.remove(i);
                // Stepping the index back rechecks the element that moved into the removed slot.
                // For [A empty, B empty, C]: remove A at 0, step back to 0, remove B, then keep C
                // at 0.
                i--;
            }
        }
    }

    /**
     * Compresses the photo in the background, then uploads from onPostExecute on the main thread,
     * and finally hands the first uploaded URL to the view.
     */
    @Override
    public void uploadDrugPhoto(String imagePath) {
        final ArrayList<String> uploadImages = new ArrayList<>();
        uploadImages.add(imagePath);
        mWorkConfirmView.showLoadingProgress();
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                String compressedPath = null;
                try {
                    // Compression throws IOException or returns null on failure; either way
                    // compressedPath stays null and the original path is uploaded.
                    compressedPath = CustomTools.compressImage(params[0], PHOTO_WIDTH, PHOTO_HEIGHT, PHOTO_SIZE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return compressedPath;
            }

            @Override
            protected void onPostExecute(String compressedPath) {
                super.onPostExecute(compressedPath);
                if (compressedPath != null) {
                    uploadImages.set(0, compressedPath);
                }

                mUploadImageHelper.uploadImage(uploadImages, new UIUploadImageCallBack() {
                    @Override
                    public void onUiUploadImageFinish(List<String> successList, List<UploadImage> failList) {
                        mWorkConfirmView.hideLoadingProgress();
                        // Only the first successful URL is used, since the list holds a single
                        // image. If the upload fails, the spinner is hidden but no message is
                        // shown.
                        if (successList != null && !successList.isEmpty()) {
                            mWorkConfirmView.showDrugImageChange(successList.get(0));
                        }

                    }
                }, null);
            }
        }.execute(imagePath);
    }

    /**
     * Runs in place of the direct submit when the user is inside the plot region. The repository
     * result decides whether the view shows a confirmation dialog with the flow-meter area or goes
     * straight on with completeWorkReport.
     */
    private void orderFinishCheck(String orderId,String startWork,String endWork) {
        mWorkConfirmView.showLoading4SubmitReport();
        mOrderFinishCheckRequestIdentifier = mMemberCompletenessReportRepository.orderFinishCheck(orderId, startWork, endWork,new IMemberCompletenessReportRepository.OrderFinishCheckListener<OrderFinishCheck>() {
            @Override
            public void onSuccess(OrderFinishCheck data) {
                mWorkConfirmView.hideLoading4SubmitReport();

                // Failures only hide the loading state and show the toast; the form stays open so
                // the user can retry.
                if (data.isShowConfirmDialog()) {
                    mWorkConfirmView.showOrderFinishSureDialog(data.getFlowMeterArea());
                } else {
                    mWorkConfirmView.completeWorkReport();
                }

            }

            @Override
            public void onFail(int errorCode, String msg) {
                mWorkConfirmView.hideLoading4SubmitReport();
                mWorkConfirmView.showToast(errorCode, msg);
            }
        });
    }
}
