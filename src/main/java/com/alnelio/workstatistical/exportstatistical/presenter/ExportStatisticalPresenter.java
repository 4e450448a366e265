/*
 * Validates the export form and runs the export request for the export screen. The constructor
 * registers the presenter with its view. checkInputValidity must return true before
 * exportStatistical is called. exportStatistical gives the repository a listener whose callbacks
 * drive the view's loading, toast, analytics and exit calls, and destroy asks the repository to
 * cancel its request.
 */
package com.alnelio.workstatistical.exportstatistical.presenter;

import android.text.TextUtils;

import com.alnelio.application.AccountInfo;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.workstatistical.data.ITeamStatisticalReposition;
import com.alnelio.workstatistical.data.TeamStatisticalReposition;
import com.alnelio.workstatistical.exportstatistical.view.IExportStatisticalView;

public class ExportStatisticalPresenter implements IExportStatisticalPresenter{
    private IExportStatisticalView mView;
    private TeamStatisticalReposition mData;
    /**
     * The view gets its presenter reference through the setPresenter call below, so a caller can
     * construct this object and keep no reference to it.
     */
    public ExportStatisticalPresenter(IExportStatisticalView view, TeamStatisticalReposition data){
        mView = view;
        mData = data;
        mView.setPresenter(this);
    }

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
        // This is the only non-empty lifecycle hook here; it ties the repository's request to the
        // presenter's teardown.
        mData.cancelTeamManagementRequest();
    }

    /**
     * 检查输入内容有效性
     * @param startTime
     * @param endTime
     * @param email
     * @return
     */
    public boolean checkInputValidity(long startTime, long endTime, String email) {
        String regex = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        // Equal start and end times pass, and only a start later than the end is rejected. The
        // activity passes both values in milliseconds, so they are compared in the same unit.
        if(startTime > endTime) {
            mView.showToast(ClientMessageCodes.ERROR_MONTH_ERR, null);
            return false;
        } else if(TextUtils.isEmpty(email) || !email.matches(regex)) {
            mView.showToast(ClientMessageCodes.ERROR_EMAIL_ERR, null);
            return false;
        } else {
            // The address is stored only after both checks pass, so the activity can pre-fill it
            // next time.
            AccountInfo.getInstance().setExportEmailAddress(email);
        }
        return true;
    }

    @Override
    public void exportStatistical(long startTime, long endTime, String email, int exportType, String cooperativeNumber) {
        mView.showLoading();
        mData.exportWorkStatisticalToEmail(startTime, endTime, email, exportType, cooperativeNumber, new ITeamStatisticalReposition.OnTeamStatisticalListener<String>() {
            // Both outcomes close the page. Success first records analytics for the export type
            // and shows a fixed success message.
            @Override
            public void onSuccess(String result) {
                mView.exportSuccess(exportType);
                mView.showToast(ClientMessageCodes.ERROR_CODE_STATISTICAL_EXPORT_SUCCESS, null);
                //导出成功后退出界面
                mView.exitPage();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A non-empty server message is shown in place of the text mapped from the error
                // code, because the view's showToast prefers msg.
                mView.hindloading();
                mView.showToast(errorCode, msg);
                mView.exitPage();
            }
        });
    }
}
