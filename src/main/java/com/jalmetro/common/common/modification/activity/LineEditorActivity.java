/*
 * Shows a one-line text editor whose whole setup comes from intent extras on first launch, or from
 * the saved-state bundle after re-creation. Setup covers the caller's title bar layout, hint,
 * input type, length limit, unit label, description and an optional QR scan button. When the
 * submit button is tapped, unchanged text closes the screen unless commit is forced. Otherwise the
 * text is validated, then either returned to the caller as the activity result or POSTed as a form
 * field with extra parameters to the update URL. In the POST case the screen closes only when the
 * server answers with error code 0. mCurrText is captured on submit and shared by validation, the
 * network callback, the result intent and saved state.
 */
package com.jalmetro.common.common.modification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.HashMap;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Subclasses can hook the submit tap through onSubmitBtnClick and change how a server reply is
 * handled by overriding onNetResponseSuccess.
 */
public class LineEditorActivity extends BaseActivity {

    private EditText mEditText;
    /* 标题栏 资源ID */
    /* titleBarLayout id, 标题栏的xml*/
    public static final String TITLE_LAYOUT = "titleLayout";
    /* 标题栏右上角按钮的完成ID */
    public static final String TITLE_RIGHT_ID = "titleRightId";
    /* 标题栏右上角的完成按钮文字 */
    public static final String TITLE_RIGHT_TEXT = "titleRightText;";
    /* 标题栏名称的id */
    public static final String TITLE_NAME_ID = "titleNameId";
    /* 标题栏名称的赋值字符串 */
    public static final String TITLE_NAME = "title_name";
    /* 标题栏左上角返回ID */
    public static final String TITLE_LEFT_BACK_ID = "titleLeftBackId";
    /**
     * Text of the unit label beside the input; the label is hidden when this is null or empty.
     */
    public static final String UNIT = "unit";
    /* 更新的URL，所有需要更新的信息必填 */
    public static final String UPDATE_URL = "updateUrl";
    /* 需要更改的字段名称 */
    public static final String PARAMETER_UPDATE_NAME = "parameterName";
    /* 需要更改更新服务中的其他密钥的内容 */
    public static final String OTHER_PARAMETER_NAME = "OtherParameterValue";
    /* 需要设置的输入类型 */
    public static final String INPUT_TYPE = "inputType";
    /* 输入框的提示文字 */
    public static final String TEXT_HINT = "textHint";
    /* 强制提交是否允许 */
    public static final String IS_MADNATORY_COMMIT = "isMandatory";
    /* 设置输入框的最大字符数 */
    public static final String INPUT_MAX = "mInputMAX";
    /* 设置输入内容的合法性验证 */
    public static final String INPUT_VALIDITY_CHECKER = "inutValidityChecker";
    /* 递交当前编辑文本框内的内容 */
    public static final String TEXT_VALUE = "textValue";

    /* 是否显示iv_scan，默认否 */
    public static final String INPUT_IS_SHOW_SCAN = "showScan";
    /* 输入内容的合法性或注意事项描述，默认null */
    public static final String INPUT_DESC = "inputDesc";

    /**
     * Only ever written to the saved-state bundle; on first launch the original text is taken from
     * TEXT_VALUE instead.
     */
    private static final String INSTANCE_KEY_ORIGIANL_TEXT = "mOriginalText";

