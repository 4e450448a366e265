package com.alnelio.management.main.changeevent;

import android.content.Context;
import android.content.Intent;

import com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity;

public class FormDetailChangeEvent implements IPageChangeEvent {
    /**
     * Used as a case label in PageChangeEventFactory, so it must stay unique among the event IDs.
     */
    public static final int EVENT_ID = 25;
    private Context mContext;

    public FormDetailChangeEvent(Context context) {
        mContext = context;
    }

    @Override
    public void onChangeEvent() {

        Intent intent = new Intent(mContext, AuthenticationIndexActivity.class);
        mContext.startActivity(intent);

    }

    @Override
    public int getEventId() {
        return EVENT_ID;
    }
}
