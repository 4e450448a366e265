package com.alnelio.order.workconfirm.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 作业确认页面-Presenter层接口
 */
public interface IWorkConfirmPresenter extends IBasePresenter {

    /**
     * 按订单为单位拉取订单完成度的队员明细列表
     * @param orderNumber   已完成作业的订单ID
     * @param isSelfOperatingOrder   标记订单是否属于自营订单
     */
    void fetchMemberReports4Order(@NonNull String orderNumber, boolean isSelfOperatingOrder);

    /**
     * 按任务单为单位拉取订单完成度的队员明细列表
     * @param orderNumber   已完成作业的任务单所尺所在的订单ID
     * @param taskNumber    已完成作业的任务单id
     * @param isAllianceTask    标记任务单是否属于合作商任务
     */
    void fetchMemberReports4Task(@NonNull String orderNumber, @NonNull String taskNumber, boolean isAllianceTask);

    /**
     * 按任务单为单位，提交当前用户的作业完成度
     * @param orderNumber   已完成作业的任务单所属的订单ID
     * @param taskNumber    已完成作业的任务单id
     * @param isSelfOperatingOrder  标记订单是否属于自营订单
     * @param isAllianceTask    标记任务单是否属于合作商任务
     * @param currentUserAttendedWork   当前用户是否参与作业
     * @param currentUserSprayedArea    当前用户参与作业情况下的喷洒面积
     * @param totalSprayedArea  任务单的喷洒总面积
     * @param totalSprayedDays  订单/任务单的施工天数
     * @param totalUavCount 订单/任务单的无人机台数
     * @param serviceConfirmSheet 图片路径
     * @param medicalInformation 药品的json
     */
    void submitTaskReportOfCurrentUser(@NonNull String orderNumber, @NonNull String taskNumber,
                                       boolean isSelfOperatingOrder, boolean isAllianceTask,
                                       boolean currentUserAttendedWork, double currentUserSprayedArea, double totalSprayedArea,
                                       int totalSprayedDays, int totalUavCount, String serviceConfirmSheet, String medicalInformation,int actualWorkStartTime,int actualWorkEndTime,boolean bindedServiceFarmer,String customerType,boolean isInPlotRegion);


    /**
     * 按订单为单位，提交当前用户的作业完成度
     * @param orderNumber           已完成作业的订单ID
     * @param currentUserAttendedWork 当前用户是否参与作业
     * @param currentUserSprayedArea  当前用户参与作业情况下的喷洒面积
     * @param totalSprayedArea  任务单的喷洒总面积/订单已完成面积
     * @param totalSprayedDays  订单/任务单的施工天数
     * @param totalUavCount 订单/任务单的无人机台数
     * @param isSelfOperatingOrder  标记订单是否属于自营订单
     * @param isOrderOwner  当前操作人是owner
     * @param actualWorkStartTime   作业开始时间
     * @param actualWorkEndTime     作业结束时间
     * @param serviceConfirmSheet   确认单图片
     * @param medicalInformation    药品信息
     * @param medicalInformationMandatory 标记订单药品信息是否必填
     */
    void submitOrderReportOfCurrentUser(@NonNull String orderNumber, String broadcastId, boolean currentUserAttendedWork, double currentUserSprayedArea,
                                        double totalSprayedArea, int totalSprayedDays, int totalUavCount,
                                        boolean isSelfOperatingOrder,
                                        boolean isOrderOwner,
                                        String actualWorkStartTime,
                                        String actualWorkEndTime,
                                        String serviceConfirmSheet,
                                        String medicalInformation,
                                        boolean medicalInformationMandatory,
                                        boolean bindedServiceFarmer,String customerType,boolean isInPlotRegion);

    /**
     * 处理需上传的图片路径集合，要务包括：压缩、上传
     * @param picList   图片集合
     */
    void processPictures(List<String> picList);

    /**
     * Removes in place every entry whose drug number and unit per mu are both 0 and whose front
     * and back photo URLs are both empty. A null list is not accepted.
     */
    void deleteEmptyDrugBean(ArrayList<ReportCropDrugJsonBean.MedicalInformation> selectedList);

    /**
     * Compresses one local image in the background, uploads it, and hands the first uploaded URL
     * to the view. The loading progress stays on from the start until the upload callback arrives.
     */
    void uploadDrugPhoto(String path);
}
