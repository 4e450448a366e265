/*
 * Screen for entering a new payment account as a person or a firm. initView sets the default
 * person layout, reads a flag from the launching intent and creates the presenter, which attaches
 * itself through setPresenter. The radio group switches which field groups are visible and records
 * the account type. On Complete, the fields are copied into an AddClientBean, validated by the
 * presenter and submitted. The presenter calls back into the display methods here, and a
 * successful add forwards the flag to the account list and closes this screen.
 */
package com.alnelio.wallet.add.payment.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.wallet.MyPaymentAccountActivity;
import com.alnelio.wallet.add.payment.account.data.PaymentAccountRepository;
import com.alnelio.wallet.add.payment.account.data.bean.AddClientBean;
import com.alnelio.wallet.add.payment.account.presenter.AddpaymentAccountPresenter;
import com.alnelio.wallet.add.payment.account.presenter.IAddPaymentAccountPresenter;
import com.alnelio.widget.AddPaymentSmsButton;

public class AddPaymentAccountActivity extends BaseActivity implements IAddPaymentAccountView{

    /**
     * Extras key for an int flag that is read on start and passed unchanged to the account list.
     */
    public static final String INTENT_PASS_KEY_FLAGE = "accountFlage";
    /**
     * Account type values; they are sent in their string form in AddClientBean, and the presenter
     * compares them that way.
     */
    public static final int RADIO_BUTTON_ACCOUNT_PERSON = 1;
    public static final int RADIO_BUTTON_ACCOUNT_FIRM = 2;
    @BindView(R.id.mRadioButtonPerson)
    protected RadioButton mRadioButtonPerson;

    @BindView(R.id.mRadioButtonEnterprise)
    protected RadioButton mRadioButtonEnterprise;

    @BindView(R.id.mRadioGroupIdentity)
    protected RadioGroup mRadioGroupIdentity;

    @BindView(R.id.title_text)
    protected TextView mTitleText;

    @BindView(R.id.tvComplete)
    protected TextView mTvComplete;

    @BindView(R.id.mLlFirmName)
    protected LinearLayout mLlFrimName;

    @BindView(R.id.firmNameLine)
    protected View mFirmLine;

    @BindView(R.id.mTvAccountName)
    protected TextView mTvAccountName;

    @BindView(R.id.mRegisterBankPhone)
    protected TextView mRegisterBankPhone;

    @BindView(R.id.mCardholderName)
    protected EditText mCardholderName;

    @BindView(R.id.mEtBlakCardId)
    protected EditText mEtBlakCardId;

    @BindView(R.id.mEtFirmName)
    protected EditText mEtFirmName;

    @BindView(R.id.mEtBranchName)
    protected EditText mEtBranchName;

    @BindView(R.id.mEtBlakPhone)
    protected EditText mEtBlakPhone;

    @BindView(R.id.mmVerificationCode)
    protected EditText mVerificationCode;

    @BindView(R.id.mRegisterBankPhoneLinearLayout)
    protected LinearLayout mRegisterBankPhoneLinearLayout;

    @BindView(R.id.mVerificationCodeLineatlayout)
    protected LinearLayout mVerificationCodeLineatlayout;

    @BindView(R.id.mRegisterBankPhoneLine)
    protected View mRegisterBankPhoneLine;

    @BindView(R.id.mVerificationCodeBottomLine)
    protected View mVerificationCodeBottomLine;

    @BindView(R.id.mRegisterBankSendSmsCode)
    protected AddPaymentSmsButton mRegisterBankSendSmsCode;

    @BindView(R.id.mCardholderNameLinearLayout)
    protected LinearLayout mCardholderNameLinearLayout;

    @BindView(R.id.mCardholderLine)
    protected View mCardholderLine;

    private AddClientBean mClientBean;

    private IAddPaymentAccountPresenter mPresenter;

    /**
     * Either RADIO_BUTTON_ACCOUNT_PERSON or RADIO_BUTTON_ACCOUNT_FIRM, kept in step with the radio
     * group and read when the bean is built.
     */
    private int mAccountType;
    /**
     * Flag from the launching intent, 0 when absent; it is only carried through to the account
     * list.
     */
    private int mFlage;

