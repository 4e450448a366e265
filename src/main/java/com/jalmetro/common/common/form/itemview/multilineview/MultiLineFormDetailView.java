/*
 * Shows a multi-line text form item as a read-only label and text. When the item is editable,
 * tapping the row opens LineEditorActivity with the current text, its length limit and a validity
 * checker. The edited text comes back through onActivityResult and is handed to updateFormInput.
 * The shown text and the bean change only when that call reports success. The static bean links
 * the tap, the checker sent in the intent and the result handler, so initLayout must run before
 * any tap can work.
 */
package com.jalmetro.common.common.form.itemview.multilineview;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.MultiLineFormItemBean;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MultiLineFormDetailView extends BaseFormItemView<MultiLineFormItemBean> {

    /**
     * onActivityResult matches this code to recognise the editor's reply and ignores any other
     * request code.
     */
    private static final int REQUEST_CODE_MODIFY = 3;
    //多行文本输入
    private RelativeLayout mMultiLineLinearLayout;
    private UserInputValueChangeListener<String> mOnInputChangeListener;
    private TextView mMultiLinePromptTitle;
    private TextView mMultiLineText;
    private Context mContext;
    /**
     * This field is static, so every instance and the static sInputChecker share it. It holds the
     * bean from whichever instance last ran initLayout or was last tapped.
     */
    private static MultiLineFormItemBean sMultiLineFormItemBean;
    /**
     * Same value as Android's Activity.RESULT_OK; the result handler compares resultCode against
     * it.
     */
    public static final int RESULT_OK = -1;
    public MultiLineFormDetailView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initLayout(final MultiLineFormItemBean data) {
        // Inflates into this view itself, so initLayout is meant to run once per instance; a
        // second call would add a second copy of the layout.
        LayoutInflater.from(getContext()).inflate(R.layout.multi_line_text_detail, this);
        mMultiLineLinearLayout = (RelativeLayout) findViewById(R.id.mMultiLineLinearLayout);
        mMultiLinePromptTitle = (TextView) findViewById(R.id.mMultiLinePromptTitle);
        mMultiLineText = (TextView) findViewById(R.id.mMultiLineText);
        mMultiLinePromptTitle.setText(data.getLabel());
        // Set here as well as on tap, so the checker and the editor launch have a bean before any
        // row has been tapped.
        sMultiLineFormItemBean = data;
        if (data.isEditable()) {
            mMultiLineLinearLayout.setEnabled(true);
            mMultiLineLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Another instance's initLayout may have replaced the static bean since this
                    // row was built, so the captured data is restored before the editor opens.
                    sMultiLineFormItemBean = data;
                    goToLineEditorActivity();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // A disabled row gets no click listener, so the editor can't be opened for read-only
            // items.
            mMultiLineLinearLayout.setEnabled(false);
        }
        // The filter is set before the text, and TextView.setText runs text through its filters,
        // so a default input longer than getMaxInput is shown cut to that length.
        mMultiLineText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(data.getMaxInput())});
        mMultiLineText.setText(data.getDefaultInput());

    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
        mOnInputChangeListener = listener;
    }

    @Override
    protected boolean isInputValid() {
        return false;
    }

    @Override
    protected Object getInput() {
        return null;
    }

    // 跳转到文本编辑页修改文本
    private void goToLineEditorActivity() {
        // The title layout and its view ids travel as resource ids, so the editor can build its
        // title bar from this module's resources.
        Intent intent = new Intent(mContext, LineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.mNextTextView);
        intent.putExtra("titleNameId", R.id.mTitleText);
        intent.putExtra("title_name", sMultiLineFormItemBean.getLabel());

        // Cuts the starting text to the limit, e.g. a 250-character default with a limit of 200
        // sends only the first 200 characters; a null or empty default takes the else branch
        // unchanged.
        if (!TextUtils.isEmpty(sMultiLineFormItemBean.getDefaultInput()) && sMultiLineFormItemBean.getDefaultInput().length() > sMultiLineFormItemBean.getMaxInput()) {
            String substring = sMultiLineFormItemBean.getDefaultInput().substring(0, sMultiLineFormItemBean.getMaxInput());
            intent.putExtra("textValue", substring);
        } else {
            intent.putExtra("textValue", sMultiLineFormItemBean.getDefaultInput());
        }

        intent.putExtra("mInputMAX", sMultiLineFormItemBean.getMaxInput());
        // The key is spelled "inutValidityChecker", so the editor has to read that exact key.
        intent.putExtra("inutValidityChecker", sInputChecker);
        startActivityForResult(intent, REQUEST_CODE_MODIFY);
    }

    /**
     * 多行文本输入校验
     */
    private static LineEditorInputValidityChecker sInputChecker = new LineEditorInputValidityChecker() {
        // Required items reject empty input with code 1 and use the item's hint as the message.
        // Anything else returns code 0. The check reads the static bean, so it applies to the item
        // that was last tapped or initialized.
        @Override
        public CheckResult check(String input) {
            boolean isValid;
            CheckResult result;
            if (sMultiLineFormItemBean.isNecessary()){
                isValid = !TextUtils.isEmpty(input);
                if (!isValid) {
                    result = new CheckResult(1, sMultiLineFormItemBean.getHint());
                } else {
                    result = new CheckResult(0, 0);
                }
            }else {
                result = new CheckResult(0, 0);
            }
            return result;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled editor, another resultCode or a null intent leaves the shown text and the
        // bean as they were.
        if (REQUEST_CODE_MODIFY == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                // The editor returns the text under the same "textValue" key used to send it.
                final String modifyStr = data.getStringExtra("textValue");
                updateFormInput(modifyStr, new IUpdateInputListener() {

                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            /**
                             * 更新视图显示
                             */
                            mMultiLineText.setText(modifyStr);
                            // Saving into the bean makes the next editor launch start from this
                            // text rather than the original default.
                            sMultiLineFormItemBean.setDefaultInput(modifyStr);

                        }
                    }
                });

            }
        }
    }


}
