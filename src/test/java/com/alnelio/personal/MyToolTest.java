package com.alnelio.personal;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My machines: the list of the user's drones as the server holds them.
 */
@RunWith(AppTestRunner.class)
public class MyToolTest {

    private static final String LIST = "/flyHandApp/api/user/toolList";

    @Before
    public void setUp() {
        TestServer.reset();
        com.jalmetro.common.common.utils.Preferences.build(org.robolectric.RuntimeEnvironment.getApplication()).putString("userId", "7");
        TestServer.put(LIST, "{\"errorCode\":0,\"datas\":{\"toolList\":["
                + "{\"toolId\":\"11\",\"toolModel\":\"MG-1\",\"toolType\":\"1\"},{\"toolId\":\"12\",\"toolModel\":\"P20\",\"toolType\":\"1\"}]}}");
    }

    @Test
    public void myToolListsTheMachines() {
        final MyTool activity = Robolectric.buildActivity(MyTool.class).setup().get();
        TestServer.await(() -> activity.toolRecyclerView.getAdapter() != null && activity.toolRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("7", TestServer.fields(LIST).get("customerId"));
    }

    @Test
    public void myToolActivityListsTheMachines() {
        final MyToolActivity activity = Robolectric.buildActivity(MyToolActivity.class).setup().get();
        TestServer.await(() -> activity.mToolRecyclerView.getAdapter() != null && activity.mToolRecyclerView.getAdapter().getItemCount() == 2);
    }
}
