package com.alnelio.main;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelio.application.AccountInfo;
import com.jalmetro.common.common.utils.Preferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the screen tests: a signed-in account, the device state the main screen needs,
 * and the texts a screen shows.
 */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    /** A signed-in user with a password, as the login screens leave it. */
    public static void signIn(String userId) {
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", userId);
        AccountInfo.getInstance().setToken("token-" + userId);
        AccountInfo.getInstance().setHasSetPassword(true);
        AccountInfo.getInstance().setPhone("13800000000");
        AccountInfo.getInstance().setRealNameAuthenticationState(com.alnelio.utils.RealNameAuthenticationStateEnum.NOT_APPLIED);
        AccountInfo.getInstance().setPilotAuthenticationState(com.alnelio.utils.PilotAuthenticationStateEnum.NOT_APPLIED);
    }

    /**
     * Runtime permissions granted and GPS off: with GPS on, the main screen checks the signing
     * certificate, which a test build does not pass.
     */
    public static void deviceReadyForMain() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_SMS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    }

    /** Runs the main looper's clock forward. */
    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The texts of the shown text views of the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
