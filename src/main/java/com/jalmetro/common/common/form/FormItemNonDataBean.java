package com.jalmetro.common.common.form;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The page level of a form: the whole "data" object of the server's answer, of which the page
 * reads its title, the submit button's text and the submit and update URLs.
 */
public class FormItemNonDataBean implements Serializable {

    private String title;
    private String submitText;
    private String submitUrl;
    private String updateUrl;

    /**
     * @param jsonStr the "data" object of the form answer; text that is not a JSON object leaves
     *                every field null.
     */
    public FormItemNonDataBean(String jsonStr) {
        try {
            JSONObject object = new JSONObject(jsonStr);
            title = object.optString("title", null);
            submitText = object.optString("submitText", null);
            submitUrl = object.optString("submitUrl", null);
            updateUrl = object.optString("updateUrl", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getSubmitText() {
        return submitText;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
