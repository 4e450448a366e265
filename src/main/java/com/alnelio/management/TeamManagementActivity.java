/*
 * Shows the user's team members and a red dot for pending join applications. Each onResume fires
 * two network requests: one fills the adapter with members, the other counts applicants and shows
 * the dot when that count exceeds the count last stored in AccountInfo. Tapping a member opens a
 * detail screen with that member's id; tapping the applications row stores the current count as
 * seen, hides the dot and opens the applicant list. The title's right-hand text toggles a share
 * popup.
 */
package com.alnelio.management;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.AddTeamMemberBean;
import com.alnelio.management.team.managent.data.TeamConverter;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.data.bean.TeamListNetBean;
import com.alnelio.management.Adapter.TeamManagementAdapter;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.SharePopupWindow;

import java.util.ArrayList;

import okhttp3.Request;

public class TeamManagementActivity extends BaseActivity {
    private static String TAG = TeamManagementActivity.class.getSimpleName();
    @BindView(R.id.team_management_listView)
    protected ListView teamManagementListView;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView titleText;
    @BindView(R.id.tvComplete)
    protected TextView tvComplete;

    private SharePopupWindow mPopupWindow;
    private TeamManagementAdapter mAdapter;

    @BindView(R.id.iv_rad_point)
    protected ImageView mRedPoint;
    /**
     * Applicant count from the latest successful response; it stays 0 until one arrives, and 0 is
     * never written back on click.
     */
    private int mTeamApplyNumberFromNet;

    @BindView(R.id.transparent_view)
    protected View transparentView;

    private ArrayList<TeamListBean.MemberInfo> mTeamList = new ArrayList<TeamListBean.MemberInfo>();
    /**
     * Tags of the requests this screen started, one added by each call of the two loaders.
     */
    private ArrayList<Double> requestTagList = new ArrayList<>();

    @Override
    protected void initView() {
        titleText.setText(getString(R.string.team_management));
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setText(getString(R.string.invitat));
        // The listener looks up mAdapter only when an item is clicked, so registering it before
        // the adapter is created is harmless.
        listViewOnItemCliclListener();
        mAdapter = new TeamManagementAdapter(this);

        teamManagementListView.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        // Both lists reload every time the screen comes to the foreground, so returning from the
        // detail or applicant screens shows fresh data.
        getTeamListByNet();
        applyTeamMemberListByNet();
        super.onResume();

    }

    /**
     * 设置listview item 点击监听器
     */
    private void listViewOnItemCliclListener() {

        teamManagementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TeamListBean.MemberInfo teanBean = (TeamListBean.MemberInfo) mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The detail screen receives only the member's apply-for id, under the key
                // teamPersonId.
                bundle.putInt("teamPersonId", teanBean.getApplyForId());
                gotoActivity(TeamManagementDetailActivity.class, bundle);
            }
        });

    }

    /**
     * 通过网络请求数据
     */
    private void getTeamListByNet() {
        showLoading(getString(R.string.loading));
        // A random double identifies this request; it is kept in requestTagList and passed as the
        // last argument of teamList.
        double requestTag = Math.random();
        requestTagList.add(requestTag);
        NetWorkActions.getInstance().teamList(null, false, new BaseRequest.Listener<TeamListNetBean>() {
            @Override
            public void onResponse(TeamListNetBean result, boolean isFromCache) {
                // Loading is hidden on every outcome: success, error code or failure.
                hindLoading();
                if (result.getErrorCode() == 0) {
                    if (result.getDatas() != null) {
                        // A null conversion result or null member list leaves the adapter's
                        // current contents as they are instead of clearing them.
                        TeamListBean teamListBean = TeamConverter.teamListNetBeanToTeamListBean(result);
                        ArrayList<TeamListBean.MemberInfo> teamList = teamListBean == null ? null : teamListBean.getTeamList();
                        if (teamList != null) {
                            mAdapter.setList(teamList);
                        }
                    }
                } else {
                    CustomTools.showToast(result.getInfo(), false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                hindLoading();
                CustomTools.showToast(getString(R.string.network_err), false);
            }
        }, requestTag);
    }

    /**
     * 申请组员列表
     */
    private void applyTeamMemberListByNet() {
        showLoading(getString(R.string.loading));
        double requestTag = Math.random();
        requestTagList.add(requestTag);
        NetWorkActions.getInstance().applyTeamMember(new BaseRequest.Listener<AddTeamMemberBean>() {
            @Override
            public void onResponse(AddTeamMemberBean result, boolean isFromCache) {
                if (result.getErrorCode() == 0) {
                    hindLoading();
                    ArrayList<AddTeamMemberBean.DatasEntity.ApplicantListEntity> addTeamMemberBeanArrayList = result.getDatas() == null ? null : result.getDatas().getApplicantList();
                    if (null != addTeamMemberBeanArrayList) {
                        // The count is the size of the applicant list; a null list leaves the
                        // previous count and dot unchanged.
                        mTeamApplyNumberFromNet = addTeamMemberBeanArrayList.size();
                        isShowRedPoint(mTeamApplyNumberFromNet);
                        // When nothing is stored yet, the first fetched count is recorded after
                        // the dot check. With 3 fetched against a stored 0, the dot shows now, 3
                        // is stored, and the next fetch of 3 hides it.
                        if (AccountInfo.getInstance().getCurrentTeamNumber() == 0) {
                            AccountInfo.getInstance().setCurrentTeamNumber(mTeamApplyNumberFromNet);
                        }
                    }
                } else {
                    hindLoading();
                    CustomTools.showToast(result.getInfo(), false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                hindLoading();
                CustomTools.showToast(getString(R.string.network_err), false);
            }
        }, requestTag);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_team_management);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ll_team_apply, R.id.titleLeftImage, R.id.tvComplete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_team_apply://申请入队的人员
                // Opening the applicant list marks the current count as seen: with 5 fetched and 3
                // stored, 5 is stored, so the next isShowRedPoint(5) hides the dot.
                if (mTeamApplyNumberFromNet != 0) {
                    AccountInfo.getInstance().setCurrentTeamNumber(mTeamApplyNumberFromNet);
                }
                if (mRedPoint.getVisibility() == View.VISIBLE) {
                    mRedPoint.setVisibility(View.GONE);
                }
                gotoActivity(ApplyTeamMemberActivity.class);
                break;

            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.tvComplete:
                // The tap toggles the popup: a showing one is dismissed and dropped, otherwise a
                // new one is built and anchored below transparentView.
                if (((mPopupWindow != null && mPopupWindow.isShowing()))) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    createPopupWindow();
                    mPopupWindow.showAsDropDown(transparentView);
                }
                break;
        }
    }

    private void createPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each opening builds a fresh SharePopupWindow tied to this activity.
        mPopupWindow = new SharePopupWindow(this);

    }
    
    /**
     * 控制是否要显示小红点
     */
    private void isShowRedPoint(int teamNumberFromNet) {
        // A ClassCastException while reading the stored count is only logged, and the dot keeps
        // its current visibility.
        try {
            int localTeamNumber = AccountInfo.getInstance().getCurrentTeamNumber();
            // Fetched 5 against stored 3 shows the dot; 3 against 3, or 2 against 3, hides it.
            if (teamNumberFromNet > localTeamNumber) { //差值大于0的时候显示小红点
                mRedPoint.setVisibility(View.VISIBLE);
            } else {
                mRedPoint.setVisibility(View.GONE);
            }
        } catch (ClassCastException c) {
            LogUtil.e("", "" + c);
        }
    }
}
