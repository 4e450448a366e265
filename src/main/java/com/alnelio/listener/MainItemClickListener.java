package com.alnelio.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.adapter.BroadcastMessageAdapter;
import com.alnelio.alliance.main.view.AllianceMainActivity;
import com.alnelio.application.AccountInfo;
import com.alnelio.broadcast.message.MessageCenterActivity;
import com.alnelio.certificatiion.authentication.AuthenticationSelectionActivity;
import com.alnelio.eventbus.EventType;
import com.alnelio.farmland.MeasureToolActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.dayreport.view.DayReportProgressActivity;
import com.alnelio.management.demand.list.view.EppoDemandListActivity;
import com.alnelio.management.main.MainAdministrationFragment;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.personal.uav.list.view.UavListContainerActivity;
import com.alnelio.unifiedprotectionandgovernance.view.UnifiedProtectionAndGovernanceListActivity;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.widget.CustomDialog;
import com.alnelio.workstatistical.WorkStatiscalActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * Shared click handler for home page and management page entries. mCallerClz selects which
 * statistics event a click records.
 */
public class MainItemClickListener implements View.OnClickListener {

    private final Context mContext;
    /**
     * Compared by identity with BroadcastMessageAdapter (home) and MainAdministrationFragment
     * (management). Any other class records no per-screen event.
     */
    private final Class mCallerClz;

