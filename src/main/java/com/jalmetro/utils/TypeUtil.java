/*
 * JavaPoet ClassName references to Bundle and the ISaveInstanceStateHelper interface, shared for
 * building generated code.
 */
package com.jalmetro.utils;

import com.squareup.javapoet.ClassName;

public class TypeUtil {
    public static final ClassName BUNDLE = ClassName.get("android.os", "Bundle");
    public static final ClassName IHELPER = ClassName.get("com.jalmetro.common.common.autosave.api", "ISaveInstanceStateHelper");
}
