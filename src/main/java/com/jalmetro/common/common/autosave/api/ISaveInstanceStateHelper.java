package com.jalmetro.common.common.autosave.api;

import android.os.Bundle;

/**
 * Base interface for all save instance state helpers.
 * Any helper should implement this interface
 */
public interface ISaveInstanceStateHelper<T> {
    /**
     * Recover fields values generated at runtime ({@link com.jalmetro.common.common.autosave.annotation.AutoSave} annotated)
     *
     * @param saveInstanceState bundle containing saved fields values
     * @param target            object to recover fields at
     */
    void recover(Bundle saveInstanceState, T target);

    /**
     * Save fields values annotated with {@link com.jalmetro.common.common.autosave.annotation.AutoSave}
     *
     * @param outState bundle to save fields values at
     * @param target   object to save fields at
     */
    void save(Bundle outState, T target);
}
