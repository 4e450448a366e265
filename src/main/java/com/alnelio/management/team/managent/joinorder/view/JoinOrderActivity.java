/*
 * Shows the orders and tasks one team member joined and opens a detail screen when a row is
 * tapped. initView creates the presenter, which hands itself back through setPresenter, then reads
 * the member id from the intent, builds the adapter and asks the presenter for the list; the
 * presenter later calls back into hindloading, showJoinOrderIsEmpty or
 * showTeamMenberJoinOrderList. A missing or non-positive id shows an error toast and closes the
 * page. Row taps open order or task detail only for users with the order-detail permission or for
 * the member viewing their own list.
 */
package com.alnelio.management.team.managent.joinorder.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.constants.EntranceTypeEnum;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderEnum;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.JoinOrderBean;
import com.alnelio.management.team.managent.joinorder.presenter.IJoinOrderPresenter;
import com.alnelio.management.team.managent.joinorder.presenter.JoinOrderPresenter;
import com.alnelio.order.OrderDetailActivity;
import com.alnelio.task.view.TaskDetailActivity;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 团队成员参与的订单页
 */

public class JoinOrderActivity extends BaseActivity implements IJoinOrderView {
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.join_order_is_empty)
    protected RelativeLayout mRlJoinOrderEmpty;
    @BindView(R.id.listView)
    protected ListView mListView;
    private IJoinOrderPresenter mPresenter;
    /**
     * Id of the member whose list is shown, read from the teamId extra; stays 0 until initView
     * reads it.
     */
    private int mBeViewedUserId;
    public static final String INTENT_PASS_KEY_TEAM_ID = "teamId";
    private JoinOrderAdapter mAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_join_order_layout);
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //创建 presenter，构造时通过 setPresenter 绑定到本页
        new JoinOrderPresenter(this, new TeamManagementReposition());
        mTitleText.setText(getString(R.string.join_order));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens detail if the user has the platform permission, or if the logged-in
                // user id equals the viewed id as a string, e.g. user "42" viewing mBeViewedUserId
                // 42; otherwise nothing opens, but the tap is still tracked below.
                if (PlatformPermissionsManagementUtil.getInstance().hasPermission2GoToOrderDetail()){
                    gotoOrderOrTaskDetailActivity(mAdapter.getItem(position));
                }else if (AccountInfo.getInstance().getUserId().equals(String.valueOf(mBeViewedUserId))){
                    gotoOrderOrTaskDetailActivity(mAdapter.getItem(position));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getInt returns 0 when the key is absent, so a missing extra falls into the
            // non-positive branch below.
            mBeViewedUserId = bundle.getInt(INTENT_PASS_KEY_TEAM_ID);
            if (mBeViewedUserId > 0){
                // The adapter is set before the request starts, so it already exists when
                // showTeamMenberJoinOrderList calls setList.
                mAdapter = new JoinOrderAdapter(this, String.valueOf(mBeViewedUserId));
                mListView.setAdapter(mAdapter);
                // mPresenter is non-null here only because the presenter constructor above called
                // setPresenter.
                mPresenter.getTeamMemberJoinList(mBeViewedUserId+"");
            }else {
                intentParamErr();
            }
        } else {
            intentParamErr();
        }

    }

    /**
     * Bound to the title's left image; leaving through onBackPressed gives the same exit as the
     * system back key.
     */
    @OnClick(R.id.titleLeftImage)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void hindloading() {
        hideLoading();
    }

    @Override
    public void showToast(int errorCode, String msg) {

    }


    @Override
    public void showJoinOrderIsEmpty() {
        // The list and the empty view are switched as a pair so exactly one of them shows after
        // each result.
        mListView.setVisibility(View.GONE);
        mRlJoinOrderEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeamMenberJoinOrderList(ArrayList<JoinOrderBean> joinOrderBeanList) {
        mAdapter.setList(joinOrderBeanList);
        mListView.setVisibility(View.VISIBLE);
        mRlJoinOrderEmpty.setVisibility(View.GONE);
    }


    @Override
    public void setPresenter(IJoinOrderPresenter presenter) {
        mPresenter = presenter;
    }

    private void gotoOrderOrTaskDetailActivity(JoinOrderBean joinOrderBean) {
        // Item type "1" opens order detail and "2" opens task detail; any other type does nothing.
        // The two screens take different extra keys and value types, e.g. the entrance as a name
        // string for orders but as an int value for tasks, so the keys here must match what each
        // screen reads.
        if (JoinOrderAdapter.TYPE_ORDER.equals(joinOrderBean.getItemType())){//type 1 订单 2 任务
            Bundle bundle = new Bundle();
            bundle.putString("order_id", joinOrderBean.getId());
            bundle.putBoolean("isProprietary", joinOrderBean.isSelfOperatingOrder());
            //入口固定为参与者
            bundle.putString("EntranceType", EntranceTypeEnum.PARTICIPANT.getName());
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(JoinOrderAdapter.TYPE_TASK.equals(joinOrderBean.getItemType())){
            Bundle bundle = new Bundle();
            bundle.putString("taskId", joinOrderBean.getId());
            bundle.putInt("entranceType", EntranceTypeEnum.PARTICIPANT.getValue());
            bundle.putString("taskIncreaseId",joinOrderBean.getIncreaseId());
            // Task detail receives the self-operating flag as the string form of an OrderEnum
            // value, not as a boolean as order detail does.
            bundle.putString("isSelfOperatingOrder",joinOrderBean.isSelfOperatingOrder()?String.valueOf(OrderEnum.SELF_ORDER.getValue()):String.valueOf(OrderEnum.PLATFORM_ORDER.getValue()));
            Intent intent = new Intent(this, TaskDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Used when the id extra is missing or not positive; the page closes without sending any
     * request.
     */
    private void intentParamErr() {
        CustomTools.showToast(getString(R.string.illegalargumentexception), false);
        finish();
    }
}
