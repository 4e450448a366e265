package com.jalmetro.common.common.form.databean;

import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;
import com.google.gson.annotations.SerializedName;

@Keep
public class SwitchFormItemBean extends FormItemDataBean {

    /**
     * Read from the JSON key "defaultInput" as text, so 1 and "1" read alike (true as well); a
     * missing key leaves it null, which is OFF.
     */
    @SerializedName("defaultInput")
    private String defaultIsOn;//1表示ON，其他值或者空值：OFF；选择的值:返回true和false

    public boolean isDefaultIsOn() {
        return "1".equals(defaultIsOn) || Boolean.parseBoolean(defaultIsOn);
    }

    public void setDefaultIsOn(boolean defaultIsOn) {
        this.defaultIsOn = defaultIsOn ? "1" : "0";
    }
}
