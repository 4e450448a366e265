package com.alnelio.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.AccountListBean;
import com.alnelio.bean.CarryCashTimeBean;
import com.alnelio.bean.WithdrawalBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CarrayCashSmsButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Request;

/**
 * 提现: 收款账户来自 "bankBean", 最多可提现金额来自 "carrycashMoney".
 * 获取短信验证码后提交提现, 成功后打开提现进度.
 */
public class CarryCashActivity extends BaseActivity {

    private static final String TAG = "CarryCashActivity";
    public static final String INTENT_KEY_BANK_BEAN = "bankBean";
    public static final String INTENT_KEY_CARRY_CASH_MONEY = "carrycashMoney";

    protected ImageView mTitleLeftImage;
    protected TextView mTitleText;
    protected ImageView mAccountImage;
    protected TextView mAccountNameText;
    protected TextView mAccountNameCardText;
    protected TextView mAccountUserNameText;
    protected RelativeLayout mAccountTypeRelativeLayout;
    protected EditText mMoneyEdit;
    protected EditText mVerificationEdit;
    protected CarrayCashSmsButton mVerificationCodeBtn;
    protected TextView mPrompt;
    protected Button mBtnSubmit;
    protected TextView mCarryCashTime;
    protected TextView mContentPrompt;
    protected TextView mCarryPrompt;
    protected View mCarryPromptUpLine;

    /**
     * 收款账户
     */
    private AccountListBean.DatasEntity.AccountListEntity mBankBean;
    /**
     * 最多可提现金额, 为空时不限制
     */
    private String mCarryCashMoney;

