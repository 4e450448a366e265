package com.alnelio.gpsservice;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.alnelio.broadcast.DatabaseCleanup;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location report of AlarmService, which the screens start on their alarm: the device's GPS
 * fix goes to the server at most once every fifteen minutes a user.
 */
@RunWith(AppTestRunner.class)
public class AlarmServiceTest {
    static final String REPORT = "/flyHandApp/api/user/updateXY";

    private ShadowLocationManager mLocation;

    @After
    public void cleanUp() {
        DatabaseCleanup.reset();
    }

    @Before
    public void signInWithGps() {
        TestServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        Preferences.build(app).putString("userId", "42");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_LOCATION_GPS, true);
        mLocation = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        mLocation.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void startService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmService.class).setAction(AlarmService.ACTION_ALARM);
        Robolectric.buildService(AlarmService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    /** A GPS fix at 31.82 N, 117.23 E. */
    private void simulateFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.82);
        fix.setLongitude(117.23);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        mLocation.simulateLocation(fix);
    }

    @Test
    public void reportsTheGpsFix() {
        TestServer.put(REPORT, "{\"errorCode\":0}");
        startService();
        simulateFix();

        TestServer.await(() -> TestServer.count(REPORT) == 1);
        Map<String, String> fields = TestServer.fields(REPORT);
        // The plain GPS fix, or AMap's fix of it (preferred when it comes in time; GCJ-02, some
        // hundred metres off).
        assertEquals(31.82, Double.parseDouble(fields.get("y")), 0.01);
        assertEquals(117.23, Double.parseDouble(fields.get("x")), 0.01);
        TestServer.await(() -> Preferences.build(RuntimeEnvironment.getApplication()).getLong("lastReportLocationTime_42", 0) > 0);
    }

    @Test
    public void noReportWithinFifteenMinutesOfTheLast() {
        Preferences.build(RuntimeEnvironment.getApplication())
                .putLong("lastReportLocationTime_42", System.currentTimeMillis() - 10 * 60 * 1000L);
        startService();
        assertTrue(mLocation.getLocationUpdateListeners().isEmpty());
        assertEquals(0, TestServer.count(REPORT));
    }

    @Test
    public void theCommonReporterSendsTheFixItFound() {
        TestServer.put(REPORT, "{\"errorCode\":0}");
        com.jalmetro.common.common.utils.LocationReportUtil.locateAndReport("http://api.fieldapp.example" + REPORT);
        ShadowLooper.idleMainLooper();
        simulateFix();

        TestServer.await(() -> TestServer.count(REPORT) == 1);
        assertEquals(31.82, Double.parseDouble(TestServer.fields(REPORT).get("y")), 0.01);
        assertEquals(117.23, Double.parseDouble(TestServer.fields(REPORT).get("x")), 0.01);
    }
}
