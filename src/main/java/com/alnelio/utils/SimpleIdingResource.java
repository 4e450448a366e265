/*
 * Espresso idling resource backed by a single atomic flag that starts idle; setting the flag idle
 * notifies the one registered callback.
 */
package com.alnelio.utils;

import android.support.test.espresso.IdlingResource;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleIdingResource implements IdlingResource{
    private AtomicBoolean mIsIdleNow = new AtomicBoolean(true);
    private ResourceCallback mResourceCallback;

    @Override
    public String getName() {
        return SimpleIdingResource.class.getName();
    }

    @Override
    public boolean isIdleNow() {
        return mIsIdleNow.get();
    }

    /**
     * The callback fires on every call with true, even when the resource was already idle, and
     * never on a call with false.
     */
    public void setIdleNow(boolean isIdleNow) {
        mIsIdleNow.set(isIdleNow);
        if (isIdleNow && mResourceCallback != null) {
            mResourceCallback.onTransitionToIdle();
        }
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        // Replaces any earlier callback, so only the latest registration is notified.
        mResourceCallback = callback;
    }
}
