// Stand-in for the Alipay payment SDK: never pays; every payment answers "cancelled by the user" (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Result status meaning the payment was not made (the user left the payment screen). */
    public static final String STATUS_NOT_PAID = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
