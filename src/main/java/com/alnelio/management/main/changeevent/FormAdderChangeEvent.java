/*
 * Opens the form screen in input mode for template "2" and passes a map of extra submit info with
 * it. The factory builds it for EVENT_ID, and a caller runs it through onChangeEvent.
 */
package com.alnelio.management.main.changeevent;

import android.content.Context;
import android.content.Intent;

import com.jalmetro.common.common.form.FormConstant;
import com.alnelio.form.FormActivity;

import java.util.HashMap;

/**
 * FormAdderChangeEvent:跳转表单填写
 */

public class FormAdderChangeEvent implements IPageChangeEvent {
    public static final int EVENT_ID = 32;
    private Context mContext;

    public FormAdderChangeEvent(Context context) {
        mContext = context;
    }

    @Override
    public void onChangeEvent() {
        Intent intent = new Intent(mContext, FormActivity.class);

        // HashMap is Serializable, so putExtra stores the map, with its one orderId entry, through
        // the Serializable overload.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("orderId", "1236644");
        intent.putExtra("intent_key_submit_extra_info", hashMap);
        intent.putExtra("intent_key_form_type", FormConstant.FormPageType.INPUT);
        intent.putExtra("intent_key_template_id", "2");

        // Starts straight from mContext with no check that it is an Activity and no auth-state
        // check.
        mContext.startActivity(intent);
    }

    @Override
    public int getEventId() {
        return EVENT_ID;
    }
}
