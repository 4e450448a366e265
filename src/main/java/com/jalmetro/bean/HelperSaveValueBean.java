/*
 * Wraps an annotation-processing element that must be a field (a VariableElement) marked with
 * AutoSave, and exposes four things about it: its simple name, its declared type, the annotation's
 * isParcelable flag and whether it is declared private.
 */
package com.jalmetro.bean;

import com.jalmetro.common.common.autosave.annotation.AutoSave;

import java.util.Set;

import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.Name;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;

public class HelperSaveValueBean {

    private VariableElement mElement;

    public HelperSaveValueBean(Element element) {
        // The cast throws ClassCastException unless the element is a field or other variable
        // element.
        mElement = (VariableElement) element;
    }

    public Name getFieldName(){
        return mElement.getSimpleName();
    }

    public TypeMirror getFieldType(){
        return mElement.asType();
    }

    public boolean isParcelable() {
        // Assumes the field carries AutoSave; otherwise getAnnotation returns null and this call
        // fails.
        return mElement.getAnnotation(AutoSave.class).isParcelable();
    }


    public boolean isPrivate() {
        Set<Modifier> set = mElement.getModifiers();
        for (Modifier modifier : set) {
            if (modifier.equals(Modifier.PRIVATE)){
                return true;
            }
        }
        return false;
    }
}
