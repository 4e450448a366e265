package com.alnelio.listener;

import android.view.View;

/**
 * Callback for a dialog's result: the clicked view and a result code.
 */
public interface DialigListener {
    void onResult(View view,int resultCode);
}
