package com.alnelio.task.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A task's detail, opened from the work list with the task id and the order type: the task's crop
 * and area come from the server.
 */
@RunWith(AppTestRunner.class)
public class TaskDetailActivityTest {

    private static final String PATH = "/flyHandApp/api/demand/taskDetailQuery";
    private static final String WEATHER = "/weather/getWeatherInfo/getOrderInfoWeather";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    private static TaskDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class);
        intent.putExtra("taskId", "T100");
        intent.putExtra("isSelfOperatingOrder", "1");
        return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTaskFromTheServer() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"taskDetail\":{\"order_number\":\"T100\",\"crops_name\":\"wheat\",\"area\":7.25,"
                + "\"state\":3,\"userOrderType\":1,\"address\":\"Field 9\",\"orderNote\":\"north side\"}}}");
        final TaskDetailActivity activity = open();
        TestServer.await(() -> "wheat".equals(activity.mCropsText.getText().toString()));
        assertEquals("T100", TestServer.fields(PATH).get("orderNumber"));
        assertEquals("7.3", activity.mAreaText.getText().toString());
        assertEquals("north side", activity.mOtherDescText.getText().toString());
    }

    @Test
    public void showsTheWorkPeriodInDays() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"taskDetail\":{\"order_number\":\"T100\",\"crops_name\":\"wheat\","
                + "\"state\":3,\"userOrderType\":1,\"sprayingTimeStamp\":1500000000,\"days\":3}}}");
        final TaskDetailActivity activity = open();
        TestServer.await(() -> "wheat".equals(activity.mCropsText.getText().toString()));
        assertTrue(activity.mOrderTime.getText().toString().endsWith("作业周期3天"));
    }

    @Test
    public void farmlandPhotosWithoutALargeCropPhotoStillShowTheRest() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"taskDetail\":{\"order_number\":\"T100\",\"crops_name\":\"wheat\","
                + "\"state\":3,\"userOrderType\":1,\"farmlandUrl\":\"http://img.example/field.jpg\",\"plantsLargeUrl\":\"\",\"drugType\":\"1\"}}}");
        final TaskDetailActivity activity = open();
        TestServer.await(() -> "杀虫剂".equals(activity.mDrugTypeText.getText().toString()));
    }

    @Test
    public void swipingToTheSecondPhotoCountsItAsTheSecond() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"taskDetail\":{\"order_number\":\"T100\",\"crops_name\":\"wheat\",\"state\":3,\"userOrderType\":1,"
                + "\"farmlandUrl\":\"http://img.example/a.jpg,http://img.example/b.jpg\",\"plantsLargeUrl\":\"http://img.example/large\"}}}");
        final TaskDetailActivity activity = open();
        final ViewPager pager = activity.mShufflingImageView.findViewById(R.id.pager_banner);
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        assertEquals("2", ((TextView) activity.mShufflingImageView.findViewById(R.id.imageCurrentText)).getText().toString());
    }

    @Test
    public void weatherWithoutDataHidesTheWeatherRow() {
        TestServer.put(PATH, "{\"errorCode\":0,\"datas\":{\"taskDetail\":{\"order_number\":\"T100\",\"crops_name\":\"wheat\","
                + "\"state\":3,\"userOrderType\":1}}}");
        TestServer.put(WEATHER, "{\"errno\":0}");
        final TaskDetailActivity activity = open();
        TestServer.await(() -> TestServer.fields(WEATHER) != null && activity.mWeatherLinearLayout.getVisibility() == View.GONE);
    }

    @Test
    public void serverErrorShowsItsMessage() {
        TestServer.put(PATH, "{\"errorCode\":4,\"info\":\"task gone\"}");
        open();
        TestServer.await(() -> "task gone".equals(ShadowToast.getTextOfLatestToast()));
    }
}
