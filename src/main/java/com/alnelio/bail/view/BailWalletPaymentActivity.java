/*
 * Code-entry screen that completes a wallet payment for the amount handed over by
 * BailRechargeActivity. onCreate shows the masked account phone and the amount, then creates the
 * presenter. Once all code boxes are filled, the listener passes the phone, code and amount to the
 * presenter. Success returns RESULT_OK with RESPONSE_KEY_WALLET_RECHARGE_STATE set to true and
 * closes the screen; failure shows the error label and clears the boxes for another try.
 */
package com.alnelio.bail.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.bail.data.BailResource;
import com.alnelio.bail.presenter.BailWalletRechargePresenter;
import com.alnelio.bail.presenter.IBailWalletRechargePresenter;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CustomProgressdialog;
import com.alnelio.widget.InputCodeLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BailWalletPaymentActivity extends BaseActivity implements View.OnClickListener,IBailWalletPaymentView {

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitle;
    @BindView(R.id.send_verify_code_success_prompt)
    protected TextView mSendVerifyCodeSuccessPromptTv;
    @BindView(R.id.recharge_money)
    protected TextView mRechargeMoney;
    @BindView(R.id.verify_error)
    protected TextView mVerifyErrorTv;
    @BindView(R.id.input_verify_code)
    protected InputCodeLayout mInputVerifyCodeLayout;

    /**
     * Filled only through setPresenter; the code-input listener dereferences it.
     */
    private IBailWalletRechargePresenter mBailWalletRechargePresenter;
    private CustomProgressdialog mLoading;
    /**
     * The amount as typed on the previous screen, sent unchanged to the presenter for verification
     * and kept across recreation through saved state.
     */
    private String mPaymentMoney;

    public static final String INTENT_KEY_RECHARGE_MONEY ="intent_key_recharge_money";

    public static final String SAVE_KEY_RECHARGE_MONEY ="save_key_recharge_money";

    /**
     * Result extra that BailRechargeActivity checks for true before it finishes.
     */
    public static final String RESPONSE_KEY_WALLET_RECHARGE_STATE ="response_key_wallet_recharge_state";

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.payment));

        mTitleLeftImage.setOnClickListener(this);

        // Fires when the code is complete; the phone is read from AccountInfo at that moment, not
        // taken from the masked text.
        mInputVerifyCodeLayout.setOnInputCompleteListener(new InputCodeLayout.OnInputCompleteCallback() {
            @Override
            public void onInputCompleteListener(String inputCode) {
                String phone =AccountInfo.getInstance().getPhone();
                mBailWalletRechargePresenter.verifyWalletRechargeCode(phone,inputCode,mPaymentMoney);
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bail_wallet_payment);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phone = AccountInfo.getInstance().getPhone();
        // Masks the phone by keeping characters 0-2 and 7-10 around "****", a layout that fits an
        // 11-digit number.
        mSendVerifyCodeSuccessPromptTv.setText("已向您"+phone.substring(0,3)+"****"+phone.substring(7,11)+"的手机号发送验证码，请输入验证码完成支付：");

        // On first launch the amount comes from the intent; after recreation the value saved by
        // onSaveInstanceState is used instead.
        if(savedInstanceState ==null){
            mPaymentMoney = getIntent().getStringExtra(INTENT_KEY_RECHARGE_MONEY);
        }else{
            mPaymentMoney = savedInstanceState.getString(SAVE_KEY_RECHARGE_MONEY);
        }
        // A missing or empty amount leaves the label blank instead of formatting it.
        mRechargeMoney.setText(StringUtil.isEmpty(mPaymentMoney)?"":String.format(getString(R.string.symbol_yuan),CustomTools.checkPrice(mPaymentMoney)));
        new BailWalletRechargePresenter(this,new BailResource(this));
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString(SAVE_KEY_RECHARGE_MONEY,mPaymentMoney);
    }

    @Override
    public void setPresenter(IBailWalletRechargePresenter mPresenter) {
        mBailWalletRechargePresenter =mPresenter;
    }

    @Override
    public void verifyRechargeCodeSuccess() {
        // The flag goes into the result intent so the caller can tell a completed payment from a
        // back press, which returns no data.
        Intent intent =new Intent();
        intent.putExtra(RESPONSE_KEY_WALLET_RECHARGE_STATE,true);
        CustomTools.showToast(getString(R.string.recharge_success),false);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void verifyRechargeCodeFailure(int errCode, String notice) {
        mVerifyErrorTv.setVisibility(View.VISIBLE);
        // Clearing the boxes means the next complete entry triggers a fresh verification.
        mInputVerifyCodeLayout.cleanInput();
    }

    @Override
    public void showLoading() {
        showProgressLoading();
    }

    @Override
    public void hideLoading() {
        hideProgressLoading();
    }


    /**
     * 获取loding框
     */
    private synchronized void showProgressLoading() {
        // Creates the dialog only if none is showing.
        if (mLoading == null || !mLoading.isShowing()) {
            mLoading = new CustomProgressdialog(this, getString(R.string.loading_msg), true,true);
        }
    }

    /**
     * 隐藏loading框
     */
    private synchronized void hideProgressLoading() {
        // Dismisses and forgets the dialog so the next show creates a new one; when none is
        // showing this does nothing.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }
}
