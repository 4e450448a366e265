/*
 * Form screen that collects a name, phone and work area and binds that person to the order number
 * the screen was opened with. The order number comes from the saved state after recreation, or
 * from the launch extras otherwise. The presenter built in initView checks the input and performs
 * the bind. It calls back through the IBindFarmerView methods to show loading, toasts, an error
 * close or success. On success the screen posts an event that the list screen listens for, then
 * shows a toast and closes.
 */
package com.alnelio.farmer.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.farmer.data.FarmerDataSource;
import com.alnelio.farmer.presenter.BindFarmerPresenter;
import com.alnelio.farmer.presenter.IBindFarmerPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 绑定服务员
 */
public class BindFarmerActivity extends BaseActivity implements IBindFarmerView {
    /**
     * Key used both for the launch extras and for the saved-state bundle, so a recreated screen
     * reads the order number back under the same name.
     */
    public static final String INTENT_PASS_KEY_ORDER_NUMBER = "orderNumber";
    @BindView(R.id.title_text)
    protected TextView mTvTitle;
    @BindView(R.id.tvComplete)
    protected TextView mTvComplete;
    @BindView(R.id.mEtName)
    protected EditText mEtName;
    @BindView(R.id.mEtPhone)
    protected EditText mEtPhone;
    @BindView(R.id.mEtWorkArea)
    protected EditText mEtWorkArea;
    @BindView(R.id.mTvHide)
    protected TextView mTvHide;
    /**
     * Assigned only in setPresenter. initView builds the presenter with this view but keeps no
     * reference itself, so this field depends on that callback.
     */
    private IBindFarmerPresenter mPresenter;
    private String mOrderNumber;

    @Override
    protected void initView() {
        new BindFarmerPresenter(new FarmerDataSource(), this);
        mTvTitle.setText(getString(R.string.bind_service_farmer));
        mTvComplete.setText(getString(R.string.submit));
        mTvComplete.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored bundle takes precedence over the intent. getString without a default gives
        // null if the key is absent, whereas the extras path defaults to an empty string.
        if (savedInstanceState != null) {
            mOrderNumber = savedInstanceState.getString(INTENT_PASS_KEY_ORDER_NUMBER);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mOrderNumber = bundle.getString(INTENT_PASS_KEY_ORDER_NUMBER, "");
            } else {
                // Without extras there is no order number, so the error text is shown as a toast
                // and the screen closes.
                finishActivity(getString(R.string.illegalargumentexception));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_PASS_KEY_ORDER_NUMBER, mOrderNumber);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bind_farmer_layout);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.tvComplete})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.tvComplete:
                String name = mEtName.getText().toString();
                String phone = mEtPhone.getText().toString();
                double workArea;
                // -1 marks a missing work area. For example, empty text gives -1 and "12.5" gives
                // 12.5, and the presenter judges both.
                if (TextUtils.isEmpty(mEtWorkArea.getText().toString())) {
                    workArea = -1;
                } else {
                    // Text that Double.parseDouble cannot read is passed on as -1 too.
                    try {
                        workArea = Double.parseDouble(mEtWorkArea.getText().toString());
                    } catch (NumberFormatException e) {
                        workArea = -1;
                    }
                }
                // The bind request is sent only when the presenter accepts all four values,
                // including a work area of -1.
                if (mPresenter.checkInputValidity(name, phone, workArea, mOrderNumber)) {
                    mPresenter.bindFarmerToOrderNumber(name, phone, workArea, mOrderNumber);
                }
                break;
            default:
                break;
        }
        // Runs after the switch for every clicked id, including the back image.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showProgressLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void finishActivity(String errMsg) {
        showToast(0, errMsg);
        finish();
    }

    /**
     * A non-empty message wins; otherwise the code is mapped to a string resource. So
     * finishActivity with an empty message falls back to the text mapped from code 0.
     */
    @Override
    public void showToast(int errorCode, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showBindSucceedWidget() {
        // event type that makes the farmer list reload
        EventBusUtil.sendEvent(new Event<>(1048597));
        showToast(0, getString(R.string.operation_success));
        finish();
    }

    @Override
    public void setPresenter(BindFarmerPresenter presenter) {
        mPresenter = presenter;
    }

}
