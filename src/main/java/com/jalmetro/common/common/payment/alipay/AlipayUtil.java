/*
 * Starts an Alipay payment off the main thread and hands the outcome to a caller-supplied
 * callback. pay checks its inputs and passes the order string to an AsyncTask. The task's
 * background step calls the SDK's payV2. Its main-thread step copies the returned map into an
 * AlipayResult, parsing the "result" entry as JSON with Gson, and then calls
 * OnAlipayResultCallBack.
 */
package com.jalmetro.common.common.payment.alipay;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.jalmetro.common.common.payment.alipay.bean.AlipayResult;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayUtil {
    /**
     * Throws IllegalArgumentException before any work if the order string is null or empty or the
     * callback is null; otherwise it returns at once and reports later on the main thread.
     */
    public static void pay(final Activity context, final String orderInfo, final OnAlipayResultCallBack callBack) {
        if (TextUtils.isEmpty(orderInfo) || callBack == null) {
            throw new IllegalArgumentException("orderInfo or OnAlipayResultCallBack can not be empty");
        }

        new AsyncTask<String, Void, Map<String, String>>() {
            @Override
            protected Map<String, String> doInBackground(String... params) {
                if (TextUtils.equals("pro", "stg")) {
                    /**
                     * 是否开启沙箱模式，支付宝在调试阶段，可以使用沙箱环境，如果现在不是调试，则不需要写这一行。
                     */
                    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                }

                // Runs inside doInBackground, so the SDK call never blocks the UI thread; the
                // order string arrives as params[0] from execute(orderInfo).
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(params[0], true);
                return result;
            }

            @Override
            protected void onPostExecute(Map<String, String> stringStringMap) {
                super.onPostExecute(stringStringMap);
                // A null map from the SDK means the callback is never called.
                if (stringStringMap != null) {
                    Gson gson = new Gson();
                    AlipayResult alipayResult = new AlipayResult();
                    alipayResult.setMemo(stringStringMap.get("memo"));
                    alipayResult.setResultStatus(stringStringMap.get("resultStatus"));
                    // Gson returns null for a null "result" string, so getResult() on the
                    // delivered object can be null.
                    AlipayResult.Result resultBean = gson.fromJson(stringStringMap.get("result"), AlipayResult.Result.class);
                    alipayResult.setResult(resultBean);
                    callBack.onAlipayResult(alipayResult);
                }
            }
        }.execute(orderInfo);
    }

    /**
     * Alipay SDK调起支付后返回结果的回调接口
     */
    public interface OnAlipayResultCallBack {
        void onAlipayResult(@NonNull AlipayResult alipayResult);
    }
}
