package com.alnelio.task.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.bean.EvaluateBean;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Confirming a finished task (extra: the task's EvaluateBean): with the area switch off the order's
 * own area and the typed dose are sent as a completed task.
 */
@RunWith(AppTestRunner.class)
public class TaskWorkConfirmActivityTest {

    private static final String PATH = "/flyHandApp/api/demand/updateTaskState";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void sendsTheCompletedTask() {
        TestServer.put(PATH, "{\"errorCode\":0}");
        EvaluateBean task = new EvaluateBean();
        task.setOrderID("T100");
        task.setOrderArea("7.5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskWorkConfirmActivity.class);
        intent.putExtra("EvaluateBean", task);
        final TaskWorkConfirmActivity activity = Robolectric.buildActivity(TaskWorkConfirmActivity.class, intent).setup().get();
        activity.mEditDrugAmount.setText("3");
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> TestServer.fields(PATH) != null);
        assertEquals("T100", TestServer.fields(PATH).get("orderNumber"));
        assertEquals("7.5", TestServer.fields(PATH).get("area"));
        assertEquals("3", TestServer.fields(PATH).get("fly_dosage"));
    }
}
