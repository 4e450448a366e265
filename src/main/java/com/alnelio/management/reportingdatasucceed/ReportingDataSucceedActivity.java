/*
 * Shows the screen that confirms progress data was reported and offers a jump to the construction
 * confirmation screen. onCreate takes a WorkConfirmConstructionBean from saved state or from the
 * launching intent. It uses the bean's flag to show or hide the bottom bar, and its order type to
 * pick the hint and button texts. onSaveInstanceState writes the same bean back under a private
 * key, so a recreated activity takes the restore branch. The bottom button copies bean fields into
 * a Bundle, opens WorkConfirmActivity and then finishes; the back image only finishes.
 */
package com.alnelio.management.reportingdatasucceed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.order.workconfirm.data.bean.WorkConfirmConstructionBean;
import com.alnelio.order.workconfirm.view.WorkConfirmActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 上报数据成功界面
 */
public class ReportingDataSucceedActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key the launching intent must use for the bean; ReportingProgressActivity stores the
     * bean under it with putSerializable.
     */
    public static final String INTENT_DATA_BEAN = "WorkConfirmConstructionBean";
    /**
     * savedInstanceState 保存数据的键
     */
    private static final String SAVE_DATA_BEAN = "savedInstanceStateDataBean";
    @BindView(R.id.title_bottom_line)
    protected View mTitleBottomLine;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.mBottomLinearLayout)
    protected LinearLayout mBottomLinearLayout;
    @BindView(R.id.mBottomButton)
    protected Button mBottomButton;
    /** 底部提示文字 */
    @BindView(R.id.mButtomText)
    protected TextView mButtomText;
    /** 施工确认数据 */
    private WorkConfirmConstructionBean mWorkConfirmConstructionBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_report_data_succeed);
        // Binding must follow the layout inflation above, because the views are looked up in that
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already exist once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        //如果异常销毁页面恢复数据
        if (null != savedInstanceState) {
            // Saved state wins over the intent, so the bean written in onSaveInstanceState is what
            // a recreated screen shows.
            mWorkConfirmConstructionBean = (WorkConfirmConstructionBean) savedInstanceState
                    .get(SAVE_DATA_BEAN);
        } else {
            // getExtras() is used without a null check, so the activity must be started with
            // extras that hold a WorkConfirmConstructionBean under INTENT_DATA_BEAN.
            mWorkConfirmConstructionBean = (WorkConfirmConstructionBean) getIntent()
                    .getExtras().get(INTENT_DATA_BEAN);
        }
        // Both branches set visibility, so the layout's default never decides whether the bottom
        // bar shows.
        if (mWorkConfirmConstructionBean.isShowBottomButton()){
            mBottomLinearLayout.setVisibility(View.VISIBLE);
        }else {
            mBottomLinearLayout.setVisibility(View.GONE);
        }
        // Only the hint text differs between order and task or alliance; both set the same button
        // text. For any other order type neither branch runs and the layout texts stay.
        if (WorkConfirmConstructionBean.ORDER_TYPE_ORDER == mWorkConfirmConstructionBean.getOrderType()) {
            mButtomText.setText(getString(R.string.reporting_data_succeed_order));
            mBottomButton.setText(getString(R.string.reporting_data_succeed_order_button));
        } else if (WorkConfirmConstructionBean.ORDER_TYPE_TASK == mWorkConfirmConstructionBean.getOrderType() || WorkConfirmConstructionBean.ORDER_TYPE_ALLIANCE == mWorkConfirmConstructionBean.getOrderType()) {
            mButtomText.setText(getString(R.string.reporting_data_succeed_task));
            mBottomButton.setText(getString(R.string.reporting_data_succeed_order_button));
        }
    }

    @Override
    protected void initView() {
        mTitleBottomLine.setVisibility(View.INVISIBLE);
        mTitleLeftImage.setOnClickListener(this);
        mBottomButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.mBottomButton:
                // The confirmation screen is started before finish(), and this screen then leaves
                // the back stack.
                gotoAreaConfirmActivity();
                finish();
                break;
            default:
                break;
        }
        // Click tracking runs after the switch for every click, including ids that reach the
        // default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore branch in onCreate, under the same private key.
        outState.putSerializable(SAVE_DATA_BEAN, mWorkConfirmConstructionBean);
    }

    /**
     * 跳转到施工信息确认界面
     */
    private void gotoAreaConfirmActivity() {
        // Worked out for every type but only put into the bundle by the task or alliance branch,
        // where it tells the two types apart.
        boolean isAllianceTask = mWorkConfirmConstructionBean
                .getOrderType() == WorkConfirmConstructionBean.ORDER_TYPE_ALLIANCE;
        Bundle bundle = new Bundle();
        // Order type sends the order report type and selfOperatingOrder, which is the negation of
        // isPlatformOrder. Task and alliance share the task report type and also send taskId.
        if (WorkConfirmConstructionBean.ORDER_TYPE_ORDER == mWorkConfirmConstructionBean.getOrderType()) {
            bundle.putInt("reportType", WorkConfirmActivity.MISSION_COMPLETENESS_REPORT_TYPE_ORDER);
            bundle.putBoolean("selfOperatingOrder",
                    !mWorkConfirmConstructionBean.isPlatformOrder());
        } else if (WorkConfirmConstructionBean.ORDER_TYPE_TASK == mWorkConfirmConstructionBean.getOrderType()
                || WorkConfirmConstructionBean.ORDER_TYPE_ALLIANCE == mWorkConfirmConstructionBean.getOrderType()) {
            bundle.putInt("reportType", WorkConfirmActivity.MISSION_COMPLETENESS_REPORT_TYPE_TASK);
            bundle.putString("taskId", mWorkConfirmConstructionBean.getTaskId());
            bundle.putBoolean("allianceTask", isAllianceTask);
        }
        // These five extras are sent for every type; for a type that matches neither branch,
        // reportType is simply absent.
        bundle.putString("orderId", mWorkConfirmConstructionBean.getOrderNumber());
        bundle.putDouble("orderArea", mWorkConfirmConstructionBean.getOrderArea());
        bundle.putString("workDuration", mWorkConfirmConstructionBean.getWorkDuration());
        bundle.putString("workAddress",
                mWorkConfirmConstructionBean.getOrderAddress());
        bundle.putString("customerType",
                mWorkConfirmConstructionBean.getFlyUserType());
        gotoActivity(WorkConfirmActivity.class, bundle);
    }
}
