package com.alnelio.widget;

import android.content.Context;

/**
 * Confirmation dialog: a message with a confirm and a cancel button (the layout and setters of
 * CustomDialog).
 */
public class ConfirmDialog extends CustomDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }
}