    public MainItemClickListener(Context context, Class callerClz) {
        mContext = context;
        mCallerClz = callerClz;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Read once per click. Every gated entry below uses the same rule: AUTHENTICATING shows a
        // wait prompt, NOT_APPLIED and REFUSED prompt the user to apply, and any other state opens
        // the screen.
        RealNameAuthenticationStateEnum authenticationState = AccountInfo.getInstance().getRealNameAuthenticationState();
        switch (view.getId()) {
            //团队管理
            case R.id.mTeamManagementRl:
                // The event is recorded before the authentication check, so the click is counted
                // even when the user is blocked.
                if (mCallerClz == BroadcastMessageAdapter.class) {//首页进入
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_home_team_management));
                } else if (mCallerClz == MainAdministrationFragment.class) {
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_management_team_management));
                }
                switch (authenticationState) {
                    case AUTHENTICATING:
                        promptUserToWaitForAuthenticating();
                        break;
                    case NOT_APPLIED:
                    case REFUSED:
                        promptUserToApplyAuthentication();
                        break;
                    default:
                        gotoActivity(TeamManagementListActivity.class);
                        break;

                }

                break;

            //无人机管理
            case R.id.rl_manage_uav:
                if (mCallerClz == MainAdministrationFragment.class) {
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_management_uav_management));
                }
                switch (authenticationState) {
                    case AUTHENTICATING:
                        promptUserToWaitForAuthenticating();
                        break;
                    case NOT_APPLIED:
                    case REFUSED:
                        promptUserToApplyAuthentication();
                        break;
                    default:
                        gotoActivity(UavListContainerActivity.class);
                        break;

                }
                break;

            //作业统计
            case R.id.mWorkStatisticsLayout:
                if (mCallerClz == MainAdministrationFragment.class) {
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_management_work_statistic));
                }
                switch (authenticationState) {
                    case AUTHENTICATING:
                        promptUserToWaitForAuthenticating();
                        break;
                    case NOT_APPLIED:
                    case REFUSED:
                        promptUserToApplyAuthentication();
                        break;
                    default:
                        // Authentication has passed, but an individual pilot gets a dialog leading
                        // to team management instead of work statistics.
                        if (PlatformPermissionsManagementUtil.getInstance().isIndividualPilot()) {
                            final CustomDialog customDialog = new CustomDialog(getContext());
                            customDialog.setMessage("飞防队成员才可以进行作业统计，作业统计会统计飞防队及其每个成员的作业数据。");
                            customDialog.setPositiveButton(0, "管理飞防队", new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                    gotoActivity(TeamManagementListActivity.class);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                            customDialog.show();
                        } else {
                            gotoActivity(WorkStatiscalActivity.class);
                        }
                        break;
                }
                break;

            //日度进展
            case R.id.mDailyScheduleLayout:
                if (mCallerClz == MainAdministrationFragment.class) {
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_management_progress_report));
                }
                switch (authenticationState) {
                    case AUTHENTICATING:
                        promptUserToWaitForAuthenticating();
                        break;
                    case NOT_APPLIED:
                    case REFUSED:
                        promptUserToApplyAuthentication();
                        break;
                    default:
                        gotoActivity(DayReportProgressActivity.class);
                        break;
                }
                break;

            //联盟
            case R.id.mUnionLayout:
                if (mCallerClz == BroadcastMessageAdapter.class) {//首页进入
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_home_alias_management));
                } else if (mCallerClz == MainAdministrationFragment.class) {
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_management_alias_management));
                }
                switch (authenticationState) {
                    case AUTHENTICATING:
                        promptUserToWaitForAuthenticating();
                        break;
                    case NOT_APPLIED:
                    case REFUSED:
                        promptUserToApplyAuthentication();
                        break;
                    default:
                        gotoActivity(AllianceMainActivity.class);
                        break;

                }
                break;

            //测亩工
            case R.id.measureFarmlandLayout:
                if (mCallerClz == BroadcastMessageAdapter.class) {//首页进入
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_home_measure_tool));
                } else if (mCallerClz == MainAdministrationFragment.class) {
                    BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_click_management_measure_tool));
                }
                // Not gated by authentication here; the state is handed to the measure tool
                // instead.
                gotoMeasureActivity();
                break;

            //农服需求
            case R.id.mEppoDemandRl:
                // Unlike the other gated entries, this one records no statistics event.
                switch (authenticationState) {
                    case AUTHENTICATING:
                        promptUserToWaitForAuthenticating();
                        break;
                    case NOT_APPLIED:
                    case REFUSED:
                        promptUserToApplyAuthentication();
                        break;
                    default:
                        gotoActivity(EppoDemandListActivity.class);
                        break;

                }
                break;

            // Neither gated nor counted by a statistics event.
            case R.id.message_iv:
                gotoActivity(MessageCenterActivity.class);
                break;

            //飞防学院
            case R.id.jalmeTroCollegeLayout:
                //隐藏飞防学院红点
                EventBusUtil.sendStickyEvent(new Event(EventType.MAIN_UNIVERSITY_CLICK));
                BroadcastMessageAdapter.saveUniversityRedPointReadTime();
                BaiDuStatisticsTool.getInstance(getContext()).addEventPoint(getString(R.string.bdstatistics_university_click));

                // Opens the university index page in the H5 editor with showSelfTitle set to true.
                Intent intent = new Intent(mContext, H5EditorActivity.class);
                String universityIndex = UrlUtils.getUniversityIndex();
                intent.putExtra("url", universityIndex);
                intent.putExtra("showSelfTitle", true);
                mContext.startActivity(intent);

                break;
            // Both shop entries open a fixed page in LinkBroadcastDetailActivity with the title
            // menu turned off.
            case R.id.maintenance_home_layout:
                Intent maintainHome = new Intent(getActivity(), LinkBroadcastDetailActivity.class);
                maintainHome.putExtra("url", "https://weidian.com/item.html?itemID=2700645141");
                maintainHome.putExtra("title", getString(R.string.repair_home));
                maintainHome.putExtra("titleMenu", false);

                getActivity().startActivity(maintainHome);
                break;
            case R.id.insurance_layout:
                Intent insurance = new Intent(getActivity(), LinkBroadcastDetailActivity.class);
                insurance.putExtra("url", "https://weidian.com/item.html?itemID=2701186586");
                insurance.putExtra("title", getString(R.string.insurance));
                insurance.putExtra("titleMenu", false);

                getActivity().startActivity(insurance);
                break;
            case R.id.more_layout:
                gotoActivity(UnifiedProtectionAndGovernanceListActivity.class);
                break;
            default:
                break;

        }
        // Runs for every click, including ids that fall through to default, so each click is
        // tracked exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shown for AUTHENTICATING. The positive button dials the contact number from resources.
     */
    private void promptUserToWaitForAuthenticating() {
        final CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage("您的实名认证信息已提交，通过后可使用此功能，请耐心等待。\n审核通过后会短信和在广播站通知您。");
        customDialog.setNegativeButton(0, "取消", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(0, "联系客服", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                Context activity = getActivity();
                // Null only when the listener was built with a null context.
                if (activity != null) {
                    CustomTools.openSystemPhone(activity, getString(R.string.contact_number));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.show();
    }

    /**
     * Shown for NOT_APPLIED and REFUSED. The positive button opens authentication selection.
     */
    private void promptUserToApplyAuthentication() {
        final CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage(getString(R.string.to_authentication_tip));
        customDialog.setNegativeButton(0, "取消", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(0, "立即完善", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                gotoActivity(AuthenticationSelectionActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.show();
    }

    /*
    跳转到测亩工
     */
    private void gotoMeasureActivity() {
        // Read fresh and passed as its int value under "AuthenticationState".
        RealNameAuthenticationStateEnum mRealNameAuthenticationState = AccountInfo.getInstance().getRealNameAuthenticationState();
        Bundle bundle = new Bundle();
        ArrayList<MapTypeEnum> mapType = new ArrayList<>();
        // MAP_TYPE_CMAP is the only map type offered to the measure tool.
        mapType.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes", mapType);
        bundle.putInt("intentLayoutId", R.layout.base_title_layout);
        bundle.putInt("AuthenticationState", mRealNameAuthenticationState.getValue());
        Intent intent = new Intent(getContext(), MeasureToolActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private Context getContext(){
        return mContext;
    }

    /**
     * Returns the same mContext as getContext.
     */
    private Context getActivity(){
        return mContext;
    }

    /**
     * 获取字符串资源
     */
    private String getString(int stringId) {
        return  mContext.getResources().getString(stringId);
    }

    /**
     * Starts the activity from mContext with no extras or flags.
     */
    private void gotoActivity(Class activityClass) {
        Intent intent = new Intent(mContext, activityClass);
        mContext.startActivity(intent);
    }

    /**
     * Modal: neither an outside touch nor the back key cancels it, so only the buttons close it.
     */
    public void showCreateTeamDialog() {
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage(mContext.getString(R.string.create_team_title));
        customDialog.setNegativeButton(-1, mContext.getString(R.string.calcel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(-1, mContext.getString(R.string.order_receiving_error_code_individual), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                gotoActivity(TeamManagementListActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }
}
