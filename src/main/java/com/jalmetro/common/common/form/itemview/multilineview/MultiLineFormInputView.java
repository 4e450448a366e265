/*
 * Edits a multi-line text form item in place. initLayout fills an edit text with the bean's label,
 * hint, length limit and default input, and shows a character counter. On editable items a
 * TextWatcher writes each change back to the bean, notifies the registered listener and refreshes
 * the counter. isInputValid checks the field only for required items and shows the hint as a toast
 * when it is empty; getInput returns the current text. The default text is loaded before the
 * watcher is attached, so it is never reported as a change.
 */
package com.jalmetro.common.common.form.itemview.multilineview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.MultiLineFormItemBean;
import com.jalmetro.common.common.widget.JalmeTroEditText;

public class MultiLineFormInputView extends BaseFormItemView<MultiLineFormItemBean> {

    //多行文本输入
    private RelativeLayout mMultiLineLinearLayout;
    private UserInputValueChangeListener<String> mOnInputChangeListener;
    private JalmeTroEditText mMultiLineEditText;
    /**
     * 展示文本输入字符数的TextView
     */
    private TextView mTvInputCount;
    /**
     * Kept so isInputValid can show this item's hint as the toast message.
     */
    private MultiLineFormItemBean mMultiLineFormItemBean;
    private TextView mMultiLinePromptTitle;
    /**
     * Read once in initLayout, so later changes to the bean's required flag don't affect
     * validation.
     */
    private boolean mIsNecessary;

    public MultiLineFormInputView(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(MultiLineFormItemBean data) {
        // Inflates into this view itself, so initLayout is meant to run once per instance.
        LayoutInflater.from(getContext()).inflate(R.layout.multi_line_text_editing, this);
        mMultiLineLinearLayout = (RelativeLayout) findViewById(R.id.mMultiLineLinearLayout);
        mMultiLinePromptTitle = (TextView) findViewById(R.id.mMultiLinePromptTitle);
        mMultiLineEditText = (JalmeTroEditText) findViewById(R.id.mMultiLineEditText);
        mTvInputCount = (TextView) findViewById(R.id.tv_multiline_count);

        mMultiLineFormItemBean = data;

        mMultiLinePromptTitle.setText(data.getLabel());
        mMultiLineEditText.setHint(data.getHint());
        // The counter starts at 0 and is set to the default input's length once that text is
        // loaded; afterwards the watcher keeps it current on each edit.
        mTvInputCount.setText(getContext().getString(R.string.form_multiline_input_count, 0, data.getMaxInput()));

        // Appends the length filter instead of replacing the array, so filters JalmeTroEditText
        // already has stay active. For example, two existing filters give an array of three with
        // the LengthFilter last.
        InputFilter[] oldFilters = mMultiLineEditText.getFilters();
        int oldFiltersLength = oldFilters.length;
        InputFilter[] newFilters = new InputFilter[oldFiltersLength + 1];
        if (oldFiltersLength > 0) {
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFiltersLength);
        }
        newFilters[oldFiltersLength] = new InputFilter.LengthFilter(data.getMaxInput());
        mMultiLineEditText.setFilters(newFilters);
        mIsNecessary = data.isNecessary();

        // This setText runs before addTextChangedListener, so loading the default neither calls
        // onInputChange nor writes back to the bean.
        if (!TextUtils.isEmpty(data.getDefaultInput())) {
            mMultiLineEditText.setText(data.getDefaultInput());
            // Counts the text after the length filter has run, so a 250-character default with a
            // limit of 200 counts as 200.
            mTvInputCount.setText(getContext().getString(R.string.form_multiline_input_count, mMultiLineEditText.getText().length(), data.getMaxInput()));
        }

        if (data.isEditable()) {
            mMultiLineEditText.setEnabled(true);
            mMultiLineEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke is stored in the bean, so the bean holds the latest text even
                    // when no listener has been set.
                    data.setDefaultInput(s.toString());
                    if (mOnInputChangeListener != null) {
                        mOnInputChangeListener.onInputChange(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the final Editable length, which already reflects the length filter.
                    mTvInputCount.setText(getContext().getString(R.string.form_multiline_input_count, s.length(), data.getMaxInput()));
                }
            });
        } else {
            // A disabled field gets no watcher, so the counter keeps the value set in initLayout.
            mMultiLineEditText.setEnabled(false);
        }


    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
        mOnInputChangeListener = listener;
    }

    @Override
    protected boolean isInputValid() {
        boolean isInputValid = true;
        if (mIsNecessary) {
            // Reads the edit text rather than the bean, although the watcher keeps both the same
            // for editable items.
            String muLtiLineEdit = mMultiLineEditText.getText().toString();
            if (TextUtils.isEmpty(muLtiLineEdit)){
                ToastUtil.showToast(mMultiLineFormItemBean.getHint(), Toast.LENGTH_SHORT);
            }
            isInputValid = !TextUtils.isEmpty(muLtiLineEdit);
        }

        return isInputValid;
    }

    @Override
    protected String getInput() {
        // Returns an empty string once the field is cleared; this method runs no required-field
        // check of its own.
        return mMultiLineEditText.getText().toString();
    }

}
