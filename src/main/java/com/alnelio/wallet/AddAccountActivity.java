/*
 * Shows a form for adding a bank-card payment account for the current user, checks it and sends it
 * to the server. Card number, phone, opening bank and address are read from the views into fields.
 * The address comes from a separate area-picker screen: its result is parsed in onActivityResult
 * and turned into names and codes by generateAreaDescrption when onResume runs. Clicking the
 * complete label runs checkResult, which refreshes those fields, and only then doAddAccount, which
 * sends them. The response listener moves to the account list on success, and bank names are
 * limited to six name fragments matched by checkBlackName and checkBlackNames.
 */
package com.alnelio.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.addressselector.acitivity.AdministrationAreaSelectActivity;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.account.AdministrativeAreaRemoteProvider;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.listener.DialigListener;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.BankInfoUtil;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

import okhttp3.Request;

/**
 * Implements DialigListener so that onResult can switch which account-type row is visible.
 */
public class AddAccountActivity extends BaseActivity implements DialigListener {

    private final static String TAG = "AddAccountActivity";
    @BindView(R.id.title_text)
    protected TextView mTitle;
    @BindView(R.id.next_textView)//完成标签
    protected TextView mNextTextView;
    private String mBankPhoneStr = "";
    @BindView(R.id.account_name_text)
    protected TextView mAccountName;
    @BindView(R.id.account_type_text)
    protected TextView mAccountTypeText;
    @BindView(R.id.bank_card_edit)
    protected EditText mBankCardEdit;
    @BindView(R.id.bank_name_text)
    protected TextView mBankNameText;
    @BindView(R.id.bank_name_edit)
    protected EditText mBankNameEdit;
    @BindView(R.id.bank_phone)
    protected EditText mBankPhone;
    @BindView(R.id.pay_name_text)
    protected EditText mPayNameText;
    @BindView(R.id.type_pay_rl)
    protected LinearLayout mTypeBankRl;
    @BindView(R.id.type_bank_rl)
    protected LinearLayout mTypePayRl;
    @BindView(R.id.bank_name_rl)
    protected LinearLayout mBankName;
    @BindView(R.id.openAccountAddressLinearlayout)
    protected LinearLayout mOpenAccountAddressLinearlayout;
    @BindView(R.id.openAccountAddress)
    protected TextView mOpenAccountAddress;
    @BindView(R.id.openAccountBank)
    protected EditText mOpenAccountBank;
    private String mBankNumberStr;
    private String mBankNameStr;
    private String mBankNameStrInput;
    /**
     * Read from the launching intent's extras in initView (0 when absent) and handed back
     * unchanged to MyPaymentAccountActivity after a successful add.
     */
    private int mFlag;
    /**
     * Request code for the area picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA = 2001;//provinceAndCity
    public static final String INTENT_PASS_KEY_FLAGE = "accountFlage";
    /**
     * Bundle keys for onSaveInstanceState and onCreate. RESERVEDPHONE is never written, so the
     * reserved phone is restored only through the saved view state.
     */
    private static final String BANKCARDNUMBER = "mBankNumberStr";
    private static final String BANKNAME = "mBankNameStrInput";
    private static final String PROVINCE = "mProvince";
    private static final String CITY = "mCity";
    private static final String COUNTY = "mCounty";
    private static final String OPENBANKNAME = "mOpenAccountBankDefault";
    private static final String RESERVEDPHONE = "mBankPhoneStr";
    /**
     * Area-picker selections, kept across recreation as parcelables; all three must be non-null
     * before the address text, names and codes are filled.
     */
    private AdministrativeArea mProvince;
    private AdministrativeArea mCity;
    private AdministrativeArea mCounty;
    /**
     * Trimmed address text captured by checkResult; only whether it is empty is checked.
     */
    private String mOpenAccountAddressDefault;
    private String mOpenAccountBankDefault;
    /**
     * Display names filled by generateAreaDescrption, with the short name preferred, and sent as
     * the account address by doAddAccount.
     */
    private String mAddressProvince;
    private String mAddressCity;
    private String mAddressCounty;
    /**
     * Area codes, also filled by generateAreaDescrption; they stay 0 until all three areas are
     * known and otherwise keep their last values.
     */
    long mProvinceCode;
    long mCityCode;
    long mCountyCode;

