/*
 * Shows a multi-select form item and lets an editable item pick options in
 * FormMultiSelectActivity. initLayout builds the comma-joined summary from the bean's default
 * input and copies that input into mSelectList. A non-empty picker result is written straight into
 * the bean and the summary, with no updateFormInput round trip. Validity depends on whether the
 * item is required, not on whether it is editable. setUserInputValueChangeListener stores nothing,
 * so no listener hears of a selection.
 */
package com.jalmetro.common.common.form.itemview.multiselectview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.MultiSelectFormItemBean;
import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;
import com.jalmetro.common.common.form.multiselectactivity.view.FormMultiSelectActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class MultiSelectFormInputView extends BaseFormItemView<MultiSelectFormItemBean> {

    /**
     * Matched in onActivityResult together with RESULT_OK and a non-null intent.
     */
    private static final int REQUEST_CODE_MULTI_SELECT = 4096;
    private ArrayList<MultiSelectOptionsData.MultiSelectOptions> mSelectList;
    public static final int RESULT_OK = -1;
    private TextView mTvTitle;
    private TextView mTvSelectValue;
    private ImageView mIvRightArrow;
    private MultiSelectFormItemBean mMultiSelectFormItemBean;
    private Context mCtx;


    public MultiSelectFormInputView(Context context) {
        super(context);
        this.mCtx = context;
    }

    @Override
    protected void initLayout(final MultiSelectFormItemBean data) {
        LayoutInflater.from(getContext()).inflate(R.layout.multi_select_layout, this);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mTvSelectValue = (TextView) findViewById(R.id.mTvSelectValue);
        mIvRightArrow = (ImageView) findViewById(R.id.mIvRightArrow);
        mTvTitle.setText(TextUtils.isEmpty(data.getLabel()) ? "" : data.getLabel());
        mTvSelectValue.setHint(TextUtils.isEmpty(data.getHint()) ? "" : data.getHint());
        this.mMultiSelectFormItemBean = data;

        String defaultSelectText = "";
        // getDefaultInput must be non-null. Each option adds its show text, or its typed input
        // when its edit attribute says to show input, plus a comma. For example, "Red" and "Blue"
        // build "Red,Blue,".
        for (MultiSelectOptionsData.MultiSelectOptions choiceData : data.getDefaultInput()) {

            MultiSelectOptionsData.MultiSelectOptions.EditAttribute editAttribute = choiceData.getEditAttribute();

            if (!editAttribute.isShowInput()) {
                defaultSelectText = defaultSelectText + choiceData.getShowText() + ",";

            } else {
                defaultSelectText = defaultSelectText + editAttribute.getInput() + ",";
            }
        }
        setTvSelectValue(defaultSelectText);
        // A new list holding the same option objects, so reassigning mSelectList later leaves the
        // bean's list in place.
        mSelectList = new ArrayList<>(data.getDefaultInput());
        mIvRightArrow.setVisibility(data.isEditable() ? VISIBLE : INVISIBLE);
        // The row's enabled state is never changed, so taps always reach this listener, and
        // editability is checked inside it.
        findViewById(R.id.mLlParentLayout).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.getChoiceUrl())) {
                    if (data.isEditable()) {
                        gotoMultiSelectActivity();
                    }
                } else {
                    // Read-only rows without a choice URL ignore the tap silently, with no toast.
                    if (data.isEditable()){
                        ToastUtil.showToast(mCtx.getString(R.string.dateErr));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {

    }

    @Override
    protected boolean isInputValid() {

        // Optional items are always valid. Required items need a non-empty list, from the default
        // input or the latest picker result.
        if ((null != mSelectList && !mSelectList.isEmpty() && mSelectList.size() != 0) || !mMultiSelectFormItemBean.isNecessary()) {
            return true;

        } else {
            ToastUtil.showToast(getResources().getString(R.string.select_isempty) + mMultiSelectFormItemBean.getLabel());
            return false;
        }

    }

    @Override
    protected Object getInput() {
        return mSelectList;
    }



    private void gotoMultiSelectActivity() {
        Intent intent = new Intent(mCtx, FormMultiSelectActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("multiSelectFormItemBean", mMultiSelectFormItemBean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_MULTI_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && data != null && REQUEST_CODE_MULTI_SELECT == requestCode) {
            // Replaced before the check, so a null or empty result leaves mSelectList empty or
            // null for isInputValid and getInput, while the bean and summary keep the old
            // selection.
            mSelectList = (ArrayList<MultiSelectOptionsData.MultiSelectOptions>) data.getSerializableExtra("selectOptionList");
            if (mSelectList != null && !mSelectList.isEmpty()) {
                String selectText = "";
                // No braces: the loop body is only the if/else, so the bean update and the summary
                // below run once, after the loop.
                for (MultiSelectOptionsData.MultiSelectOptions multiSelectOptions : mSelectList)

                    if (!multiSelectOptions.getEditAttribute().isShowInput()) {
                        selectText = selectText + multiSelectOptions.getShowText() + ",";

                    } else {
                        selectText = selectText + multiSelectOptions.getEditAttribute().getInput() + ",";
                    }

                // The bean takes the returned list itself rather than a copy, so the next picker
                // launch starts from this selection.
                mMultiSelectFormItemBean.setDefaultInput(mSelectList);
                setTvSelectValue(selectText);

            }
        }
    }

    /**
     * Public, so outside callers can set the summary too; the string must end with a separator,
     * because its last character is dropped, and an empty string leaves the old text.
     */
    public void setTvSelectValue(String string) {
        if (!TextUtils.isEmpty(string)){
            mTvSelectValue.setText(string.substring(0, string.length() - 1));
        }

    }



}
