/*
 * Shows the operation-management screen: a title bar with its left image and bottom line hidden, a
 * spacer as tall as the status bar, and a grid of fixed management entries served by
 * MainAdministrationAdapter. It requests the current user's profile when the view is set up and
 * again whenever a REPLACE_MAIN_ADMINISTRATION_FRAGMENT event arrives. Each request writes the
 * parsed real-name and pilot authentication states into the AccountInfo singleton, where
 * AuthStateUtil later reads them. ButterKnife fills the view fields in onCreateView through the
 * matching ViewBinding class, and a loading indicator spans each profile request.
 */
package com.alnelio.management.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.PersonalBean;
import com.alnelio.eventbus.EventType;
import com.alnelio.management.main.bean.MainAdministrationItemBean;
import com.alnelio.management.main.changeevent.FormAdderChangeEvent;
import com.alnelio.management.main.changeevent.FormDetailChangeEvent;
import com.alnelio.management.main.changeevent.MeasureChangeEvent;
import com.alnelio.management.main.changeevent.PlatformOrderAdderChangeEvent;
import com.alnelio.management.main.changeevent.ProgressReportChangeEvent;
import com.alnelio.management.main.changeevent.QrCodeScanChangeEvent;
import com.alnelio.management.main.changeevent.TeamManagementChangeEvent;
import com.alnelio.management.main.changeevent.UavManagementChangeEvent;
import com.alnelio.management.main.changeevent.UnionChangeEvent;
import com.alnelio.management.main.changeevent.WorkStatisticsChangeEvent;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.PilotAuthenticationStateEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 经营管理页
 */
@BindEventBus
public class MainAdministrationFragment extends BaseFragment{


    /**
     * Spacer at the top of the screen; initView sizes it to the status bar height.
     */
    protected @BindView(R.id.administration_margin_view)
    View mMarginView;

    protected @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;

    protected @BindView(R.id.title_text)
    TextView mTitleText;

    protected @BindView(R.id.title_bottom_line2)
    View mBottomLine;

    /**
     * Grid holding one cell per entry from initMainAdministrationItems.
     */
    protected @BindView(R.id.gv)
    GridView mGridView;

    /**
     * Host activity, captured in initView and handed to the adapter, which uses it to inflate
     * cells and to build page-change factories.
     */
    private Context mContext;

