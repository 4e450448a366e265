/*
 * Opens QrCodeActivity straight from the given context, with no extras, tracking or auth check.
 * The factory maps its EVENT_ID to this action.
 */
package com.alnelio.management.main.changeevent;

import android.content.Context;
import android.content.Intent;

import com.alnelio.qrcode.QrCodeActivity;

/**
 * QrCodeScanChangeEvent
 */

public class QrCodeScanChangeEvent implements IPageChangeEvent {
    public static final int EVENT_ID = 24;
    private Context mContext;

    public QrCodeScanChangeEvent(Context context) {
        mContext = context;
    }

    @Override
    public void onChangeEvent() {
        Intent intent = new Intent(mContext, QrCodeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getEventId() {
        return EVENT_ID;
    }
}
