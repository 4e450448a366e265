package com.jalmetro.common.common.form;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One item of a form's "formList", as the server sends it. The subclasses add each form type's own
 * fields; FormDataParser picks the subclass by formType.
 */
@Keep
public class FormItemDataBean implements Serializable {

    /**
     * One of the FormConstant.FORM_TYPE_ values.
     */
    private int formType;
    private String label;
    private String hint;
    /**
     * Key under which the item's input is submitted or updated; an empty key keeps the item out of
     * the submission.
     */
    private String requestParam;
    /**
     * Items of one group are drawn together, with a thin line between them.
     */
    private int groupId;
    private boolean editable;
    private boolean necessary;

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isNecessary() {
        return necessary;
    }

    public void setNecessary(boolean necessary) {
        this.necessary = necessary;
    }
}
