/*
 * Contract for loading multi-select options from a URL with a two-outcome callback: onSucceed
 * carries the loaded object, and onFailed carries no detail.
 */
package com.jalmetro.common.common.form.multiselectactivity.data;

import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;

public interface IFormMultiSelectRepository {

    void getMultiSelectOptionsData(String dataUrl, Listener<MultiSelectOptionsData> listener);

    interface Listener<T> {
        void onSucceed(T object);

        void onFailed();
    }
}
