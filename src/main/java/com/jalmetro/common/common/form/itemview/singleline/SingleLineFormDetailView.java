/*
 * Shows a single-line form item as a read-only label and value. When the bean is editable, tapping
 * the row opens LineEditorActivity with the current value and either a numeric input type or a
 * maximum length, plus one validity checker shared by all instances. That checker validates
 * through SingleLineFormInputView.checkInputValid against the static sData, which initLayout and
 * gotoLineEditorActivity both set. On RESULT_OK the edited text goes through updateFormInput, and
 * it is shown and stored in the bean only when that call reports success.
 */
package com.jalmetro.common.common.form.itemview.singleline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.SingleLineFormItemBean;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SingleLineFormDetailView extends BaseFormItemView<SingleLineFormItemBean> {
    private TextView mTvLabel;
    private TextView mTvValue;

    private static final int REQUEST_CODE_MODIFY_INPUT = 1;

    /**
     * Shared by every instance. It is overwritten by each initLayout and again just before each
     * editor launch, so while the editor is open it holds the bean of the row that was tapped.
     */
    private static SingleLineFormItemBean sData;

    /**
     * The checker is static, so it has no mData. It validates against sData, the bean of the
     * item whose editor was opened most recently, using the same rules as
     * SingleLineFormInputView.checkInputValid. The first CheckResult argument is 0 for valid input
     * and 1 otherwise.
     */
    private static LineEditorInputValidityChecker mInputChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String line) {
            // 和新增表单共用输入校验
            return SingleLineFormInputView.checkInputValid(line, sData) ?
                    new CheckResult(0, 0) :
                    new CheckResult(1, 0);
        }
    };

    public SingleLineFormDetailView(Context context) {
        super(context);
    }

    @Override
    protected boolean isInputValid() {
        return false;
    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {

    }

    @Override
    protected Object getInput() {
        return null;
    }

    @Override
    protected void initLayout(SingleLineFormItemBean data) {
        LayoutInflater.from(getContext()).inflate(R.layout.form_singleline_detail_view, this);
        // Setting it here gives the checker a bean before any row has been tapped.
        sData = data;
        mTvLabel = (TextView) findViewById(R.id.form_singleline_detail_label);
        mTvValue = (TextView) findViewById(R.id.form_singleline_detail_input);
        mTvLabel.setText(data.getLabel());
        mTvValue.setText(data.getDefaultInput());
        if(data.isEditable()) {
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    gotoLineEditorActivity();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void gotoLineEditorActivity() {
        // Needed because another row's initLayout may have replaced sData since this row was laid
        // out.
        sData = mData;
        Intent intent = new Intent(getContext(), LineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.mNextTextView);
        intent.putExtra("titleNameId", R.id.mTitleText);
        intent.putExtra("title_name", mData.getLabel());
        intent.putExtra("textValue", mData.getDefaultInput());
        // Numeric items get a number keyboard and no length cap. Every other type passes
        // getMaxInput as "mInputMAX", even when it is 0 or negative.
        if (mData.getInputType() == SingleLineFormInputView.INPUT_TYPE_NUMBER) {
            intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
        } else {
            intent.putExtra("mInputMAX", mData.getMaxInput());
        }
        // The Intent keys sent here, including this checker key, only take effect if
        // LineEditorActivity reads the same strings.
        intent.putExtra("inutValidityChecker", mInputChecker);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_INPUT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is acted on. The edited text comes back under the
        // same "textValue" key that carried the original value.
        switch (requestCode) {
            case REQUEST_CODE_MODIFY_INPUT:
                if(resultCode == Activity.RESULT_OK) {
                    final String modifyStr = data.getStringExtra("textValue");
                    // If updateFormInput reports failure, the label and the bean keep their old
                    // value.
                    updateFormInput(modifyStr, new IUpdateInputListener() {
                        @Override
                        public void onResult(boolean success) {
                            if(success) {
                                mTvValue.setText(modifyStr);
                                mData.setDefaultInput(modifyStr);
                            }
                        }
                    });
                }
        }
    }
}
