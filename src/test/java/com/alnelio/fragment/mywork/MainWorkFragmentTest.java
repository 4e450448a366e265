package com.alnelio.fragment.mywork;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.broadcast.DatabaseCleanup;
import com.alnelio.fragment.work.WorkDemandFragment;
import com.alnelio.main.ScreenHelpers;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/**
 * 工作 tab of the main screen: the 订单/任务 switch in its title bar shows the order or the task
 * lists.
 */
@RunWith(AppTestRunner.class)
public class MainWorkFragmentTest {
    static final String TASKS = "/flyHandApp/api/demand/taskQuery";
    static final String DEMANDS = "/flyHandApp/api/demand/demandQuery";

    @After
    public void cleanUp() {
        DatabaseCleanup.reset();
    }

    @Before
    public void signIn() {
        TestServer.reset();
        ScreenHelpers.signIn("1101");
        ScreenHelpers.deviceReadyForMain();
    }

    @Test
    public void tappingTaskShowsTheTaskList() {
        TestServer.put(TASKS, "{\"errorCode\":0,\"info\":\"\",\"datas\":{\"taskList\":[{\"orderNumber\":\"RW3001\","
                + "\"area\":50,\"state\":1,\"crops_name\":\"Corn\",\"address\":\"Hefei\",\"spraying_time\":\"2020-09-13\","
                + "\"workStartTime\":1600000000,\"workDays\":2,\"userOrderType\":1}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_layout_tab_order).performClick();
        ScreenHelpers.idle(500);

        main.findViewById(R.id.radioBtnTask).performClick();
        TestServer.await(() -> {
            ScreenHelpers.idle(500);
            return ScreenHelpers.texts(main).contains("Corn");
        });
        RecyclerView list = main.findViewById(R.id.task_recyclerview);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radioBtnTask)).isChecked());
        assertTrue(list.isShown() && list.getHeight() > 0);
    }

    @Test
    public void leavingTheDemandListBeforeItsRequestFailsKeepsTheAppRunning() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        WorkDemandFragment demands = new WorkDemandFragment();
        Bundle arguments = new Bundle();
        arguments.putString("Levle1Code", "0");
        demands.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, demands).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(demands).commitNow();

        TestServer.await(() -> TestServer.count(DEMANDS) == 2);
        long settled = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > settled);
    }
}
