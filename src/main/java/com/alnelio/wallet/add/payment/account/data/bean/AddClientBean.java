package com.alnelio.wallet.add.payment.account.data.bean;

/**
 * 添加收款账户的输入. accountType is "1" for a personal account and "2" for a firm account.
 */
public class AddClientBean {

    private String mAccountType;
    private String mBankCardId;
    private String mBranchBank;
    private String mFirmName;
    private String mPhone;
    private String mCardholderName;
    private String mRegisterPhone;
    private String mSmsCode;

    public AddClientBean(String accountType, String bankCardId, String branchBank) {
        mAccountType = accountType;
        mBankCardId = bankCardId;
        mBranchBank = branchBank;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public String getBankCardId() {
        return mBankCardId;
    }

    public String getBranchBank() {
        return mBranchBank;
    }

    public String getFirmName() {
        return mFirmName;
    }

    public void setFirmName(String firmName) {
        mFirmName = firmName;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getCardholderName() {
        return mCardholderName;
    }

    public void setCardholderName(String cardholderName) {
        mCardholderName = cardholderName;
    }

    public String getRegisterPhone() {
        return mRegisterPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        mRegisterPhone = registerPhone;
    }

    public String getSmsCode() {
        return mSmsCode;
    }

    public void setSmsCode(String smsCode) {
        mSmsCode = smsCode;
    }
}
