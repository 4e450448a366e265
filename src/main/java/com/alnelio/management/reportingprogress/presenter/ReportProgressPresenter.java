/*
 * Connects the progress-report view to the commit repository. The constructor registers the
 * presenter with the view. commitData first runs checkCommitValue, which reads each form value
 * from the view and stops at the first invalid one with a toast. If all checks pass, it shows
 * loading, converts the date and area, and submits. It keeps the returned request token so that
 * destroy() can cancel a pending request. The callbacks hide loading and then either report the
 * error or announce success, refresh the list via the event bus, record a statistics event and
 * leave the screen.
 */
package com.alnelio.management.reportingprogress.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.eventbus.EventType;
import com.alnelio.management.reportingprogress.data.ICommitRepository;
import com.alnelio.management.reportingprogress.data.ReportingProgressNetBean;
import com.alnelio.management.reportingprogress.view.Iview;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.Date;

/**
 * 回报进度的Presenter实现
 */
@BindEventBus
public class ReportProgressPresenter implements Ipresenter {
    //回报进度的View接口
    private Iview mReportProgressView;
    //回报进度的Model接口
    private ICommitRepository mCommitRepository;
    //回报进度的网络请求唯一标识
    private Object mCommitRepositoryIdentifier;
    /**
     *
     * @param reportProgressView 回报进度的View接口
     * @param commitRepository 回报进度的Model接口
     */
    public ReportProgressPresenter(@NonNull Iview reportProgressView, @NonNull ICommitRepository commitRepository) {
        // @NonNull is not enforced at runtime, so nulls are rejected here explicitly.
        if (reportProgressView == null) {
            throw new IllegalArgumentException("reportProgressView must not be empty!");
        }
        if (commitRepository == null) {
            throw new IllegalArgumentException("commitRepository must not be empty!");
        }
        mReportProgressView = reportProgressView;
        mCommitRepository = commitRepository;
        // After this call the view can drive the presenter. This must happen only once both fields
        // are set.
        mReportProgressView.setPresenter(this);
    }

    /**
     * create, start and stop do nothing. Only destroy has lifecycle work.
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

    @Override
    public void destroy() {
        // The token is set only after a submission starts, so destroy before any commit skips
        // cancelling.
        if (mCommitRepositoryIdentifier != null) {
            mCommitRepository.cancelCommitDeletion(mCommitRepositoryIdentifier);
        }
    }

    /**
     * Each failed check shows a toast with code -1 and returns false at once, so the user sees one
     * problem at a time, in the order date, order, area, planes, people, cars.
     */
    @Override
    public boolean checkCommitValue() {
        if (mReportProgressView.getmTimeTextViewInfoData() == null) {
            mReportProgressView.showToast(-1, "请选择日期");
            return false;
        }

        // The date is compared in whole seconds, matching what commitData sends. getTime() of 999
        // gives 0 and is rejected, as is any date before 1970.
        Date date = mReportProgressView.getmTimeTextViewInfoData();
        if (date.getTime() / 1000 <= 0) {
            mReportProgressView.showToast(-1, "日期不合法");
            return false;
        }

        // A missing address or crop means no work order has been chosen yet.
        if (TextUtils.isEmpty(mReportProgressView.getOrderAddress())
                || TextUtils.isEmpty(mReportProgressView.getOrderCrop())) {
            mReportProgressView.showToast(-1, "请选择作业订单");
            return false;
        }

        if (TextUtils.isEmpty(mReportProgressView.getmWorkMuTextViewInfoData())) {
            mReportProgressView.showToast(-1, "请输入作业亩数");
            return false;
        }


        // Only a parse attempt: "12.5" passes, while "abc" throws and is reported as invalid.
        try {
            Double.parseDouble(mReportProgressView.getmWorkMuTextViewInfoData());
        } catch (NumberFormatException e) {
            mReportProgressView.showToast(-1, "作业亩数不合法,请重新输入");
            return false;
        }

        // Parsing again after the try is safe because the same text just parsed. "0" or "-3" is
        // rejected here.
        if (!TextUtils.isEmpty(mReportProgressView.getmWorkMuTextViewInfoData())
                && Double.parseDouble(mReportProgressView.getmWorkMuTextViewInfoData()) <= 0) {
            mReportProgressView.showToast(-1, "作业亩数不可为0,请重新输入");
            return false;
        }

        if (TextUtils.isEmpty(mReportProgressView.getmPlaneNumberTextViewInfoData())) {
            mReportProgressView.showToast(-1, "请输入作业飞机数");
            return false;
        }

        // Integer parsing rejects "2.5" and numbers outside int range with the invalid-input
        // toast, not the zero toast.
        try {
            Integer.parseInt(mReportProgressView.getmPlaneNumberTextViewInfoData());
        } catch (NumberFormatException e) {
            mReportProgressView.showToast(-1, "作业飞机数不合法,请重新输入");
            return false;
        }

        if (!TextUtils.isEmpty(mReportProgressView.getmPlaneNumberTextViewInfoData())
                && Integer.parseInt(mReportProgressView.getmPlaneNumberTextViewInfoData()) <= 0) {
            mReportProgressView.showToast(-1, "作业飞机数不可为0,请重新输入");
            return false;
        }

        if (TextUtils.isEmpty(mReportProgressView.getmWorkPersonNumberTextViewInfoData())) {
            mReportProgressView.showToast(-1, "请输入作业人数");
            return false;
        }

        try {
            Integer.parseInt(mReportProgressView.getmWorkPersonNumberTextViewInfoData());
        } catch (NumberFormatException e) {
            mReportProgressView.showToast(-1, "作业人数不合法,请重新输入");
            return false;
        }

        if (!TextUtils.isEmpty(mReportProgressView.getmWorkPersonNumberTextViewInfoData())
                && Integer.parseInt(mReportProgressView.getmWorkPersonNumberTextViewInfoData()) <= 0) {
            mReportProgressView.showToast(-1, "作业人数不可为0,请重新输入");
            return false;
        }

        // The car count is only checked for emptiness. Unlike the other counts, it is neither
        // parsed nor range-checked.
        if (TextUtils.isEmpty(mReportProgressView.getmWorkCarNumberTextViewInfoData())) {
            mReportProgressView.showToast(-1, "请输入作业车数量");
            return false;
        }

        return true;
    }

