package com.jalmetro.common.common.form.databean;

import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;

/**
 * Single-line text item. inputType 1 is a number, whose bounds minInput/maxInput are values;
 * otherwise the bounds are lengths. A bound of 0 means none.
 */
@Keep
public class SingleLineFormItemBean extends FormItemDataBean {

    private String defaultInput;
    private int inputType;
    private int minInput;
    private int maxInput;

    public String getDefaultInput() {
        return defaultInput;
    }

    public void setDefaultInput(String defaultInput) {
        this.defaultInput = defaultInput;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getMinInput() {
        return minInput;
    }

    public void setMinInput(int minInput) {
        this.minInput = minInput;
    }

    public int getMaxInput() {
        return maxInput;
    }

    public void setMaxInput(int maxInput) {
        this.maxInput = maxInput;
    }
}
