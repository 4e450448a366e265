/*
 * Holds the settings of a multi-select form item: a choice type, a URL string for the choices,
 * lower and upper selection counts, and the options preselected at the start. It is Serializable,
 * so a whole instance can be put into an Intent or Bundle, provided the option type can be
 * serialized too.
 */
package com.jalmetro.common.common.form.databean;

import android.os.Parcel;
import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;
import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class MultiSelectFormItemBean extends FormItemDataBean implements Serializable {


    private int choiceType;
    private String choiceUrl;
    private int minSelect;
    private int maxSelect;
    private ArrayList<MultiSelectOptionsData.MultiSelectOptions> defaultInput;

    /**
     * Reads the four scalar fields in the fixed order int, String, int, int, which has to match
     * the order they were written; defaultInput is not read here and stays null.
     */
    protected MultiSelectFormItemBean(Parcel in) {
        choiceType = in.readInt();
        choiceUrl = in.readString();
        minSelect = in.readInt();
        maxSelect = in.readInt();
    }

    public ArrayList<MultiSelectOptionsData.MultiSelectOptions> getDefaultInput() {
        return defaultInput;
    }

    public void setDefaultInput(ArrayList<MultiSelectOptionsData.MultiSelectOptions> defaultInput) {
        this.defaultInput = defaultInput;
    }

    public int getChoiceType() {
        return choiceType;
    }

    public void setChoiceType(int choiceType) {
        this.choiceType = choiceType;
    }

    public String getChoiceUrl() {
        return choiceUrl;
    }

    public void setChoiceUrl(String choiceUrl) {
        this.choiceUrl = choiceUrl;
    }

    public int getMinSelect() {
        return minSelect;
    }

    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

}