    /**
     * 短信验证码请求结果
     */
    private BaseRequest.Listener<ReturnBean> mSmsCodeListener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean result, boolean fromCache) {
            hindLoading();
            if (result != null && result.getErrorCode() == 0) {
                mVerificationCodeBtn.startCountDown();
                CustomTools.showToast(getString(R.string.carry_cash_sms_code_sent), false);
            } else {
                CustomTools.showToast(result == null || TextUtils.isEmpty(result.getInfo())
                        ? getString(R.string.result_err) : result.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            hindLoading();
            CustomTools.showToast(getString(R.string.network_err), false);
        }
    };

    /**
     * 提现时间描述请求结果
     */
    private BaseRequest.Listener<CarryCashTimeBean> mCarryCashTimeListener = new BaseRequest.Listener<CarryCashTimeBean>() {
        @Override
        public void onResponse(CarryCashTimeBean result, boolean fromCache) {
            if (result != null && result.getErrorCode() == 0 && result.getDatas() != null) {
                showCarryCashTime(result.getDatas());
            }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
        }
    };

    /**
     * 提现请求结果
     */
    private BaseRequest.Listener<WithdrawalBean> mWithdrawalListener = new BaseRequest.Listener<WithdrawalBean>() {
        @Override
        public void onResponse(WithdrawalBean result, boolean fromCache) {
            hindLoading();
            mBtnSubmit.setEnabled(true);
            if (result != null && result.getErrorCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("current", CustomTools.getCurrentDateTime());
                bundle.putString("withdrawalId", result.getDatas() == null ? "" : result.getDatas().getWithdrawalid());
                gotoActivity(WithdrawalProgressActivity.class, bundle);
                finish();
            } else {
                CustomTools.showToast(result == null || TextUtils.isEmpty(result.getInfo())
                        ? getString(R.string.result_err) : result.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            hindLoading();
            mBtnSubmit.setEnabled(true);
            CustomTools.showToast(getString(R.string.network_err), false);
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_carry_cash);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitleText.setText(R.string.carry_cash);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBankBean = (AccountListBean.DatasEntity.AccountListEntity) bundle.getSerializable(INTENT_KEY_BANK_BEAN);
            mCarryCashMoney = bundle.getString(INTENT_KEY_CARRY_CASH_MONEY);
        }
        showAccount();
        if (TextUtils.isEmpty(mCarryCashMoney)) {
            mPrompt.setText("");
        } else {
            mPrompt.setText(String.format(getString(R.string.carry_cash_most_money), mCarryCashMoney));
        }
        mCarryPrompt.setVisibility(View.GONE);
        mContentPrompt.setVisibility(View.GONE);
        mCarryPromptUpLine.setVisibility(View.GONE);
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            NetWorkActions.getInstance().getCarryCashTime(AccountInfo.getInstance().getUserId(), mCarryCashTimeListener, TAG);
        }
    }

    /**
     * 显示收款账户: 名称, 账号尾号, 户名
     */
    private void showAccount() {
        if (mBankBean == null) {
            mAccountNameText.setText(R.string.unknow);
            mAccountNameCardText.setText("");
            mAccountUserNameText.setText("");
            return;
        }
        mAccountNameText.setText(TextUtils.isEmpty(mBankBean.getBankName()) ? getString(R.string.unknow) : mBankBean.getBankName());
        String account = mBankBean.getAccount() == null ? "" : mBankBean.getAccount();
        String tail = account.length() > 4 ? account.substring(account.length() - 4) : account;
        mAccountNameCardText.setText(String.format(getString(R.string.carry_cash_account_tail), tail));
        mAccountUserNameText.setText(mBankBean.getRealName() == null ? "" : mBankBean.getRealName());
        if (!TextUtils.isEmpty(mBankBean.getBankUrl())) {
            ImageLoader.getInstance().displayImage(mBankBean.getBankUrl(), mAccountImage);
        }
    }

    private void showCarryCashTime(CarryCashTimeBean.DatasEntity datas) {
        mCarryCashTime.setText(datas.getWithdrawalTime() == null ? "" : datas.getWithdrawalTime());
        if (!TextUtils.isEmpty(datas.getPrompt())) {
            mContentPrompt.setText(datas.getPrompt());
            mCarryPrompt.setVisibility(View.VISIBLE);
            mContentPrompt.setVisibility(View.VISIBLE);
            mCarryPromptUpLine.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.account_type_rl: {
                // 选择其他收款账户, 选中后以 CLEAR_TOP 回到本界面
                Bundle bundle = new Bundle();
                bundle.putInt(MyPaymentAccountActivity.INTENT_PASS_KEY_FLAGE, 1);
                gotoActivity(MyPaymentAccountActivity.class, bundle);
                break;
            }
            case R.id.verification_code_btn:
                getSmsCode();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void getSmsCode() {
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            showLoading();
            NetWorkActions.getInstance().getCarrySmsCode(AccountInfo.getInstance().getPhone(), mSmsCodeListener, TAG);
        } else {
            CustomTools.showToast(getString(R.string.network_err), false);
        }
    }

    /**
     * 校验金额与验证码后提交提现
     */
    private void submit() {
        if (mBankBean == null) {
            CustomTools.showToast(getString(R.string.carry_cash_select_account), false);
            return;
        }
        String moneyStr = mMoneyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(moneyStr)) {
            CustomTools.showToast(getString(R.string.carry_cash_input_money), false);
            return;
        }
        double money;
        try {
            money = Double.parseDouble(moneyStr);
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            CustomTools.showToast(getString(R.string.carry_cash_money_invalid), false);
            return;
        }
        if (!TextUtils.isEmpty(mCarryCashMoney)) {
            try {
                if (money > Double.parseDouble(mCarryCashMoney)) {
                    CustomTools.showToast(getString(R.string.carry_cash_money_exceed), false);
                    return;
                }
            } catch (NumberFormatException e) {
                // 无法解析的上限不作限制
            }
        }
        String code = mVerificationEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            CustomTools.showToast(getString(R.string.carry_cash_input_code), false);
            return;
        }
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            showLoading();
            mBtnSubmit.setEnabled(false);
            NetWorkActions.getInstance().getWithdrawal(AccountInfo.getInstance().getUserId(), AccountInfo.getInstance().getPhone(),
                    code, mBankBean.getAccount(), mBankBean.getBankName(), mBankBean.getId(), money, mWithdrawalListener, TAG);
        } else {
            CustomTools.showToast(getString(R.string.network_err), false);
        }
    }

    @Override
    protected void onDestroy() {
        mVerificationCodeBtn.cancelCountDown();
        super.onDestroy();
    }
}
