/*
 * Validates the change-work-time form, builds the reason JSON sent with a change, and relays the
 * reason-list and update requests between the view and the repository. The view gathers the inputs
 * and calls checkInputValidity first. Only when that returns true does the view show a confirm
 * dialog, whose action calls structureReasonJsonStr and then updateWorkTime. Each repository
 * callback hides the view's loading state before it reports, and destroy asks the repository to
 * cancel its outstanding request.
 */
package com.alnelio.order.changeworktime.presenter;

import android.text.TextUtils;

import com.alnelio.order.changeworktime.data.IChangeWorkTimeRepository;
import com.alnelio.order.changeworktime.data.bean.ChangeWorkTimeLabelNetBean;
import com.alnelio.order.changeworktime.view.IChangeWorkTimeView;
import com.google.gson.Gson;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChangeWorkTimePresenter implements IChangeWorkTimePresenter {

    private IChangeWorkTimeView mView;
    private IChangeWorkTimeRepository mData;


    public ChangeWorkTimePresenter(IChangeWorkTimeView view, IChangeWorkTimeRepository data) {
        mView = view;
        mData = data;
        // Hands this instance back to the view, so the view and the presenter hold each other from
        // construction on.
        mView.setPresenter(this);
    }

    @Override
    public boolean checkInputValidity(List<ChangeWorkTimeLabelNetBean.ChangeReasons> list, boolean boolOhter, String etOther, String workTime, String workCycle) {
        // The first failing check in the chain below shows its message code and the method returns
        // false, so only one prompt appears per call. The checks run in the order reason, other
        // text, date, cycle. The null message makes the view fall back to the code's text.
        // Example: workCycle "31" passes the empty and "0" checks and stops at the 30-day limit,
        // while "30" returns true.
        boolean checkResult = false;
        // A missing grid reason is only an error when the free-text other option is also off; with
        // other on, the grid selection may be empty.
        if ((list == null || list.isEmpty()) && !boolOhter) {
            mView.showPromptMsg(ClientMessageCodes.ERROR_ORDER_CHANGE_REASON_IS_EMPTY, null);
        } else if (boolOhter && TextUtils.isEmpty(etOther)) {
            mView.showPromptMsg(ClientMessageCodes.ERROR_ORDER_CHANGE_OTHER_IS_EMPTY, null);
        } else if (TextUtils.isEmpty(workTime)) {
            mView.showPromptMsg(ClientMessageCodes.ERROR_ORDER_WORK_IS_EMPTY, null);
        } else if (TextUtils.isEmpty(workCycle)) {
            mView.showPromptMsg(ClientMessageCodes.ERROR_ORDER_CYCLE_IS_EMPTY, null);
        } else if ("0".equals(workCycle)) {
            mView.showPromptMsg(ClientMessageCodes.ERROR_ORDER_CHANGE_WORK_CYCLE_IS_ZERO, null);
        } else if (!TextUtils.isEmpty(workCycle) && Integer.parseInt(workCycle) > 30) {
            mView.showPromptMsg(ClientMessageCodes.ERROR_ORDER_CHANGE_CYCLER_MAX_DAY, null);
        } else {
            checkResult = true;
        }
        return checkResult;
    }

    @Override
    public boolean checkExpectWorkValidity(String mChangeWorkTimeStr, String oldWorkTime, int oldWorkCycle) {
        // Both date strings must be present; otherwise the result is false without any parsing.
        if (!TextUtils.isEmpty(mChangeWorkTimeStr) && !TextUtils.isEmpty(oldWorkTime)) {
            boolean checkResult = false;
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date newTextTime = simpleDateFormat.parse(mChangeWorkTimeStr);
                Date oldTexttime = simpleDateFormat.parse(oldWorkTime);
                // 新的日期要大于旧的日期加上旧的预计作业天数
                checkResult = newTextTime.getTime() > oldTexttime.getTime() + oldWorkCycle * 1000L * 60L * 60L * 24L;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return checkResult;
        } else {
            return false;
        }
    }

    @Override
    public String structureReasonJsonStr(boolean isShowOtherWidget, String labelId, String labelName, String labelOhterStr) {
        List<ChangeWorkTimeLabelNetBean.ChangeReasons> mList = new ArrayList<>();
        // Only one reason is ever sent: either the selected grid label, whose id string must parse
        // as an integer, or, when the other input is shown, the typed text under id 0.
        if (!isShowOtherWidget) {
            mList.add(new ChangeWorkTimeLabelNetBean.ChangeReasons(Integer.parseInt(labelId), labelName, false));
        } else {
            mList.add(new ChangeWorkTimeLabelNetBean.ChangeReasons(0, labelOhterStr, false));
        }
        Gson gson = new Gson();
        // Gson serializes the one-element list as a JSON array holding a single object.
        return gson.toJson(mList).toString();
    }

    @Override
    public void getChangeWorkTimeReasons() {
        mView.showLoading();
        mData.getChangeWorkTimeReasons(new IChangeWorkTimeRepository.OnChangeWorkTimeListener<List<ChangeWorkTimeLabelNetBean.ChangeReasons>>() {
            @Override
            public void onSucceed(List<ChangeWorkTimeLabelNetBean.ChangeReasons> changeWorkTimeLabelNetBeans) {
                mView.hideLoading();
                // A null or empty list leaves the grid as it was and shows no message.
                if (changeWorkTimeLabelNetBeans != null && !changeWorkTimeLabelNetBeans.isEmpty()) {
                    mView.showChangeWorkTimesReasons(changeWorkTimeLabelNetBeans);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.hideLoading();
                // A failed load closes the page first and then still shows the failure message.
                mView.finishPage();
                mView.showPromptMsg(code, msg);
            }
        });
    }

    @Override
    public void updateWorkTime(String orderNumber, long newWorkTime, String newWorkCycle, String reasonJsonStr) {
        mData.changeWorkTime(orderNumber, newWorkTime, newWorkCycle, reasonJsonStr, new IChangeWorkTimeRepository.OnChangeWorkTimeListener() {
            @Override
            public void onSucceed(Object result) {
                mView.hideLoading();
                // Only a result equal to the Integer 200 counts as done; any other result just
                // hides loading and keeps the page open without a message.
                if ((result).equals(200)) {
                    mView.showPromptMsg(ClientMessageCodes.ERROR_CLIENT_SUCCEED, "");
                    mView.finishPage();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.hideLoading();
                mView.showPromptMsg(code, msg);
            }
        });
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
        // Called from the activity's onDestroy, so leaving the screen asks the repository to
        // cancel its pending request.
        mData.cancelRequest();
    }
}
