/*
 * Shows toast messages from any thread through one shared Toast. Each call starts a short-lived
 * thread that posts to a main-looper Handler. The posted runnable updates the existing Toast's
 * text and duration, or creates the Toast on first use, then shows it. Reusing one Toast makes a
 * new message replace the one on screen instead of queuing behind it. Text comes either as a
 * String or as a string resource id resolved through the application context.
 */
package com.jalmetro.common.common.agis.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalmetro.common.base.BaseApplication;

public class ToastUtil {
    /**
     * Bound to the main looper so Toast creation and updates run on the UI thread whatever thread
     * the caller is on.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Created by the first posted show and reused by every later one.
     */
    private static Toast sToast = null;

    private static Object sObject = new Object();

    public static void showToast(final String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(final int text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(final int text, final int duration) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Guards the create-or-update of the shared Toast so one Toast object is
                        // ever created.
                        synchronized (sObject) {
                            if (sToast != null) {
                                // The resource id is resolved here, on the main thread; an unknown
                                // id throws Resources.NotFoundException there, not in the caller.
                                sToast.setText(BaseApplication.getAppContext().getString(text));
                                sToast.setDuration(duration);
                            } else {
                                sToast = Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(text), duration);
                            }
                            sToast.show();
                        }
                    }
                });
            }
        }).start();

    }

    public static void showToast(final String text, final int duration) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (sObject) {
                            if (sToast != null) {
                                sToast.setText(text);
                                sToast.setDuration(duration);
                            } else {
                                sToast = Toast.makeText(BaseApplication.getAppContext(), text, duration);
                            }
                            sToast.show();
                        }
                    }
                });
            }
        }).start();

    }

    public static void showToastLong(final String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showToastLong(final int text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void cancelCurrentToast() {
        // Does nothing before the first toast exists; afterwards it cancels the shared Toast on
        // the calling thread, outside the Handler and the lock.
        if (sToast != null) {
            sToast.cancel();
        }
    }
}
