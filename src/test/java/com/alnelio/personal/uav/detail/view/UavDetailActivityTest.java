package com.alnelio.personal.uav.detail.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A drone's detail, opened as the drone list opens it (its id and whether it may be edited).
 */
@RunWith(AppTestRunner.class)
public class UavDetailActivityTest {

    private static final String QUERY = "/flyHandApp/api/user/toolQuery";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private UavDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UavDetailActivity.class)
                .putExtra("uavId", 12).putExtra("intentIsEditable", false);
        return Robolectric.buildActivity(UavDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheDroneTheServerHolds() {
        TestServer.put(QUERY, "{\"errorCode\":0,\"datas\":{\"planeTool\":{\"toolId\":\"12\",\"toolModel\":\"P20\",\"planeSn\":\"SN2\","
                + "\"flowMeterId\":\"F9\",\"userName\":\"Wang\",\"internalSerialNumber\":\"No.5\",\"note\":\"spare\",\"toolUrl\":\"http://img.example/p.jpg\"}}}");
        final UavDetailActivity activity = open();
        TestServer.await(() -> "SN2".equals(activity.mTvUavCoding.getText().toString()));
        assertEquals("P20", activity.mTvUavBrandModelNumber.getText().toString());
        assertEquals("Wang", activity.mTvUavUser.getText().toString());
        assertEquals("No.5", activity.mUavInterNumber.getText().toString());
        assertEquals("12", TestServer.fields(QUERY).get("toolId"));
    }

    @Test
    public void keepsTheInnerNumberWhenRestoredAfterTheProcessWasKilled() {
        TestServer.put(QUERY, "{\"errorCode\":0,\"datas\":{\"planeTool\":{\"toolId\":\"12\",\"toolModel\":\"P20\",\"planeSn\":\"SN2\","
                + "\"internalSerialNumber\":\"No.5\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UavDetailActivity.class)
                .putExtra("uavId", 12).putExtra("intentIsEditable", false);
        ActivityController<UavDetailActivity> first = Robolectric.buildActivity(UavDetailActivity.class, intent).setup();
        TestServer.await(() -> "SN2".equals(first.get().mTvUavCoding.getText().toString()));
        Bundle state = new Bundle();
        first.saveInstanceState(state);
        // the system keeps the saved state as a parcel while the process is gone
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(UavDetailActivity.class.getClassLoader());

        UavDetailActivity activity = Robolectric.buildActivity(UavDetailActivity.class, intent).setup(restored).get();
        assertEquals("No.5", activity.mUavInterNumber.getText().toString());
    }

    @Test
    public void showsADroneWithoutPhoto() {
        TestServer.put(QUERY, "{\"errorCode\":0,\"datas\":{\"planeTool\":{\"toolId\":\"12\",\"toolModel\":\"P20\",\"planeSn\":\"SN2\"}}}");
        final UavDetailActivity activity = open();
        TestServer.await(() -> "SN2".equals(activity.mTvUavCoding.getText().toString()));
    }

    @Test
    public void refusalShowsTheServersInfo() {
        TestServer.put(QUERY, "{\"errorCode\":3,\"info\":\"drone removed\"}");
        open();
        TestServer.await(() -> ShadowToast.showedToast("drone removed"));
    }
}
