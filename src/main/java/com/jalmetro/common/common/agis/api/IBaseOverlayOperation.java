/*
 * Shared visibility contract for overlay operations. Visibility is passed as one of two string
 * constants instead of a boolean.
 */
package com.jalmetro.common.common.agis.api;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IBaseOverlayOperation {

    String VISIBLE = "visible";
    String INVISIBLE = "invisible";

    /**
     * Source-retained StringDef: lint checks that callers pass VISIBLE or INVISIBLE, but nothing
     * is checked at runtime.
     */
    @StringDef({VISIBLE, INVISIBLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visible {}
    /**
     * 设置图层可见属性
     * @param visible
     */
    public void setVisible(@Visible String visible);

}
