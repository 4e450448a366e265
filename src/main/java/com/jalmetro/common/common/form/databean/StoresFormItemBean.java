/*
 * Holds a store-relation form item's settings: whether the clues list is shown, and the
 * preselected result read from defaultInput.
 */
package com.jalmetro.common.common.form.databean;

import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;

@Keep
public class StoresFormItemBean extends FormItemDataBean {

    /**
     * Gson matches this field to JSON key isShowCluesList by its field name; the setter drops the
     * is prefix.
     */
    private boolean isShowCluesList;
    private ShopRelateResultBean defaultInput;

    public boolean isShowCluesList() {
        return isShowCluesList;
    }

    public void setShowCluesList(boolean showCluesList) {
        isShowCluesList = showCluesList;
    }

    public ShopRelateResultBean getDefaultInput() {
        return defaultInput;
    }

    public void setDefaultInput(ShopRelateResultBean defaultInput) {
        this.defaultInput = defaultInput;
    }
}