    @Override
    public void commitData() {

        // Loading is shown only after validation passes. The returned token is stored so destroy()
        // can cancel this request.
        if (checkCommitValue()) {
            mReportProgressView.showLoading();
            // The date goes as a seconds string, e.g. 1500000000000 ms becomes "1500000000". The
            // order area is formatted to one decimal, e.g. "12.36" becomes "12.4". getOrderForm
            // fills the boolean that the repository maps to 0 or 1.
            mCommitRepositoryIdentifier = mCommitRepository.commitValueData(mReportProgressView.getOrderNumber()
                    , mReportProgressView.getmWorkMuTextViewInfoData(), String.valueOf(mReportProgressView
                            .getmTimeTextViewInfoData().getTime() / 1000), mReportProgressView
                            .getmPlaneNumberTextViewInfoData(), mReportProgressView.getmWorkCarNumberTextViewInfoData()
                    , mReportProgressView.getmRemarksInfo(), mReportProgressView.getOrderType(), mReportProgressView
                            .getOrderTaskId(), mReportProgressView.getmWorkPersonNumberTextViewInfoData()
                    , String.format("%.1f", Double.valueOf(mReportProgressView.getOrderArea())), mReportProgressView
                            .getOrderAddress(), mReportProgressView.getOrderCrop(), mReportProgressView.getOrderForm(), new
                            ICommitRepository.commitValueListener() {
                        @Override
                        public void commitSucceed(ReportingProgressNetBean bean) {
                            // Loading is hidden first, so the spinner is gone before the screen
                            // switches.
                            mReportProgressView.hideLoading();
                            mReportProgressView.showToast(ClientMessageCodes.REPORT_PROGRESS_SUCCESS, "");
                            // Asks the report list screen to reload, so it shows the new progress
                            // entry.
                            EventBusUtil.sendEvent(new Event<>(EventType.REPORT_PROGRESS_LIST_FRAGMENT_REFLASH_LIST));
                            //加入百度统计
                            BaiDuStatisticsTool.getInstance(mReportProgressView.getContext()).addEventPoint(BaseApplication.getAppContext().getString(R.string.bdstatistics_report_progress_success));
                            // Navigation to the success screen happens before closeWindow, because
                            // the view bean is read from this still-open view.
                            mReportProgressView.gotoReportingDataSucceedActivity(mReportProgressView
                                    .getWorkConfirmConstructionBean());
                            mReportProgressView.closeWindow();
                        }

                        @Override
                        public void commitFailure(int errno, String errmsg) {
                            // errmsg may be the server's message, the fixed network text, or null
                            // for malformed data. The view's showToast receives it as is.
                            mReportProgressView.hideLoading();
                            mReportProgressView.showToast(errno, errmsg);
                        }
                    });
        }
    }
}
