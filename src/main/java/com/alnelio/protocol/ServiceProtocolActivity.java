/*
 * Shows a fixed two-row service agreement list: the login agreement and the service protocol,
 * tagged with the adapter's two type constants. The layout is set and bound with ButterKnife
 * first, because initView reads the bound views. Only the title bar's back image is handled; it
 * closes the screen.
 */
package com.alnelio.protocol;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.widget.OrderItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 服务协议
 */
public class ServiceProtocolActivity extends BaseActivity {

    @BindView(R.id.mTitleText)
    protected TextView mTitleText;
    @BindView(R.id.mNextTextView)
    protected TextView mNextTextView;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_service_protocol_layout);
        // Must run after the layout is set, because it looks up the views inside it; the bound
        // fields stay null otherwise.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.service_agreement));
        mNextTextView.setText(getString(R.string.add));

        // The row order here is the display order, and each row's type decides what a tap opens.
        List<ProtocolBean> protocolNameList = new ArrayList<>();
        protocolNameList.add(new ProtocolBean(getString(R.string.login_agreement), ProtocolAdapter.PROTOCOL_TYPE_USER));
        protocolNameList.add(new ProtocolBean(getString(R.string.service_protocol), ProtocolAdapter.PROTOCOL_TYPE_WORK_NORM));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new OrderItemDecoration(this, LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));
        mRecyclerView.setAdapter(new ProtocolAdapter(this, protocolNameList));
    }

    @OnClick(R.id.titleLeftImage)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back image is bound to this handler, so the default branch is not reached
        // through the binding.
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            default:
                break;
        }
        // The click is recorded after finish(), so it is still tracked when the screen closes.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
