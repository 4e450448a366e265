/*
 * Lists applications to join the team and lets the user approve one from its row. setAdapter puts
 * an ApplyTeamMemberAdapter into the RecyclerView, with this activity as its row-click listener.
 * Each onResume refetches the list and hands it to that adapter, so the adapter must exist before
 * a response arrives. A click on a row's agree area posts an agree request and, on success, marks
 * only that row as agreed. Every request gets a random tag kept in mCancelRequstTagList, which
 * onDestroy uses to cancel them.
 */
package com.alnelio.management;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.AddTeamMemberBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.management.Adapter.ApplyTeamMemberAdapter;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.OrderItemDecoration;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 申请加入团队列表展示页面
 *
 */
public class ApplyTeamMemberActivity extends BaseActivity implements OnItemClickListener<AddTeamMemberBean
        .DatasEntity.ApplicantListEntity> {

    /**
     * 点击了同意加入团队按钮
     */
    public static final int PILOT_STATE_AGREE = 2;
    /**
     * 点击了未处理申请团队按钮
     */
    public static final int PILOT_STATE_APPLY = 1;
    /**
     * 已拒绝
     */
    public static final int PILOT_STATE_REFUSE = 3;

    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.btn_setting)
    protected ImageView mBtnSetting;
    @BindView(R.id.next_textView)
    protected TextView mNextTextView;
    @BindView(R.id.tvComplete)
    protected TextView mTvComplete;
    @BindView(R.id.RvAddPilot)
    protected RecyclerView mRvAddPilot;
    private ApplyTeamMemberAdapter mAddTeamMemberAdapter;
    /**
     * Holds the tags of every request started here. Entries are not removed when a request
     * finishes, so onDestroy cancels every tag issued during the activity's life, finished or not.
     */
    private ArrayList<Double> mCancelRequstTagList = new ArrayList<>();

    @Override
    protected void initView() {
        mTitleText.setText(R.string.add_team_member);
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the list is refetched on every resume, not only on creation, it reloads each
        // time the user comes back to this screen.
        applyTeamMemberListByNet();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_addteam_member_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.titleLeftImage)
    public void onClick() {
        finish();
    }

    private void setAdapter() {
        // The activity fills both arguments, and because it implements OnItemClickListener, row
        // clicks come back to onItemClickLister.
        mAddTeamMemberAdapter = new ApplyTeamMemberAdapter(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvAddPilot.setLayoutManager(linearLayoutManager);
        mRvAddPilot.addItemDecoration(new OrderItemDecoration(this, LinearLayoutManager.VERTICAL, 0,
                R.drawable.divider_shape));
        mRvAddPilot.setAdapter(mAddTeamMemberAdapter);
    }

    @Override
    public void onItemClickLister(View view, int position, AddTeamMemberBean.DatasEntity.ApplicantListEntity applicant) {
        // Only clicks on a row's agree area act, and any other view id reported by the adapter is
        // ignored. The position is carried along so that the success handler can update that same
        // row.
        if (view.getId() == R.id.item_pilot_agree_rl) {
            teamMemberAgree(applicant.getApplyForId(), position);
        }
    }

    /**
     * 申请团队成员列表请求
     */
    private void applyTeamMemberListByNet() {
        showLoading(getString(R.string.loading));
        // Math.random gives a double in [0, 1) that serves as this request's cancel tag. The same
        // value is stored so that onDestroy can cancel it.
        double requestTag = Math.random();
        mCancelRequstTagList.add(requestTag);
        NetWorkActions.getInstance().applyTeamMember(new BaseRequest.Listener<AddTeamMemberBean>() {
            @Override
            public void onResponse(AddTeamMemberBean result, boolean isFromCache) {

                if (result.getErrorCode() == 0) {
                    hindLoading();
                    // A null datas block is treated like a missing list: nothing reaches the
                    // adapter and the rows already shown stay.
                    ArrayList<AddTeamMemberBean.DatasEntity.ApplicantListEntity>
                            addTeamMemberBeanArrayList = result.getDatas() == null ? null : result.getDatas().getApplicantList();
                    if (addTeamMemberBeanArrayList != null) {
                        // The team count is stored only for a non-empty list, so an empty reply
                        // keeps the previous count, while setList still receives the empty list.
                        // For example, 3 applicants set the count to 3, and 0 applicants leave it
                        // unchanged.
                        if (addTeamMemberBeanArrayList.size() != 0) {
                            AccountInfo.getInstance().setCurrentTeamNumber(addTeamMemberBeanArrayList.size());
                        }
                        mAddTeamMemberAdapter.setList(addTeamMemberBeanArrayList);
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

    /**
     * 申请列表，同意选定的申请并将该项置为已同意状态
     *
     * @param applyForId
     * @param agreeItemPosition 同意单击的位置position
     */
    private void teamMemberAgree(int applyForId, final int agreeItemPosition) {
        showLoading(getString(R.string.loading));
        double requestTag = Math.random();
        mCancelRequstTagList.add(requestTag);
        // The agree code 2 is sent as the string "2". The detail screen uses the same endpoint
        // with 3 to refuse.
        NetWorkActions.getInstance().teamMemberAgreeOrRefuse(applyForId, String.valueOf(PILOT_STATE_AGREE)
                , new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean result, boolean isFromCache) {
                        hindLoading();

                        if (result.getErrorCode() == 0) {
                            CustomTools.showToast(result.getInfo(), false);
                            // Only the clicked row switches to agreed locally, and the full list
                            // is not refetched until the next onResume.
                            mAddTeamMemberAdapter.pilotStateReSetAgree(agreeItemPosition);
                        } else {
                            CustomTools.showToast(result.getInfo(), false);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        CustomTools.showToast(getString(R.string.network_err), false);
                        hindLoading();
                    }
                }, requestTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (double cancelTag : mCancelRequstTagList) {
            NetWorkActions.cancelRequest(cancelTag);
        }
    }

}
