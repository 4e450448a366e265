package com.alnelio.order.estimate.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Rating an order, opened from the order lists and the work confirmation with the order number:
 * the stars come from the server, a chosen star shows its name and marks, and the rating is sent.
 */
@RunWith(AppTestRunner.class)
public class OrderEstimateActivityTest {

    private static final String INFO = "/flyHandApp/api/order/getOrderEvalDic";
    private static final String COMMIT = "/flyHandApp/api/order/orderEval";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    @Test
    public void choosingAStarShowsItsMarksAndSendsTheRating() {
        TestServer.put(INFO, "{\"errno\":0,\"data\":["
                + "{\"starId\":1,\"starName\":\"poor\",\"markList\":[{\"markId\":11,\"markName\":\"late\"}]},"
                + "{\"starId\":2,\"starName\":\"good\",\"markList\":[{\"markId\":21,\"markName\":\"tidy\"},{\"markId\":22,\"markName\":\"fast\"}]}]}");
        TestServer.put(COMMIT, "{\"errno\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEstimateActivity.class);
        intent.putExtra("orderNumber", "A100");
        intent.putExtra("isFromOrderList", true);
        final OrderEstimateActivity activity = Robolectric.buildActivity(OrderEstimateActivity.class, intent).setup().get();
        TestServer.await(() -> activity.mListViewStars.getAdapter() != null && activity.mListViewStars.getAdapter().getCount() == 2);
        activity.mListViewStars.getAdapter().getView(1, null, activity.mListViewStars).findViewById(R.id.mLlStars).performClick();
        assertEquals("good", activity.mTvEstimate.getText().toString());
        assertEquals(2, activity.mGradViewEstimateText.getAdapter().getCount());
        activity.mEtOtherText.setText("well done");
        activity.mBtnCommit.performClick();
        TestServer.await(() -> TestServer.fields(COMMIT) != null);
        assertEquals("2", TestServer.fields(COMMIT).get("starId"));
        assertEquals("A100", TestServer.fields(COMMIT).get("orderNumber"));
    }
}
