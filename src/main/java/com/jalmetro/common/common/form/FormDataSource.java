package com.jalmetro.common.common.form;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Loads forms (an empty template, or a filled form) and submits a form's input.
 */
public class FormDataSource {

    private String mTemplateUrl;
    private String mFormDataUrl;

    /**
     * Answers of a request: the form answer's text, or the error code and the server's message.
     */
    public interface Listener<T> {
        void onSucceed(T result);

        void onFailed(int errorCode, String errorMsg);
    }

    public FormDataSource(String templateUrl, String formDataUrl) {
        mTemplateUrl = templateUrl;
        mFormDataUrl = formDataUrl;
    }

    public void getFormTemplate(String templateId, Listener<String> listener) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("templateId", templateId == null ? "" : templateId);
        requestForm(mTemplateUrl, builder, listener);
    }

    public void getFormData(String templateId, String formDataId, Listener<String> listener) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("templateId", templateId == null ? "" : templateId)
                .add("formDataId", formDataId == null ? "" : formDataId);
        requestForm(mFormDataUrl, builder, listener);
    }

    /**
     * Each top-level key of the form's input becomes one field (objects as JSON text), then each
     * extra entry of the caller.
     */
    public void submitForm(String submitUrl, String formData, HashMap<String, String> extraInfo,
                           final Listener<ReturnBean> listener) {
        FormBody.Builder builder = new FormBody.Builder();
        try {
            JSONObject object = new JSONObject(formData);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.add(key, String.valueOf(object.get(key)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (extraInfo != null) {
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        new BaseTransRequest<ReturnBean, ReturnBean>(submitUrl, this, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                if (result == null) {
                    listener.onFailed(-1, null);
                } else if (result.getErrorCode() == 0) {
                    listener.onSucceed(result);
                } else {
                    listener.onFailed(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                listener.onFailed(errorCode, null);
            }
        }, false, ReturnBean.class, ReturnBean.class).performNetwork(BaseRequest.METHOD_POST, builder.build(), false, false);
    }

    /**
     * The answer is kept as JSON text, since FormDataParser reads it by form type.
     */
    private void requestForm(String url, FormBody.Builder builder, final Listener<String> listener) {
        new BaseTransRequest<JsonObject, JsonObject>(url, this, new BaseRequest.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject result, boolean isFromCache) {
                if (result == null) {
                    listener.onFailed(-1, null);
                    return;
                }
                ReturnBean returnBean = new com.google.gson.Gson().fromJson(result, ReturnBean.class);
                if (returnBean.getErrorCode() == 0) {
                    listener.onSucceed(result.toString());
                } else {
                    listener.onFailed(returnBean.getErrorCode(), returnBean.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                listener.onFailed(errorCode, null);
            }
        }, false, JsonObject.class, JsonObject.class).performNetwork(BaseRequest.METHOD_POST, builder.build(), false, false);
    }
}