    /* titleBarLayout id, 标题栏的xml*/
    private int mTitleLayoutId;
    /* titleBarLayout right button id, 标题栏 完成按钮*/
    private int mTitleCompleteButtonId;
    /* titleBarLayout name id, 标题栏 名字显示*/
    private int mTitleNameId;
    /* 标题名 */
    private String mTitleName;
    /* titleBarLayout back button id, 标题栏回退*/
    private int mBackButtonId;
    /* 单位名*/
    private String mUnitName;
    /* 更新URL*/
    private String mUpdateUrl;
    /* 更新的字段名称 */
    private String mField2Update;
    /* 更新服务所需要的其他内容值*/
    private HashMap<String, String> mParameterMap;
    /* 提交按钮文字*/
    private String mTitleRightText;
    /* 设置输入类别*/
    private int mInputType;
    /* 设置输入框提示文字*/
    private String mTextHint;
    /* 开启强制提交，默认false，不开启*/
    private boolean mIsMandatoryCommit;
    /* 输入框的最大字符值*/
    private int mInputMax;
    /* 输入合法性校验器*/
    private LineEditorInputValidityChecker mInputValidityChecker;
    /* 输入框的文字内容*/
    private String mCurrText;
    /* 默认的输入框的文字*/
    private String mOriginalText;
    /* 是否显示扫码按钮*/
    private boolean mIsShownScan;
    /* 输入内容的合法性或注意事项描述 */
    private String mInputDesc;

    private LoadingDialog mLoadingDialog;

