/*
 * Opens the form screen in detail mode for template "2". Unlike the input variant, it passes no
 * extra submit info and does no statistics tracking or auth check.
 */
package com.alnelio.management.main.changeevent;

import android.content.Context;
import android.content.Intent;

import com.jalmetro.common.common.form.FormConstant;
import com.alnelio.form.FormActivity;

public class FormDetailChangeEvent implements IPageChangeEvent {
    public static final int EVENT_ID = 25;
    private Context mContext;

    public FormDetailChangeEvent(Context context) {
        mContext = context;
    }

    @Override
    public void onChangeEvent() {

        Intent intent = new Intent(mContext, FormActivity.class);
        intent.putExtra("intent_key_form_type", FormConstant.FormPageType.DETAIL);
        intent.putExtra("intent_key_template_id", "2");
        // Launches from whatever Context was given, without an Activity check.
        mContext.startActivity(intent);

    }

    @Override
    public int getEventId() {
        return EVENT_ID;
    }
}
