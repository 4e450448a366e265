/*
 * Turns a form JSON response into a FormDataBean. The object under data becomes the page bean.
 * Each entry of its formList array is deserialized with Gson into the item bean class chosen by
 * its formType. Entries with an unknown type are dropped, so the item list can be shorter than
 * formList.
 */
package com.jalmetro.common.common.form;

import android.util.Log;

import com.jalmetro.common.common.form.databean.AddressFormItemBean;
import com.jalmetro.common.common.form.databean.ChooseCropItemBean;
import com.jalmetro.common.common.form.databean.ChooseDateItemBean;
import com.jalmetro.common.common.form.databean.ClientSelectorFormItemBean;
import com.jalmetro.common.common.form.databean.ImageFormItemBean;
import com.jalmetro.common.common.form.databean.MultiLineFormItemBean;
import com.jalmetro.common.common.form.databean.MultiSelectFormItemBean;
import com.jalmetro.common.common.form.databean.SingleLineFormItemBean;
import com.jalmetro.common.common.form.databean.StoresFormItemBean;
import com.jalmetro.common.common.form.databean.SwitchFormItemBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按照组件Id解析表单json内容,并生成对应的javaBean.
 */

public class FormDataParser {

    private static final String TAG = "FormDataParser";

    public FormDataBean parseFormData(String jsonStr) throws JSONException {
        FormDataBean result = new FormDataBean();

        // 取 page level JSON
        JSONObject pageDataJson = new JSONObject(jsonStr).optJSONObject("data");
        // The page bean receives the whole data object as text, formList included.
        FormItemNonDataBean pageDataBean = new FormItemNonDataBean(pageDataJson.toString());
        result.setPageDataBean(pageDataBean);

        // 取 item level JSON
        ArrayList<FormItemDataBean> l = new ArrayList<>();
        JSONArray jsonArray = pageDataJson.optJSONArray("formList");
        int size = jsonArray.length();
        for (int i = 0; i < size; ++i) {
            // Each formList element must be a JSON object, or this cast throws ClassCastException.
            JSONObject object = (JSONObject) jsonArray.get(i);
            // A missing formType reads as 0, which matches no case, so that entry is skipped.
            int formItemType = object.optInt("formType");
            // The item is parsed from its own JSON text, so Gson fills only the fields of the
            // chosen bean class and ignores the rest.
            FormItemDataBean itemDataBean = parseFormItemData(formItemType, object.toString());
            if (itemDataBean != null) {
                Log.d(TAG, "parse FormItemDataBean success, " +
                        "formItemType is:" + formItemType + ", label is:" + itemDataBean.getLabel());
                l.add(itemDataBean);
            }
        }
        result.setItemLists(l);

        return result;
    }

    private FormItemDataBean parseFormItemData(int formItemType, String jsonStr) {
        FormItemDataBean formItemBean = null;
        Gson g = new Gson();

        // Maps each FORM_TYPE_ constant to its bean class; for example, formType 9 selects
        // MultiLineFormItemBean.
        Class c;
        // A new FORM_TYPE_ constant in FormConstant needs a case here as well.
        switch (formItemType) {
            case FormConstant.FORM_TYPE_SINGLE_LINE_INPUT:
                c = SingleLineFormItemBean.class;
                break;
            case FormConstant.FORM_TYPE_MULTI_LINE_INPUT:
                c = MultiLineFormItemBean.class;
                break;
            case FormConstant.FORM_TYPE_MULTI_SELECT:
                c = MultiSelectFormItemBean.class;
                break;
            case FormConstant.FORM_TYPE_SWITCH_BUTTON:
                c = SwitchFormItemBean.class;
                break;
            case FormConstant.FORM_TYPE_CHOOSE_DATE:
                c = ChooseDateItemBean.class;
                break;
            case FormConstant.FORM_TYPE_ADDRESS_INPUT:
                c = AddressFormItemBean.class;
                break;
            case FormConstant.FORM_TYPE_CLIENT_SELECTOR_INPUT:
                c = ClientSelectorFormItemBean.class;
                break;
            case FormConstant.FORM_TYPE_CHOOSE_CROP:
                c = ChooseCropItemBean.class;
                break;
            case FormConstant.FORM_TYPE_STORES_SELECT:
                c = StoresFormItemBean.class;
                break;
            case FormConstant.FORM_TYPE_PHOTO_INPUT:
                c = ImageFormItemBean.class;
                break;
            // Unknown types leave c null, so null is returned and parseFormData leaves the entry
            // out.
            default:
                c = null;
        }
        if (c != null) {
            // The cast requires each mapped class to extend FormItemDataBean.
            formItemBean = (FormItemDataBean)g.fromJson(jsonStr, c);
        }

        return formItemBean;
    }
}
