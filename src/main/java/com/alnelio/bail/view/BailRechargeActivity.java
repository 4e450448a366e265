/*
 * Screen for topping up a balance with an entered amount, paid either through WeChat Pay or from
 * the wallet balance the caller passes in. onCreate reads that balance from the intent, or from
 * the saved state after recreation, shows it, and creates the presenter. setRechargeBtnBg runs at
 * startup, on every text change and on every method switch, and enables the button only for a
 * positive amount that does not exceed the balance when the wallet is selected. A WeChat success
 * or a successful wallet payment screen result each post a sticky event with code 1048598 and
 * close this screen.
 */
package com.alnelio.bail.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.payment.wechat.WeChatPayment;
import com.jalmetro.common.common.payment.wechat.WeChatUtil;
import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.bail.data.BailResource;
import com.alnelio.bail.presenter.BailRechargePresenter;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomProgressdialog;
import com.alnelio.wxapi.WXPayEntryActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;

@BindEventBus
public class  BailRechargeActivity extends BaseActivity implements View.OnClickListener,TextWatcher,IBailRechargeView{
    @BindView(R.id.input_recharge_money)
    protected EditText mRechargeMoneyEt;
    @BindView(R.id.weixin_pay)
    protected CheckBox mWeiXinPayCb;
    @BindView(R.id.wallet_pay)
    protected CheckBox mWalletPayCb;
    @BindView(R.id.wallet_money)
    protected TextView mWalletMoneyTv;
    @BindView(R.id.recharge_btn)
    protected Button mRechargeBtn;

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitle;
    @BindView(R.id.wallet_recharge_layout)
    protected RelativeLayout mWalletRechargeLayout;
    @BindView(R.id.weixin_recharge_layout)
    protected RelativeLayout mWeiXinRechargeLayout;
    @BindView(R.id.money_tag)
    protected TextView mMoneyTagTv;

    /**
     * Assigned only in setPresenter; onClick and weChatePay dereference it, so it must be set
     * before any button press.
     */
    private BailRechargePresenter mRechargePresenter;
    /**
     * Balance kept as text; it is formatted with CustomTools.checkPrice for display and parsed
     * with Double.valueOf in setRechargeBtnBg, so it must hold a number ("0" when the caller sent
     * none).
     */
    private String mWalletMoney;
    private CustomProgressdialog mLoading;

    /**
     * Request code for the wallet payment screen; onActivityResult matches on it to recognise that
     * screen's result.
     */
    public static final int REQUEST_CODE_WALLET_RECHARGE =17;

