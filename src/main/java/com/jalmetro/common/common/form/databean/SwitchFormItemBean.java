package com.jalmetro.common.common.form.databean;

import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;
import com.google.gson.annotations.SerializedName;

@Keep
public class SwitchFormItemBean extends FormItemDataBean {

    /**
     * Read from the JSON key "defaultInput"; a missing key leaves it false.
     */
    @SerializedName("defaultInput")
    private boolean defaultIsOn;//1表示ON，其他值或者空值：OFF；选择的值:返回true和false

    public boolean isDefaultIsOn() {
        return defaultIsOn;
    }

    public void setDefaultIsOn(boolean defaultIsOn) {
        this.defaultIsOn = defaultIsOn;
    }
}
