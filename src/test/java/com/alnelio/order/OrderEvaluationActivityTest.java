package com.alnelio.order;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Evaluating an order (extras orderNumber and Entrance): the server's evaluation items show, the
 * chosen tags are sent, and a submit with nothing chosen shows the app's own message.
 */
@RunWith(AppTestRunner.class)
public class OrderEvaluationActivityTest {

    private static final String INFO = "/flyHandApp/api/ordereval/getEvalDicList";
    private static final String POST = "/flyHandApp/api/ordereval/submitOrderEval";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    private static OrderEvaluationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluationActivity.class);
        intent.putExtra("orderNumber", "A100");
        intent.putExtra("Entrance", "2");
        return Robolectric.buildActivity(OrderEvaluationActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheChosenTags() {
        TestServer.put(INFO, "{\"errorCode\":0,\"datas\":{\"datas\":["
                + "{\"code\":\"speed\",\"datas\":[{\"id\":5,\"name\":\"fast\"},{\"id\":6,\"name\":\"slow\"}]},"
                + "{\"code\":\"effect\",\"datas\":[{\"id\":7,\"name\":\"good\"}]}]}}");
        TestServer.put(POST, "{\"errorCode\":0}");
        final OrderEvaluationActivity activity = open();
        TestServer.await(() -> activity.mListView.getAdapter() != null && activity.mListView.getAdapter().getCount() == 2);
        assertEquals("A100", TestServer.fields(INFO).get("orderNumber"));
        for (int i = 0; i < 2; i++) {
            View row = activity.mListView.getAdapter().getView(i, null, activity.mListView);
            ((RadioGroup) row.findViewById(R.id.mOrderEvaluationItemGroup)).getChildAt(0).performClick();
        }
        activity.mOrderEvaluationOther.setText("on time");
        activity.mSumbitButton.performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("on time", TestServer.fields(POST).get("otherEval"));
        assertEquals(2, TestServer.fields(POST).get("evalIds").split(",").length);
    }

    @Test
    public void submitWithNothingChosenAsksForAnEvaluation() {
        TestServer.put(INFO, "{\"errorCode\":0,\"datas\":{\"datas\":[{\"code\":\"speed\",\"datas\":[{\"id\":5,\"name\":\"fast\"}]}]}}");
        final OrderEvaluationActivity activity = open();
        TestServer.await(() -> activity.mListView.getAdapter() != null);
        activity.checkAllAnswered(new java.util.HashMap<String, String>());
        assertEquals("请先对订单进行评价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anItemWithoutTagsStillShows() {
        TestServer.put(INFO, "{\"errorCode\":0,\"datas\":{\"datas\":[{\"code\":\"speed\"},"
                + "{\"code\":\"effect\",\"datas\":[{\"id\":7,\"name\":\"good\"}]}]}}");
        final OrderEvaluationActivity activity = open();
        TestServer.await(() -> activity.mListView.getAdapter() != null && activity.mListView.getAdapter().getCount() == 2);
    }
}
