/*
 * Checks a typed phone number, asks the team data source for the matching team, and turns each
 * asynchronous result into one call on the view. The presenter holds only the data source and the
 * view. The constructor hands itself to the view through setPresenter, so the view's presenter
 * field is set as soon as the presenter is built. Every failed request goes to the view's prompt
 * with its code and message, and the two join-related requests also show and hide loading progress
 * around the call.
 */
package com.alnelio.management.team.apply.presenter;

import android.support.annotation.NonNull;

import com.alnelio.management.team.apply.view.IApplyToJoinTeamView;
import com.alnelio.management.team.data.ITeamDataSource;
import com.alnelio.management.team.data.bean.ApplyTeamStateBean;
import com.alnelio.utils.PhoneUtils;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.List;

public class ApplyTeamPresenter implements IApplyTeamPresenter {
    private IApplyToJoinTeamView mApplyToJoinTeamView;
    private ITeamDataSource mTeamDataSource;
    public ApplyTeamPresenter(ITeamDataSource teamDataSource, IApplyToJoinTeamView applyToJoinTeamView){
        mTeamDataSource = teamDataSource;
        mApplyToJoinTeamView = applyToJoinTeamView;
        // Must run before the view calls any presenter method, because the activity reaches its
        // presenter only through this registration.
        applyToJoinTeamView.setPresenter(this);
    }
    @Override
    public void searchTeamInfo(String telNumber) {
        // Empty input is caught first so it gets its own message code rather than the
        // invalid-phone one; "".equals(null) is false, so a null number goes on to the phone
        // check.
        if ("".equals(telNumber)) {
            mApplyToJoinTeamView.showPromptInformation(ClientMessageCodes.ERROR_APPLY_TEAM_INPUT_PHONE_EMPTY,null);
            return;
        } else {
            if (!PhoneUtils.isValidPhone(telNumber)) {
                mApplyToJoinTeamView.showPromptInformation(ClientMessageCodes.ERROR_APPLY_TEAM_INPUT_PHONE_ERROR,null);
                return;
            }
        }
        // Only a number that passed both checks reaches the data source.
        mTeamDataSource.queryTeamByPhone(telNumber, null, new ITeamDataSource.ITeamDataListener<ApplyTeamStateBean>() {
            @Override
            public void onSuccess(ApplyTeamStateBean data) {
                // compareTo returns 0 only for the same enum constant, so each branch matches one
                // state; a state other than these four changes nothing on screen.
                if (ApplyTeamStateBean.SearchTeamState.APPLY_TO_JOIN.compareTo(data.getApplyTeamState()) == 0) {
                    mApplyToJoinTeamView.showApplyToJoinView(data);
                } else if (ApplyTeamStateBean.SearchTeamState.APPLYING.compareTo(data.getApplyTeamState()) == 0) {
                    mApplyToJoinTeamView.showApplyingView(data);
                } else if (ApplyTeamStateBean.SearchTeamState.FAIL.compareTo(data.getApplyTeamState())== 0) {
                    mApplyToJoinTeamView.showInvitationView(data);
                } else if (ApplyTeamStateBean.SearchTeamState.SUCCESS.compareTo(data.getApplyTeamState())== 0) {
                    // In the activity this closes the screen.
                    mApplyToJoinTeamView.showApplySuccess(data);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mApplyToJoinTeamView.showPromptInformation(errorCode,msg);

            }
        });

    }

    @Override
    public void restoreView(@NonNull  ApplyTeamStateBean applyTeamStateBean) {
        // Unlike the search result, restoring goes through showViewByTeamState, which compares
        // numeric values and has no SUCCESS branch.
        showViewByTeamState(applyTeamStateBean);
    }

    @Override
    public void applyToJoinTeam(String phone, final ApplyTeamStateBean applyTeamStateBean) {
        // Both callback paths hide the progress again before showing anything else.
        mApplyToJoinTeamView.showLoadingProgress();
        mTeamDataSource.addTeamMembers(phone, null, new ITeamDataSource.ITeamDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mApplyToJoinTeamView.hideLoadingProgress();
                // The returned text is shown when it is non-empty; only an empty text makes the
                // view fall back to converting -1.
                mApplyToJoinTeamView.showPromptInformation(-1,data);
                // Changes the caller's bean in place; the activity holds the same object, so its
                // saved state becomes APPLYING too, and the applying view then disables the join
                // button.
                applyTeamStateBean.setApplyTeamState(ApplyTeamStateBean.SearchTeamState.APPLYING);
                mApplyToJoinTeamView.showApplyingView(applyTeamStateBean);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mApplyToJoinTeamView.hideLoadingProgress();
                mApplyToJoinTeamView.showPromptInformation(errorCode,msg);
            }
        });
    }
    /**
     * Compares getValue() numbers rather than enum constants; a state matching none of the three
     * branches leaves the view unchanged.
     */
    private void showViewByTeamState(@NonNull  ApplyTeamStateBean applyTeamStateBean) {
        int applyTeamState = applyTeamStateBean.getApplyTeamState().getValue();
        if (applyTeamState == ApplyTeamStateBean.SearchTeamState.APPLY_TO_JOIN.getValue()) {
            mApplyToJoinTeamView.showApplyToJoinView(applyTeamStateBean);
        } else if (applyTeamState == ApplyTeamStateBean.SearchTeamState.APPLYING.getValue()) {
            mApplyToJoinTeamView.showApplyingView(applyTeamStateBean);
        } else if (applyTeamState == ApplyTeamStateBean.SearchTeamState.FAIL.getValue()) {
            mApplyToJoinTeamView.showInvitationView(applyTeamStateBean);
        }
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {
        // The activity calls this from onStart, so the applying-team list is reloaded each time
        // the screen starts.
        mApplyToJoinTeamView.showLoadingProgress();
        mTeamDataSource.queryAllApplyingTeam(null, new ITeamDataSource.ITeamDataListener<List<ApplyTeamStateBean>>() {
            @Override
            public void onSuccess(List<ApplyTeamStateBean> data) {
                mApplyToJoinTeamView.hideLoadingProgress();
                mApplyToJoinTeamView.showAllApplyingTeams(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mApplyToJoinTeamView.hideLoadingProgress();
                mApplyToJoinTeamView.showPromptInformation(errorCode,msg);
            }
        });
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
