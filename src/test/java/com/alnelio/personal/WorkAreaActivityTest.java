package com.alnelio.personal;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Work area: provinces are picked from the list and saved as one comma-separated scope.
 */
@RunWith(AppTestRunner.class)
public class WorkAreaActivityTest {

    private static final String SAVE = "/flyHandApp/api/user/updateProvinceId";

    @Before
    public void setUp() {
        TestServer.reset();
        com.jalmetro.common.common.utils.Preferences.build(org.robolectric.RuntimeEnvironment.getApplication()).putString("userId", "7");
        AccountInfo.getInstance().setScope("");
    }

    private static void pick(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    @Test
    public void savesThePickedProvinces() {
        TestServer.put(SAVE, "{\"errorCode\":0,\"info\":\"ok\"}");
        final WorkAreaActivity activity = Robolectric.buildActivity(WorkAreaActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.choose_listview);
        pick(list, 1);
        pick(list, 2);
        pick(list, 1);
        GridView picked = activity.findViewById(R.id.already_choose_gridview);
        assertEquals(2, picked.getAdapter().getCount());
        activity.findViewById(R.id.next_textView).performClick();
        TestServer.await(() -> activity.isFinishing());
        String data = TestServer.fields(SAVE).get("data");
        assertTrue(data, data.contains("\"userid\":\"7\""));
        assertTrue(data, data.contains("\"provinceId\":\"" + picked.getAdapter().getItem(0) + "," + picked.getAdapter().getItem(1) + "\""));
    }

    @Test
    public void nationwideReplacesProvincesAndNothingPickedIsRefused() {
        final WorkAreaActivity activity = Robolectric.buildActivity(WorkAreaActivity.class).setup().get();
        activity.findViewById(R.id.next_textView).performClick();
        assertEquals("您还未选择作业范围", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(SAVE));
        ListView list = activity.findViewById(R.id.choose_listview);
        pick(list, 3);
        pick(list, 0);
        GridView picked = activity.findViewById(R.id.already_choose_gridview);
        assertEquals(1, picked.getAdapter().getCount());
        assertEquals("全国", picked.getAdapter().getItem(0));
    }
}
