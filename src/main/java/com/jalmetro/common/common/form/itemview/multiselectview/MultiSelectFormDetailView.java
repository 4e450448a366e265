/*
 * Shows a multi-select form item as a title and a comma-joined summary of the chosen options. On
 * an editable item with a choice URL, a tap opens FormMultiSelectActivity with the whole bean. The
 * returned option list replaces mSelectList and goes to the change listener and then to
 * updateFormInput. The bean and the summary change only when that update succeeds. mSelectList
 * starts as a copy of the default input, and it is what isInputValid and getInput read.
 */
package com.jalmetro.common.common.form.itemview.multiselectview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class MultiSelectFormDetailView extends BaseFormItemView<MultiSelectFormItemBean> {

    /**
     * onActivityResult matches this code together with RESULT_OK and a non-null intent.
     */
    private static final int REQUEST_CODE_MULTI_SELECT = 4096;
    private ArrayList<MultiSelectOptionsData.MultiSelectOptions> mSelectList;
    public static final int RESULT_OK = -1;
    private TextView mTvTitle;
    private TextView mTvSelectValue;
    private ImageView mIvRightArrow;
    private MultiSelectFormItemBean mMultiSelectFormItemBean;
    private UserInputValueChangeListener mDataChangeListener;
    private Context mCtx;
    private RelativeLayout mRlParentLayout;


    public MultiSelectFormDetailView(Context context) {
        super(context);
        this.mCtx = context;
    }

    @Override
    protected void initLayout(final MultiSelectFormItemBean data) {
        LayoutInflater.from(getContext()).inflate(R.layout.multi_select_layout, this);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mTvSelectValue = (TextView) findViewById(R.id.mTvSelectValue);
        mIvRightArrow = (ImageView) findViewById(R.id.mIvRightArrow);
        // Cast to RelativeLayout although the id reads mLlParentLayout; the click listener below
        // looks up the same id again.
        mRlParentLayout = (RelativeLayout) findViewById(R.id.mLlParentLayout);
        mTvSelectValue.setHint(TextUtils.isEmpty(data.getHint()) ? "" : data.getHint());
        mTvTitle.setText(TextUtils.isEmpty(data.getLabel()) ? "" : data.getLabel());

        String defaultSelectText = "";
        // getDefaultInput must be non-null here. Each option adds its show text, or its typed
        // input when its edit attribute says to show input, plus a comma. For example, "Red" and a
        // show-input option holding "Teal" build "Red,Teal,", which setTvSelectValue trims to
        // "Red,Teal".
        for (MultiSelectOptionsData.MultiSelectOptions choiceData : data.getDefaultInput()) {

            MultiSelectOptionsData.MultiSelectOptions.EditAttribute editAttribute = choiceData.getEditAttribute();

            if (!editAttribute.isShowInput()) {
                defaultSelectText = defaultSelectText + choiceData.getShowText() + ",";

            } else {
                defaultSelectText = defaultSelectText + editAttribute.getInput() + ",";
            }
        }
        setTvSelectValue(defaultSelectText);
        // The ArrayList copy constructor gives a separate list holding the same option objects, so
        // replacing mSelectList later doesn't replace the bean's list.
        mSelectList = new ArrayList<>(data.getDefaultInput());
        // INVISIBLE hides the arrow but keeps its space, so the row layout stays the same for
        // read-only items.
        mIvRightArrow.setVisibility(data.isEditable() ? VISIBLE : INVISIBLE);
        if (data.isEditable()) {
            mTvSelectValue.setVisibility(View.VISIBLE);
            mRlParentLayout.setEnabled(true);
        } else {
            mRlParentLayout.setEnabled(false);
        }
        this.mMultiSelectFormItemBean = data;
        // The listener is attached even to read-only rows. An empty choice URL shows the dateErr
        // toast whether or not the row is editable, and a non-empty URL opens the picker only when
        // editable.
        findViewById(R.id.mLlParentLayout).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.getChoiceUrl())) {
                    if (data.isEditable()) {
                        gotoMultiSelectActivity();
                    }
                } else {
                    ToastUtil.showToast(mCtx.getString(R.string.dateErr));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
        mDataChangeListener = listener;
    }


    @Override
    protected boolean isInputValid() {

        // Valid for read-only items, or when the default input or the latest picker result is a
        // non-empty list.
        if (!mMultiSelectFormItemBean.isEditable()
                || (null != mSelectList && !mSelectList.isEmpty() && mSelectList.size() != 0)) {
            return true;

        } else {
            ToastUtil.showToast(getResources().getString(R.string.select_isempty) + mMultiSelectFormItemBean.getLabel());
            return false;
        }

    }

    @Override
    protected Object getInput() {
        // The default input until a picker result arrives.
        return mSelectList;
    }



    private void gotoMultiSelectActivity() {
        Intent intent = new Intent(mCtx, FormMultiSelectActivity.class);

        Bundle bundle = new Bundle();
        // The whole bean is sent, so the picker sees the default input as last saved by a
        // successful update.
        bundle.putSerializable("multiSelectFormItemBean", mMultiSelectFormItemBean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_MULTI_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && data != null && REQUEST_CODE_MULTI_SELECT == requestCode) {
            // mSelectList is replaced before the null and empty check, so an empty or missing
            // result makes isInputValid fail for editable items, and getInput returns that value
            // while the summary stays unchanged.
            mSelectList = (ArrayList<MultiSelectOptionsData.MultiSelectOptions>) data.getSerializableExtra("selectOptionList");
            if (mSelectList != null && !mSelectList.isEmpty()) {
                updateData(mSelectList);
            }
        }
    }

    /**
     * Drops the last character, which is the trailing comma the callers append; an empty string
     * leaves the old text, so the hint stays visible when nothing was chosen.
     */
    private void setTvSelectValue(String string) {
        if (!TextUtils.isEmpty(string)){
            mTvSelectValue.setText(string.substring(0, string.length() - 1));
        }

    }

    /**
     * The listener hears the new selection before updateFormInput, so it is told even when that
     * update then fails.
     */
    private void updateData(final ArrayList<MultiSelectOptionsData.MultiSelectOptions> selectList) {
        if (null != selectList) {

            if (null != mDataChangeListener) {
                mDataChangeListener.onInputChange(selectList);
            }

            updateFormInput(selectList, new IUpdateInputListener() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        String selectText = "";
                        for (MultiSelectOptionsData.MultiSelectOptions multiSelectOptions : selectList) {
                            if (!multiSelectOptions.getEditAttribute().isShowInput()) {
                                selectText = selectText + multiSelectOptions.getShowText() + ",";

                            } else {
                                selectText = selectText + multiSelectOptions.getEditAttribute().getInput() + ",";
                            }
                        }
                        // The bean is changed only after a successful update, so a failed update
                        // leaves the next picker launch on the old selection.
                        mMultiSelectFormItemBean.setDefaultInput(selectList);
                        setTvSelectValue(selectText);
                    }
                }
            });
        }
    }


}
