package com.jalmetro.common.common.form;

import java.util.HashMap;

public interface IFormPresenter {

    /**
     * Loads an empty form of the given template, for input.
     */
    void getFormTemplate(String templateId);

    /**
     * Loads a filled form, for display.
     */
    void getFormData(String templateId, String formDataId);

    /**
     * Sends the form's input to the page's submit URL, with the caller's extra fields.
     */
    void submitForm(String submitUrl, String formData, HashMap<String, String> extraInfo);
}