    private static final int REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA = 2001;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_account_layout);
        // Binding must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Person is the default type, so only the firm fields are hidden here; the person rows
        // stay as laid out.
        mAccountType = RADIO_BUTTON_ACCOUNT_PERSON;
        mTitleText.setText(getString(R.string.add_account_));
        mTvComplete.setVisibility(View.VISIBLE);
        showPersonAccountWidget();
        mTvComplete.setText(getString(R.string.finish));
        StringBuffer accountName = new StringBuffer();
        // With no stored user name the placeholder string is shown; otherwise the name is
        // formatted into the account_name template.
        if (TextUtils.isEmpty(AccountInfo.getInstance().getUserName())) {
            accountName.append(getResources().getString(R.string.account_null));
            mTvAccountName.setText(accountName);
        } else {
            accountName.append(AccountInfo.getInstance().getUserName());
            mTvAccountName.setText(String.format(getString(R.string.account_name), AccountInfo.getInstance().getUserName()));
        }
        // Without extras, or without the key, mFlage stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFlage = bundle.getInt(INTENT_PASS_KEY_FLAGE, 0);
        }
        // The instance is not kept here; its constructor calls setPresenter, and that is how
        // mPresenter gets set.
        new AddpaymentAccountPresenter(this, new PaymentAccountRepository());
        //手机号码赋值
        mRegisterBankPhone.setText(AccountInfo.getInstance().getPhone());
        // Switching type changes mAccountType and field visibility but leaves any typed text in
        // place. Hidden fields are still read into the bean, and the presenter's type checks
        // decide which ones matter.
        mRadioGroupIdentity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRadioButtonPerson://个人账户
                        mAccountType = RADIO_BUTTON_ACCOUNT_PERSON;
                        showPersonAccountWidget();
                        showPersonRegisterBankPhone();
                        showCardholderName();
                        break;
                    case R.id.mRadioButtonEnterprise://企业账户
                        mAccountType = RADIO_BUTTON_ACCOUNT_FIRM;
                        showFirmWidget();
                        hidePersonRegisterBankPhone();
                        hideCardholderName();
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public void gotoAccountListActivity() {
        Intent intent = new Intent(AddPaymentAccountActivity.this, MyPaymentAccountActivity.class);
        // CLEAR_TOP brings back an account list already on the back stack and drops the screens
        // above it, and finish closes this one. The flag travels on in the extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_PASS_KEY_FLAGE, mFlage);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void hindloading() {
        hideLoading();
    }

    @Override
    public void showToast(int errocode, String msg) {
        // A message from the server or caller takes priority; otherwise MessageCodeConverter turns
        // the code into a string resource, as for transport failures, which always arrive with a
        // null message.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errocode), false);
        }
    }

    @Override
    public void showPersonAccountWidget() {
        mLlFrimName.setVisibility(View.GONE);
        mFirmLine.setVisibility(View.GONE);
    }

    @Override
    public void showFirmWidget() {
        mLlFrimName.setVisibility(View.VISIBLE);
        mFirmLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPersonRegisterBankPhone() {
        mRegisterBankPhoneLinearLayout.setVisibility(View.VISIBLE);
        mRegisterBankPhoneLine.setVisibility(View.VISIBLE);
        mVerificationCodeLineatlayout.setVisibility(View.VISIBLE);
        mVerificationCodeBottomLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePersonRegisterBankPhone() {
        mRegisterBankPhoneLinearLayout.setVisibility(View.GONE);
        mRegisterBankPhoneLine.setVisibility(View.GONE);
        mVerificationCodeLineatlayout.setVisibility(View.GONE);
        mVerificationCodeBottomLine.setVisibility(View.GONE);
    }

    @Override
    public void showCardholderName() {
        mCardholderNameLinearLayout.setVisibility(View.VISIBLE);
        mCardholderLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardholderName() {
        mCardholderNameLinearLayout.setVisibility(View.GONE);
        mCardholderLine.setVisibility(View.GONE);
    }

    @Override
    public void showLoading4SmsCode() {
        showLoading(getString(R.string.sending_sms_code), false, null);
    }

    @Override
    public void hideLoading4SmsCode() {
        hideLoading();
    }

    @Override
    public void forbidSmsCodeCreation(int timeInSeconds) {
        // The countdown length is set before it starts, for example 60 seconds after a code is
        // sent.
        mRegisterBankSendSmsCode.setShowTimeSeconds(timeInSeconds);
        mRegisterBankSendSmsCode.startCountDown();
    }

    /**
     * 获取手机号
     */
    private String getUserPhoneFromUi() {
        // Reads the registered phone from a TextView filled from AccountInfo in initView, not from
        // a field the user types into.
        return mRegisterBankPhone.getText().toString().trim();
    }

    @OnClick(value = {R.id.titleLeftImage, R.id.tvComplete, R.id.mRegisterBankSendSmsCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.mRegisterBankSendSmsCode:  //短信验证码
                // The SMS code goes to the stored account phone, not to the optional phone field.
                mPresenter.requestServer2SendSmsCode(getUserPhoneFromUi());
                break;
            case R.id.tvComplete:
                // The bean is rebuilt from the current fields on every tap, so the presenter
                // always validates what is on screen.
                getEditTextValue();
                if (mPresenter.editTextInputValid(mClientBean)) {
                    mPresenter.addPanymentAccount(mClientBean);
                }
                break;
            default:
                break;
        }
    }

    private void getEditTextValue() {
        String cardHolderName = null;
        String bankCardId = null;
        String firmName = null;
        String branchBankName = null;
        String inputPhone = null;
        String registerPhone = null;
        String smsCode = null;
        // Each value stays null if the field's text is null and is trimmed otherwise; the
        // presenter's TextUtils.isEmpty checks treat null and an all-space entry (trimmed to "")
        // the same.
        if (mCardholderName.getText() != null) {

            cardHolderName = mCardholderName.getText().toString().trim();
        }
        if (mEtBlakCardId.getText() != null) {
            bankCardId = mEtBlakCardId.getText().toString().trim();
        }
        if (mEtFirmName.getText() != null) {
            firmName = mEtFirmName.getText().toString().trim();
        }
        if (mEtBranchName.getText() != null) {
            branchBankName = mEtBranchName.getText().toString().trim();
        }
        if (mEtBlakPhone.getText() != null) {
            inputPhone = mEtBlakPhone.getText().toString().trim();
        }
        if (mRegisterBankPhone.getText() != null) {
            registerPhone = mRegisterBankPhone.getText().toString().trim();
        }
        if (mVerificationCode.getText() != null) {
            smsCode = mVerificationCode.getText().toString().trim();
        }
        // Type, card number and branch bank go through the constructor and the rest are set
        // afterwards, so firm values are included for a person account and person values for a
        // firm account.
        mClientBean = new AddClientBean(String.valueOf(mAccountType), bankCardId, branchBankName);
        mClientBean.setFirmName(firmName);
        mClientBean.setPhone(inputPhone);
        mClientBean.setCardholderName(cardHolderName);
        mClientBean.setRegisterPhone(registerPhone);
        mClientBean.setSmsCode(smsCode);
    }


    @Override
    public void setPresenter(IAddPaymentAccountPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests and detaches the view before the activity is torn down.
        mPresenter.destroy();
        super.onDestroy();
    }
}
