/*
 * Shows two entry rows, team management and customer management, and opens the matching activity
 * only when the account state read from the shared AccountInfo singleton passes a per-row check.
 * onCreateView binds the views with ButterKnife, initView makes the fragment the click listener
 * for both rows and keeps the hosting activity as context, and onClick sends each tap to its
 * check. A failed check shows a certification prompt, a toast or a dialog instead of navigating.
 */
package com.alnelio.management;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.clientmanage.clientlist.view.ClientListActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PilotTypeEnum;
import com.alnelio.widget.CustomDialog;

/**
 * 云管家--管理界面
 */
public class MainAdministrationFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.mTeamManagementImag)
    ImageView mTeamManagementImag;
    @BindView(R.id.mTeamManagementRl)
    RelativeLayout mTeamManagementRl;
    @BindView(R.id.mCustomerManagementImag)
    ImageView mCustomerManagementImag;
    @BindView(R.id.mCustomerManagementRl)
    RelativeLayout mCustomerManagementRl;
    /**
     * Hosting activity kept in initView; the certification prompt and the personal-pilot dialog
     * are both shown against it.
     */
    private Context mContext;

    @Override
    protected int getContentView() {
        return R.layout.main_administration_layout;
    }

    @Override
    protected void initView() {
        // The fragment is the one listener for both rows, and onClick tells them apart by view id.
        mCustomerManagementRl.setOnClickListener(this);
        mTeamManagementRl.setOnClickListener(this);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the returned root fills the four @BindView fields; initView dereferences the two
        // row fields, so it relies on this binding having already run.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The state is read afresh on every tap, so a change in review status takes effect on the
        // next click without rebuilding the fragment.
        AccountInfo accountInfo = AccountInfo.getInstance();
        String userState = accountInfo.getState();  //1 已提交，2 审核成功
        switch (view.getId()) {
            case R.id.mTeamManagementRl:
                if (checkUserState2TeamManagement(accountInfo.getState())) {
                    gotoActivity(TeamManagementActivity.class);
                }
                break;
            case R.id.mCustomerManagementRl:
                if (checkUserState2ClientManage(userState)) {
                    gotoActivity(ClientListActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 客户管理点击数据校验
     *
     * @param state
     */
    private boolean checkUserState2ClientManage(String state) {
        boolean isAllowed;
        // Only "2" passes; null and every other value get the certification prompt, and calling
        // equals on the literal means a null state never throws here.
        if ("2".equals(state)) {
            isAllowed = true;
        } else {
            CustomTools.showCerification(mContext);
            isAllowed = false;
        }
        return isAllowed;
    }

    /**
     * @param state
     * @return true, 进入团队， false 提示用户认证或者审核
     */
    private boolean checkUserState2TeamManagement(String state) {
        // Branches are tried in order. State 2 with a team pilot opens. State 4 or 5 asks for
        // certification. State 1 says the submission is pending. Any other case with a non-team
        // pilot shows the personal-pilot dialog. No state at all also asks for certification.
        // So state 2 with a non-team pilot gets the dialog,
        // and a team pilot in any other state is refused with no message.
        boolean isAllowed = false;
        PilotTypeEnum pilotTypeEnum = AccountInfo.getInstance().getPilotType();
        if ("2".equals(state) && pilotTypeEnum.getValue() == PilotTypeEnum.PILOT_TEAM.getValue()) {
            isAllowed = true;
        } else if (state == null || state.equals("4") || state.equals("5")) {
            CustomTools.showCerification(mContext);
        } else if (state.equals("1")) {
            CustomTools.showToast("认证信息已提交，请耐心等待", false);
        } else if (pilotTypeEnum.getValue() != PilotTypeEnum.PILOT_TEAM.getValue()) {
            showPersonTextDialog();
        }
        return isAllowed;
    }

    private void showPersonTextDialog() {
        // The dialog is final so the anonymous listener can dismiss it; its single button only
        // closes it and changes no state.
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage(getString(R.string.person_text));
        customDialog.setNegativeButton(R.drawable.dialog_comfirm_ico, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();

            }
        });
        customDialog.show();
    }
}