    /**
     * 添加账户的请求回调
     */
    private BaseRequest.Listener<ReturnBean> mReturnBeanListener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean result, boolean isFromCache) {
            // Hidden first so the indicator goes away whatever the error code.
            AddAccountActivity.this.hindLoading();
            // Only errorCode 0 leaves the screen. Any other code hides the loading indicator and
            // the form stays as it was, with the failure message shown.
            if (result.getErrorCode() == 0) {
                // FLAG_ACTIVITY_CLEAR_TOP clears the screens above an existing
                // MyPaymentAccountActivity in the task instead of adding another one on top; the
                // flag received at launch rides along in the extras.
                Intent intent = new Intent(AddAccountActivity.this, MyPaymentAccountActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putInt(INTENT_PASS_KEY_FLAGE, mFlag);
                intent.putExtras(bundle);
                AddAccountActivity.this.startActivity(intent);
                AddAccountActivity.this.finish();
                CustomTools.showToast(result.getInfo(), false);
            } else {
                CustomTools.showToast(AddAccountActivity.this.getString(R.string.add_failure), false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            CustomTools.showToast(AddAccountActivity.this.getString(R.string.add_failure), false);
            AddAccountActivity.this.hindLoading();
        }
    };

    @Override
    protected void initView() {
        mTitle.setText(R.string.add_account_);
        mNextTextView.setText(R.string.complete);
        mNextTextView.setVisibility(View.VISIBLE);
        mTypeBankRl.setVisibility(View.GONE);//支付宝账户
        mTypePayRl.setVisibility(View.VISIBLE);//银行卡
        mAccountTypeText.setText(getString(R.string.bank_card));
        addTextChangedListener();
        // The buffer only feeds the empty-name case; when a user name exists, the label is
        // formatted from the account_name pattern instead.
        StringBuffer accountName = new StringBuffer();
        if (TextUtils.isEmpty(AccountInfo.getInstance().getUserName())) {//用户名不存在情况
            accountName.append(getResources().getString(R.string.account_null));
            mAccountName.setText(accountName);
        } else {
            accountName.append(AccountInfo.getInstance().getUserName());
            mAccountName.setText(String.format(getString(R.string.account_name), AccountInfo.getInstance().getUserName()));//实名认证
        }
        // Extras may be absent, in which case mFlag keeps its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFlag = bundle.getInt(INTENT_PASS_KEY_FLAGE, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //恢复被系统回收前保存的输入内容
        if (savedInstanceState != null) {
            mBankNumberStr = savedInstanceState.getString(BANKCARDNUMBER);
            mBankNameStrInput = savedInstanceState.getString(BANKNAME);
            mProvince = savedInstanceState.getParcelable(PROVINCE);
            mCity = savedInstanceState.getParcelable(CITY);
            mCounty = savedInstanceState.getParcelable(COUNTY);
            mOpenAccountBankDefault = savedInstanceState.getString(OPENBANKNAME);
            if (!TextUtils.isEmpty(mBankNumberStr)) {
                mBankCardEdit.setText(mBankNumberStr);
            }
            if (!TextUtils.isEmpty(mBankNameStrInput)) {
                mBankNameText.setText(mBankNameStrInput);
            }
            // The address is rebuilt only from a complete triple; onResume rebuilds it again
            // afterwards in either case.
            if (mProvince != null && mCity != null && mCounty != null) {
                mOpenAccountAddress.setText(generateAreaDescrption());

            }
            if (!TextUtils.isEmpty(mOpenAccountBankDefault)) {
                mOpenAccountBank.setText(mOpenAccountBankDefault);
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These fields hold what was last read by checkResult, the bank-name click or the area
        // picker, not the live text. Input typed after the last read is kept by the view state.
        outState.putString(BANKCARDNUMBER, mBankNumberStr);
        outState.putString(BANKNAME, mBankNameStrInput);
        outState.putParcelable(PROVINCE, mProvince);
        outState.putParcelable(CITY, mCity);
        outState.putParcelable(COUNTY, mCounty);
        outState.putString(OPENBANKNAME, mOpenAccountBankDefault);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.add_account_layout);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.next_textView, R.id.account_type_rl, R.id.type_pay_rl, R.id.bank_name_rl, R.id.openAccountAddressLinearlayout, R.id.openAccountAddress})
//添加Listener，设置需要监听的控件id
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.bank_name_rl:
                // Refreshes the card number and resolves its bank name through checkBlackName,
                // which maps a supported name to its short label and an unsupported one to an
                // empty label plus a toast. An empty card number leaves the bank name text
                // untouched.
                mBankNumberStr = mBankCardEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(mBankNumberStr)) {
                    mBankNameStr = BankInfoUtil.getNameOfBank(mBankNumberStr);
                    mBankNameStr = checkBlackName(mBankNameStr).toString();
                    mBankNameText.setText(mBankNameStr);
                }
                break;

            case R.id.openAccountAddressLinearlayout:
            case R.id.openAccountAddress: {
                // The picker receives the remote area provider and this app's title-bar layout and
                // ids through extras; its answer comes back in onActivityResult under
                // REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA.
                Intent dIntent = new Intent(this, AdministrationAreaSelectActivity.class);
                dIntent.putExtra("administrativeAreaProviderProxy",
                        AdministrativeAreaRemoteProvider.getInstance());
                dIntent.putExtra("titleLayout", R.layout.title_bar_layout);
                dIntent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
                dIntent.putExtra("mTitleRightId", R.id.tvComplete);
                dIntent.putExtra("mTitleNameId", R.id.title_text);
                startActivityForResult(dIntent, REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA);
                break;
            }
            case R.id.next_textView:
                // Validation also captures the field values that doAddAccount sends, so it must
                // run first.
                if (checkResult()) {
                    doAddAccount();
                }
                break;
            default:
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mOpenAccountAddress.setText(generateAreaDescrption());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_ADMINISTRATIVE_AREA:
                // A cancelled pick or missing data leaves the previous selection in place.
                if (Activity.RESULT_OK == resultCode && null != data) {
                    String provinceJson = data.getStringExtra("province");
                    String cityJson = data.getStringExtra("city");
                    String countyJson = data.getStringExtra("county");
                    // An empty province means no selection came back. Gson returns null for a null
                    // JSON string, so missing city or county extras leave those fields null and
                    // the address stays blank.
                    if (!TextUtils.isEmpty(provinceJson)) {
                        try {
                            Gson gson = new Gson();
                            mProvince = gson.fromJson(provinceJson, AdministrativeArea.class);
                            mCity = gson.fromJson(cityJson, AdministrativeArea.class);
                            mCounty = gson.fromJson(countyJson, AdministrativeArea.class);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            LogUtil.e(TAG,
                                    "unexpected province " + provinceJson + ", city " + cityJson + ", county " + countyJson,
                                    e);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins the three area names with no separator, each being the short name when present and the
     * full name otherwise; for example, short names A and B plus a county with a null short name
     * and the name C give ABC. As a side effect it stores the codes and the same names in fields
     * for doAddAccount. Returns null unless all three areas are set, and in that case leaves those
     * fields unchanged.
     */
    private String generateAreaDescrption() {
        String areaDescrption = null;
        if (mProvince != null && mCity != null && mCounty != null) {
            mProvinceCode = mProvince.getCode();
            mCityCode = mCity.getCode();
            mCountyCode = mCounty.getCode();

            LogUtil.d(TAG, "mProvinceCode:" + mProvinceCode + "     " + "mCityCode:" + mCityCode + "    " + "mCountyCode:" + mCountyCode);
            mAddressProvince = mProvince.getShortName() != null ? mProvince.getShortName() : mProvince.getName();
            mAddressCity = mCity.getShortName() != null ? mCity.getShortName() : mCity.getName();
            mAddressCounty = mCounty.getShortName() != null ? mCounty.getShortName() : mCounty.getName();
            LogUtil.d(TAG, "mAddressProvince:" + mAddressProvince + "   " + "mAddressCity:" + mAddressCity + "    " + "mAddressCounty:" + mAddressCounty);
            areaDescrption = String.format(Locale.CHINA, "%s%s%s",
                    mProvince.getShortName() != null ? mProvince.getShortName() : mProvince.getName(),
                    mCity.getShortName() != null ? mCity.getShortName() : mCity.getName(),
                    mCounty.getShortName() != null ? mCounty.getShortName() : mCounty.getName());
        }
        return areaDescrption;
    }

    /**
     * 上传账户信息
     */
    private void doAddAccount() {
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            showLoading();
            LogUtil.d(TAG, "mAddressCounty:" + mAddressCounty);
            NetWorkActions.getInstance().addAccount(AccountInfo.getInstance().getUserId(), mBankPhoneStr, mBankNumberStr, 1, checkBlackName(mBankNameStr).toString(), mOpenAccountBankDefault, mAddressProvince, mAddressCity, mAddressCounty, mProvinceCode, mCityCode, mCountyCode, mReturnBeanListener, TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * 信息有效性验证
     */
    private boolean checkResult() {
        mBankNumberStr = mBankCardEdit.getText().toString().trim();     //银行卡号
        mBankPhoneStr = mBankPhone.getText().toString().trim();
        mBankNameEdit.getText().toString().trim();
        mBankNameStr = BankInfoUtil.getNameOfBank(mBankNumberStr);
        mOpenAccountBankDefault = mOpenAccountBank.getText().toString().trim();
        mOpenAccountAddressDefault = mOpenAccountAddress.getText().toString().trim();
        if (TextUtils.isEmpty(mBankNumberStr)) {
            CustomTools.showToast(getString(R.string.bank_card_hint), false);
            return false;
        }
        // Read only after the card check, so an empty card number leaves mBankNameStrInput as it
        // was.
        mBankNameStrInput = mBankNameText.getText().toString().trim();
        if (TextUtils.isEmpty(mBankNameStrInput)) {
            CustomTools.showToast(getString(R.string.bank_name_bull), false);
            return false;
        }
        if (!checkBlackNames(mBankNameStr)) {
            CustomTools.showToast("暂不支持该类型银行卡", false);
            return false;
        }
        if (TextUtils.isEmpty(mOpenAccountAddressDefault)) {
            CustomTools.showToast(getString(R.string.open_account_address_info), false);
            return false;
        }
        if (TextUtils.isEmpty(mOpenAccountBankDefault)) {
            CustomTools.showToast(getString(R.string.open_account_bank_info), false);
            return false;
        }
        if (!TextUtils.isEmpty(mBankPhoneStr) && !PhoneUtils.isValidPhone(mBankPhoneStr)) {
            CustomTools.showToast(getString(R.string.phone_err), false);
            return false;
        }
        return true;
    }

    @Override
    public void onResult(View v, int flag) {
        if (flag == 1000) {
            mTypePayRl.setVisibility(View.GONE);
            mTypeBankRl.setVisibility(View.VISIBLE);
            mAccountTypeText.setText(getString(R.string.pay_treasure));
        } else if (flag == 2000) {
            mTypeBankRl.setVisibility(View.GONE);
            mTypePayRl.setVisibility(View.VISIBLE);
            mAccountTypeText.setText(getString(R.string.bank_card));
        }
    }

    /**
     * Fragments matched with contains against a looked-up bank name, tried top to bottom by both
     * checkBlackName and checkBlackNames, so the first hit wins. The postal entry is a single
     * character, so any name holding that character maps to it unless an earlier entry matched.
     */
    private static final String AGRICULTURAL_BANK = "农业银行";
    private static final String INDUSTRIAL_AND_COMMERCIAL_BANK = "工商银行";
    private static final String CONSTRUCTION_BANK = "建设银行";
    private static final String CHINA_BANK = "中国银行";
    private static final String POST_OFFICE_SAVINGS_BANK_OF_CHINA = "邮";
    private static final String CREDIT_COOPERATIVE = "信用合作社";

    /**
     * Maps a bank name to a fixed short label: a name containing CONSTRUCTION_BANK plus other text
     * returns just that label, while the postal fragment returns a longer label than itself. No
     * match returns an empty buffer and shows a toast, which names the card when the name is
     * non-empty.
     */
    private StringBuffer checkBlackName(String blackName) {
        StringBuffer whiteName = new StringBuffer();
        if (blackName.contains(AGRICULTURAL_BANK)) {
            whiteName.append("农业银行");
        } else if (blackName.contains(INDUSTRIAL_AND_COMMERCIAL_BANK)) {
            whiteName.append("工商银行");
        } else if (blackName.contains(CONSTRUCTION_BANK)) {
            whiteName.append("建设银行");
        } else if (blackName.contains(CHINA_BANK)) {
            whiteName.append("中国银行");
        } else if (blackName.contains(POST_OFFICE_SAVINGS_BANK_OF_CHINA)) {
            whiteName.append("邮政银行");
        } else if (blackName.contains(CREDIT_COOPERATIVE)) {
            whiteName.append("信用合作社");
        } else {
            whiteName.append("");
            if (TextUtils.isEmpty(blackName)) {
                CustomTools.showToast("暂不支持该类型银行卡", false);
            } else {
                CustomTools.showToast("该卡为" + blackName + ",暂不支持该类型银行卡", false);
            }

        }
        return whiteName;
    }

    /**
     * 检查开户行是否为支持的银行
     */
    private boolean checkBlackNames(String blackName) {
        boolean ischeckBlack = false;
        if (blackName.contains(AGRICULTURAL_BANK)) {
            ischeckBlack = true;//农业银行
        } else if (blackName.contains(INDUSTRIAL_AND_COMMERCIAL_BANK)) {
            ischeckBlack = true;//工商银行
        } else if (blackName.contains(CONSTRUCTION_BANK)) {
            ischeckBlack = true;//建设银行
        } else if (blackName.contains(CHINA_BANK)) {
            ischeckBlack = true;//中国银行
        } else if (blackName.contains(POST_OFFICE_SAVINGS_BANK_OF_CHINA)) {
            ischeckBlack = true;//邮政银行
        } else if (blackName.contains(CREDIT_COOPERATIVE)) {
            ischeckBlack = true;//信用合作社
        } else {
            if (TextUtils.isEmpty(blackName)) {
                CustomTools.showToast("暂不支持该类型银行卡", false);
            } else {
                CustomTools.showToast("该卡为" + blackName + ",暂不支持该类型银行卡", false);
            }
        }
        return ischeckBlack;
    }

    /**
     * 文本监听器
     */
    private void addTextChangedListener() {
        mBankCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() <= 0) {
                    mBankNameText.setText("");
                } else if (s.toString().trim().length() >= 16) {
                    String bankName = BankInfoUtil.getNameOfBank(s.toString().trim());
                    if (!TextUtils.isEmpty(bankName)) {
                        String[] split = bankName.split("·");
                        mBankNameText.setText(split[0]);
                        mBankNameText.setEnabled(false);

                    } else {
                        mBankNameText.setEnabled(true);
                        mBankNameText.setMinimumWidth(100);
                    }
                } else {
                    mBankNameText.setEnabled(true);
                    mBankNameText.setMinimumWidth(100);
                }
            }
        });
    }

}
