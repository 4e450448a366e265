/*
 * Drives the progress-report detail screen: it reads the schedule id from the view, asks the
 * repository to load, delete or update that report, and turns the asynchronous listener callbacks
 * into view updates. It passes itself as the listener for all three operations, and every callback
 * first hides the loading indicator its request showed. The handle of the latest request is kept
 * so destroy can cancel it, and create and destroy pair the event-bus registration.
 */
package com.alnelio.management.showreportprogress.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.alnelio.eventbus.EventType;
import com.alnelio.management.showreportprogress.data.IShowReportProgressRepository;
import com.alnelio.management.showreportprogress.data.ShowReportProgressBean;
import com.alnelio.management.showreportprogress.view.IShowReportProgress;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能：获取进度汇报删除netWorkPresenter
 */


public class ShowReportProgressPresenter implements IShowReportProgressPresenter
        , IShowReportProgressRepository.IShowReportProgressListener
        , IShowReportProgressRepository.IShowReportProgressDeleteListener
        , IShowReportProgressRepository.IShowReportProgressUpDataListener {
    private IShowReportProgress mShowReportProgressActivity;
    private IShowReportProgressRepository mShowReportProgressRepository;
    /**
     * Handle from the most recent repository call, null until the first request; each new request
     * overwrites it.
     */
    private Object mShowReportProgressIdentifier;

    /**
     * Null arguments throw IllegalArgumentException; the final setPresenter call hands this
     * presenter to the view before construction returns.
     */
    public ShowReportProgressPresenter(@NonNull IShowReportProgress showReportProgressActivity, @NonNull IShowReportProgressRepository showReportProgressRepository) {
        if (showReportProgressActivity == null) {
            throw new IllegalArgumentException("reportProgressView must not be empty!");
        }
        if (showReportProgressRepository == null) {
            throw new IllegalArgumentException("commitRepository must not be empty!");
        }
        mShowReportProgressActivity = showReportProgressActivity;
        mShowReportProgressRepository = showReportProgressRepository;
        mShowReportProgressActivity.setPresenter(this);
    }

    @Override
    public void setShowReportProgressRepositoryData() {

    }

    @Override
    public void getShowReportProgressRepositoryData() {
        // Never false: an empty id throws NullPointerException, so no loading text is shown and no
        // request is sent.
        if (checkViewValueScheduleId(mShowReportProgressActivity.getScheduleId())) {
            mShowReportProgressActivity.showLoading("正在查询...");
            // The id is read from the view again here; the result arrives later through
            // getShowReportProgressSucceed or getShowReportProgressFailure.
            mShowReportProgressIdentifier = mShowReportProgressRepository.getValueDataFromNet(mShowReportProgressActivity.getScheduleId(), this);
        }
    }

    @Override
    public void deleteShowReportProgressRepositoryData() {
        if (checkViewValueScheduleId(mShowReportProgressActivity.getScheduleId())) {
            mShowReportProgressActivity.showLoading("正在删除...");
            mShowReportProgressIdentifier = mShowReportProgressRepository.deleteDataToNet(mShowReportProgressActivity.getScheduleId(), this);
        }
    }

    /**
     * Checks the six strings in order and reports only the first empty one; TextUtils.isEmpty
     * treats null and "" alike, so the method either throws NullPointerException or returns true.
     */
    @Override
    public boolean checkViewValue(String scheduleId, String orderNumber, String orderForm, String taskId, String orderAddress, String cropName) {
        if (TextUtils.isEmpty(scheduleId)) {
            throw new NullPointerException("scheduleId is null");
        }
        if (TextUtils.isEmpty(orderNumber)) {
            throw new NullPointerException("orderNumber is null");
        }
        if (TextUtils.isEmpty(orderForm)) {
            throw new NullPointerException("orderForm is null");
        }
        if (TextUtils.isEmpty(taskId)) {
            throw new NullPointerException("taskId is null");
        }
        if (TextUtils.isEmpty(orderAddress)) {
            throw new NullPointerException("orderAddress is null");
        }
        if (TextUtils.isEmpty(cropName)) {
            throw new NullPointerException("cropName is null");
        }
        return true;
    }


    public boolean checkViewValueScheduleId(String scheduleId) {
        if (TextUtils.isEmpty(scheduleId)) {
            throw new NullPointerException("scheduleId is null");
        }
        return true;
    }

    /**
     * Takes orderNumber before scheduleId but hands them to the repository with scheduleId first;
     * cropArea is passed on unchecked.
     */
    @Override
    public void upDataReportProgress(String orderNumber,String scheduleId, String orderForm, String taskId, String orderAddress, String cropName, double cropArea) {
        if (checkViewValue(scheduleId, orderNumber, orderForm, taskId, orderAddress, cropName)) {
            mShowReportProgressActivity.showLoading("正在更新...");
            mShowReportProgressIdentifier = mShowReportProgressRepository.upDataReportProgress(scheduleId, orderNumber, orderForm, taskId, orderAddress, cropName, cropArea, this);
        }
    }

    @Override
    public void upDateOrderNumber(String orderNumber) {

    }

    /**
     * When bean.getData() is null, only the loading indicator is hidden and every field keeps its
     * previous contents.
     */
    @Override
    public void getShowReportProgressSucceed(ShowReportProgressBean bean) {
        mShowReportProgressActivity.hideLoading();
        ShowReportProgressBean.DataBean beanData = bean.getData();
        if (beanData != null) {
            mShowReportProgressActivity.showWorkCarNumberTextViewInfoData(String.valueOf(beanData.getCarCount()));
            mShowReportProgressActivity.showPlaneNumberTextViewInfoData(String.valueOf(beanData.getPlaneCount()));
            mShowReportProgressActivity.showRemarksInfo(beanData.getNote());
            mShowReportProgressActivity.showWorkPersonNumberTextViewInfoData(String.valueOf(beanData.getPeopleCount()));
            // One decimal place: a report area of 12.36 shows as "12.4".
            mShowReportProgressActivity.showWorkMuTextViewInfoData(String.format("%.1f", beanData.getReportArea()));
            // Crop name Rice, order area 20 and address Village give "Rice/20.0亩/Village".
            mShowReportProgressActivity.showWorkOrderTextViewData(beanData.getCropName() + "/" + String.format("%.1f", beanData.getOrderArea()) + "亩/" + beanData.getOrderAddress());
            mShowReportProgressActivity.setOrderNumber(beanData.getOrderNumber());
            mShowReportProgressActivity.setTaskId(beanData.getTaskId());
            mShowReportProgressActivity.setOrderType(beanData.getOrderForm());
            try {
                // scheduleTime holds seconds as a string; the long literal 1000L widens the
                // product, so 1,600,000,000 s becomes 1,600,000,000,000 ms rather than an
                // overflowed int.
                int scheduleSeconds = Integer.parseInt(beanData.getScheduleTime());
                long dateTime = scheduleSeconds * 1000L;
                // Month and day in the device's default time zone, such as "03月15日".
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                Date date = new Date(dateTime);
                String strTime = sdf.format(date);
                mShowReportProgressActivity.showWorkTimeTextViewData(strTime);
            } catch (NumberFormatException e) {
                // A missing or malformed schedule time leaves the time field empty.
                mShowReportProgressActivity.showWorkTimeTextViewData("");
            }
        }
    }

    @Override
    public void getShowReportProgressFailure(String msg, int errorcode) {
        // Shows the repository's message together with its error code.
        mShowReportProgressActivity.hideLoading();
        mShowReportProgressActivity.showToast(errorcode, msg);
    }

    /**
     * Reports success with code -1, posts the list-refresh event as sticky, and only then closes
     * the page.
     */
    @Override
    public void getShowReportProgressDeleteSucceed() {
        mShowReportProgressActivity.hideLoading();
        mShowReportProgressActivity.showToast(-1, "删除成功");
        EventBusUtil.sendStickyEvent(new Event<>(EventType.REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST));
        mShowReportProgressActivity.closePage();
    }

    @Override
    public void getShowReportProgressDeleteFailure(String msg, int errorCode) {
        mShowReportProgressActivity.hideLoading();
        mShowReportProgressActivity.showToast(errorCode, msg);
    }

    @Override
    public void create() {
        EventBusUtil.register(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Cancels the latest request through the repository's cancel method whatever its kind, but
     * only if a request was ever started; then unregisters and asks for a garbage collection.
     */
    @Override
    public void destroy() {
        if (mShowReportProgressIdentifier != null) {
            mShowReportProgressRepository.cancelgetShowReportProgressDeletion(mShowReportProgressIdentifier);
        }
        EventBusUtil.unregister(this);
        System.gc();
    }

    /**
     * Unlike delete, an update shows no toast and leaves the page open; it posts two plain events,
     * an order-number update and a list refresh.
     */
    @Override
    public void getShowReportProgressUpDataSucceed() {
        mShowReportProgressActivity.hideLoading();
        EventBusUtil.sendEvent(new Event<>(EventType.UP_ORDER_NUMBER_SUCCEED));
        EventBusUtil.sendEvent(new Event<>(EventType.REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST));
    }

    @Override
    public void getShowReportProgressUpDataFailure(String msg, int errorCode) {
        mShowReportProgressActivity.hideLoading();
        mShowReportProgressActivity.showToast(errorCode, msg);
    }
}