    public static final String INTENT_KEY_WALLET_MONEY ="intent_key_wallet_money";
    /**
     * Bundle key under which onSaveInstanceState keeps mWalletMoney, so a recreated screen reads
     * the balance from saved state instead of the intent.
     */
    public static final String SAVE_KEY_WALLET_MONEY ="save_key_wallet_money";

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.recharge));
        mMoneyTagTv.setText("¥");
        mTitleLeftImage.setOnClickListener(this);
        mRechargeBtn.setOnClickListener(this);
        mWalletRechargeLayout.setOnClickListener(this);
        mWeiXinRechargeLayout.setOnClickListener(this);
        mWalletPayCb.setOnClickListener(this);
        mWeiXinPayCb.setOnClickListener(this);
        mRechargeMoneyEt.addTextChangedListener(this);

        // Numeric keyboard that allows a decimal point, which keeps the text parseable by
        // Double.valueOf in setRechargeBtnBg.
        mRechargeMoneyEt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //限制输入金额最多两位小数
        mRechargeMoneyEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //判断是否有小数点
                boolean isDot = source.equals(".");
                // Typing "." into an empty field is replaced by "0.", so the text never starts
                // with a bare dot.
                if(dest.toString().length()==0&isDot){
                    //空字符情况下，直接设置小数点前面补0
                    return "0.";
                }else if(dest.toString().contains(".")){
                    // With "12.34" the dot is at index 2. A keystroke at dstart 4 falls after the
                    // dot and is dropped, while one at dstart 1 falls before it and passes, giving
                    // "132.34", so only the fraction is capped.
                    int index = dest.toString().indexOf(".");
                    String dotValue = dest.toString().substring(index);
                    // dotValue includes the dot, so a length of 3 means two decimals are already
                    // present, e.g. "12.34" gives ".34". New input after the dot is then replaced
                    // with "" and dropped.
                    if(dotValue.length()==3 && dstart > index){
                        //若已经有两位小数位,返回空字符替换
                        return "";
                    }
                }
                // Returning null keeps the typed characters unchanged, per the InputFilter
                // convention.
                return null;
            }
        }});
    }

    @Override
    protected void setContentView() {

        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in the inflated layout.
        setContentView(R.layout.activity_bail_recharge);
        ButterKnife.bind(this);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first launch the balance comes from the intent, defaulting to "0" when missing or
        // empty so the later Double.valueOf comparison has a number.
        if(savedInstanceState ==null){
            mWalletMoney =getIntent().getStringExtra(INTENT_KEY_WALLET_MONEY);
            if(StringUtil.isEmpty(mWalletMoney)){
                mWalletMoney = "0";
            }
        }else{
            // After recreation the intent is ignored in favour of the value saved by
            // onSaveInstanceState.
            mWalletMoney =savedInstanceState.getString(SAVE_KEY_WALLET_MONEY);
        }
        mWalletMoneyTv.setText("可用余额"+ CustomTools.checkPrice(String.valueOf(mWalletMoney))+"元");


        // Sets the initial button state, which is disabled while the amount field is empty.
        setRechargeBtnBg();
        // The created object is not stored here; mRechargePresenter is filled only through
        // setPresenter.
        new BailRechargePresenter(this,new BailResource(this));//开启绑定
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, the restore branch in onCreate would find no balance.
        outState.putString(SAVE_KEY_WALLET_MONEY,mWalletMoney);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.recharge_btn:
                // The WeChat path pays the typed amount at once. Otherwise the wallet path first
                // asks the presenter for a verification code sent to the account phone, and the
                // code-entry screen is opened later through goToBailWalletPaymentView.
                if (mWeiXinPayCb.isChecked()) {
                    weChatePay(mRechargeMoneyEt.getText().toString());
                } else {
                    mRechargePresenter.getWalletPaymentVerifyCode(AccountInfo.getInstance().getPhone());
                }
                break;
            // Each checkbox and its row act as one radio-style choice. A click on an already
            // checked box toggles it off before this code runs, so setting it back to true keeps
            // one method selected. The button is re-evaluated because the balance limit applies
            // only to the wallet.
            case R.id.weixin_pay:
            case R.id.weixin_recharge_layout:
                mWalletPayCb.setChecked(false);
                mWeiXinPayCb.setChecked(true);
                setRechargeBtnBg();
                break;
            case R.id.wallet_pay:
            case R.id.wallet_recharge_layout:
                mWalletPayCb.setChecked(true);
                mWeiXinPayCb.setChecked(false);
                setRechargeBtnBg();
                break;
            default:
                break;
        }
        // Reports the click to the Sensors Data analytics SDK after handling, for every view,
        // including unmatched ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is 18dp while the field is empty and 32dp once an amount is present.
        if(s.length() ==0){
            mRechargeMoneyEt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }else{
            mRechargeMoneyEt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //判断是否可以充值
        setRechargeBtnBg();
    }


    @Override
    public void callWeCatPayment(WeChatPaymentParameterBean mWeChatPaymentParameterBean) {
        // Hands the server-provided payment parameters to the WeChat payment wrapper; the outcome
        // arrives in the callback registered by weChatePay.
        WeChatPayment weChatPayment=new WeChatPayment();
        weChatPayment.weChatAppPayment("",this, "YOUR_WECHAT_APP_ID",mWeChatPaymentParameterBean);
    }

    @Override
    public void showLoading() {
        showProgressLoading();
    }

    @Override
    public void hideLoading() {
        hideProgressLoading();
    }

    @Override
    public void goToBailWalletPaymentView() {
        // Passes the amount as the typed text, unparsed; the result comes back to onActivityResult
        // under REQUEST_CODE_WALLET_RECHARGE.
        String rechargeMoney =mRechargeMoneyEt.getText().toString();
        Intent intent =new Intent(this,BailWalletPaymentActivity.class);
        intent.putExtra(BailWalletPaymentActivity.INTENT_KEY_RECHARGE_MONEY,rechargeMoney);
        startActivityForResult(intent,REQUEST_CODE_WALLET_RECHARGE);
    }

    /**微信支付
     * */
    private void weChatePay(String moneyStr) {
        // Stops with a toast when WeChat is not installed, before any callback is registered or
        // any parameters are requested.
        if (!WeChatUtil.isWeChatInstall(this)) {
            CustomTools.showToast(R.string.wechat_no_install,false);
            return;
        }
        // The callback is registered before the parameter request, so it is already in place when
        // the payment starts.
        WXPayEntryActivity.setWeChatCallBack("",new WXPayEntryActivity.WeChatPaymentCallBack() {
            @Override
            public void weChatPaymentCallBack(String mOrderId,int weChatPaymentState) {
                // Cancel and general error only show a toast and leave the screen open; result
                // codes other than these and OK are ignored.
                switch (weChatPaymentState) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        CustomTools.showToast(getString(R.string.wechat_err_cancel),false);
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        CustomTools.showToast(getString(R.string.wechat_err),false);
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // The event is posted sticky, so a subscriber that registers later still
                        // receives it.
                        EventBusUtil.sendStickyEvent(new Event<>(1048598));
                        CustomTools.showToast(getString(R.string.recharge_success),false);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // The button is clickable only for an amount that parses above zero, so Double.valueOf
        // here receives a number.
        mRechargePresenter.getWeChatPaymentParameter(Double.valueOf(moneyStr));
    }

    @Override
    public void setPresenter(BailRechargePresenter mPresenter) {
        mRechargePresenter =mPresenter;
    }

    /**
     * 获取loding框
     */
    private synchronized void showProgressLoading() {
        // Creates the dialog only when none is showing, so repeated calls reuse it.
        if (mLoading == null || !mLoading.isShowing()) {
            mLoading = new CustomProgressdialog(this, getString(R.string.loading_msg), true,true);
        }
    }

    /**
     * 隐藏loading框
     */
    private synchronized void hideProgressLoading() {
        // Dismisses the dialog and clears the reference, so the next showProgressLoading builds a
        // fresh dialog; when nothing is showing this does nothing.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    @Override
    public void showToast(int errCode,String notice) {
        // A non-empty server notice takes priority; otherwise the error code is mapped to a string
        // resource.
        if(!StringUtil.isEmpty(notice)){
            ToastUtil.showToast(notice);
        }else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(errCode));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_WALLET_RECHARGE:
                // Only an explicit true flag in the result counts; backing out returns no such
                // extra, so this screen stays open.
                if(data != null && data.getBooleanExtra(BailWalletPaymentActivity.RESPONSE_KEY_WALLET_RECHARGE_STATE,false)){
                    EventBusUtil.sendStickyEvent(new Event<>(1048598));
                    finish();
                }
                break;
                default:
                    break;
        }
    }

    /**
     * 设置充值键
     */
    private void setRechargeBtnBg(){
        // The button is disabled for an empty field, for an amount equal to 0 (such as "0." or
        // "0.00"), and for more than the balance when the wallet is selected. With a balance of
        // 50, typing 60 disables it under wallet and enables it under WeChat.
        if (mRechargeMoneyEt.getText().toString().length() == 0) {
            mRechargeBtn.setClickable(false);
            mRechargeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.recharge_btn_can_not_click_bg));
        } else {

            double money = Double.valueOf(mRechargeMoneyEt.getText().toString());
            if (money == 0) {
                mRechargeBtn.setClickable(false);
                mRechargeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.recharge_btn_can_not_click_bg));
            } else {
                if (mWalletPayCb.isChecked() && money > Double.valueOf(mWalletMoney)) {
                    mRechargeBtn.setClickable(false);
                    mRechargeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.recharge_btn_can_not_click_bg));


                } else {
                    mRechargeBtn.setClickable(true);
                    mRechargeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.recharge_btn_can_click_bg));
                }

            }
        }

    }
}
