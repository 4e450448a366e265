/*
 * Screen where the user picks one or several options for a multi-select form item and returns the
 * picks to the caller. The item bean arrives in the intent extras. Its choice URL is loaded
 * through the presenter, which calls back into showAllSlectOptions and showTitle. Choice type 1 is
 * single choice, where tapping a plain option returns at once. Choice type 2 is multiple choice,
 * confirmed with the submit button and checked against min and max counts. An option whose edit
 * attribute shows an input reveals a free-text field, and that text is written into the option
 * before the list is sent back with RESULT_OK.
 */
package com.jalmetro.common.common.form.multiselectactivity.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.base.IBasePresenter;
import com.jalmetro.common.common.form.databean.MultiSelectFormItemBean;
import com.jalmetro.common.common.form.multiselectactivity.data.FormMultiSelectRepository;
import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;
import com.jalmetro.common.common.form.multiselectactivity.presenter.FormMultiSelectPresenter;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashSet;

public class FormMultiSelectActivity extends BaseActivity implements IFormMultiSelectView,
        View.OnClickListener, MultiSelectAdapter.OnItemClickListenerm<MultiSelectOptionsData.MultiSelectOptions> {

    public static final String INTENT_PASS_KEY_MULTI_SELECT_FORM_ITEMBEAN = "multiSelectFormItemBean";
    public static final String INTENT_PASS_KEY_SELECT_OPTIONS_LIST = "selectOptionList";
    public static final String DEFAULT_CHECK_LIST = "defaultChecks";
    /**
     * Compared against the bean's getChoiceType to pick single or multiple behaviour.
     */
    private static final int SELECT_TYPT_MULTI = 2;
    private static final int SELECT_TYPT_SINGLE = 1;
    private FormMultiSelectPresenter mPresenter;
    private MultiSelectAdapter mAdapter;
    private TextView mSubmitBtn, mTvTitle;
    private RecyclerView mRecyclerView;
    private EditText mEtOtherText;
    private String mEditTextHintStr;
    private HashSet<Integer> mSelectedOptionsIndexSet;
    private RelativeLayout mRlEditParentLayout;
    /**
     * Set in onCreate from the intent; later methods read the choice type, limits and default
     * options from it.
     */
    private MultiSelectFormItemBean mMultiSelectFormItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_layout);
        mTvTitle = ((TextView) findViewById(R.id.mTitleText));
        mRecyclerView = ((RecyclerView) findViewById(R.id.mRecyclerView));
        mSubmitBtn = ((TextView) findViewById(R.id.mSubmitBtn));
        mEtOtherText = (EditText) findViewById(R.id.mEtOtherText);
        mRlEditParentLayout = (RelativeLayout) findViewById(R.id.mRlEditParentLayout);

        mSubmitBtn.setOnClickListener(this);
        findViewById(R.id.titleLeftImage).setOnClickListener(this);
        // Constructing the presenter also sets mPresenter through setPresenter, so this assignment
        // stores the same object.
        mPresenter = new FormMultiSelectPresenter(this, new FormMultiSelectRepository());

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras or no bean, the screen shows the network error text and closes; the
        // return skips the adapter setup.
        if (bundle != null) {
            mMultiSelectFormItemBean = (MultiSelectFormItemBean) bundle.getSerializable(INTENT_PASS_KEY_MULTI_SELECT_FORM_ITEMBEAN);
            if (mMultiSelectFormItemBean == null) {
                finishActivity(getString(R.string.network_err));
                return;
            } else {
                // The default checks are copied into a fresh set, so a null or empty extra leaves
                // the set empty.
                HashSet<Integer> defaults = (HashSet<Integer>) intent.getSerializableExtra(DEFAULT_CHECK_LIST);
                mSelectedOptionsIndexSet = new HashSet<>();
                if (defaults != null && !defaults.isEmpty()) {
                    mSelectedOptionsIndexSet.addAll(defaults);
                }
                mPresenter.getMultiSelectOptionsData(mMultiSelectFormItemBean.getChoiceUrl());
            }

        } else {
            finishActivity(getString(R.string.network_err));
            return;
        }

        // The adapter runs in multiple mode only for choice type 2.
        mAdapter = new MultiSelectAdapter(this, mMultiSelectFormItemBean.getChoiceType() == SELECT_TYPT_MULTI);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Single choice hides submit; onItemClickListener shows it once an option with a text
        // input is tapped.
        mSubmitBtn.setVisibility(mMultiSelectFormItemBean.getChoiceType() == SELECT_TYPT_SINGLE ? View.GONE : View.VISIBLE);

        // The hint and max length come from the default options. A max length of 0 leaves the
        // field with no length filter and no formatted hint.
        mEditTextHintStr = mPresenter.getEditHintText(mMultiSelectFormItemBean.getDefaultInput());
        int editTextMaxInput = mPresenter.getEditMaxInput(mMultiSelectFormItemBean.getDefaultInput());
        if (editTextMaxInput > 0)
            setOtherEditTextMaxLenth(editTextMaxInput, mEditTextHintStr);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideloading() {
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // An empty msg falls back to the string resource for errorCode, so callers pass either a
        // code or ready text.
        if (TextUtils.isEmpty(msg))
            Toast.makeText(this, CommonMessageCodeConverter.convertErrorCode2StrResId(errorCode), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finishActivity(String finishErrStr) {
        // Passes code 0 with the given text, so the text is shown as is.
        showToast(0, finishErrStr);
        finish();
    }

    @Override
    public void showAllSlectOptions(ArrayList<MultiSelectOptionsData.MultiSelectOptions> list) {
        // Options load with nothing selected. If the bean has default options, they are then
        // marked, and any saved "other" text is restored into the field.
        mAdapter.setAllOptionList(list, new HashSet<Integer>());
        if (mMultiSelectFormItemBean.getDefaultInput() != null && !mMultiSelectFormItemBean.getDefaultInput().isEmpty()) {
            mAdapter.setSelectDefault(mMultiSelectFormItemBean.getDefaultInput());
            showEditTextInput(mPresenter.getDefaultOptionListContainsOtherInputText(mMultiSelectFormItemBean.getDefaultInput()));
        }
    }

    @Override
    public void showTitle(String titleStr) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(TextUtils.isEmpty(titleStr) ? "" : titleStr);
    }

    @Override
    public void showEditTextInput(String defaultText) {

        // The field shows only when there is default text; an empty or null text hides the field
        // and clears the input.
        mRlEditParentLayout.setVisibility(TextUtils.isEmpty(defaultText) ? View.GONE : View.VISIBLE);

        if (mMultiSelectFormItemBean.getDefaultInput() != null && mMultiSelectFormItemBean.getDefaultInput().isEmpty()) {
            for (MultiSelectOptionsData.MultiSelectOptions multiSelectOptions : mMultiSelectFormItemBean.getDefaultInput()) {
                mRlEditParentLayout.setVisibility(multiSelectOptions.getEditAttribute().isShowInput() ? View.VISIBLE : View.GONE);
            }
        }
        mEtOtherText.setText(TextUtils.isEmpty(defaultText) ? "" : defaultText);

    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
        // Expects a FormMultiSelectPresenter; any other IBasePresenter fails the cast.
        mPresenter = (FormMultiSelectPresenter) presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (v.getId() == R.id.mSubmitBtn) {
            ArrayList<MultiSelectOptionsData.MultiSelectOptions> selectOptionList = mAdapter.getSelectOptionList();
            // Submitting with nothing selected shows a prompt and stays on screen.
            if (selectOptionList != null && !selectOptionList.isEmpty()) {

                if (mMultiSelectFormItemBean.getChoiceType() == SELECT_TYPT_MULTI) {
                    // A limit of 0 means no bound. Example: with minSelect 2 and one option
                    // picked, the min prompt is shown with 2 and the method returns.
                    if (mMultiSelectFormItemBean.getMinSelect() != 0) {
                        if (selectOptionList.size() < mMultiSelectFormItemBean.getMinSelect()) {
                            showToast(0, String.format(getString(R.string.min_select_prompt), mMultiSelectFormItemBean.getMinSelect()));
                            // The click is tracked before each early return, because the return
                            // skips the tracking call at the end.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    if (mMultiSelectFormItemBean.getMaxSelect() != 0) {
                        if (selectOptionList.size() > mMultiSelectFormItemBean.getMaxSelect()) {
                            showToast(0, String.format(getString(R.string.max_select_prompt), mMultiSelectFormItemBean.getMaxSelect()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                }
                for (MultiSelectOptionsData.MultiSelectOptions multiSelectOptions : selectOptionList) {
                    MultiSelectOptionsData.MultiSelectOptions.EditAttribute editAttribute = multiSelectOptions.getEditAttribute();
                    // In single choice, an option with a text input cannot be submitted with an
                    // empty field. In multiple choice, an empty field just leaves that option's
                    // stored input unchanged.
                    if (editAttribute.isShowInput() && mMultiSelectFormItemBean.getChoiceType() == SELECT_TYPT_SINGLE && TextUtils.isEmpty(mEtOtherText.getText().toString())) {
                        showToast(0, getString(R.string.select_other_is_empty));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (editAttribute.isShowInput() && !TextUtils.isEmpty(mEtOtherText.getText().toString()))
                        editAttribute.setInput(mEtOtherText.getText().toString());
                    // The attribute is set back onto the option before the list is returned.
                    multiSelectOptions.setEditAttribute(editAttribute);
                }
                setRsultActivity(selectOptionList);

            } else {
                showToast(0, getString(R.string.multi_select_is_emptu));
            }

        } else if (v.getId() == R.id.titleLeftImage) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClickListener(MultiSelectOptionsData.MultiSelectOptions multiSelectOption) {
        MultiSelectOptionsData.MultiSelectOptions.EditAttribute editAttribute = multiSelectOption.getEditAttribute();
        if (editAttribute != null && editAttribute.isShowInput()) {

            // Single choice always shows the text field for an input option; multiple choice flips
            // the field's visibility on each tap of that option.
            if (mMultiSelectFormItemBean.getChoiceType() == SELECT_TYPT_SINGLE) {
                mRlEditParentLayout.setVisibility(View.VISIBLE);
            } else {
                if (mRlEditParentLayout.getVisibility() == View.GONE) {
                    mRlEditParentLayout.setVisibility(View.VISIBLE);
                } else if (mRlEditParentLayout.getVisibility() == View.VISIBLE) {
                    mRlEditParentLayout.setVisibility(View.GONE);
                }
            }

            // A positive max length replaces the field's filter and hint with this option's
            // values.
            if (multiSelectOption.getEditAttribute().isShowInput() && multiSelectOption.getEditAttribute().getMaxInput() > 0) {
                setOtherEditTextMaxLenth(multiSelectOption.getEditAttribute().getMaxInput(), editAttribute.getHint());
            }
        }
        // In single choice, a plain option returns at once, while an option with an input shows
        // submit so the user can type first. In the else-if, editAttribute is non-null, because
        // the null case always takes the first branch.
        if (mMultiSelectFormItemBean.getChoiceType() == SELECT_TYPT_SINGLE && (editAttribute == null || !editAttribute.isShowInput())) {
            finishActivitySetResult();

        } else if (mMultiSelectFormItemBean.getChoiceType() == SELECT_TYPT_SINGLE && editAttribute.isShowInput()) {
            mSubmitBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the field text, even when empty, into each selected option that shows an input, then
     * returns the list. Unlike the submit path, no count or empty-text check runs here.
     */
    private void finishActivitySetResult() {
        ArrayList<MultiSelectOptionsData.MultiSelectOptions> selectOptionList = mAdapter.getSelectOptionList();
        if (selectOptionList != null && !selectOptionList.isEmpty()) {

            for (MultiSelectOptionsData.MultiSelectOptions multiSelectOptions : selectOptionList) {
                MultiSelectOptionsData.MultiSelectOptions.EditAttribute editAttribute = multiSelectOptions.getEditAttribute();
                if (editAttribute != null && editAttribute.isShowInput()) {
                    editAttribute.setInput(mEtOtherText.getText().toString());
                }
                multiSelectOptions.setEditAttribute(editAttribute);
            }
            setRsultActivity(selectOptionList);

        } else {
            showToast(0, getString(R.string.multi_select_is_emptu));
        }
    }

    /**
     * Builds the hint from the input_select_hint format with the hint and the limit. The
     * LengthFilter replaces any filters set earlier, so the newest limit applies.
     */
    private void setOtherEditTextMaxLenth(int maxLenth, String hint) {
        mEtOtherText.setHint(String.format(getString(R.string.input_select_hint), hint, maxLenth));
        mEtOtherText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLenth)});
    }

    /**
     * Puts the selected options as a Serializable extra under INTENT_PASS_KEY_SELECT_OPTIONS_LIST,
     * sets RESULT_OK, then closes the screen.
     */
    private void setRsultActivity(ArrayList<MultiSelectOptionsData.MultiSelectOptions> selectOptionses) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_PASS_KEY_SELECT_OPTIONS_LIST, selectOptionses);
        setResult(RESULT_OK, intent);
        finish();
    }

}
