package com.jalmetro.common.common.form.databean;

import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;
import com.google.gson.annotations.SerializedName;

/**
 * Date item. type 3 picks year and month, 7 a day, 31 a day and a time. Times are in seconds;
 * maxInput -100 means "until the end of today".
 */
@Keep
public class ChooseDateItemBean extends FormItemDataBean {

    private int type;
    /**
     * Read from the JSON key "defaultInput"; 0 or less means no date.
     */
    @SerializedName("defaultInput")
    private int defaultTime;
    private int minInput;
    private int maxInput;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDefaultTime() {
        return defaultTime;
    }

    public void setDefaultTime(int defaultTime) {
        this.defaultTime = defaultTime;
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
