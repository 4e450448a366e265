/*
 * Screen for writing and posting user feedback, configured by intent extras whose keys are the
 * constants below. onCreate reads the extras, or the same keys from the saved bundle after
 * recreation, and initView builds a caller-supplied title bar, prefills the editor and wires the
 * buttons. Submitting trims the text, turns line breaks into <br> and posts it as a form with the
 * order number and flow meter id to the given URL. uploadFeed creates the loading dialog, and the
 * response callbacks, the exception path and onDestroy dismiss and clear it.
 */
package com.jalmetro.common.common.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.ChannelUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The feedback base activity.
 *
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * Each key names both an intent extra and a saved-state bundle entry, so renaming one changes
     * both the caller contract and restoration.
     */
    public static final String TITLE_NAME = "title_name";
    public static final String FEED_BACK_URL = "feedbackUrl";
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String FLOWMETER_ID = "flowMeterId";
    public static final String TITLE_NAME_ID = "titleNameId";
    public static final String TITLE_LAYOUT = "titleLayout";
    public static final String TITLE_RIGHT_ID = "titleRightId";
    /**
     * onCreate and onSaveInstanceState use this same string as a literal, so its value must change
     * in all three places together.
     */
    public static final String BUTTON_SUBMIT_ID = "buttonSubmit";
    public static final String TITLE_RIGHT_TEXT = "titleRightText;";
    public static final String TITLE_LEFT_BACK_ID = "titleLeftBackId";
    public static final String TEXT_HINT = "textHint";
    /**
     * This text is appended to the submitted body but is never shown in the editor.
     */
    public static final String INTENT_KEY_DEFALUT_INPUT_CONTENT = "defaultInputContent";
    private static final String TAG = FeedBackActivity.class.getSimpleName();

    private EditText mEditText;
    /**
     * Created on submit and set back to null when dismissed. While it is non-null, a further
     * submit does not create another one.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the editor text: the prefilled text after initView, then the trimmed, joined and
     * <br>-converted body built in uploadFeed.
     */
    private String mFeedAndBack;
    private int mTitleRightId;
    private String mTitleRightText;
    /**
     * These ids come from the caller, and both getIntExtra and Bundle.getInt yield 0 when the key
     * is missing.
     */
    private int mTitleLayoutId;
    private int mTitleNameId;
    private int mBackButtonId;
    /**
     * This is a background resource id for the submit button, not a view id.
     */
    private int mSubmitButtonId;
    private String mTitleName;
    private String mTextHint;
    private String mFeedBackUrl;
    private String mOrderNumber;
    private String mFlowMeterId;
    private String mDefaultInputContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so configuration comes from the intent. Otherwise it
        // comes from the entries written in onSaveInstanceState, which must cover the same fields.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mTitleLayoutId = intent.getIntExtra(TITLE_LAYOUT, 0);
            mTitleRightId = intent.getIntExtra(TITLE_RIGHT_ID, 0);
            mTitleNameId = intent.getIntExtra(TITLE_NAME_ID, 0);
            mTitleName = intent.getStringExtra(TITLE_NAME);
            mBackButtonId = intent.getIntExtra(TITLE_LEFT_BACK_ID, 0);
            mSubmitButtonId = intent.getIntExtra("buttonSubmit", 0);
            mTextHint = intent.getStringExtra(TEXT_HINT);
            mTitleRightText = intent.getStringExtra(TITLE_RIGHT_TEXT);
            mFeedBackUrl = intent.getStringExtra(FEED_BACK_URL);
            mOrderNumber = intent.getStringExtra(ORDER_NUMBER);
            mFlowMeterId = intent.getStringExtra(FLOWMETER_ID);
            mDefaultInputContent = intent.getStringExtra(INTENT_KEY_DEFALUT_INPUT_CONTENT);
        } else {
            mTitleLayoutId = savedInstanceState.getInt(TITLE_LAYOUT);
            mTitleNameId = savedInstanceState.getInt(TITLE_NAME_ID);
            mTitleName = savedInstanceState.getString(TITLE_NAME);
            mTextHint = savedInstanceState.getString(TEXT_HINT);
            mBackButtonId = savedInstanceState.getInt(TITLE_LEFT_BACK_ID);
            mSubmitButtonId = savedInstanceState.getInt("buttonSubmit");
            mTitleRightId = savedInstanceState.getInt(TITLE_RIGHT_ID);
            mTitleRightText = savedInstanceState.getString(TITLE_RIGHT_TEXT);
            mFeedBackUrl = savedInstanceState.getString(FEED_BACK_URL);
            mOrderNumber = savedInstanceState.getString(ORDER_NUMBER);
            mFlowMeterId = savedInstanceState.getString(FLOWMETER_ID);
            mDefaultInputContent = savedInstanceState.getString(INTENT_KEY_DEFALUT_INPUT_CONTENT);
        }
        // This runs last because initView reads every field and throws if a mandatory one is
        // missing.
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each field read back in the restore branch of onCreate is written here. A field added to
        // only one side is lost on recreation.
        outState.putInt(TITLE_LAYOUT, mTitleLayoutId);
        outState.putInt(TITLE_RIGHT_ID, mTitleRightId);
        outState.putInt(TITLE_NAME_ID, mTitleNameId);
        outState.putString(TITLE_NAME, mTitleName);
        outState.putInt(TITLE_LEFT_BACK_ID, mBackButtonId);
        outState.putString(FEED_BACK_URL, mFeedBackUrl);
        outState.putString(TEXT_HINT, mTextHint);
        outState.putInt("buttonSubmit", mSubmitButtonId);
        outState.putString(TITLE_RIGHT_TEXT, mTitleRightText);
        outState.putString(ORDER_NUMBER, mOrderNumber);
        outState.putString(FLOWMETER_ID, mFlowMeterId);
        outState.putString(INTENT_KEY_DEFALUT_INPUT_CONTENT, mDefaultInputContent);
    }

    /**
     * Init the view.
     */
    private void initView() {
        //public title bar for the activity
        //Inflate the title bar and add it to the parent of mFeedBackTextRelativelayout
        View titleBar = View.inflate(this, mTitleLayoutId, null);
        if (titleBar == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title bar id!");
        }
        ((ViewGroup) findViewById(R.id.mFeedBackTextRelativelayout).getParent()).addView(titleBar, 0);

        // The title bar was inserted as the first child of the parent of the feedback text layout,
        // so the title id from the extras is looked up across the whole content, including that
        // bar.
        TextView tvTitle = (TextView) findViewById(mTitleNameId);
        // The title view and the title name are both mandatory, and a missing one aborts setup.
        if (tvTitle == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title id!");
        }
        if (mTitleName == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title name!");
        }
        // The caller's layout may hide the title, so it is forced visible.
        if (!tvTitle.isShown()) {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(mTitleName);
        //get EditText
        mEditText = (EditText) findViewById(R.id.edit_feedback);
        if (mEditText == null) {
            throw new IllegalArgumentException("lacks mandatory intent param edit text id!");
        }
        //set EditText hint
        if (!TextUtils.isEmpty(mTextHint)) {
            mEditText.setHint(mTextHint);
        }
        // With only a flow meter set, this writes a flow-meter line and then the problem prompt,
        // and order-only works the same way. When both are set, the third block overwrites the
        // text: for flow meter FM7 and order 123 it gives the flow meter label with FM7, a
        // newline, the order label with 123, a newline, and the problem label. Each block moves
        // the cursor to the end.
        if (!TextUtils.isEmpty(mFlowMeterId)) {
            mEditText.setText(getString(R.string.feed_back_flow_meter)
                    + mFlowMeterId + "\n"
                    + getString(R.string.feed_back_problem_is));
            mFeedAndBack = mEditText.getText().toString();
            mEditText.setSelection(mFeedAndBack.length());
        }
        if (!TextUtils.isEmpty(mOrderNumber)) {
            mEditText.setText(getString(R.string.feed_back_order_number)
                    + mOrderNumber + "\n"
                    + getString(R.string.feed_back_problem_is));
            mFeedAndBack = mEditText.getText().toString();
            mEditText.setSelection(mFeedAndBack.length());
        }
        if (!TextUtils.isEmpty(mOrderNumber)
                && !TextUtils.isEmpty(mFlowMeterId)) {
            mEditText.setText(getString(R.string.feed_back_flow_meter)
                    + mFlowMeterId + "\n"
                    + getString(R.string.feed_back_order_number)
                    + mOrderNumber + "\n"
                    + getString(R.string.feed_back_problem_is)
            );
            mFeedAndBack = mEditText.getText().toString();
            mEditText.setSelection(mFeedAndBack.length());
        }
        // The back button and the right title are optional, and each is skipped when findViewById
        // finds no view for its id.
        View backButton = findViewById(mBackButtonId);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        TextView titleRight = (TextView) findViewById(mTitleRightId);
        if (titleRight != null) {
            // The right title is shown only when it has non-empty text; otherwise it is removed
            // from the layout.
            if (!TextUtils.isEmpty(mTitleRightText)) {
                titleRight.setText(mTitleRightText);
                titleRight.setVisibility(View.VISIBLE);
            } else {
                titleRight.setVisibility(View.GONE);
            }
        }
        Button sumbitButton = (Button) findViewById(R.id.mSumbitButton);
        // A background id of 0 or less throws, so the caller must supply this one.
        if (this.mSubmitButtonId > 0) {
            sumbitButton.setBackgroundResource(this.mSubmitButtonId);
        } else {
            throw new IllegalArgumentException("lacks mandatory intent param submit backgroundRes !");
        }
        sumbitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                uploadFeed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tied to this activity, the same object uploadFeed passes to
        // BaseTransRequest, before the dialog is cleaned up.
        NetWorkManager.cancelRequest(this);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Upload user feedback.
     */
    private void uploadFeed() {
        mFeedAndBack = mEditText.getText().toString().trim();
        // The exact trimmed text *#channel#* is not submitted. Instead it opens a dialog titled
        // with the channel from ChannelUtil.
        if ("*#channel#*".equals(mFeedAndBack)) {
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setTitle(ChannelUtil.getChannel(this));
            customDialog.setNegativeButton(getString(R.string.cancel), null);
            customDialog.show();
        } else if (!TextUtils.isEmpty(mFeedAndBack)) {
            // The default content goes on a new line after the trimmed input, and then every
            // newline becomes <br>. For example, typed a\nb with default c gives a<br>b<br>c.
            if (!TextUtils.isEmpty(mDefaultInputContent)) {
                mFeedAndBack = mFeedAndBack.concat("\n").concat(mDefaultInputContent);
            }
            mFeedAndBack = mFeedAndBack.replaceAll("\n", "<br>");
            // When offline, only a toast is shown and nothing is sent.
            if (NetWorkUtils.isNetworkAvailable()) {
                // A dialog is created only if none exists, so a second tap during a pending
                // request adds no dialog, though the request is still sent again.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(getContext(), getString(R.string.feed_back_submitting), false);
                    mLoadingDialog.show();
                }
                try {
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("content", mFeedAndBack);
                    // The orderNumber field is always sent, with "0" when the order number is null
                    // or empty. The flowMeterId field is skipped only when null, so an empty id is
                    // sent as an empty field.
                    if (TextUtils.isEmpty(mOrderNumber)) {
                        builder.add("orderNumber", "0");
                    } else {
                        builder.add("orderNumber", mOrderNumber);
                    }
                    if (mFlowMeterId != null) {
                        builder.add("flowMeterId", mFlowMeterId);
                    }
                    FormBody requestBody = builder.build();
                    BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(mFeedBackUrl, this,
                            new BaseRequest.Listener<ReturnBean>() {
                                @Override
                                public void onResponse(ReturnBean result, boolean fromCache) {
                                    // The dialog is closed first, so it closes on every response.
                                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                        mLoadingDialog.dismiss();
                                        mLoadingDialog = null;
                                    }
                                    // An error code of 0 means success: the server info is shown
                                    // and the screen closes. Any other code shows the same info
                                    // and keeps the input so the user can retry.
                                    if (result.getErrorCode() == 0) {
                                        Toast.makeText(getContext(), result.getInfo(), Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(getContext(), result.getInfo(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(int resultCode, Request response) {
                                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                        mLoadingDialog.dismiss();
                                        mLoadingDialog = null;
                                    }
                                    // On a transport failure the input is kept and only a generic
                                    // network error toast is shown.
                                    Toast.makeText(getContext(), R.string.network_con_err, Toast.LENGTH_SHORT).show();
                                }
                            }, false, ReturnBean.class, ReturnBean.class);
                    baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
                } catch (Exception e) {
                    // Any exception while building or starting the request is logged and reported
                    // to the user like a network failure.
                    LogUtil.e(TAG, "submitInputValue unexpected exception " + e);
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                    Toast.makeText(getContext(), getString(R.string.network_con_err), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), R.string.network_con_err, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Input that is empty after trimming only shows the empty-feedback toast.
            Toast.makeText(getContext(), R.string.feed_null, Toast.LENGTH_SHORT).show();
        }
    }

}
