package com.jalmetro.common.common.form.databean;

import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;

/**
 * Multi-line text item, of at most maxInput characters.
 */
@Keep
public class MultiLineFormItemBean extends FormItemDataBean {

    private String defaultInput;
    private int maxInput;

    public String getDefaultInput() {
        return defaultInput;
    }

    public void setDefaultInput(String defaultInput) {
        this.defaultInput = defaultInput;
    }

    public int getMaxInput() {
        return maxInput;
    }

    public void setMaxInput(int maxInput) {
        this.maxInput = maxInput;
    }
}
