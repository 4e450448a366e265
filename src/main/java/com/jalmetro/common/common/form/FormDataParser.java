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

    /**
     * Invalid JSON throws JSONException. A missing "data" or "formList" throws
     * NullPointerException, since the opt calls return null.
     */
    public FormDataBean parseFormData(String jsonStr) throws JSONException {
        FormDataBean result = new FormDataBean();

        // 取 page level JSON
        JSONObject pageDataJson = new JSONObject(jsonStr).optJSONObject("data");
        // The page bean receives the full data JSON, formList included.
        FormItemNonDataBean pageDataBean = new FormItemNonDataBean(pageDataJson.toString());
        result.setPageDataBean(pageDataBean);

        // 取 item level JSON
        ArrayList<FormItemDataBean> l = new ArrayList<>();
        JSONArray jsonArray = pageDataJson.optJSONArray("formList");
        int size = jsonArray.length();
        for (int i = 0; i < size; ++i) {
            // A formList element that is not an object throws ClassCastException here.
            JSONObject object = (JSONObject) jsonArray.get(i);
            // A missing formType reads as 0, which matches no case, so that item is dropped.
            int formItemType = object.optInt("formType");
            FormItemDataBean itemDataBean = parseFormItemData(formItemType, object.toString());
            // Unknown types are skipped without error, so the result can be shorter than formList.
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

        Class c;
        // These codes equal the FORM_TYPE_ values in FormConstant. A new type needs a case here as
        // well as a constant there.
        switch (formItemType) {
            case 1:
                c = SingleLineFormItemBean.class;
                break;
            case 9:
                c = MultiLineFormItemBean.class;
                break;
            case 2:
                c = MultiSelectFormItemBean.class;
                break;
            case 10:
                c = SwitchFormItemBean.class;
                break;
            case 3:
                c = ChooseDateItemBean.class;
                break;
            case 4:
                c = AddressFormItemBean.class;
                break;
            case 5:
                c = ClientSelectorFormItemBean.class;
                break;
            case 6:
                c = ChooseCropItemBean.class;
                break;
            case 7:
                c = StoresFormItemBean.class;
                break;
            case 8:
                c = ImageFormItemBean.class;
                break;
            default:
                c = null;
        }
        if (c != null) {
            // Gson fills only the fields present in the item JSON; the others keep their defaults.
            formItemBean = (FormItemDataBean)g.fromJson(jsonStr, c);
        }

        return formItemBean;
    }
}
