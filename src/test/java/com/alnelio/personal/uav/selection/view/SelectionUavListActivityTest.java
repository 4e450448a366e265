package com.alnelio.personal.uav.selection.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Picking drones, opened as the alliance application opens it: the picked drones go back.
 */
@RunWith(AppTestRunner.class)
public class SelectionUavListActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedDronesGoBackAndNoneIsRefused() {
        TestServer.put("/flyHandApp/api/user/toolList", "{\"errorCode\":0,\"datas\":{\"toolList\":["
                + "{\"toolId\":\"11\",\"toolModel\":\"MG-1\",\"flowMeterId\":\"F1\",\"flowMeterIsValid\":\"0\"},"
                + "{\"toolId\":\"12\",\"toolModel\":\"P20\",\"flowMeterId\":\"F2\",\"flowMeterIsValid\":\"0\"}]}}");
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "1");
        bundle.putBoolean("intent_key_need_bind_flow", false);
        bundle.putBoolean("intent_key_only_show_own_uav", false);
        bundle.putParcelableArrayList("intent_key_default_select", new ArrayList<android.os.Parcelable>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionUavListActivity.class).putExtras(bundle);
        final SelectionUavListActivity activity = Robolectric.buildActivity(SelectionUavListActivity.class, intent).setup().get();
        final ListView list = activity.mLvUavList;
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        click(activity.mTvUavCommit);
        assertEquals("请选择无人机", ShadowToast.getTextOfLatestToast());

        list.getAdapter().getView(1, null, list).performClick();
        click(activity.mTvUavCommit);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        ArrayList<?> picked = (ArrayList<?>) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra(SelectionUavListActivity.SELECT_UAV_LIST);
        assertEquals(1, picked.size());
    }

    @Test
    public void addedDroneIsListedOnReturn() {
        TestServer.put("/flyHandApp/api/user/toolList", "{\"errorCode\":0,\"datas\":{\"toolList\":["
                + "{\"toolId\":\"11\",\"toolModel\":\"MG-1\",\"flowMeterId\":\"F1\",\"flowMeterIsValid\":\"0\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionUavListActivity.class)
                .putExtra("orderId", "1").putExtra("intent_key_only_show_own_uav", false);
        final SelectionUavListActivity activity = Robolectric.buildActivity(SelectionUavListActivity.class, intent).setup().get();
        final ListView list = activity.mLvUavList;
        TestServer.await(() -> list.getAdapter().getCount() == 1);

        TestServer.put("/flyHandApp/api/user/toolList", "{\"errorCode\":0,\"datas\":{\"toolList\":["
                + "{\"toolId\":\"11\",\"toolModel\":\"MG-1\",\"flowMeterId\":\"F1\",\"flowMeterIsValid\":\"0\"},"
                + "{\"toolId\":\"12\",\"toolModel\":\"P20\",\"flowMeterId\":\"F2\",\"flowMeterIsValid\":\"0\"}]}}");
        click(activity.mNextTextView);
        Intent add = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent());
        TestServer.await(() -> list.getAdapter().getCount() == 2);
    }
}
