/*
 * Edits a single-line form item. It builds a label and an EditText from the bean, then writes
 * every text change straight back into the bean's default input and forwards it to the registered
 * listener, so the bean always mirrors the field. Validation is a static method that the detail
 * view's editor checker also uses. It checks required, numeric range or text length rules and
 * toasts on the first failure. getInput reads the bean rather than the widget, and it turns the
 * "form^_^submitter" marker into the signed-in user's name.
 */
package com.jalmetro.common.common.form.itemview.singleline;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.SingleLineFormItemBean;
import com.jalmetro.common.common.utils.AccountInfo;
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.utils.Preferences;

public class SingleLineFormInputView extends BaseFormItemView<SingleLineFormItemBean> {
    /**
     * Bean input type that selects a number keyboard and range checks on the numeric value. Any
     * other value is treated as free text.
     */
    public static final int INPUT_TYPE_NUMBER = 1;

    private TextView mTvLabel;
    private EditText mEtInput;

    private UserInputValueChangeListener<String> mOnInputChangeListener;

    public SingleLineFormInputView(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(final SingleLineFormItemBean data) {
        LayoutInflater.from(getContext()).inflate(R.layout.form_singleline_input_view, this);
        mTvLabel = (TextView) findViewById(R.id.form_singleline_label);
        mEtInput = (EditText) findViewById(R.id.form_singleline_input);

        mTvLabel.setText(data.getLabel());
        if (!TextUtils.isEmpty(data.getHint())) {
            mEtInput.setHint(data.getHint());
        }
        if (!data.isEditable()) {
            mEtInput.setEnabled(false);
        }
        if (!TextUtils.isEmpty(data.getDefaultInput())) {
            // The marker default shows the name of the account whose id is stored under "userId".
            // The bean itself keeps the marker until the user types.
            if ("form^_^submitter".equals(data.getDefaultInput())) {
                String id = Preferences.build(BaseApplication.getAppContext()).getString("userId", null);
                String name = AccountInfo.getInstance(id).getUserName();
                mEtInput.setText(name);
            } else {
                mEtInput.setText(data.getDefaultInput());
            }
        }
        //输入方式判断(数字还是字符串)
        if (data.getInputType() == INPUT_TYPE_NUMBER) {
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (data.getMaxInput() > 0) {
            //限制展示长度
            mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.getMaxInput())});
        }
        // The watcher is added after the initial setText, so showing the default, including the
        // resolved user name, neither overwrites the bean nor fires the listener.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeping the bean in sync on every keystroke is what lets isInputValid and
                // getInput read mData instead of the EditText.
                data.setDefaultInput(s.toString());
                if(mOnInputChangeListener != null) {
                    mOnInputChangeListener.onInputChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
        mOnInputChangeListener = listener;
    }

    @Override
    protected boolean isInputValid() {
        return checkInputValid(mData.getDefaultInput(), mData);
    }

    /**
     * An empty input (null or "") fails only when the item is required; otherwise it passes. A
     * bound of 0 or less switches that side off. Numbers are parsed with JavaTypesHelper.toLong,
     * passing -1 as the fallback. For example, with min 5 and max 100, "3" fails with "数字小了" and
     * "150" fails with "数字大了". Text compares character counts, so with min 2, "a" fails with
     * "字数少了".
     */
    public static boolean checkInputValid(String input, SingleLineFormItemBean data) {
        if(TextUtils.isEmpty(input)) {
            if(data.isNecessary()) {
                ToastUtil.showToast("请输入" + data.getLabel());
                return false;
            }
        } else {
            if (data.getInputType() == INPUT_TYPE_NUMBER) {
                long value = JavaTypesHelper.toLong(input, -1);
                if(data.getMinInput() > 0 && value < data.getMinInput()) {
                    ToastUtil.showToast("数字小了");
                    return false;
                } else if (data.getMaxInput() > 0 && value > data.getMaxInput()) {
                    ToastUtil.showToast("数字大了");
                    return false;
                }
            } else {
                if(data.getMinInput() > 0 && input.length() < data.getMinInput()) {
                    ToastUtil.showToast("字数少了");
                    return false;
                } else if(data.getMaxInput() > 0 && input.length() > data.getMaxInput()) {
                    ToastUtil.showToast("字数多了");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected String getInput() {
        // The marker is resolved at read time from the stored "userId", so the submitted value is
        // the current user's name rather than the marker.
        if ("form^_^submitter".equals(mData.getDefaultInput())) {
            String id = Preferences.build(BaseApplication.getAppContext()).getString("userId", null);
            return AccountInfo.getInstance(id).getUserName();
        }
        // Blank input is returned as null rather than an empty string.
        return TextUtils.isEmpty(mData.getDefaultInput()) ? null : mData.getDefaultInput();
    }
}