    @Override
    protected int getContentView() {
        return R.layout.fragment_main_administration;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        mTitleLeftImage.setVisibility(View.GONE);
        mBottomLine.setVisibility(View.GONE);
        mTitleText.setText(R.string.operation_management);
        // The item list is built once here, so the grid's entries stay fixed for the life of this
        // view.
        MainAdministrationAdapter adapter = new MainAdministrationAdapter(initMainAdministrationItems(),mContext);
        mGridView.setAdapter(adapter);
        // Authentication states are refreshed every time the view is set up, not only when an
        // event arrives.
        getUserInfo();
        // The new params give the spacer full width and a height equal to the status bar, keeping
        // the title below it. For example, a 72-pixel status bar produces a 72-pixel strip.
        mMarginView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PhoneUtils.getStatusBarHeight(getActivity())));
        // The spacer takes the title bar colour only on API 23 and above; below that it keeps the
        // layout's own background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.mMarginView.setBackgroundColor(getResources().getColor(R.color.title_bg));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getStatisticsName() {
        return getClass().getName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // Null events are dropped only after the base class has already received them.
        if (event == null){
            return;
        }
        switch (event.getEventType()){
            // Re-reads the profile so the stored authentication states follow changes made on the
            // server.
            case EventType.REPLACE_MAIN_ADMINISTRATION_FRAGMENT:
                getUserInfo();
                break;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the root view built by the base class, so the view
        // fields are set once this returns.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Skips the request when the fragment is not attached, for example when an event arrives
        // after removal. This keeps showLoading and the callbacks from running on a detached
        // fragment.
        if (!isAdded()){
            return;
        }
        // Both the response and the failure callback call hindLoading, so this indicator is always
        // closed.
        showLoading();
        // The request is keyed by the stored user id and tagged "BaseFragment".
        NetWorkActions.getInstance().getUserInfo(AccountInfo.getInstance().getUserId(), new BaseRequest.Listener<PersonalBean>() {
            @Override
            public void onResponse(PersonalBean personalBean, boolean fromCache) {
                hindLoading();
                // Only error code 0 updates anything; any other code leaves AccountInfo unchanged.
                switch (personalBean.getErrorCode()) {
                    case 0:
                        PersonalBean.DatasEntity.UserEntity userInfoBean = personalBean.getDatas().getUser();
                        if (userInfoBean != null) {
                            AccountInfo accountInfo = AccountInfo.getInstance();
                            try {

                                // Both states arrive as numeric strings; for example, "2" is
                                // parsed to 2 and mapped by getEnum. Both assignments share one
                                // try block, so if the real-name string is not a number, the pilot
                                // state is not updated either and the exception is only printed.
                                accountInfo.setRealNameAuthenticationState(RealNameAuthenticationStateEnum.getEnum(Integer.parseInt(userInfoBean.getRealNameAuthenticationState())));
                                accountInfo.setPilotAuthenticationState(PilotAuthenticationStateEnum.getEnum(Integer.parseInt(userInfoBean.getPilotAuthState())));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int error, Request request) {
                // A failed request only closes the loading indicator; the stored states stay as
                // they were.
                hindLoading();
            }
        },"BaseFragment");

    }

    /**
     * 初始化主界面中间部分项目
     */
    private List<MainAdministrationItemBean> initMainAdministrationItems() {
        // Seven entries are always added, in the order their cells appear: TeamManagement,
        // UavManagement, WorkStatistics, ProgressReport, Union, Measure and PlatformOrderAdder.
        // Each pairs an icon and a title with the event id its click triggers.
        List<MainAdministrationItemBean> administrationItems = new ArrayList<>();
        MainAdministrationItemBean mainAdministrationItem =  new MainAdministrationItemBean(R.drawable.manage_team_logo,R.string.teamManagement, TeamManagementChangeEvent.EVENT_ID);
        administrationItems.add(mainAdministrationItem);

        mainAdministrationItem = new MainAdministrationItemBean(R.drawable.manage_uav_logo,R.string.uav_management,UavManagementChangeEvent.EVENT_ID);
        administrationItems.add(mainAdministrationItem);
        mainAdministrationItem = new MainAdministrationItemBean(R.drawable.job_statistics,R.string.work_statistics,WorkStatisticsChangeEvent.EVENT_ID);
        administrationItems.add(mainAdministrationItem);
        mainAdministrationItem = new MainAdministrationItemBean(R.drawable.dailyschedule,R.string.daily_schedule,ProgressReportChangeEvent.EVENT_ID);
        administrationItems.add(mainAdministrationItem);
        mainAdministrationItem = new MainAdministrationItemBean(R.drawable.union,R.string.union,UnionChangeEvent.EVENT_ID);
        administrationItems.add(mainAdministrationItem);
        mainAdministrationItem = new MainAdministrationItemBean(R.drawable.manage_measure_logo,R.string.measure_farmland_tool,MeasureChangeEvent.EVENT_ID);
        administrationItems.add(mainAdministrationItem);
        mainAdministrationItem = new MainAdministrationItemBean(R.drawable.manage_order_logo,R.string.eppo_demand,PlatformOrderAdderChangeEvent.EVENT_ID);
        administrationItems.add(mainAdministrationItem);

        if (TextUtils.equals("pro","dev")){
            // All three extra entries share the QR-scan icon and differ only in title and event
            // id.
            mainAdministrationItem = new MainAdministrationItemBean(R.drawable.qrcode_scan_logo,R.string.qrCode,QrCodeScanChangeEvent.EVENT_ID);
            administrationItems.add(mainAdministrationItem);
            mainAdministrationItem = new MainAdministrationItemBean(R.drawable.qrcode_scan_logo,R.string.form_adder,FormAdderChangeEvent.EVENT_ID);
            administrationItems.add(mainAdministrationItem);
            mainAdministrationItem = new MainAdministrationItemBean(R.drawable.qrcode_scan_logo,R.string.form_detail,FormDetailChangeEvent.EVENT_ID);
            administrationItems.add(mainAdministrationItem);
        }


        return administrationItems;
    }

}
