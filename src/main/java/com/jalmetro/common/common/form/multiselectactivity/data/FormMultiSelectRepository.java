/*
 * Loads the option list for a multi-select form item through the shared NetWorkManager and reduces
 * the outcome to a plain success or failure for the caller. A response counts as success only when
 * its errno is 0. Any other errno, and any transport failure, goes to onFailed with no error code
 * passed on.
 */
package com.jalmetro.common.common.form.multiselectactivity.data;

import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;

import okhttp3.Request;

public class FormMultiSelectRepository implements IFormMultiSelectRepository {

    @Override
    public void getMultiSelectOptionsData(String dataUrl, final Listener<MultiSelectOptionsData> listener) {

        NetWorkManager.getInstance().getMultiSelectOptionsData(dataUrl, new BaseRequest.Listener<MultiSelectOptionsData>() {
            @Override
            public void onResponse(MultiSelectOptionsData result, boolean isFromCache) {
                if (result.getErrno() == 0) {
                    listener.onSucceed(result);
                } else {
                    listener.onFailed();
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                listener.onFailed();
            }
        }, null);
    }
}
