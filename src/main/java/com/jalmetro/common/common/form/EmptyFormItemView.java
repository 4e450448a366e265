/*
 * Placeholder row with no layout and no input. getInput returns null, so the row is never
 * submitted. isInputValid returns false, which makes the adapter's overall validity check fail.
 */
package com.jalmetro.common.common.form;

import android.content.Context;

/**
 * 用来临时占位的view,js没有定类型的时候使用,防止崩溃.
 */
public class EmptyFormItemView extends BaseFormItemView{
    public EmptyFormItemView(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(FormItemDataBean data) {

    }

    @Override
    protected Object getInput() {
        return null;
    }

    @Override
    protected boolean isInputValid() {
        return false;
    }

    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {

    }
}
