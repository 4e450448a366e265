/*
 * Lets the user choose between inviting alliance members or team members for an order. The order
 * number, union id and order type come from the launching intent's extras, or from saved state
 * after recreation. They are forwarded to whichever next screen is picked, which is started for a
 * result. When that screen returns RESULT_OK this one finishes. Every click, the back arrow
 * included, is also reported to the Sensors Data analytics helper.
 */
package com.alnelio.management.synergyworkchoose.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.management.AssignedTaskActivity;
import com.alnelio.management.selectunionmembers.view.SelectUnionMemberActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 选择邀请团队成员的类型
 */

public class SynergyWorkChooseActivity extends BaseActivity implements ISynergyWorkChoose {
    @BindView(R.id.titleLeftImage)
    ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.invite_alliance_member)
    Button mInviteAllianceMember;
    @BindView(R.id.invite_team_member)
    Button mInviteTeamMember;
    /**
     * These keys serve both as incoming intent extras and as saved-state keys; order number and
     * type are forwarded under the same names.
     */
    public static final String PASS_INTENT_ORDER_NUMBER = "orderNumber";
    public static final String PASS_INTENT_UNIT_NUMBER = "unionId";
    public static final String PASS_INTENT_ORDER_TYPE = "orderType";
    private String mOrderNumber, mOrderType, mUnionNumber;
    /**
     * One request code is shared by both target screens, so onActivityResult cannot tell which of
     * them returned.
     */
    private static final int START_ACTIVITY_SELECTMEMBER = 10008;


    @Override
    protected void initView() {
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_synergyworkchoose);
        // Binding must follow layout inflation, otherwise the view fields stay null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitleText is used right after super.onCreate, so the binding in setContentView must
        // already have run by this point.
        mTitleText.setText(getString(R.string.synergyworkchoose_title));
        // Restored state takes priority over the intent so the values survive recreation; a
        // missing key becomes an empty string.
        if (savedInstanceState != null) {
            mOrderNumber = savedInstanceState.getString(PASS_INTENT_ORDER_NUMBER, "");
            mUnionNumber = savedInstanceState.getString(PASS_INTENT_UNIT_NUMBER, "");
            mOrderType = savedInstanceState.getString(PASS_INTENT_ORDER_TYPE, "");
        } else {
            Intent intent = getIntent();
            // Callers must launch this screen with an extras bundle; keys absent from it become
            // empty strings.
            Bundle bundle = intent.getExtras();
            mOrderNumber = bundle.getString(PASS_INTENT_ORDER_NUMBER, "");
            mUnionNumber = bundle.getString(PASS_INTENT_UNIT_NUMBER, "");
            mOrderType = bundle.getString(PASS_INTENT_ORDER_TYPE, "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes under the same keys that onCreate reads back when restoring.
        outState.putString(PASS_INTENT_ORDER_NUMBER, mOrderNumber);
        outState.putString(PASS_INTENT_UNIT_NUMBER, mUnionNumber);
        outState.putString(PASS_INTENT_ORDER_TYPE, mOrderType);
    }

    @OnClick({R.id.titleLeftImage, R.id.invite_alliance_member, R.id.invite_team_member})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.invite_alliance_member:
                gotoSelectUnionMemberActivity();
                break;
            case R.id.invite_team_member:
                gotoAssignedTaskActivity();
                break;
            default:
                break;

        }
        // Runs after the switch for every click, including the back arrow that has already called
        // finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 跳转至指定人员界面
     */
    private void gotoAssignedTaskActivity() {
        // This screen receives only order number and type, not the union id.
        Intent intent = new Intent(getContext(), AssignedTaskActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PASS_INTENT_ORDER_NUMBER, mOrderNumber);
        bundle.putString(PASS_INTENT_ORDER_TYPE, mOrderType);
        intent.putExtras(bundle);
        startActivityForResult(intent, START_ACTIVITY_SELECTMEMBER);
    }

    /**
     * 跳转至联盟成员界面
     */
    private void gotoSelectUnionMemberActivity() {
        Bundle bundle = new Bundle();
        bundle.putString(SynergyWorkChooseActivity.PASS_INTENT_ORDER_NUMBER, mOrderNumber);
        bundle.putString(SynergyWorkChooseActivity.PASS_INTENT_ORDER_TYPE, mOrderType);
        // The union id read in as "unionId" is passed on under the key "allianceId".
        bundle.putString("allianceId", mUnionNumber);
        Intent intent = new Intent(getContext(), SelectUnionMemberActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, START_ACTIVITY_SELECTMEMBER);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result closes this screen; a cancelled child leaves the user here to
        // choose again.
        if (requestCode == START_ACTIVITY_SELECTMEMBER && resultCode == RESULT_OK) {
            finish();
        }
    }
}
