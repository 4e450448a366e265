/*
 * Read-only screen showing an order's deduction: the order id, the deducted amount and its reason,
 * plus a phone link and a back button. The three values arrive as Intent extras on first creation
 * and come back from the saved-instance Bundle on recreation, using the same keys for both.
 * initLayout fills the bound views from these values, so it must run after they are loaded and
 * after setContentView has bound the views.
 */
package com.alnelio.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CutPaymentActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These names serve both as Intent extra keys for callers and as keys in the saved-state
     * Bundle.
     */
    public static final String INTENT_ORDER_ID = "intent_order_id";
    public static final String INTENT_CUT_PAYMENT = "intent_cut_payment";
    public static final String INTENT_CUT_REASON = "intent_cut_reason";

    private String mOrderId;
    private String mCutPayment;
    private String mCutReason;


    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tv_cut_order_id)
    protected TextView mCurOrderIdTv;
    @BindView(R.id.tv_cut_payment)
    protected TextView mCutPaymentTv;
    @BindView(R.id.tv_cut_reason)
    protected TextView mCutReasonTv;
    @BindView(R.id.tv_cut_payment_phone)
    protected TextView mCutPaymentPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null Bundle means a first start, so values come from the launching Intent. Missing
        // extras leave the fields null.
        if (savedInstanceState == null){
            Intent intent = getIntent();
            if (intent != null) {
                mOrderId = intent.getStringExtra(INTENT_ORDER_ID);
                mCutPayment = intent.getStringExtra(INTENT_CUT_PAYMENT);
                mCutReason = intent.getStringExtra(INTENT_CUT_REASON);
            }
        } else {
            // On recreation the Intent is not read. The values written by onSaveInstanceState are
            // used instead.
            mOrderId = savedInstanceState.getString(INTENT_ORDER_ID);
            mCutPayment = savedInstanceState.getString(INTENT_CUT_PAYMENT);
            mCutReason = savedInstanceState.getString(INTENT_CUT_REASON);
        }
        // Called after both branches, so the views show whichever values were loaded.
        initLayout();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys that onCreate reads back, which keeps the screen's contents across
        // recreation.
        outState.putString(INTENT_ORDER_ID, mOrderId);
        outState.putString(INTENT_CUT_PAYMENT, mCutPayment);
        outState.putString(INTENT_CUT_REASON, mCutReason);
    }

    @Override
    protected void initView() {

    }

    private void initLayout(){
        mTitleText.setText(getString(R.string.cut_payment));
        mTitleLeftImage.setOnClickListener(this);
        // The order id and amount are passed as format arguments to their string resources, while
        // the reason is shown as given.
        mCurOrderIdTv.setText(getString(R.string.cut_payment_order_id, mOrderId));
        mCutPaymentTv.setText(getString(R.string.cut_payment_count, mCutPayment));

        mCutReasonTv.setText(mCutReason);

        mCutPaymentPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Hands the number stored in the cut_payment_phone string to
                // CustomTools.openSystemPhone.
                CustomTools.openSystemPhone(CutPaymentActivity.this,getString(R.string.cut_payment_phone));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back image is registered with this listener; the phone view has its own
        // anonymous listener. Tracking runs for every click that reaches here.
        switch (v.getId()){
            case R.id.titleLeftImage:
                onBackPressed();
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void setContentView() {
        // Binding right after inflating is what makes the @BindView fields non-null for
        // initLayout.
        setContentView(R.layout.cut_payment_layout);
        ButterKnife.bind(this);
    }
}
