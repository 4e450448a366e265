package com.jalmetro.common.common.autosave.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field with this annotation will be saved on save instance state
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface AutoSave {
    /**
     * @return true if field implements {@link android.os.Parcelable} or false otherwise.
     * Setting this to true speed up field save and recover process
     */
    boolean isParcelable() default false;
}