    private final static String TAG = LineEditorActivity.class.getSimpleName();
    /**
     * Request code for the scanner activity; onActivityResult only reacts to results carrying this
     * code.
     */
    private final static int REQUEST_CODE_SCAN = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_editor);
        // First launch reads intent extras. Int extras that are absent become 0, and 0 disables
        // both the custom input type and the length limit below.
        if (null == savedInstanceState) {
            Intent intent = getIntent();
            mTitleLayoutId = intent.getIntExtra(TITLE_LAYOUT, 0);
            mTitleCompleteButtonId = intent.getIntExtra(TITLE_RIGHT_ID, 0);
            mTitleNameId = intent.getIntExtra(TITLE_NAME_ID, 0);
            mTitleName = intent.getStringExtra(TITLE_NAME);
            mBackButtonId = intent.getIntExtra(TITLE_LEFT_BACK_ID, 0);
            mUnitName = intent.getStringExtra(UNIT);
            mUpdateUrl = intent.getStringExtra(UPDATE_URL);
            mField2Update = intent.getStringExtra(PARAMETER_UPDATE_NAME);
            mParameterMap = (HashMap<String, String>) intent.getSerializableExtra(OTHER_PARAMETER_NAME);
            mInputType = intent.getIntExtra(INPUT_TYPE, 0);
            mTextHint = intent.getStringExtra(TEXT_HINT);
            mIsMandatoryCommit = intent.getBooleanExtra(IS_MADNATORY_COMMIT, false);
            mTitleRightText = intent.getStringExtra(TITLE_RIGHT_TEXT);
            mInputMax = intent.getIntExtra(INPUT_MAX, 0);
            mInputValidityChecker = (LineEditorInputValidityChecker) intent.getSerializableExtra(INPUT_VALIDITY_CHECKER);
            mCurrText = intent.getStringExtra(TEXT_VALUE);
            mIsShownScan = intent.getBooleanExtra(INPUT_IS_SHOW_SCAN, false);
            mInputDesc = intent.getStringExtra(INPUT_DESC);
            // The initial text is kept so a submit can tell whether the user changed anything.
            mOriginalText = mCurrText;
        } else {
            // Re-creation reads the same keys that onSaveInstanceState writes, so a key added
            // there must also be read here. mCurrText holds the initial text or the text captured
            // at the last submit tap, not live typing.
            mTitleLayoutId = savedInstanceState.getInt(TITLE_LAYOUT);
            mTitleCompleteButtonId = savedInstanceState.getInt(TITLE_RIGHT_ID);
            mTitleNameId = savedInstanceState.getInt(TITLE_NAME_ID);
            mTitleName = savedInstanceState.getString(TITLE_NAME);
            mBackButtonId = savedInstanceState.getInt(TITLE_LEFT_BACK_ID);
            mUnitName = savedInstanceState.getString(UNIT);
            mUpdateUrl = savedInstanceState.getString(UPDATE_URL);
            mTextHint = savedInstanceState.getString(TEXT_HINT);
            mIsMandatoryCommit = savedInstanceState.getBoolean(IS_MADNATORY_COMMIT);
            mTitleRightText = savedInstanceState.getString(TITLE_RIGHT_TEXT);
            mField2Update = savedInstanceState.getString(PARAMETER_UPDATE_NAME);
            mParameterMap = (HashMap<String, String>) savedInstanceState.getSerializable(OTHER_PARAMETER_NAME);
            mInputType = savedInstanceState.getInt(INPUT_TYPE);
            mInputMax = savedInstanceState.getInt(INPUT_MAX);
            mIsShownScan = savedInstanceState.getBoolean(INPUT_IS_SHOW_SCAN, false);
            mInputValidityChecker = (LineEditorInputValidityChecker) savedInstanceState.getSerializable(INPUT_VALIDITY_CHECKER);
            mCurrText = savedInstanceState.getString(TEXT_VALUE);
            mOriginalText = savedInstanceState.getString(INSTANCE_KEY_ORIGIANL_TEXT);
            mInputDesc = savedInstanceState.getString(INPUT_DESC);
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels network work registered for this activity, which is passed as the context when
        // the request is built, before the dialog is torn down.
        NetWorkManager.cancelRequest(this);
        if (null != mLoadingDialog) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
        super.onDestroy();
    }

    private void initView() {
        // The layout id comes from the caller. The id-based lookups for title, back and submit
        // below search the whole window, so those ids must exist in this inflated bar or in the
        // activity layout.
        View titleBarLayout = View.inflate(this, mTitleLayoutId, null);
        if (null == titleBarLayout) {
            throw new IllegalArgumentException("lacks mandatory intent param title bar id!");
        }
        ViewGroup parent = (ViewGroup) findViewById(R.id.edittext_rl).getParent();
        // Inserting at index 0 puts the title bar before the edit area's container in the parent.
        parent.addView(titleBarLayout, 0);

        TextView title = (TextView) findViewById(mTitleNameId);
        if (null == title) {
            throw new IllegalArgumentException("lacks mandatory intent param title id!");
        }
        if (null == mTitleName) {
            throw new IllegalArgumentException("lacks mandatory intent param title name!");
        }
        // Forces the title visible in case the supplied title bar layout hides it.
        if(!title.isShown()){
            title.setVisibility(View.VISIBLE);
        }
        title.setText(mTitleName);

        TextView unit = (TextView) findViewById(R.id.unit_text);
        if (null != unit) {
            if (TextUtils.isEmpty(mUnitName)) {
                unit.setVisibility(View.GONE);
            } else {
                unit.setVisibility(View.VISIBLE);
                unit.setText(mUnitName);
            }
        }
        mEditText = (EditText) findViewById(R.id.update_edit_text);
        // Only positive values replace the layout's input type, so a missing extra keeps the
        // default.
        if (mInputType > 0) {
            mEditText.setInputType(mInputType);
        }
        if (null == mEditText) {
            throw new IllegalArgumentException("lacks mandatory intent param edit text id!");
        }
        if (!TextUtils.isEmpty(mTextHint)) {
            mEditText.setHint(mTextHint);
        }
        if (null != mCurrText) {
            mEditText.setText(mCurrText);
            // Places the cursor after the prefilled text.
            mEditText.setSelection(mCurrText.length());
        }
        // The filter array replaces any filters already set on the field. With mInputMax 11,
        // typing or pasting past 11 characters is cut off at 11; 0 means no limit.
        if (mInputMax > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(mInputMax)};
            mEditText.setFilters(filters);
        }

        View scanView = findViewById(R.id.iv_scan);
        // The scan button is hidden unless requested, but its click listener is attached either
        // way.
        scanView.setVisibility(mIsShownScan ? View.VISIBLE : View.GONE);
        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_CODE_SCAN);
            }
        });

        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        // The description is hidden when null or empty.
        tv_desc.setVisibility(TextUtils.isEmpty(mInputDesc)?View.GONE:View.VISIBLE);
        tv_desc.setText(mInputDesc);

        // The back button is optional. If the id is 0 or not found, no click handler is set and
        // only the system back key closes the screen.
        View backButton = findViewById(mBackButtonId);
        if (null != backButton) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // The field name is the form key for the POST, so a URL without it is rejected at setup.
        if (!TextUtils.isEmpty(mUpdateUrl)) {
            if (TextUtils.isEmpty(mField2Update)) {
                throw new IllegalArgumentException("lacks intent param field name!");
            }
        }
        // The submit button is optional; without it the screen has no way to return or send the
        // text.
        TextView submitBtn = (TextView) findViewById(mTitleCompleteButtonId);
        if (null != submitBtn) {
            submitBtn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mTitleRightText)) {
                submitBtn.setText(mTitleRightText);
            }
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hook runs before the text is read and before any check, so it fires even
                    // when the tap then just closes the screen or fails validation.
                    onSubmitBtnClick();
                    mCurrText = (null == mEditText.getText())?null:mEditText.getText().toString();

                    // For example, with original text "abc" and current "abc" the screen closes
                    // with no result set. With no original text and an empty field, the current
                    // text is "" rather than null, so neither flag is true and the tap moves on to
                    // validation.
                    boolean originalTextValueIsUnchanged = (mOriginalText != null && mCurrText != null && mCurrText.equals(mOriginalText)) ? true : false;
                    boolean originalTextAndCurrTextIsEmpty = (mOriginalText == null && mCurrText == null) ? true : false;
                    // Mandatory commit skips this shortcut, so unchanged text is still validated
                    // and submitted.
                    if ((originalTextValueIsUnchanged || originalTextAndCurrTextIsEmpty) && !mIsMandatoryCommit) {
                        finish();

                        return;
                    }

                    // Without a checker, the only rule is that the text is not empty.
                    if (null == mInputValidityChecker) {
                        if (TextUtils.isEmpty(mCurrText)) {
                            Toast.makeText(getContext(), getString(R.string.text_value_empty), Toast.LENGTH_SHORT).show();

                            return;
                        }
                    } else {
                        LineEditorInputValidityChecker.CheckResult result = mInputValidityChecker.check(mCurrText);
                        // Any non-zero code blocks submission. The resource message is preferred
                        // over the plain message, and if neither is set the tap returns with no
                        // feedback.
                        if (result.getErrorCode() != 0) {
                            if (result.getErrorMessageResId() > 0) {
                                Toast.makeText(getContext(), result.getErrorMessageResId(), Toast.LENGTH_SHORT).show();
                            } else  if (!TextUtils.isEmpty(result.getErrorMessage())){
                                Toast.makeText(getContext(), result.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                    }

                    // Without an update URL the text is simply handed back to the caller as the
                    // activity result.
                    if (TextUtils.isEmpty(mUpdateUrl)) {
                        setActivityResult();
                        finish();

                        return;
                    }

                    // In the network path the result is set only after the server reports success.
                    submitInputValue();
                }
            });
        }
    }

    /**
     * 二维码扫描返回的结果填入输入框
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text replaces the whole input but is not submitted.
        if (REQUEST_CODE_SCAN == requestCode && resultCode == RESULT_OK && null != data) {
            // The scanned text replaces the field content but does not update mCurrText; that
            // happens on the next submit tap.
            mEditText.setText(data.getStringExtra("result"));

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Every key here mirrors a read in the restore branch of onCreate.
        outState.putInt(TITLE_LAYOUT, mTitleLayoutId);
        outState.putInt(TITLE_RIGHT_ID, mTitleCompleteButtonId);
        outState.putInt(TITLE_NAME_ID, mTitleNameId);
        outState.putString(TITLE_NAME, mTitleName);
        outState.putInt(TITLE_LEFT_BACK_ID, mBackButtonId);
        outState.putString(UNIT, mUnitName);
        outState.putInt(INPUT_MAX, mInputMax);
        outState.putString(UPDATE_URL, mUpdateUrl);
        outState.putString(PARAMETER_UPDATE_NAME, mField2Update);
        outState.putSerializable(OTHER_PARAMETER_NAME, mParameterMap);
        outState.putInt(INPUT_TYPE, mInputType);
        outState.putSerializable(INPUT_VALIDITY_CHECKER, mInputValidityChecker);
        outState.putString(TEXT_VALUE, mCurrText);
        outState.putString(INSTANCE_KEY_ORIGIANL_TEXT, mOriginalText);
        outState.putString(TITLE_RIGHT_TEXT, mTitleRightText);
        outState.putBoolean(INPUT_IS_SHOW_SCAN,mIsShownScan);
        outState.putString(INPUT_DESC, mInputDesc);
        outState.putString(TEXT_HINT, mTextHint);
        outState.putBoolean(IS_MADNATORY_COMMIT, mIsMandatoryCommit);
    }

    private void submitInputValue() {
        // An existing dialog is reused. Both callbacks null the field after dismissing, so the
        // next submit creates a fresh one.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext(), getString(R.string.common_saving), false);
            mLoadingDialog.show();
        }

        try {
            // The edited field goes first, then each extra parameter. With field "nickname", text
            // "Li" and map {id=7}, the body is nickname=Li plus id=7, with extra keys in HashMap
            // iteration order.
            FormBody.Builder builder = new FormBody.Builder()
                    .add(mField2Update, mCurrText);
            if (null != mParameterMap && !mParameterMap.isEmpty()) {
                Set<String> keys = mParameterMap.keySet();
                for (String key : keys) {
                    builder.add(key, mParameterMap.get(key));
                }
            }
            FormBody requestBody = builder.build();

            BaseTransRequest baseTransRequest = new BaseTransRequest<>(mUpdateUrl, this, new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean returnBean, boolean isFromCache) {
                    if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }

                    // Passes the text captured at the submit tap, which is the same text that was
                    // sent.
                    onNetResponseSuccess(returnBean, mCurrText);
                }

                @Override
                public void onFailure(int errorCode, Request request) {
                    if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }

                    // On failure the screen stays open with the text intact, so the user can tap
                    // submit again.
                    Toast.makeText(getContext(), R.string.network_con_err, Toast.LENGTH_SHORT).show();
                }
            }, false, ReturnBean.class, ReturnBean.class);

            baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
        } catch (Exception e) {
            // The dialog was assigned at the top of this method before the try block, so it is
            // non-null when this handler dismisses it.
            LogUtil.e(TAG, "submitInputValue unexpected exception " + e);

            // hide loading dialog
            mLoadingDialog.dismiss();
            mLoadingDialog = null;

            // show network error
            Toast.makeText(getContext(), getString(R.string.network_con_err), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty by default; subclasses override it to act on every submit tap.
     */
    protected void onSubmitBtnClick() {
    }

    /**
     * Success means a non-null reply with error code 0: any info text is shown, the result is set
     * and the screen closes. A non-zero code shows the info text and keeps the screen open. A null
     * reply does nothing.
     */
    protected void onNetResponseSuccess(ReturnBean returnBean, String text) {
        if (null != returnBean) {
            if (returnBean.getErrorCode() == 0) {
                if (!StringUtil.isEmpty(returnBean.getInfo())) {
                    Toast.makeText(getContext(), returnBean.getInfo(), Toast.LENGTH_SHORT).show();
                }

                setActivityResult();
                finish();
            } else {
                Toast.makeText(getContext(), returnBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The result uses TEXT_VALUE, the same key the caller uses to pass the initial text, so the
     * returned value can be fed straight back in.
     */
    private void setActivityResult() {
        // set result text info
        Intent intent = new Intent();
        intent.putExtra(TEXT_VALUE, mCurrText);
        setResult(RESULT_OK, intent);
    }
}
