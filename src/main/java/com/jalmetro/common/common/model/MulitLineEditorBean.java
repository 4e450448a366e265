/*
 * Holds the settings for one row of a multi-line editor: label, hint, the parameter key the
 * entered value belongs to, a validity checker, the current text, an input type, an input maximum
 * and a unit. Each of these eight values has a plain getter and setter, and nothing is derived or
 * cross-checked between them. The bean is Serializable so it can be passed whole, but Java
 * serialization writes every non-transient field, the checker included.
 */
package com.jalmetro.common.common.model;

import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;

import java.io.Serializable;

/**
 * Description:多行编辑框的对象
 */
public class MulitLineEditorBean implements Serializable{
    private String editTextName;
    private String editTextHint;
    private String editTextParameterKey;
    /**
     * Serialized along with the bean, so serializing succeeds only when this is null or its class
     * is itself serializable; otherwise NotSerializableException is thrown.
     */
    private LineEditorInputValidityChecker mInputValidityChecker;
    private String editCurrText;
    private int mInputType;
    private int mInputMax;
    private String editUnit;

    /**
     * Stores each argument as given, including nulls; no range check is applied to InputType or
     * InputMax.
     */
    public MulitLineEditorBean(final String editTextName, final String editTextHint,
                               final String editTextParameterKey, final LineEditorInputValidityChecker inputValidityChecker,
                               final String editCurrText, final int InputType, final int InputMax,final String editUnit) {
        this.editTextName = editTextName;
        this.editTextHint = editTextHint;
        this.editTextParameterKey = editTextParameterKey;
        this.mInputValidityChecker = inputValidityChecker;
        this.editCurrText=editCurrText;
        this.mInputType=InputType;
        this.mInputMax=InputMax;
        this.editUnit=editUnit;
    }

    public String getEditCurrText() {
        return editCurrText;
    }

    public void setEditCurrText(String editCurrText) {
        this.editCurrText = editCurrText;
    }

    public String getEditUnit() {
        return editUnit;
    }

    public void setEditUnit(String editUnit) {
        this.editUnit = editUnit;
    }

    public String getEditTextName() {
        return editTextName;
    }

    public void setEditTextName(String editTextName) {
        this.editTextName = editTextName;
    }

    public String getEditTextHint() {
        return editTextHint;
    }

    public void setEditTextHint(String editTextHint) {
        this.editTextHint = editTextHint;
    }

    public String getEditTextParameterKey() {
        return editTextParameterKey;
    }

    public void setEditTextParameterKey(String editTextParameterKey) {
        this.editTextParameterKey = editTextParameterKey;
    }

    public LineEditorInputValidityChecker getmInputValidityChecker() {
        return mInputValidityChecker;
    }

    public void setmInputValidityChecker(LineEditorInputValidityChecker mInputValidityChecker) {
        this.mInputValidityChecker = mInputValidityChecker;
    }

    public int getmInputType() {
        return mInputType;
    }

    public void setmInputType(int mInputType) {
        this.mInputType = mInputType;
    }

    public int getmInputMax() {
        return mInputMax;
    }

    public void setmInputMax(int mInputMax) {
        this.mInputMax = mInputMax;
    }
}
