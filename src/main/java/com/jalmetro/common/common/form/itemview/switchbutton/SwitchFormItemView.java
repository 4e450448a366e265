/*
 * Builds a form row with a text label and an on/off toggle, filled from a SwitchFormItemBean.
 * initLayout inflates the row into this view, sets the label and the starting state, and locks the
 * toggle when the bean says the row is not editable. The row reports no value changes, always
 * counts as valid, and returns the toggle's checked state as its input.
 */
package com.jalmetro.common.common.form.itemview.switchbutton;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jalmetro.common.R;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.SwitchFormItemBean;

public class SwitchFormItemView extends BaseFormItemView<SwitchFormItemBean> {

    private TextView mTvLabel;
    private ToggleButton mTbButton;

    public SwitchFormItemView(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(SwitchFormItemBean data) {
        LayoutInflater.from(getContext()).inflate(R.layout.form_switch_view_layout, this);

        mTvLabel = (TextView) findViewById(R.id.tv_switch_label);
        mTbButton = (ToggleButton) findViewById(R.id.tb_switch_btn);

        mTvLabel.setText(data.getLabel());
        mTbButton.setChecked(data.isDefaultIsOn());

        // A row that is not editable keeps its starting state, because the user cannot flip a
        // disabled toggle.
        if (!data.isEditable())
            mTbButton.setEnabled(false);
    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
    }

    @Override
    protected boolean isInputValid() {
        return true;
    }

    @Override
    protected Object getInput() {
        // Autoboxed to a Boolean.
        return mTbButton.isChecked();
    }

}
